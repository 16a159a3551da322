/*
 * Holds one payment request read from JSON, with an id, a status, an int amount, a long creation
 * time and a pay code string.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayRequest implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("status")
    public int status;

    @SerializedName("amount")
    public int amount;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("pay_code")
    public String payCode;
}
