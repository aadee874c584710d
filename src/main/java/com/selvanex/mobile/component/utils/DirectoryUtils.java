package com.selvanex.mobile.component.utils;

import java.io.File;

public class DirectoryUtils {

    public static boolean isDirectoryExisted(String path) {
        return path != null && new File(path).isDirectory();
    }

    /**
     * Creates the directory and any missing parents; true when it exists afterwards.
     */
    public static boolean createMultilevelDirectory(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
