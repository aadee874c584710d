/*
 * Computes an MD5 digest of a string as uppercase hex, with an optional separator between bytes.
 */
package com.selvanex.mobile.platform.util;

import java.security.MessageDigest;

public class Md5Utils {

  private final static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8',
      '9', 'A', 'B', 'C', 'D', 'E', 'F'};

  public static String md5(String string) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      // getBytes() uses the platform default charset, so non-ASCII input hashes in that encoding.
      // Any exception, including one from a null string, makes md5 return null.
      byte[] bytes = string.getBytes();
      messageDigest.update(bytes, 0, bytes.length);
      return toHexString(messageDigest.digest(), null);
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Masking with 0xF0 before shifting keeps each index in 0..15 for negative bytes. Example:
   * {0x1F, (byte) 0xA0} with ":" gives "1F:A0".
   */
  public static String toHexString(byte[] bytes, String separator) {
    final StringBuilder hexString = new StringBuilder(bytes.length * 2);

    int i = 0;
    for (; i < bytes.length - 1; i++) {
      hexString.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]).append(HEX_DIGITS[bytes[i] & 0x0F]);
      if (separator != null) {
        hexString.append(separator);
      }
    }

    // The last byte is appended after the loop so that no separator trails it; this requires at
    // least one byte.
    hexString.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]).append(HEX_DIGITS[bytes[i] & 0x0F]);

    return hexString.toString();
  }

}
