package com.selvanex.teldedex.sdk.utils;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;

/** Makes exported files known to the media store so galleries list them. */
public class MediaStoreUtils {

    public static String getMimeType(String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        if (mime != null) {
            return mime;
        }
        return path != null && path.toLowerCase().endsWith(".gif") ? "image/gif" : "video/mp4";
    }

    public static void scanFile(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path},
                new String[]{getMimeType(path)}, null);
    }

    /**
     * Adds a row for the file to the media store's video table (images go to the image table).
     * From Android 10 the provider refuses a row given by its file path: there the scan of the
     * file (scanFile) adds it.
     */
    public static void saveMediaInfo(Context context, String path, Object mediaInfo) {
        if (context == null || path == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        String mime = getMimeType(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        try {
            context.getContentResolver().insert(mime.startsWith("image")
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
