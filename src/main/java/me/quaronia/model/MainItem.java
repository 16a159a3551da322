/*
 * One item read from JSON with a name, two images, a URL and a nested Click action.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainItem {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("img")
    public String img;

    @SerializedName("img2")
    public String img2;

    @SerializedName("url")
    public String url;

    @SerializedName("main_item")
    public int mainItem;

    @SerializedName("click_json")
    public Click click;

    /**
     * items holds further MainItem entries from subs, so items can form a tree of any depth.
     */
    @SerializedName("subs")
    public List<MainItem> items;

}
