package com.selvanex.teldedex.common;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.sdk.c.LorvovioAssetConfig;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers of the app: existence checks, folders, names and copies. Paths are plain file
 * paths (or, for the existence check, engine asset paths); a null or empty path counts as missing.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** True when a file or folder exists at path, or a bundled template is listed. */
    public static boolean exists(String path) {
        return isFileExisted(path) || !TextUtils.isEmpty(path) && new File(path).exists();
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

    public static boolean fileExists(String path) {
        return isFileExisted(path);
    }

    public static boolean isFileExist(String path) {
        return isFileExisted(path);
    }

    public static boolean isFileExists(String path) {
        return isFileExisted(path);
    }

    /** True when a folder exists at path. */
    public static boolean isDirExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isDirectory();
    }

    /** True for a non-empty path of an existing file or folder. */
    public static boolean isValidPath(String path) {
        return exists(path);
    }

    public static boolean createDir(String path) {
        return makeDirs(path);
    }

    /** Deletes a folder with everything in it (or a single file); true when nothing is left. */
    public static boolean deleteDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /** The folder part of the path with its trailing separator. */
    public static String getDirectory(String path) {
        return getParentPath(path);
    }

    /** The path without the extension of its file name. */
    public static String removeExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path;
    }

    /** The file name without folders and extension, e.g. "a" for "/x/a.mp3". */
    public static String getFileNameNoExt(String path) {
        return removeExtension(getFileName(path));
    }

    public static String getFileNameWithoutExtension(String path) {
        return getFileNameNoExt(path);
    }

    /** A value that changes when the file changes (its modification time); 0 when missing. */
    public static long getFileSignature(String path) {
        return isFileExisted(path) ? new File(path).lastModified() : 0L;
    }

    /** The absolute, normalized form of a path ("" for none). */
    public static String formatPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            return new File(path).getCanonicalPath();
        } catch (IOException e) {
            return new File(path).getAbsolutePath();
        }
    }

    /** Moves a file, copying it when a rename is not possible; true on success. */
    public static boolean moveFile(String from, String to) {
        if (renameFile(from, to)) {
            return true;
        }
        return copyFile(from, to) && deleteFile(from);
    }

    /**
     * Unpacks a zip file into a folder; entries that would land outside it are skipped. True on
     * success.
     */
    public static boolean unzipFile(String zipPath, String outDir) {
        if (!isFileExisted(zipPath) || TextUtils.isEmpty(outDir)) {
            return false;
        }
        File root = new File(outDir);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            String rootPath = root.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Log.w("FileUtils", "unzip " + zipPath + " failed", e);
            return false;
        }
    }

    /** Registers an existing file with the media store so that galleries list it. */
    public static void handleFile(String path) {
        if (!fileExists(path)) {
            return;
        }
        MediaScannerConnection.scanFile(VideoMasterBaseApplication.getBaseApplication(), new String[]{path}, null, null);
    }

    /** A downloaded file's name as stored on this device: URL-decoded, with unsafe characters as '_'. */
    public static String toLocalFileName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        return Uri.decode(name).replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
