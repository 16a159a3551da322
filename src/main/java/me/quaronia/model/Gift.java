/*
 * Gson-mapped gift entry with a title, description, image and URL. Each field is filled from the
 * JSON key of the same name and exposed read-only.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

public class Gift {

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("img")
    private String img;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
