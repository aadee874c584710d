package com.selvanex.teldedex.common.bitmapfun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The image cache ImageWorker reads through: shown drawables and decoded bitmaps in memory (an
 * eighth of the heap each), and bitmaps on disk under the cache directory's ".thumbnail/bitmap",
 * one PNG per key.
 */
public class BaseBitmapCache {
    private static final int MEMORY_SIZE = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);

    private final LruCache<String, RecyclingBitmapDrawable> drawables = new LruCache<String, RecyclingBitmapDrawable>(MEMORY_SIZE) {
        @Override
        protected int sizeOf(String key, RecyclingBitmapDrawable value) {
            Bitmap bitmap = value.getBitmap();
            return bitmap == null ? 1 : bitmap.getByteCount();
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, RecyclingBitmapDrawable oldValue, RecyclingBitmapDrawable newValue) {
            oldValue.setIsCached(false);
        }
    };

    private final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(MEMORY_SIZE) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public RecyclingBitmapDrawable getDrawable(String key) {
        return key == null ? null : drawables.get(key);
    }

    public void putDrawable(String key, RecyclingBitmapDrawable drawable) {
        if (key != null && drawable != null) {
            drawable.setIsCached(true);
            drawables.put(key, drawable);
        }
    }

    public void removeDrawable(String key) {
        if (key != null) {
            drawables.remove(key);
        }
    }

    /** The decoded bitmap kept in memory for key; null when none is. */
    public Bitmap getBitmap(String key) {
        return key == null ? null : bitmaps.get(key);
    }

    /** Keeps bitmap in memory and writes it to the disk cache; the file's path, null if not written. */
    public String putBitmap(String key, Bitmap bitmap) {
        if (key == null || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        bitmaps.put(key, bitmap);
        File file = fileOf(key);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    /** The bitmap of key from memory, else decoded from the disk cache; null when neither has it. */
    public Bitmap loadBitmap(String key) {
        Bitmap bitmap = getBitmap(key);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        File file = key == null ? null : fileOf(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            bitmaps.put(key, bitmap);
        }
        return bitmap;
    }

    /** As loadBitmap, but a disk entry older than expiry (ms) is deleted and not used. */
    public Bitmap loadBitmapWithExpiry(String key, long expiry) {
        File file = key == null ? null : fileOf(key);
        if (file != null && file.isFile() && file.lastModified() + expiry < System.currentTimeMillis()) {
            file.delete();
            bitmaps.remove(key);
            return null;
        }
        return loadBitmap(key);
    }

    /** Forgets key in memory and on disk. */
    public void remove(String key) {
        if (key != null) {
            drawables.remove(key);
            bitmaps.remove(key);
            fileOf(key).delete();
        }
    }

    /** Empties the memory caches (the disk cache is left to ThumbnailCleaner). */
    public void clear() {
        drawables.evictAll();
        bitmaps.evictAll();
    }

    private static File fileOf(String key) {
        return new File(ThumbnailCleaner.thumbnailFile(null, "bitmap"), Integer.toHexString(key.hashCode()) + ".png");
    }
}
