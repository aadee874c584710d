package com.selvanex.teldedex.editor.effects.customwatermark;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.selvanex.teldedex.module.ad.config.AdConfigStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A project's custom watermark: its image path is stored under the project's key, and the decoded
 * image is cached per project until released.
 */
public final class WatermarkHelper {
    private static final Map<String, Bitmap> cache = new HashMap<>();

    private WatermarkHelper() {
    }

    /** The settings key of the project's watermark record. */
    public static String getWatermarkKey(String prjUrl) {
        return "prj_custom_watermark_" + (prjUrl == null ? "" : prjUrl);
    }

    /** The project's watermark image (decoded once and cached), or null when it has none. */
    public static synchronized Bitmap load(String prjUrl) {
        String key = getWatermarkKey(prjUrl);
        Bitmap bitmap = cache.get(key);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        String path = AdConfigStore.getInstance().getString(key, "");
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            cache.put(key, bitmap);
        }
        return bitmap;
    }

    /** Drops the image from the cache and frees it. */
    public static synchronized void release(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        cache.values().remove(bitmap);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Forgets the project's watermark record and its cached image. */
    public static synchronized void removeWatermark(String key) {
        Bitmap bitmap = cache.remove(key);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        AdConfigStore.getInstance().putString(key, "");
    }
}
