/*
 * Holds a user's personal, location and document fields, mapped from JSON by Gson. Several Java
 * names differ from their keys, for example code from melli_code, idCardBackImg from
 * melli_card_back_img and operationDesc from operator_desc.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Auth implements Serializable {

    @SerializedName("fname")
    public String fname;

    @SerializedName("lname")
    public String lname;

    @SerializedName("melli_code")
    public String code;

    @SerializedName("gender")
    public String gender;

    @SerializedName("birth_date")
    public String birthDate;

    @SerializedName("certificate_number")
    public String certificateNumber;

    @SerializedName("card_number")
    public String cardNumber;

    @SerializedName("melli_code_receipt")
    public String codeReceipt;

    @SerializedName("city_id")
    public int cityId;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("province_id")
    public int provinceId;

    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("city_code")
    public String cityCode;

    @SerializedName("address")
    public String address;

    @SerializedName("status")
    public int status;

    @SerializedName("send_time")
    public long sendTime;

    @SerializedName("melli_card_back_img")
    public String idCardBackImg;

    @SerializedName("melli_card_front_img")
    public String idCardFrontImg;

    @SerializedName("certificate_img")
    public String certificateImg;

    @SerializedName("auth_video")
    public String authVideo;

    @SerializedName("auth_video_avail")
    public boolean authVideoAvail;

    @SerializedName("level")
    public String level;

    @SerializedName("postal_code")
    public String postalCode;

    /**
     * payed, status and the two ids are ints and sendTime is a long, while most other fields are
     * strings.
     */
    @SerializedName("payed")
    public int payed;

    @SerializedName("operator_desc")
    public String operationDesc;

    public String idCardFrontFileId;
    public String idCardBackFileId;
    public String certificateFileId;
    public String authVideoFileId;

}
