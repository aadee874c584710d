/*
 * Computes stream, preview and output sizes for the engine. Most tiers are chosen by comparing
 * smallSize and defaultSize with 640x480. As the static block sets them (320x240 and 640x480), the
 * second tier is taken. The fitting helpers scale a size into bounds keeping its ratio, then round
 * sides to multiples of 16, or of 4 in the pixel-limit case. fitSizeKeepOrientation works in
 * landscape and swaps back afterwards.
 */
package com.selvanex.mobile.engine.geometry;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.util.ThemeConfig;
import com.selvanex.mobile.engine.entity.VeMSize;

public class SizeUtils
{
    /**
     * These are shared mutable instances whose fields are set once in the static block; the tier
     * checks read their fields on each call.
     */
    public static final VeMSize defaultSize;
    public static final VeMSize smallSize;
    
    public static boolean isEmpty(final VeMSize veMSize) {
        return veMSize == null || veMSize.width == 0 || veMSize.height == 0;
    }
    
    public static boolean isChanged(final VeMSize veMSize, final VeMSize veMSize2) {
        // A null second size counts as changed; the first size must not be null.
        return veMSize2 == null || veMSize.width != veMSize2.width || veMSize.height != veMSize2.height;
    }
    
    /**
     * Returns a fresh object each call, so callers may modify it without touching defaultSize.
     */
    public static VeMSize getDefaultSize() {
        final VeMSize veMSize = new VeMSize();
        veMSize.width = 640;
        veMSize.height = 480;
        return veMSize;
    }
    
    public static VeMSize calcMvStreamSize() {
        final VeMSize veMSize = new VeMSize();
        // In the middle tier, 4:3 gives 640x480 and anything else 854x480, close to 480 x 16/9.
        final boolean ahi = EngineHolder.isAspectRatio4To3();
        final boolean b = SizeUtils.smallSize.width == 640 && SizeUtils.smallSize.height == 480;
        final boolean b2 = SizeUtils.defaultSize.width == 640 && SizeUtils.defaultSize.height == 480;
        if (b) {
            if (!ahi) {
                veMSize.width = 428;
            }
            else {
                veMSize.width = 320;
            }
            veMSize.height = 240;
        }
        else if (b2) {
            if (!ahi) {
                veMSize.width = 854;
            }
            else {
                veMSize.width = 640;
            }
            veMSize.height = 480;
        }
        else {
            veMSize.width = 1280;
            veMSize.height = 720;
        }
        EngineLogger.i("QESizeUtil", "calcMVStreamSize =" + veMSize);
        return veMSize;
    }
    
    public static VeMSize getSquareMaxSize() {
        return ThemeConfig.isHighResolutionEnabled() ? new VeMSize(1920, 1920) : new VeMSize(1080, 1080);
    }
    
    public static VeMSize getDeviceFitVerticalSize() {
        final VeMSize veMSize = new VeMSize();
        final boolean b = SizeUtils.smallSize.width == 640 && SizeUtils.smallSize.height == 480;
        final boolean b2 = SizeUtils.defaultSize.width == 640 && SizeUtils.defaultSize.height == 480;
        if (b) {
            veMSize.width = 240;
            veMSize.height = 240;
        }
        else if (b2) {
            veMSize.width = 480;
            veMSize.height = 480;
        }
        else {
            veMSize.width = 720;
            veMSize.height = 720;
        }
        EngineLogger.i("QESizeUtil", "getDeviceFitVideoResolution4Vertical previewSize =" + veMSize);
        return veMSize;
    }
    
    // Divides both sides by growing factors until the area fits the limit, then aligns to multiples of 4.
    public static VeMSize scaleToPixelLimit(int n, int n2) {
        int i = 1;
        final int n3 = 409600;
        // For 1920x1080, divisor 2 still gives 518400 pixels, and divisor 3 gives 640x360 =
        // 230400, which fits. Both sides are then cleared of their low two bits, rounding down to
        // multiples of 4. A zero side fits at once.
        while (true) {
            final int n4 = n / i;
            final int n5 = n2 / i;
            if (n4 * n5 <= n3) {
                final int n6 = n4 >> 2;
                n2 = n5 >> 2;
                n = n6;
                return new VeMSize(n << 2, n2 << 2);
            }
            ++i;
        }
    }
    
