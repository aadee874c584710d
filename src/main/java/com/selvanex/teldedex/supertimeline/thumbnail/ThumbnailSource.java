package com.selvanex.teldedex.supertimeline.thumbnail;

import android.graphics.Bitmap;

/**
 * Supplies cover bitmaps by time or file path and saves one; ThumbnailManager calls it on an io
 * thread.
 */
public interface ThumbnailSource {
    Bitmap getBitmapAtTime(long time, boolean accurate);
    Bitmap getBitmapFromPath(String path, int width, int height);
    boolean saveBitmap(boolean isOpen, Bitmap bitmap);
}
