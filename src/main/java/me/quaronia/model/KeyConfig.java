/*
 * One JSON key-value string pair, which Configuration searches by key.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

public class KeyConfig {
    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;
}