    public static int roundToMultiple(final int n, final int n2) {
        if (n2 <= 0) {
            return n;
        }
        // Rounds to the nearest multiple with halves going up: 24 gives 32 and 23 gives 16 for a
        // multiple of 16. A non-positive multiple returns n unchanged.
        return (n + n2 / 2) / n2 * n2;
    }
    
    public static VeMSize fitSizeToBounds(final VeMSize veMSize, final VeMSize veMSize2) {
        if (veMSize == null || veMSize2 == null) {
            return veMSize;
        }
        // Any zero side gives a new copy of defaultSize. Otherwise the source is scaled to the
        // bounds' height and, if too wide, to the bounds' width instead. For example, 1920x1080
        // into 1280x1280 is first 2275 wide, so it becomes 1280x720.
        if (veMSize.width != 0 && veMSize.height != 0 && veMSize2.width != 0 && veMSize2.height != 0) {
            final int width = veMSize.width;
            final int height = veMSize.height;
            int n2 = veMSize2.width;
            int n = veMSize2.height;
            final int scaledWidth = width * n / height;
            if (scaledWidth > n2) {
                n = height * n2 / width;
            }
            else {
                n2 = scaledWidth;
            }
            return new VeMSize(n2, n);
        }
        return new VeMSize(SizeUtils.defaultSize.width, SizeUtils.defaultSize.height);
    }
    
    public static VeMSize fitSizeKeepOrientation(final VeMSize veMSize, final VeMSize veMSize2) {
        VeMSize sizeToBounds = null;
        if (veMSize == null) {
            sizeToBounds = null;
        }
        else {
            // Portrait sizes are swapped to landscape before fitting, but the bounds are not
            // swapped. So 1080x1920 in 1280x720 bounds fits as 1920x1080 to 1280x720, then returns
            // as 720x1280.
            final boolean b = veMSize.width > veMSize.height;
            VeMSize veMSize3;
            if (b) {
                veMSize3 = new VeMSize(veMSize.width, veMSize.height);
            }
            else {
                veMSize3 = new VeMSize(veMSize.height, veMSize.width);
            }
            VeMSize veMSize4 = fitSizeToBounds(veMSize3, veMSize2);
            alignSizeTo16(veMSize4);
            veMSize4 = alignSizeTo16(veMSize4);
            sizeToBounds = veMSize4;
            if (!b) {
                sizeToBounds = veMSize4;
                if (veMSize4 != null) {
                    final int width = veMSize4.width;
                    veMSize4.width = veMSize4.height;
                    veMSize4.height = width;
                    sizeToBounds = veMSize4;
                }
            }
        }
        return sizeToBounds;
    }
    
    /**
     * Rounds both sides in place and returns the same object; null passes through.
     */
    public static VeMSize alignSizeTo16(final VeMSize veMSize) {
        if (veMSize != null) {
            veMSize.width = roundToMultiple(veMSize.width, 16);
            veMSize.height = roundToMultiple(veMSize.height, 16);
        }
        return veMSize;
    }
    
    public static VeMSize calcMvStreamSizeWide(final int n) {
        final VeMSize veMSize = new VeMSize();
        final boolean b = SizeUtils.smallSize.width == 640 && SizeUtils.smallSize.height == 480;
        final boolean b2 = SizeUtils.defaultSize.width == 640 && SizeUtils.defaultSize.height == 480;
        // Same tiers as calcMvStreamSize, but always 16:9; the argument does not affect the
        // result.
        if (b) {
            veMSize.width = 320;
            veMSize.height = 180;
        }
        else if (b2) {
            veMSize.width = 640;
            veMSize.height = 360;
        }
        else {
            veMSize.width = 1280;
            veMSize.height = 720;
        }
        EngineLogger.i("QESizeUtil", "calcMVStreamSize =" + veMSize);
        return veMSize;
    }
    
    static {
        smallSize = new VeMSize(320, 240);
        defaultSize = new VeMSize(640, 480);
    }
}
