/*
 * Carries one payment's amounts, times, status, gateway and server codes. Gson fills every field
 * by its JSON key, while a payment built by hand goes through the setters. Because of that split,
 * id, desc, editTime, payKind and price can be written but not read here. type and gateway can
 * only be read, so they stay null on a hand-built object.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped from the payments list, or filled by setters from a pay result. Times are seconds
 * since the epoch; gateway_id 0 is the wallet.
 */
public class Payment {

    @SerializedName("id")
    private int id;

    @SerializedName("amount")
    private int amount;

    @SerializedName("commission")
    private int commission;

    /**
     * create_time, edittime and pay_time are longs, so second counts past the int range still fit.
     */
    @SerializedName("create_time")
    private long createTime;

    @SerializedName("desc")
    private String desc;

    @SerializedName("edittime")
    private long editTime;

    /**
     * Holds the numeric gateway key. The nested gateway object below is a separate field, and
     * nothing here keeps the two consistent.
     */
    @SerializedName("gateway_id")
    private int gateId;

    @SerializedName("payment_kind")
    private int payKind;

    @SerializedName("pay_time")
    private long payTime;

    @SerializedName("price")
    private int price;

    /**
     * status is a bare int, written by Gson or setStatus with no range check here.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("title")
    private String title;

    @SerializedName("authority")
    private String authority;

    @SerializedName("code")
    private String code;

    @SerializedName("type")
    private String type;

    /**
     * Nested object mapped by Gson from the gateway key. It is null when the JSON omits that key
     * or when the payment was built through setters.
     */
    @SerializedName("gateway")
    private Gateway gateway;

    public void setId(int id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public int getGateId() {
        return gateId;
    }

    public void setGateId(int gateId) {
        this.gateId = gateId;
    }

    public void setPayKind(int payKind) {
        this.payKind = payKind;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public Gateway getGateway() {
        return gateway;
    }
}
