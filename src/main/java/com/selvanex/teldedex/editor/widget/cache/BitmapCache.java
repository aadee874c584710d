/*
 * Keeps one process-wide LRU cache of bitmaps keyed by string, bounded by the total bytes of the
 * bitmaps rather than by entry count, together with a shared MSize value that callers set and
 * read. The single instance is created lazily with double-checked locking. As a
 * ComponentCallbacks2, once registered, it empties the cache on onLowMemory and ignores trim
 * levels and configuration changes.
 */
package com.selvanex.teldedex.editor.widget.cache;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.selvanex.teldedex.common.MSize;

public class BitmapCache implements ComponentCallbacks2 {
    /**
     * Volatile so a thread passing the unlocked null check never sees a partly constructed
     * instance.
     */
    private static volatile BitmapCache instance;
    private LruCache<String, Bitmap> cache;
    private MSize size;

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    public void setSize(MSize size) {
        this.size = size;
    }

    private BitmapCache() {
        if (this.cache == null) {
            // 10 MB budget, entries weighed by their bitmap byte size
            this.cache = new LruCache<String, Bitmap>(10485760) {
                @Override
                public int sizeOf(String key, Bitmap bitmap) {
                    // Weight in bytes; for example, a 100x100 ARGB_8888 bitmap has 400 row bytes
                    // and weighs 40000.
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            };
        }
    }

    public void clearCache() {
        LruCache<String, Bitmap> lruCache = this.cache;
        if (lruCache != null) {
            lruCache.trimToSize(0);
        }
    }

    public MSize getSize() {
        return this.size;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onLowMemory() {
        clearCache();
    }
}
