package com.selvanex.teldedex.common;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the app: existence checks, folders, names and copies. Paths are plain file
 * paths; a null or empty path counts as missing.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** True when a file or folder exists at path. */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** True when a regular file exists at path. */
    public static boolean isFileExisted(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /** Creates the folder with its missing parents; true when it exists afterwards. */
    public static boolean makeDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createDirectory(String path) {
        return makeDirs(path);
    }

    public static boolean createMultilevelDirectory(String path) {
        return makeDirs(path);
    }

    /** Deletes the file at path; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** The extension without the dot, e.g. "mp3" for "/x/a.mp3"; "" when there is none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** Moves the file at from to to; true when it was moved. */
    public static boolean renameFile(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        return new File(from).renameTo(new File(to));
    }

    /** The file name without folders, e.g. "a.mp3" for "/x/a.mp3". */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    /** The extension without the dot, e.g. "mp4"; "" when the name has none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The folder part of the path with its trailing separator, e.g. "/x/" for "/x/a.mp3". */
    public static String getParentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.lastIndexOf(File.separatorChar);
        return index < 0 ? "" : path.substring(0, index + 1);
    }

    /** Copies the file at from to to, creating the target's folder; true on success. */
    public static boolean copyFile(String from, String to) {
        if (!isFileExisted(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        File target = new File(to);
        if (target.getParentFile() != null) {
            makeDirs(target.getParent());
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.w("FileUtils", "copy " + from + " -> " + to + " failed", e);
            return false;
        }
    }
}
