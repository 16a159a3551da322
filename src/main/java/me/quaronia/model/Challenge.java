/*
 * Holds one challenge entry mapped from JSON by Gson, with its texts, two images, reward and
 * deadline fields and a nested click action.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Challenge implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("status")
    public int status;

    @SerializedName("done")
    public int done;

    /**
     * img and img2 come from the img_mobile and img2_mobile keys, and reward comes from
     * reward_value.
     */
    @SerializedName("img_mobile")
    public String img;

    @SerializedName("img2_mobile")
    public String img2;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("button")
    public String button;

    @SerializedName("receive_type")
    public String receiveType;

    @SerializedName("reward_type")
    public String rewardType;

    @SerializedName("deadline_kind")
    public String deadlineKind;

    @SerializedName("deadline_time")
    public long deadlineTime;

    @SerializedName("reward_value")
    public String reward;

    /**
     * click is built as a nested Click object from the click_json key.
     */
    @SerializedName("click_json")
    public Click click;
}
