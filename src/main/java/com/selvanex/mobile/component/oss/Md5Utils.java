/*
 * Hashes a string's bytes with MD5 and renders the digest as uppercase hex through toHexString,
 * two characters per byte, with an optional separator between bytes.
 */
package com.selvanex.mobile.component.oss;

import java.security.MessageDigest;

class Md5Utils {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String md5(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // String.getBytes with no argument uses the platform default charset, so the same text
            // can hash differently where that default differs.
            byte[] bytes = str.getBytes();
            messageDigest.update(bytes, 0, bytes.length);
            return toHexString(messageDigest.digest(), null);
        } catch (Exception e) {
            // Any failure, such as a null input, yields null instead of an exception.
            return null;
        }
    }

    public static String toHexString(byte[] bytes, String separator) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        int i;
        for (i = 0; i < bytes.length - 1; i++) {
            // The high nibble comes first, then the low one; for example, byte 0xAB gives indexes
            // 10 and 11, so "AB".
            sb.append(HEX_DIGITS[(bytes[i] & 240) >>> 4]);
            sb.append(HEX_DIGITS[bytes[i] & 15]);
            if (separator != null) {
                sb.append(separator);
            }
        }
        sb.append(HEX_DIGITS[(bytes[i] & 240) >>> 4]);
        sb.append(HEX_DIGITS[bytes[i] & 15]);
        return sb.toString();
    }
}
