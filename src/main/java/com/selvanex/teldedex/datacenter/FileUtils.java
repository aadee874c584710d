/*
 * Provides file helpers that create directories and copy single files or whole directory trees,
 * reporting success as a boolean instead of throwing. copyDirectory walks the source listing,
 * sending files to copyFile and subdirectories back into itself after ensureDirectory creates the
 * matching target folder.
 */
package com.selvanex.teldedex.datacenter;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class FileUtils {


    /**
     * Ensure directory will be exist after invoke this method
     */
    public static boolean ensureDirectory(String targetDir) {
        if (TextUtils.isEmpty(targetDir)) {
            return false;
        }
        File target = new File(targetDir);
        if (target.exists() && target.isDirectory()) {
            return true;
        } else {
            // The result of mkdirs is not used; success is judged by checking the path again
            // below, so a directory that appears by any means still counts.
            target.mkdirs();
        }

        target = new File(targetDir);
        return target.exists() && target.isDirectory();
    }

    public static boolean copyDirectory(String sourceDir, String targetDir) {
        if (TextUtils.isEmpty(sourceDir) || TextUtils.isEmpty(targetDir)) {
            return false;
        }
        // Both paths get a trailing separator so that entry names can be appended directly; for
        // example "/a" and "b.txt" become "/a/b.txt".
        String strSourceDir = sourceDir;
        if (!strSourceDir.endsWith(File.separator)) {
            strSourceDir += File.separator;
        }
        String strTargetdir = targetDir;
        if (!strTargetdir.endsWith(File.separator)) {
            strTargetdir += File.separator;
        }

        File src = new File(strSourceDir);
        if (src.exists() && src.isDirectory()) {
            File target = new File(strTargetdir);
            if (!target.exists() || !target.isDirectory()) {
                target.mkdirs();
            }

            boolean bRet = true;
            String[] arrFiles = src.list();
            // A null listing, as when the directory cannot be read, copies nothing, and the method
            // still returns true.
            if (arrFiles != null) {
                for (String file : arrFiles) {
                    File temp = new File(strSourceDir + file);
                    if (temp.isFile()) {
                        // The copy is written before && bRet so it always runs; one failed entry
                        // makes the whole result false without stopping the remaining entries.
                        bRet = copyFile(strSourceDir + file, strTargetdir + file) && bRet;
                    } else {
                        ensureDirectory(strTargetdir + file + File.separator);
                        bRet = copyDirectory(strSourceDir + file, strTargetdir + file) && bRet;
                    }
                }
            }
            return bRet;
        }
        return false;
    }

    public static boolean copyFile(String sourceFile, String targetFile) {
        // Copying a path onto itself is refused, because opening the output stream would truncate
        // the source before it is read.
        if (null == sourceFile || null == targetFile || sourceFile.equals(targetFile)) {
            return false;
        }
        File src = new File(sourceFile);
        if (!src.exists()) {
            return false;
        }
        if (!src.isFile()) {
            return false;
        }

        File dst = new File(targetFile);

        int byteread;
        byte[] buffer = new byte[4096];
        FileInputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // read returns -1 at end of file and otherwise the number of bytes it filled, which
            // may be less than 4096, so only that many bytes are written.
            while ((byteread = in.read(buffer)) != -1) {
                out.write(buffer, 0, byteread);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
