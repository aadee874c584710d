package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The kit timeline's thumbnail cache, by file path, limited to an eighth of the heap. */
public class ThumbnailManager extends LruCache<String, Bitmap> {
    public ThumbnailManager() {
        super((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
