package com.selvanex.mobile.component.template.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

/**
 * Template id (ttid) conversions: a ttid is a 64-bit value written as "0x" plus 16 upper-case hex
 * digits, e.g. 0x0900000000000000.
 */
public class TtidUtils {

    public static String ttidLongToHex(long value) {
        return "0x" + String.format("%016X", value);
    }

    /**
     * Parses "0x…" (or plain hex) as an unsigned 64-bit value; 0 when the text is not hex.
     */
    public static long ttidHexStrToLong(String ttidstr) {
        if (TextUtils.isEmpty(ttidstr)) {
            return 0L;
        }
        String hex = ttidstr.trim();
        if (hex.startsWith("0x") || hex.startsWith("0X")) {
            hex = hex.substring(2);
        }
        try {
            return Long.parseUnsignedLong(hex, 16);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * The directory part of a path, without the trailing separator; "" when there is none.
     */
    public static String getFileDir(String filePath) {
        if (filePath == null) {
            return "";
        }
        int index = filePath.lastIndexOf(File.separator);
        return index < 0 ? "" : filePath.substring(0, index);
    }

    public static long getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0L;
        }
    }
}
