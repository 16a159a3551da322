/*
 * Gson-mapped province with a numeric id and a name, both read-only through getters.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

public class Province {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
