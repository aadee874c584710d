package com.selvanex.teldedex;

import android.content.Context;

/**
 * Names the app's own folder (under the storage root and under DCIM): "Lorvovio", the DCIM folder
 * whose videos My Studio lists (VideoListFragment.EXPORT_DIR).
 */
public final class PathProvider {
    private static final String FOLDER_NAME = "Lorvovio";

    private PathProvider() {
    }

    public static String resolve(Context context) {
        return getAppDirName(context);
    }

    public static String getFolderName(Context context) {
        return getAppDirName(context);
    }

    public static String getAppDirName(Context context) {
        return FOLDER_NAME;
    }
}
