/*
 * Holds one points entry read from JSON, with type, kind, status, point amount, two long
 * timestamps and separate date and hour strings.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Point implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("type_name")
    public String typeName;

    @SerializedName("kind")
    public int kind;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("pay_time")
    public long payTime;

    @SerializedName("status")
    public int status;

    @SerializedName("date")
    public String date;

    @SerializedName("hour")
    public String hour;

    @SerializedName("point")
    public int point;
}
