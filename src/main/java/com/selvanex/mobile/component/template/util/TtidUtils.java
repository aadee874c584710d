package com.selvanex.mobile.component.template.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * Template id helpers: a ttid is a 64-bit id written as "0x" and 16 upper-case hex digits.
 */
public class TtidUtils {

    public static String ttidLongToHex(long value) {
        return "0x" + String.format(Locale.US, "%016X", value);
    }

    /**
     * Parses "0x..." (or bare hex) text; text that is not a hex id gives 0.
     */
    public static long ttidHexStrToLong(String ttidStr) {
        if (TextUtils.isEmpty(ttidStr)) {
            return 0L;
        }
        String hex = ttidStr.trim();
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
     * The directory part of a file path ("/a/b/c.xyt" gives "/a/b").
     */
    public static String getFileDir(String filePath) {
        if (filePath == null) {
            return null;
        }
        int index = filePath.lastIndexOf(File.separator);
        return index < 0 ? "" : filePath.substring(0, index);
    }

    /**
     * The installed app's version code, or -1 when the package cannot be read.
     */
    public static long getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return -1L;
        }
    }
}
