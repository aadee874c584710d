/*
 * Converts between aspect ratios and pixel sizes. sizeForAspect builds a size whose shorter side
 * is 480, or 720 when the high-resolution theme setting is on. getAspectRatio computes
 * width/height and snaps it to a listed common ratio.
 */
package com.selvanex.mobile.engine.geometry;

import com.selvanex.mobile.engine.clip.util.ThemeConfig;
import com.selvanex.mobile.engine.entity.VeMSize;

public class AspectUtils
{
    public static VeMSize sizeForAspect(float n) {
        n = Math.abs(n);
        // A ratio of 1 or below is portrait or square, so the width is fixed and the height is
        // derived; for example, 0.5625 at high resolution gives 720 x 1280.
        if (n <= 1.0f) {
            if (ThemeConfig.isHighResolutionEnabled()) {
                return new VeMSize(720, (int)(720.0f / n));
            }
            return new VeMSize(480, (int)(480.0f / n));
        }
        else {
            if (ThemeConfig.isHighResolutionEnabled()) {
                return new VeMSize((int)(n * 720.0f), 720);
            }
            return new VeMSize((int)(480.0f * n), 480);
        }
    }
    
    // Snaps the ratio to a common aspect ratio when it is within 0.04 of it.
    public static float getAspectRatio(final VeMSize veMSize) {
        float n;
        // A null size gives -1. A zero height is not trapped: float division yields Infinity or
        // NaN, which matches no ratio and is returned as is.
        if (veMSize == null) {
            n = -1.0f;
        }
        else {
            final float n2 = veMSize.width * 1.0f / veMSize.height;
            // Checks run in this order and the first match wins, so 0.78 (within 0.04 of both 0.75
            // and 0.8) snaps to 0.75.
            if (isApproxEqual(n2, 1.0f, 0.04f)) {
                n = 1.0f;
            }
            else if (isApproxEqual(n2, 0.75f, 0.04f)) {
                n = 0.75f;
            }
            else if (isApproxEqual(n2, 1.3333334f, 0.04f)) {
                n = 1.3333334f;
            }
            else if (isApproxEqual(n2, 0.8f, 0.04f)) {
                n = 0.8f;
            }
            else if (isApproxEqual(n2, 1.7777778f, 0.04f)) {
                n = 1.7777778f;
            }
            else if (isApproxEqual(n2, 0.5625f, 0.04f)) {
                n = 0.5625f;
            }
            else if (isApproxEqual(n2, 2.0f, 0.04f)) {
                n = 2.0f;
            }
            else if (isApproxEqual(n2, 2.35f, 0.04f)) {
                n = 2.35f;
            }
            else {
                n = n2;
            }
        }
        return n;
    }
    
    private static boolean isApproxEqual(final float n, final float n2, final float n3) {
        // The comparison is strict, so a difference of exactly the tolerance does not count as
        // equal.
        return Math.abs(n - n2) < n3;
    }
}
