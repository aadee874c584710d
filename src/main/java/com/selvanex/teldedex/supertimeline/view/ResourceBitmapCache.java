/*
 * Decodes drawable resources once per id and hands the same Bitmap back on later calls, keeping it
 * for the life of the cache with no eviction. It counts decoded bytes and reused bytes and logs
 * both in megabytes.
 */
package com.selvanex.teldedex.supertimeline.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.SparseArray;

public class ResourceBitmapCache {
    private long hitBytes;
    private Context context;
    private long totalBytes = 0;
    private SparseArray<Bitmap> bitmapCache = new SparseArray<>();

    private float toMegabytes(long bytes) {
        // Scaling by 1000 before the integer division keeps three decimals. For example, 1572864
        // bytes becomes 1500, then 1.5.
        return (float) (bytes * 1000L / 1024 / 1024) / 1000F;
    }
    public Bitmap getBitmap(int resId) {
        Bitmap bitmap;
        if (bitmapCache.get(resId) != null) {
            bitmap = bitmapCache.get(resId);
            // Counts bytes saved, adding one bitmap's size for each reuse.
            hitBytes += bitmap.getByteCount();
            Log.d("ResBitmapCache", "hit cache total=" + toMegabytes(totalBytes) + "MB,save=" + toMegabytes(hitBytes) + "MB");
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            // A failed decode is not cached, so that id is decoded again on each call and null is
            // returned.
            if (bitmap != null) {
                bitmapCache.put(resId, bitmap);
                totalBytes += bitmap.getByteCount();
                Log.d("ResBitmapCache", "new bitmap total=" + toMegabytes(totalBytes) + "MB,save=" + toMegabytes(hitBytes) + "MB");
            }
        }
        return bitmap;
    }

    public ResourceBitmapCache(Context context) {
        this.context = context;
    }

}
