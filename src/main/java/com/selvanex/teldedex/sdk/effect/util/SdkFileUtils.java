package com.selvanex.teldedex.sdk.effect.util;

import android.text.TextUtils;

import java.io.File;

/**
 * Path helpers of the effect SDK layer.
 */
public final class SdkFileUtils {
    private SdkFileUtils() {
    }

    /**
     * The folder part of a path, with a trailing separator; "" when the path has none.
     */
    public static String getParentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.lastIndexOf(File.separatorChar);
        return index < 0 ? "" : path.substring(0, index + 1);
    }

    public static boolean isFileExisted(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
