/*
 * Rewrites a pair of measure specs in place so a view keeps a width-to-height ratio. If the layout
 * height wraps content or is zero, the height is derived from the width; otherwise, if the width
 * wraps, the width is derived from the height.
 */
package com.selvanex.mobile.component.imageview;

import android.view.View;
import android.view.ViewGroup;

class AspectRatioHelper {

    public static class MeasuredSize {
        int width;
        int height;
    }

    private static boolean isWrapContent(int size) {
        // A layout size of 0 counts as wrap content too, so a zero-sized dimension is also derived
        // from the ratio.
        return size == ViewGroup.LayoutParams.WRAP_CONTENT || size == 0;
    }

    public static void applyAspectRatio(MeasuredSize measuredSize, float ratio,
                                        ViewGroup.LayoutParams params,
                                        int widthPadding, int heightPadding) {
        // A ratio of zero or less means no ratio, and both specs pass through unchanged.
        if (ratio <= 0.0f || params == null) {
            return;
        }

        int widthSize = View.MeasureSpec.getSize(measuredSize.width);
        int heightSize = View.MeasureSpec.getSize(measuredSize.height);

        if (isWrapContent(params.height)) {
            // Example: width size 400, paddings 20 and 10, ratio 2 gives (400-20)/2+10 = 200.
            // resolveSize then lets an EXACTLY spec keep its own size and an AT_MOST spec cap the
            // result.
            int maxHeight = (int) ((widthSize - widthPadding) / ratio + heightPadding);
            measuredSize.height = View.MeasureSpec.makeMeasureSpec(
                    View.resolveSize(maxHeight, measuredSize.height),
                    View.MeasureSpec.EXACTLY);
        } else if (isWrapContent(params.width)) {
            int maxWidth = (int) ((heightSize - heightPadding) * ratio + widthPadding);
            measuredSize.width = View.MeasureSpec.makeMeasureSpec(
                    View.resolveSize(maxWidth, measuredSize.width),
                    View.MeasureSpec.EXACTLY);
        }
    }
}
