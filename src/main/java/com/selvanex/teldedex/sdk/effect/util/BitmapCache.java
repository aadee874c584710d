/*
 * Keeps one shared map from any token object to a copy of a bitmap, reached through a lazily
 * created instance. The map is static, so every caller sees the same entries, and no code here
 * removes them.
 */
package com.selvanex.teldedex.sdk.effect.util;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Bitmap 缓存，存入时保存一份副本
 */
public class BitmapCache {

    private static HashMap<Object, Bitmap> cache = new HashMap<>(20);
    private static BitmapCache instance = null;

    private BitmapCache() {
    }

    public Bitmap getBitmap(Object token) {
        if (cache == null || token == null) {
            return null;
        }
        Bitmap bitmap = cache.get(token);
        // A recycled entry reads as a miss but stays in the map.
        if (bitmap != null && bitmap.isRecycled()) {
            return null;
        }
        return bitmap;
    }

    public static BitmapCache getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new BitmapCache();
        return instance;
    }

    public void putBitmap(Object token, Bitmap bitmap) {
        if (cache != null && token != null && bitmap != null && !bitmap.isRecycled()) {
            // The stored copy is immutable and separate, so recycling the caller's bitmap leaves
            // the cached one usable.
            cache.put(token, bitmap.copy(bitmap.getConfig(), false));
        }
    }
}
