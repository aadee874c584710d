package com.selvanex.mobile.component.template.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip helpers for template packages.
 */
public class ZipUtils {

    /**
     * The folder a zip unpacks into: the zip path without its suffix.
     */
    public static String getUnzipPath(String zipPath, String suffix) {
        if (zipPath.endsWith(suffix)) {
            return zipPath.substring(0, zipPath.length() - suffix.length());
        }
        return zipPath + "_unzip";
    }

    /**
     * Unpacks every file of the zip under destDir and returns their paths. Entries that would land
     * outside destDir are skipped.
     */
    public static ArrayList<String> unzip(String zipPath, String destDir) throws IOException {
        ArrayList<String> files = new ArrayList<>();
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        String destCanonical = dest.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                    copy(zis, os, buffer);
                }
                files.add(out.getAbsolutePath());
            }
        }
        return files;
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
