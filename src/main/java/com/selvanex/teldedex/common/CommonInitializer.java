package com.selvanex.teldedex.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Records the root of the shared storage, the top folder that file browsing may reach.
 */
public final class CommonInitializer {
    private static String rootPath;

    private CommonInitializer() {
    }

    public static void init(Context context) {
        File root = Environment.getExternalStorageDirectory();
        rootPath = root != null ? root.getPath() : context.getFilesDir().getPath();
    }

    public static String getRootPath() {
        return rootPath;
    }
}
