/*
 * Holds one metal request read from JSON: a status, a metal name string, an int value and a long
 * creation time.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetalRequest implements Serializable {

    @SerializedName("status")
    public int status;

    @SerializedName("metal")
    public String metal;

    @SerializedName("value")
    public int value;

    @SerializedName("create_time")
    public long createTime;
}
