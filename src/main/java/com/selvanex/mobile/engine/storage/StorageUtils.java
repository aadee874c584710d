package com.selvanex.mobile.engine.storage;

import java.io.File;
import java.io.IOException;

/** Storage helpers of the engine layer. */
public class StorageUtils {
    /** Puts a ".nomedia" file in the directory so the media scanner skips it. */
    public static boolean createNoMediaFileInPath(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File marker = new File(dir, ".nomedia");
        try {
            return marker.exists() || marker.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
