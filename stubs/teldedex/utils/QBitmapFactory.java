// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.utils;

import android.graphics.Bitmap;

/** Creates QBitmaps. */
public class QBitmapFactory {
    public static QBitmap createQBitmapBlank(int width, int height, int colorSpace) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        return new QBitmap(width, height, colorSpace, new int[width * height]);
    }

    /** A bitmap of the given size whose pixels an Android bitmap can share. */
    public static QBitmap createQBitmapShareWithAndroidBitmap(int width, int height, int colorSpace) {
        return createQBitmapBlank(width, height, colorSpace);
    }

    public static QBitmap createQBitmapShareWithAndroidBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QBitmap(w, h, QColorSpace.QPAF_RGB32_A8R8G8B8, pixels);
    }
}
