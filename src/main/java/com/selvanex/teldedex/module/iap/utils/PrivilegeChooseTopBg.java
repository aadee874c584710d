/*
 * An image view that clips its drawing to a shape with small rounded top corners and a concave
 * quarter-circle notch cut into each bottom corner. The path is rebuilt on every draw from the
 * current width and height. The canvas is then clipped before the image draws. The editor preview
 * skips the clipping.
 */
package com.selvanex.teldedex.module.iap.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvanex.teldedex.module.util.DisplayUtils;

/**
 * Description: 图片裁剪为上方圆角、下方内凹缺角的形状
 */
public class PrivilegeChooseTopBg extends AppCompatImageView {

    private int cornerRadius = DisplayUtils.dpToPixel(2.0F);
    private int notchRadius = DisplayUtils.dpToPixel(5.0F);

    private RectF topLeftRect = new RectF();
    private RectF topRightRect = new RectF();
    private RectF bottomLeftRect = new RectF();
    private RectF bottomRightRect = new RectF();

    private Path clipPath = new Path();

    public PrivilegeChooseTopBg(Context context) {
        super(context);
    }

    public PrivilegeChooseTopBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivilegeChooseTopBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth();
        int h = getHeight();

        clipPath.reset();

        //右上角
        topRightRect.set(w - 2 * cornerRadius, 0, w, 2 * cornerRadius);
        // Starts at the top of a cornerRadius circle (-90°) and sweeps 90° clockwise to (w,
        // cornerRadius).
        clipPath.arcTo(topRightRect, -90, 90, false);

        //右下角
        bottomRightRect.set(w - notchRadius, h - notchRadius, w + notchRadius, h + notchRadius);
        // The circle is centred on the corner (w, h). Because forceMoveTo is false, a line first
        // runs down to (w, h - notchRadius). From there the arc sweeps 90° counter-clockwise to (w
        // - notchRadius, h), which cuts the notch inward.
        clipPath.arcTo(bottomRightRect, -90, -90, false);

        //左下角
        bottomLeftRect.set(-notchRadius, h - notchRadius, notchRadius, h + notchRadius);
        // The circle is centred on (0, h). The arc goes from (notchRadius, h) counter-clockwise to
        // (0, h - notchRadius).
        clipPath.arcTo(bottomLeftRect, 0, -90, false);

        //左上角
        topLeftRect.set(0, 0, 2 * cornerRadius, 2 * cornerRadius);
        // The arc runs from (0, cornerRadius) to (cornerRadius, 0). close() then draws the top
        // edge back to the start point.
        clipPath.arcTo(topLeftRect, -180, 90, false);

        clipPath.close();

        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }
}
