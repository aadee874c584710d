/*
 * Extracts zip archives into a directory and packs a file or folder tree into a zip. unzip streams
 * each entry to disk, checks with isInsideDir that its canonical destination stays under the
 * target directory, throws IOException otherwise, and returns the paths of the files it wrote.
 * zipFolder splits the source into parent folder and name and hands them to addToZip, which
 * recurses through subfolders; if that fails the partial zip is deleted before the error is
 * rethrown.
 */
package com.selvanex.teldedex.sdk.effect.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    public static ArrayList<String> unzip(String zipFile, String targetDir) throws Exception {
        int BUFFER = 8192; //这里缓冲区我们使用8KB，
        String strEntry; //保存每个zip的条目名称

        FileInputStream fis;
        try {
            fis = new FileInputStream(zipFile);
        } catch (Exception e1) {
            // An archive that cannot be opened yields null rather than an exception; later
            // failures throw.
            return null;
        }
        ZipInputStream zis = new ZipInputStream(fis);
        ZipEntry entry; //每个zip条目的实例

        ArrayList<String> unzipPathList = new ArrayList<>();
        try {
        while ((entry = zis.getNextEntry()) != null)
        {
            int count;
            byte data[] = new byte[BUFFER];
            strEntry = entry.getName();

            // The target directory is given a trailing separator so entry names can be appended
            // directly.
            String unzipDir = targetDir;
            if (!unzipDir.endsWith(File.separator)){
                unzipDir += File.separator;
            }

            if (entry.isDirectory())
            {
                // Directory entry names end in "/", which is trimmed; "img/" becomes targetDir +
                // "/img".
                strEntry = strEntry.substring(0, strEntry.length() - 1);
                File entryDir = new File(targetDir + File.separator + strEntry);
                // An entry such as "../x/" whose canonical path leaves targetDir aborts the whole
                // extraction after closing the stream.
                if (!isInsideDir(unzipDir, entryDir)) {
                    zis.close();
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                entryDir.mkdirs();
                continue;
            }

            String unzipFile = unzipDir + strEntry;
            if (!isInsideDir(unzipDir, new File(unzipFile))) {
                zis.close();
                throw new IOException("Zip entry outside target directory: " + entry.getName());
            }
            // Parent folders for nested entries are made first: entry "a/b.png" under "/t/"
            // creates "/t/a" before writing "/t/a/b.png".
            if (strEntry.contains(File.separator)) {
                int indexOfSeparator = unzipFile.lastIndexOf(File.separator);
                if (indexOfSeparator != -1) {
                    String unzipPath = unzipFile.substring(0, indexOfSeparator);
                    File targetPath = new File(unzipPath);
                    targetPath.mkdirs();
                }
            }
            File target = new File(unzipFile);
            target.createNewFile();
            FileOutputStream fos = new FileOutputStream(target);
            try {
                // read returns -1 at the end of the current entry, not the archive, so this loop
                // copies exactly one entry.
                while ((count = zis.read(data)) != -1)
                {
                    fos.write(data, 0, count);
                    fos.flush();
                }
            } finally {
                fos.close();
            }

            // Only files are collected; directory entries never appear in the returned list.
            unzipPathList.add(unzipFile);
        }
        } finally {
            zis.close();
        }
        try {
            fis.close();
        } catch (Exception e1) {
        }

        return unzipPathList;
    }

    private static boolean isInsideDir(String dir, File file) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so "/t/a/../../etc" compares as "/etc".
        String base = new File(dir).getCanonicalPath();
        String path = file.getCanonicalPath();
        if (path.equals(base)) {
            return true;
        }
        // The trailing separator keeps a sibling from passing the prefix test: with base "/t/",
        // the path "/t2/x" is outside.
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return path.startsWith(base);
    }

    // Zips a file at a location and places the resulting zip file at the toLocation
    // Example: zipFolder("/home/json","/home/json/data.zip");
    public static void zipFolder(String srcFolder, String destZipFile) throws Exception {
        ZipOutputStream zip;
        FileOutputStream fileWriter;

        fileWriter = new FileOutputStream(destZipFile);
        zip = new ZipOutputStream(fileWriter);

        File nextFile = new File(srcFolder);
        Log.d("ZipFolder", "---->" + nextFile.getParent() + "===" + nextFile.getAbsolutePath());
        try {
            // For "/home/json" this passes folder "/home/" and name "json", so the source's own
            // name is the first path addToZip handles.
            addToZip(nextFile.getParent()+File.separator, nextFile.getName(), zip);

            zip.finish();
        } catch (Exception e) {
            try {
                zip.close();
            } catch (IOException ignored) {
            }
            new File(destZipFile).delete();
            throw e;
        }
        zip.close();

    }

    private static void addToZip(String folderString, String fileString, ZipOutputStream zip) throws Exception {
        Log.d("ZipFolder", "folderString:" + folderString + "\n" + "fileString:" + fileString + "\n==========================");
        File zipFile;

        if (zip == null) {
            return;
        }

        zipFile = new File(folderString + fileString);

        if (zipFile.isFile()) {
            // The entry name is fileString, the file's name within its own folder: for
            // "/home/json/sub/a.txt" reached by recursion it is "a.txt".
            ZipEntry zipAdd = new ZipEntry(fileString);
            FileInputStream fis = new FileInputStream(zipFile);
            try {
                zip.putNextEntry(zipAdd);

                byte[] buffer = new byte[4096];
                int byteCount;
                while ((byteCount = fis.read(buffer)) != -1) {
                    zip.write(buffer, 0, byteCount);
                }
            } finally {
                fis.close();
            }

            zip.closeEntry();
        } else {
            // An empty folder still gets an entry ending in a separator so it exists in the
            // archive.
            String fileList[] = zipFile.list();

            if (fileList.length <= 0) {
                ZipEntry zipAdd = new ZipEntry(fileString+File.separator);
                zip.putNextEntry(zipAdd);
                zip.closeEntry();
            }


            for (int i = 0; i < fileList.length; i++) {
                // Each child is handled with this folder's full path as its new folder string.
                addToZip(folderString + fileString + "/", fileList[i], zip);
            }


        }
    }

}
