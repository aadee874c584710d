/*
 * Bitmap cache bounded by total byte size, not entry count, built on android.util.LruCache with
 * least-recently-used eviction. The context constructor derives the limit from BitmapSizes; each
 * entry stores its byte count so LruCache can add up sizes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public final class LruBitmapCache implements BitmapCache {
    public final LruCache<String, Entry> cache;

    public LruBitmapCache(Context context) {
        this(BitmapSizes.cacheSizeFor(context));
    }

    public LruBitmapCache(int maxByteCount) {
        this.cache = new LruCache<String, Entry>(maxByteCount) {
            // Returns the byte count recorded at put time, so every bitmap's weight is fixed when
            // it is stored.
            @Override public int sizeOf(String key, Entry value) {
                return value.size;
            }
        };

    }

    @Override
    public Bitmap get(String key) {
        Entry entry = cache.get(key);
        return entry != null ? entry.bitmap : null;
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            throw new NullPointerException("key == null || bitmap == null");
        }

        int size = BitmapSizes.byteCount(bitmap);
        // A bitmap larger than the whole limit is not stored, and any older entry under the key is
        // removed so get returns null instead of a stale image. Storing it would make LruCache
        // evict everything, including the new entry. For example, with a 4 MB limit, a 5 MB bitmap
        // is not cached.
        if (size > maxSize()) {
            cache.remove(key);
            return;
        }

        Entry entry = new Entry(bitmap, size);
        cache.put(key, entry);
    }

    @Override
    public int maxSize() {
        return cache.maxSize();
    }

    @Override
    public int size() {
        return cache.size();
    }

    public static final class Entry {
        public final Bitmap bitmap;
        public final int size;

        public Entry(Bitmap bitmap, int size) {
            this.bitmap = bitmap;
            this.size = size;
        }
    }
}
