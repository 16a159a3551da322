/*
 * Holds a plan read from JSON, with base and discounted prices and gift points.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Plan implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("price")
    public int price;

    @SerializedName("have_discount")
    public int haveOff;

    @SerializedName("price_discount")
    public int priceOff;

    @SerializedName("badge")
    public String badge;

    @SerializedName("have_point_gift")
    public int haveGift;

    @SerializedName("point_gift")
    public int pointGift;


    /**
     * Returns priceOff only when haveOff is exactly 1, otherwise price. For price 500 and priceOff
     * 400, haveOff 1 gives 400 and haveOff 0 gives 500.
     */
    public int getPrice() {
        if (haveOff == 1)
            return priceOff;

        return price;
    }
}
