/*
 * Path helpers for the storage component: they split names and extensions out of path strings,
 * check for a regular file, and derive a fingerprint that changes with the file; every method is
 * static and stateless.
 */
package com.selvanex.mobile.component.oss.util;

import android.text.TextUtils;

import com.selvanex.mobile.platform.util.Md5Utils;

import java.io.File;

public class FileUtils {

    /**
     * Drops only the last extension from the final path element, so "dir/a.tar.gz" gives "a.tar",
     * while ".hidden" is returned whole because its dot is at index 0.
     */
    public static String getFileName(String path) {
        String str = new File(path).getName();
        if (!TextUtils.isEmpty(str)) {
            int lastIndexOf = str.lastIndexOf(".");
            if (lastIndexOf > 0) {
                return str.substring(0, lastIndexOf);
            }
        }
        return str;
    }

    /**
     * The MD5 input joins path, byte size and modification time, so editing or replacing the file
     * changes the result; a missing file or any thrown error yields "".
     */
    public static String getFileFingerprint(String path) {
        if (isFileExisted(path)) {
            try {
                File file = new File(path);
                return Md5Utils.md5(path + "_" + file.length() + "_" + file.lastModified());
            } catch (Throwable th) {
                return "";
            }
        }
        return "";
    }

    public static String getLastPathSegment(String path) {
        if (path == null) {
            return null;
        }
        if (path.endsWith(File.separator)) {
            return "";
        }
        int lastIndexOf = path.lastIndexOf(File.separator);
        // A separator only at index 0 is not stripped, so "/b.txt" comes back unchanged while
        // "/a/b.txt" gives "b.txt".
        return lastIndexOf > 0 ? path.substring(lastIndexOf + 1) : path;
    }

    public static String getFileExtension(String path) {
        if (!TextUtils.isEmpty(path)) {
            int lastIndexOf = path.lastIndexOf('.');
            // The dot must come after the last separator, so "/a.b/c" has no extension; otherwise
            // the result keeps the dot, e.g. ".png".
            if (lastIndexOf > 0 && lastIndexOf > path.lastIndexOf(File.separator)) {
                return path.substring(lastIndexOf);
            }
        }
        return "";
    }

    public static boolean isFileExisted(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // isFile() is false for directories, so a directory path reports false.
        return file.isFile() && file.exists();
    }
}
