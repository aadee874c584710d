package com.selvanex.mobile.engine.geometry;

import android.text.TextUtils;

import java.io.File;

/**
 * File system helpers of the engine layer.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Creates the directory with all missing parents; true when it exists afterwards.
     */
    public static boolean createMultilevelDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * True when a regular file exists at path.
     */
    public static boolean isFileExisted(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
