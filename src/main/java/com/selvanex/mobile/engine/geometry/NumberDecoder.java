/*
 * Parses strings into numbers. It returns a caller-supplied default, or 0 for the one-argument
 * long form, when the string is null, empty or unparsable.
 */
package com.selvanex.mobile.engine.geometry;

import android.text.TextUtils;

public class NumberDecoder
{
    public static long decodeLong(String str) {
        return decodeLong(str, 0L);
    }
    
    public static long decodeLong(String str, long defaultValue) {
        if (TextUtils.isEmpty(str))
            return defaultValue;
        try {
            // Long.decode also accepts hex and octal prefixes, so "0x10" gives 16 and "010" gives
            // 8.
            return Long.decode(str);
        }
        catch (NumberFormatException ex) {
            return defaultValue;
        }
    }
    
    public static float decodeFloat(final String s, final float defaultValue) {
        if (TextUtils.isEmpty(s))
            return defaultValue;
        try {
            return Float.parseFloat(s);
        }
        catch (Exception ex) {
            return defaultValue;
        }
    }
}
