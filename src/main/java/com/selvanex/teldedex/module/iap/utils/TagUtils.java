/*
 * Packs a tag and a count into "tag#count" and splits such strings back apart.
 */
package com.selvanex.teldedex.module.iap.utils;

import android.text.TextUtils;

public class TagUtils {

    public static String extractTag(String originalTag) {
        if (TextUtils.isEmpty(originalTag)) {
            return null;
        }
        // "vip#3" splits into "vip" and "3", and any pieces after the second are ignored. "vip#"
        // splits into one piece only, since trailing empty strings are dropped, so it is returned
        // whole.
        String[] split = originalTag.split("#");
        if (split.length >= 2) {
            return split[0];
        } else {
            return originalTag;
        }
    }

    public static String extractCount(String originalTag) {
        if (TextUtils.isEmpty(originalTag)) {
            return "0";
        }
        String[] split = originalTag.split("#");
        if (split.length >= 2) {
            // The count is returned as text and is not checked to be a number.
            return split[1];
        } else {
            return "0";
        }
    }

    public static String buildTag(String tag, int count) {
        return tag + "#" + count;
    }
}
