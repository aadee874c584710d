// Stand-in for the maker's AI component (native AI runtime): files and settings only, loads no native code.
package com.selvanex.mobile.component.common;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers of the AI component. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean createMultilevelDirectory(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteDirectory(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File f) {
        if (!f.exists()) {
            return true;
        }
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        return f.delete();
    }

    /** Copies an asset to a file; false when the asset is missing or cannot be written. */
    public static boolean copyFileFromAssets(String assetPath, String targetPath, AssetManager assets) {
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(targetPath)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
