/*
 * Holds app-wide settings read from JSON by Gson. They cover status and version, support contacts,
 * payment and gold limits, club gift values, an SMS timeout, the download link, a toolbar image
 * and prices.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Settings implements Serializable {

    @SerializedName("app_status")
    public int appStatus;

    @SerializedName("package_name")
    public String packageName;

    /**
     * version keeps the raw app_version string; nothing here parses or compares it.
     */
    @SerializedName("app_version")
    public String version;

    @SerializedName("app_desc")
    public String appDesc;

    @SerializedName("app_website")
    public String appWebsite;

    /**
     * The support_* keys land in fields named social*; for example, support_whatsapp goes into
     * socialWhatsApp.
     */
    @SerializedName("support_mobile")
    public String socialMobile;

    @SerializedName("support_site")
    public String socialSite;

    @SerializedName("support_email")
    public String socialEmail;

    @SerializedName("support_telegram")
    public String socialTelegram;

    @SerializedName("support_instagram")
    public String socialInstagram;

    @SerializedName("support_whatsapp")
    public String socialWhatsApp;

    @SerializedName("support_phone1")
    public String socialPhone1;

    @SerializedName("support_phone2")
    public String socialPhone2;

    @SerializedName("min_payment_price")
    public int minPaymentPrice;

    @SerializedName("max_payment_price")
    public int maxPaymentPrice;

    @SerializedName("min_payment_request")
    public int minPaymentRequest;

    /**
     * The subset_* and exchange_* keys land in club* fields, and min_gold_conversion goes into
     * clubConvertGoldMin.
     */
    @SerializedName("subset_gift_gold")
    public int clubGiftGold;

    @SerializedName("subset_first_login_gift_gold")
    public int clubSignUpGiftGold;

    /**
     * clubConvertGoldStatus is an int flag, not a boolean; its values are not defined here.
     */
    @SerializedName("exchange_gold_gift_to_gold_status")
    public int clubConvertGoldStatus;

    @SerializedName("exchange_gold_gift_to_gold_desc")
    public String exchangeGoldGiftToGoldDesc;

    @SerializedName("min_gold_conversion")
    public int clubConvertGoldMin;

    @SerializedName("login_sms_timeout")
    public int loginSmsTimeout;

    @SerializedName("min_gold_gift_card")
    public int minGoldGiftCard;

    @SerializedName("traffic_fines_plate_desc")
    public String trafficFinesPlateDesc;

    /**
     * downloadURL comes from the down_link key.
     */
    @SerializedName("down_link")
    public String downloadURL;

    @SerializedName("img_toolbar")
    public String imgToolbar;

    @SerializedName("authenticate_price")
    public int authPrice;

    /**
     * updateFromMarket is stored as an int read from update_from_market_enabled.
     */
    @SerializedName("update_from_market_enabled")
    public int updateFromMarket;
}
