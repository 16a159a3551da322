/*
 * Holds the signed-in user's balances, identity, referral figures and plan state. Gson fills every
 * field from its JSON key, mixing private fields behind accessors with public fields read
 * directly. Setters exist only for the balances and the name fields, so those are the only private
 * values writable here. canUse, mobile, img and subsetCode can only be read.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped from the server and kept by PrefSharedManager. Metal amounts are in milligrams,
 * price in toman.
 */
public class Profile {

    @SerializedName("can_use")
    private int canUse;

    /**
     * gold, gold_gift, silver and silver_gift are longs, so 1 gram is stored as 1000.
     */
    @SerializedName("gold")
    private long gold;

    @SerializedName("gold_gift")
    private long giftGold;

    @SerializedName("silver")
    private long silver;

    /**
     * silverGift can be set but has no getter here.
     */
    @SerializedName("silver_gift")
    private long silverGift;

    @SerializedName("price")
    private long price;

    @SerializedName("point")
    private long point;

    @SerializedName("name")
    private String name;

    /**
     * fname and lname keep the accessor names getfNAme/setfNAme and getlNAme/setlNAme. They are
     * separate from name, which is its own JSON key.
     */
    @SerializedName("fname")
    private String fNAme;

    @SerializedName("lname")
    private String lNAme;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("img")
    private String img;

    @SerializedName("subset_code")
    private String subsetCode;

    /**
     * Referral figures are public and read without accessors. Note that subset_presenter_gold and
     * subset_presented_gold are ints, while the balances above are longs.
     */
    @SerializedName("subsets")
    public int subsets;

    @SerializedName("subsets_confirmed_count")
    public int subsetsConfirmedCount;

    @SerializedName("subset_presenter_gold")
    public int subsetPresenterGold;

    @SerializedName("subset_presented_gold")
    public int subsetPresentedGold;

    /**
     * have_plan, plan and plan_id arrive as separate keys and nothing here keeps them consistent.
     * For example, plan may be null while have_plan is true.
     */
    @SerializedName("have_plan")
    public boolean havePlan;

    @SerializedName("plan")
    public Plan plan;

    @SerializedName("plan_id")
    public int planId;

    /**
     * Seconds since the epoch.
     */
    @SerializedName("plan_expire_time")
    public long planExpireTime;

    /**
     * status is a String here, unlike Payment's int status.
     */
    @SerializedName("status")
    public String status;

    public int getCanUse() {
        return canUse;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public long getGiftGold() {
        return giftGold;
    }

    public void setGiftGold(long giftGold) {
        this.giftGold = giftGold;
    }

    public long getSilver() {
        return silver;
    }

    public void setSilver(long silver) {
        this.silver = silver;
    }

    public void setSilverGift(long silverGift) {
        this.silverGift = silverGift;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getPoint() {
        return point;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getfNAme() {
        return fNAme;
    }

    public void setfNAme(String fNAme) {
        this.fNAme = fNAme;
    }

    public String getlNAme() {
        return lNAme;
    }

    public void setlNAme(String lNAme) {
        this.lNAme = lNAme;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImg() {
        return img;
    }

    public String getSubsetCode() {
        return subsetCode;
    }
}
