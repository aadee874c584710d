/*
 * Keeps a list of records under each preference key as one string. Records are separated by commas
 * and the fields inside a record by underscores, for example "A1_5,B2_7". appendRecord adds a
 * record at the end. findField scans every record and returns the chosen field of the last record
 * whose key field equals the code.
 */
package com.selvanex.teldedex.module.iap.business.coupon.strategy;

import android.text.TextUtils;

import com.selvanex.teldedex.common.PreferenceStore;

final class CouponPrefHelper {

    /**
     * Example: with data "A1_5,B2_7,A1_9", keyIndex 0, keyCode "A1" and valueIndex 1, the result
     * is "9". Records too short for either index, or with an empty key field, are skipped. Returns
     * null when the preference is empty or nothing matches. A field containing '_' or ',' would
     * split differently.
     */
    public static String findField(String key, int keyIndex, String keyCode, int valueIndex) {
        String data = PreferenceStore.getInstance().getString(key, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String result = null;
        String[] indexList = data.split(",");
        if (indexList != null && indexList.length > 0) {
            for (String entry : indexList) {
                if (TextUtils.isEmpty(entry)) {
                    continue;
                }
                String[] items = entry.split("_");
                if (items.length >= valueIndex + 1 && items.length >= keyIndex + 1 && !TextUtils.isEmpty(items[keyIndex])) {
                    if (items[keyIndex].equals(keyCode)) {
                        result = items[valueIndex];
                    }
                }
            }
        }
        return result;
    }

    public static boolean hasRecord(String key, String keyCode) {
        // Matches field 0 and returns field 0, so this is true when any record's first field
        // equals keyCode.
        String result = findField(key, 0, keyCode, 0);
        return !TextUtils.isEmpty(result);
    }

    /**
     * Read-modify-write on the stored string; a comma is added only when records already exist.
     */
    public static void appendRecord(String key, String... values) {
        String data = PreferenceStore.getInstance().getString(key, "");
        if (!TextUtils.isEmpty(data)) {
            data += ",";
        }
        data += joinRecord(values);
        PreferenceStore.getInstance().setString(key, data);
    }

    /**
     * Joins the values with '_'. Null or no values give "".
     */
    private static String joinRecord(String... values) {
        if (values == null || values.length <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            builder.append(values[i]);
            if (i < values.length - 1) {
                builder.append("_");
            }
        }
        return builder.toString();
    }
}
