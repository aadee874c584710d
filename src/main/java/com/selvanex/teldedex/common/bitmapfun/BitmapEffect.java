package com.selvanex.teldedex.common.bitmapfun;

import android.graphics.Bitmap;

/** Turns a loaded bitmap (of the image key) into the one shown; may return the same bitmap. */
public interface BitmapEffect {
    Bitmap apply(Bitmap bitmap, String key);
}
