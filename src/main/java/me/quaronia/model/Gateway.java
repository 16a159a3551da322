/*
 * Gson-mapped gateway record with only a title, read through its getter.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

public class Gateway {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
