/*
 * Converts density-independent pixels to screen pixels, caching the display density in a static
 * field the first time a non-null context is given.
 */
package com.selvanex.moblie.component.feedback.file;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class DensityUtil {
    public static final DensityUtil Instance = new DensityUtil();
    /**
     * -1 means the density has not been read yet; until a non-null context has been passed once,
     * each result is the input negated.
     */
    private static float density = -1.0f;

    private DensityUtil() {
    }

    public final float dpToPxFloat(Context context, float f) {
        if (density < 0 && context != null) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            density = resources.getDisplayMetrics().density;
        }
        return density * f;
    }

    public final int dpToPx(Context context, int i) {
        // Rounds by adding 0.5 and truncating: 20 dp at density 2.625 is 52.5, plus 0.5 gives 53.
        return (int) (dpToPxFloat(context, i) + 0.5f);
    }
}
