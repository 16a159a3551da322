/*
 * Holds a gift card read from JSON, together with string constants naming color, pattern and
 * design values.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftCard implements Serializable {
    /**
     * These constants are static but not final, so any code can reassign them.
     */
    public static String GIFT_CARD_COLOR_BLACK = "black";
    public static String GIFT_CARD_COLOR_GOLD = "gold";
    public static String GIFT_CARD_COLOR_LIGHT = "light";

    public static String GIFT_CARD_PATTERN_DOTS = "dots";
    public static String GIFT_CARD_PATTERN_MODERN = "modern";
    public static String GIFT_CARD_PATTERN_NORMAL = "normal";

    public static String GIFT_CARD_DESIGN_BALLOONS_BLACK_GOLD = "balloons_black_gold";
    public static String GIFT_CARD_DESIGN_RIBBON_GOLDEN = "ribbon_golden";

    /**
     * id has package access and no getter, so only code in this package can read it.
     */
    @SerializedName("id")
    int id;

    @SerializedName("type")
    public String type;

    @SerializedName("color")
    public String color;

    @SerializedName("pattern")
    public String pattern;

    @SerializedName("design")
    public String design;

    @SerializedName("value")
    public String value;

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;
}
