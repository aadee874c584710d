package com.selvanex.mobile.engine.geometry;

import android.text.TextUtils;

import com.selvanex.teldedex.sdk.c.LorvovioAssetConfig;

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
     * True when a regular file exists at path; an engine asset path (assets_android://) exists
     * when the app bundles it.
     */
    public static boolean isFileExisted(String path) {
        if (path != null && path.startsWith("assets_android://")) {
            return LorvovioAssetConfig.isAssetAvailable(path);
        }
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File f = new File(path);
        return !f.exists() || f.delete();
    }

    public static boolean renameFile(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        return new File(from).renameTo(target);
    }

    public static boolean copyFile(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || !new File(from).isFile()) {
            return false;
        }
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (java.io.InputStream in = new java.io.FileInputStream(from); java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            byte[] buf = new byte[65536];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Size in bytes; 0 for a missing file. */
    public static long fileSize(String path) {
        return TextUtils.isEmpty(path) ? 0 : new File(path).length();
    }

    /** 0 when the file's directory exists or can be made and can be written; 1 otherwise. */
    public static int checkFileAvailable(String path) {
        if (TextUtils.isEmpty(path)) {
            return 1;
        }
        File parent = new File(path).getAbsoluteFile().getParentFile();
        if (parent == null) {
            return 1;
        }
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return parent.isDirectory() && parent.canWrite() ? 0 : 1;
    }

    /** Free bytes on the volume of the path (its nearest existing parent). */
    public static long getFreeSpace(String path) {
        File f = TextUtils.isEmpty(path) ? null : new File(path).getAbsoluteFile();
        while (f != null && !f.exists()) {
            f = f.getParentFile();
        }
        return f == null ? 0 : f.getUsableSpace();
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(java.util.Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    /** Whether the path names an existing file. */
    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /** The file name without directory and extension. */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The extension with its dot, or "". */
    public static String getFileExtFromAbPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot) : "";
    }

    /** The directory of the file, ending with a separator. */
    public static String getFileParentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File parent = new File(path).getAbsoluteFile().getParentFile();
        return parent == null ? File.separator : parent.getPath() + File.separator;
    }

    public static String getParentPath(String path) {
        return getFileParentPath(path);
    }

    /** dir + name + ext, with "_N" added from start when that file already exists. */
    public static String getFreeFileName(String dir, String name, String ext, int start) {
        String base = dir.endsWith(File.separator) ? dir : dir + File.separator;
        String candidate = base + name + ext;
        int n = start;
        while (new File(candidate).exists()) {
            n++;
            candidate = base + name + "_" + n + ext;
        }
        return candidate;
    }

    /** Last-modified time in ms; 0 for a missing file. */
    public static long getFileDate(String path) {
        return TextUtils.isEmpty(path) ? 0 : new File(path).lastModified();
    }
}
