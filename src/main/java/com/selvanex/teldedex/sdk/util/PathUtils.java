package com.selvanex.teldedex.sdk.util;

import android.os.Environment;
import android.text.TextUtils;

import com.selvanex.teldedex.sdk.PathManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Paths of the editor SDK: the base directory, and files made usable for the engine. */
public class PathUtils {

    /**
     * The SDK's base directory (ending with a separator): the configured work dir, or when none
     * is set the app directory on external storage (external) or the data dir.
     */
    public static String getBasePath(boolean external) {
        String work = PathManager.getWorkDir();
        if (!TextUtils.isEmpty(work)) {
            return work;
        }
        File dir = external ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * A path the engine can open for the file: the path itself when it is a plain readable file
     * name, else (with copy set) a copy in tempDir. Null when the file is missing or the copy
     * fails.
     */
    public static String resolveFile(String path, String tempDir, boolean copy) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File src = new File(path);
        if (!src.isFile() || !src.canRead()) {
            return null;
        }
        if (isPlainName(src.getName()) || !copy || TextUtils.isEmpty(tempDir)) {
            return path;
        }
        File dir = new File(tempDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = src.getName().replaceAll("[^A-Za-z0-9._-]", "_");
        File dst = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return dst.getAbsolutePath();
        } catch (IOException e) {
            dst.delete();
            return null;
        }
    }

    private static boolean isPlainName(String name) {
        return name.matches("[A-Za-z0-9._-]+");
    }
}
