/*
 * Computes the MD5 digest of a string and returns it as exactly 32 lowercase hex digits, with a
 * small entry point that prints the hash of a fixed sample.
 */
package me.quaronia.api.security;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public String getMD5(String input) {

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() with no argument encodes with the platform's default charset, so the same
            // text can hash differently under different defaults.
            byte[] messageDigest = md.digest(input.getBytes());
            // Signum 1 reads the 16 bytes as a positive number, so toString(16) has no minus sign
            // but drops leading zeros; a digest starting 0x0f gives 31 digits, which the loop pads
            // back to 32.
            BigInteger num = new BigInteger(1, messageDigest);
            String hashText = num.toString(16);

            // left-pad with zeros to the full 32 hex digits
            while (hashText.length() < 32) {
                hashText = "0" + hashText;
            }
            return hashText;
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked so callers need no try block.
            throw new RuntimeException(e);
        }
    }

    public static void main(String args[]) throws NoSuchAlgorithmException {
        String s = "sample.example";
        System.out.println(new MD5().getMD5(s));
    }
}
