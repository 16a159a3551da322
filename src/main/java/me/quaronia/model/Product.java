package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

/**
 * price is paid in price_type: price, point, gold or gold_gift. available 1 means in stock.
 */
public class Product {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public int price;

    @SerializedName("price_type")
    public String priceType;

    @SerializedName("img")
    public String img;

    @SerializedName("available")
    public int available;
}
