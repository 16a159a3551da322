package me.quaronia.builder;

/**
 * DigitConverter for screens that follow the layout direction: Persian digits only when isRTL.
 * EnglishDigit always gives ASCII digits, since its result is parsed as a number.
 */
public class PersianDigitConverter {

    private final DigitConverter converter = new DigitConverter();

    public String PersianDigit(String text, boolean isRTL) {
        return isRTL ? converter.PersianDigit(text) : text;
    }

    public String EnglishDigit(String text, boolean isRTL) {
        return converter.EnglishDigit(text);
    }
}
