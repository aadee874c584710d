package com.selvanex.teldedex;

import android.content.Context;

/**
 * Names the app's own folder (under the storage root and under DCIM), derived from the
 * application label; letters and digits only, e.g. "VideoMaker".
 */
public final class PathProvider {
    private PathProvider() {
    }

    public static String resolve(Context context) {
        return getAppDirName(context);
    }

    public static String getFolderName(Context context) {
        return getAppDirName(context);
    }

    public static String getAppDirName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        String name = label == null ? "" : label.toString().replaceAll("[^A-Za-z0-9]", "");
        if (name.isEmpty()) {
            String pkg = context.getPackageName();
            name = pkg.substring(pkg.lastIndexOf('.') + 1);
        }
        return name;
    }
}
