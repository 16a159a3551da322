package me.quaronia.util.iab;

/**
 * Standard Base64 with padding and no line breaks.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
