/*
 * Writes cover thumbnail bitmaps to disk, clearing older cover files first. saveCoverThumbnail
 * runs deleteCoverFiles on the target's directory, then saveBitmapToFile, which creates parent
 * folders and the file, sets its modification time and compresses the bitmap at quality 100.
 * Failures are logged and returned as false instead of thrown.
 */
package com.selvanex.teldedex.sdk.effect.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import com.selvanex.mobile.engine.geometry.FileUtils;

/**
 * 封面缩略图保存工具类
 */
public class ThumbnailUtils2 {
    /**
     * 增加两样：1、保存文件时给定具体路径，2、保存文件后修改文件最后修改时间
     *
     * @return true if saved successful.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String filePath) {
        // The result is only logged; a failed mkdir surfaces below when the file cannot be created
        // or opened.
        boolean parentCreateSuccess = FileUtils.createMultilevelDirectory(new File(filePath).getParent());
        Log.i("ThumbnailSaveUtils: ", "saveBitmap2File parentCreateSuccess = " + parentCreateSuccess);
        File thumbnailFile = new File(filePath);
        if (!thumbnailFile.exists()) {
            try {
                thumbnailFile.createNewFile();
            } catch (IOException e) {
                Log.i("ThumbnailSaveUtils: ", "saveBitmap2File 1 error msg = " + e.getMessage());
                return false;
            }
        }
        thumbnailFile.setLastModified(System.currentTimeMillis());//设置最后修改时间
        OutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(
                    thumbnailFile));
        } catch (FileNotFoundException e) {
            Log.i("ThumbnailSaveUtils: ", "saveBitmap2File 2 error msg = " + e.getMessage());
            return false;
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // Any ".png" anywhere in the path, in any case, selects PNG: "a.PNG" and "x.png.jpg" both
        // give PNG, everything else JPEG.
        if (filePath.toUpperCase(Locale.US).lastIndexOf(".PNG") != -1) {
            format = Bitmap.CompressFormat.PNG;
        }
        // PNG is lossless and ignores the quality value; JPEG at 100 is the highest quality.
        boolean compressSuccess = bitmap.compress(format, 100, outputStream);
        try {
            // The stream is closed before the compress result is checked so the file handle is
            // released either way; a close failure counts as failure even after a good compress.
            outputStream.close();
        } catch (IOException e) {
            Log.i("ThumbnailSaveUtils: ", "saveBitmap2File 3 error msg = " + e.getMessage());
            return false;
        }
        if (!compressSuccess) {
            Log.i("ThumbnailSaveUtils: ", "saveBitmap2File compress failed");
            return false;
        }
        Log.i("ThumbnailSaveUtils: ", "saveBitmap2File true");
        return true;
    }
    public static boolean deleteCoverFiles(String exportCoverPath) {
        if (TextUtils.isEmpty(exportCoverPath)) {
            return false;
        }
        // Scans the directory that SdkFileUtils.getParentPath gives for the cover path, and
        // returns false when that is not a directory.
        String projectPath = SdkFileUtils.getParentPath(exportCoverPath);
        File file = new File(projectPath);
        if (!file.isDirectory()) {
            return false;
        }
        File[] childFiles = file.listFiles();
        for (File childFile : childFiles) {
            // Only regular files whose absolute path contains "_exportCover_" or "_tempCover_" are
            // deleted; delete results are ignored, so true means the scan ran, not that each
            // delete worked.
            if (childFile != null && childFile.isFile() && !TextUtils.isEmpty(childFile.getAbsolutePath())
                    && (childFile.getAbsolutePath().contains("_exportCover_")
                    || childFile.getAbsolutePath().contains("_tempCover_"))) {
                childFile.delete();
            }
        }
        return true;
    }

    /**
     * @return true if saved successful.
     */
    public static boolean saveCoverThumbnail(Bitmap bitmap, String exportCoverPath) {
        boolean isDeleteCoverFileSuccess = deleteCoverFiles(exportCoverPath);
        // Stops only when the target already exists and the scan could not run; with no existing
        // file a false from deleteCoverFiles does not block saving.
        if (SdkFileUtils.isFileExisted(exportCoverPath) && !isDeleteCoverFileSuccess) {
            Log.e("TestCover: ", "null 4");
            return false;
        }
        boolean saveSuccess = saveBitmapToFile(bitmap, exportCoverPath);
        Log.e("TestCover: ", "on decodeThumbnail success = " + saveSuccess + ", exportCoverPath = " + exportCoverPath);
        return saveSuccess;
    }

}
