package me.quaronia.builder;

/**
 * Swaps the digits of a text between ASCII and Persian; other characters, commas included, are
 * kept. Any decimal digit is read, so Arabic-Indic digits convert too. null stays null.
 */
public class DigitConverter {

    public String convert(String text) {
        return PersianDigit(text);
    }

    public String convert(int number) {
        return PersianDigit(String.valueOf(number));
    }

    // For example "1,250" becomes "۱,۲۵۰".
    public String PersianDigit(String text) {
        return withDigits(text, '۰');
    }

    public String EnglishDigit(String text) {
        return withDigits(text, '0');
    }

    private String withDigits(String text, char zero) {
        if (text == null) return null;
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int d = Character.digit(c, 10);
            sb.append(d < 0 ? c : (char) (zero + d));
        }
        return sb.toString();
    }
}
