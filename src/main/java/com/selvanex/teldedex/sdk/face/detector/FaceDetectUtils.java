package com.selvanex.teldedex.sdk.face.detector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.FaceDetector;

/**
 * Face check of an image file with the platform face detector.
 */
public final class FaceDetectUtils {
    private FaceDetectUtils() {
    }

    /**
     * True when at least one face is found in the image at path; false for an unreadable file.
     */
    public static boolean hasFaceInImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return false;
        }
        // The detector needs an even width.
        if (bitmap.getWidth() % 2 != 0) {
            Bitmap even = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight());
            bitmap.recycle();
            bitmap = even;
        }
        try {
            FaceDetector.Face[] faces = new FaceDetector.Face[1];
            int found = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), faces.length).findFaces(bitmap, faces);
            return found > 0;
        } finally {
            bitmap.recycle();
        }
    }
}
