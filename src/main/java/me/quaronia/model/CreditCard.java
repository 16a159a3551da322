/*
 * Holds one bank card record mapped from JSON by Gson, with card, shaba and account numbers and
 * four long timestamps.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditCard implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("status")
    public int status;

    @SerializedName("bank_name")
    public String bankName;

    public String bankEn;

    /**
     * bankImage is read from the bank_logo key.
     */
    @SerializedName("bank_logo")
    public String bankImage;

    @SerializedName("name")
    public String name;

    @SerializedName("card_number")
    public String cardNumber;

    @SerializedName("shaba_number")
    public String shabaNumber;

    @SerializedName("account_number")
    public String accountNumber;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("edit_time")
    public long editTime;

    @SerializedName("confirm_time")
    public long confirmTime;

    @SerializedName("reject_time")
    public long rejectTime;
}
