/*
 * Keeps one blank QBitmap in the A8R8G8B8 color space at the last requested size, and replaces it
 * only when updateSize receives a different width or height, so callers holding the old bitmap
 * should call getBitmap again after updateSize returns true.
 */
package com.selvanex.mobile.engine.bitmap;

import teldedex.utils.QBitmap;
import teldedex.utils.QBitmapFactory;
import teldedex.utils.QColorSpace;

class BitmapHolder {

    private QBitmap bitmap = null;

    private int mWidth;
    private int mHeight;

    public BitmapHolder(int width, int height) {
        mWidth = width;
        mHeight = height;
        bitmap = QBitmapFactory.createQBitmapBlank(mWidth, mHeight, QColorSpace.QPAF_RGB32_A8R8G8B8);
    }


    public QBitmap getBitmap() {
        return bitmap;
    }


    /**
     * Recreates the bitmap when the size changed.
     *
     * @return true if a new bitmap was created
     */
    public boolean updateSize(int width, int height) {
        // A size change in either dimension alone is enough to rebuild, so 100x50 to 100x60
        // creates a new blank bitmap, while repeating 100x50 returns false and keeps the current
        // pixels.
        if (width != mWidth || height != mHeight) {
            if (null != bitmap) {
                bitmap = null;
            }
            mWidth = width;
            mHeight = height;
            bitmap = QBitmapFactory.createQBitmapBlank(mWidth, mHeight, QColorSpace.QPAF_RGB32_A8R8G8B8);
            return true;
        }
        return false;
    }

}
