package com.selvanex.teldedex.app.media;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

/**
 * Makes saved images visible in the gallery.
 */
public final class MediaStoreHelper {
    private MediaStoreHelper() {
    }

    /**
     * Registers the image file at path, taken at time (ms), in the media store.
     */
    public static Uri addToMediaStore(Context context, String path, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        values.put(MediaStore.Images.Media.DATE_ADDED, time / 1000);
        values.put(MediaStore.Images.Media.MIME_TYPE, path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.w("MediaStoreHelper", "insert failed, scanning instead", e);
        }
        if (uri == null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
        return uri;
    }
}
