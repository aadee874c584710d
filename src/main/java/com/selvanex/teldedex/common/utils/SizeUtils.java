package com.selvanex.teldedex.common.utils;

import com.selvanex.teldedex.common.MSize;

/**
 * Fitting a picture size into a box while keeping its aspect ratio.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /**
     * The largest size with the aspect ratio of src that fits inside box (letterboxed); src
     * itself when either size is empty.
     */
    public static MSize getFitInSize(MSize src, MSize box) {
        if (src == null || box == null || src.width <= 0 || src.height <= 0 || box.width <= 0 || box.height <= 0) {
            return src == null ? new MSize() : new MSize(src.width, src.height);
        }
        // Compare src.w/src.h with box.w/box.h without division.
        if ((long) src.width * box.height >= (long) box.width * src.height) {
            return new MSize(box.width, (int) ((long) box.width * src.height / src.width));
        }
        return new MSize((int) ((long) box.height * src.width / src.height), box.height);
    }

    public static MSize fitInside(MSize src, MSize box) {
        return getFitInSize(src, box);
    }
}
