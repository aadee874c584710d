// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.utils;

import android.graphics.Bitmap;

/** Converts QBitmaps to Android bitmaps. */
public class QAndroidBitmapFactory {
    public static Bitmap createBitmapFromQBitmap(QBitmap qBitmap, boolean premultiplied) {
        if (qBitmap == null || qBitmap.isRecycled() || qBitmap.getWidth() <= 0) {
            return null;
        }
        return Bitmap.createBitmap(qBitmap.pixels(), qBitmap.getWidth(), qBitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    public static int transformQBitmapIntoBitmap(QBitmap qBitmap, Bitmap bitmap) {
        if (qBitmap == null || qBitmap.isRecycled() || bitmap == null || !bitmap.isMutable()) {
            return 2;
        }
        int w = Math.min(qBitmap.getWidth(), bitmap.getWidth());
        int h = Math.min(qBitmap.getHeight(), bitmap.getHeight());
        bitmap.setPixels(qBitmap.pixels(), 0, qBitmap.getWidth(), 0, 0, w, h);
        return 0;
    }
}
