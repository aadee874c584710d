package com.selvanex.mobile.component.compressor;

import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Format and orientation checks of the compressor: the output suffix for a source, whether a
 * file is big enough to compress, and the EXIF rotation of a JPEG.
 */
enum CompressStrategy {
    SINGLE;

    /** ".png" for PNG sources, ".jpg" for everything else. */
    String suffixOf(VipModuleImpl source) {
        String path = source.getPath();
        if (path != null && path.toLowerCase(Locale.US).endsWith(".png")) {
            return ".png";
        }
        return ".jpg";
    }

    /** True when the file is larger than leastCompressSize KB (any size when that is 0 or less). */
    boolean needCompress(int leastCompressSize, String path) {
        if (leastCompressSize <= 0) {
            return true;
        }
        File file = path == null ? null : new File(path);
        return file != null && file.exists() && file.length() > (leastCompressSize << 10);
    }

    boolean needRotate(InputStream stream) {
        return getRotation(stream) != 0;
    }

    /** Clockwise degrees from the EXIF orientation; 0 when there is none or it cannot be read. */
    int getRotation(InputStream stream) {
        if (stream == null) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
