/*
 * Gson-mapped slide holding an image, a description and the click_json object, all as public
 * fields.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

public class Slide {

    @SerializedName("img")
    public String img;

    @SerializedName("desc")
    public String desc;

    @SerializedName("click_json")
    public Click click;
}
