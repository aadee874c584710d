package com.selvanex.mobile.engine.utils;

import com.selvanex.mobile.engine.entity.VeMSize;

/** Stream size helpers. */
public class ResolutionUtils {
    /** Even width and height, as encoders need. */
    public static VeMSize convertSize(VeMSize size) {
        if (size == null) {
            return null;
        }
        return new VeMSize(size.width & ~1, size.height & ~1);
    }

    /** Sizes are aligned to multiples of 16 in both directions. */
    public static VeMSize adjustSize(VeMSize size) {
        if (size == null) {
            return null;
        }
        return new VeMSize(Math.max(16, (size.width + 8) / 16 * 16), Math.max(16, (size.height + 8) / 16 * 16));
    }
}
