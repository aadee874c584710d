/*
 * Clips a host view's drawing to rounded corners. The host calls drawCorners before its normal
 * draw and restores the canvas afterwards. drawCorners opens offscreen layers and paints a
 * rounded-rect mask, with square patches for corners that stay sharp, into the first layer. A
 * later layer uses an SRC_IN paint, so content keeps pixels only where the mask has them. Radius
 * and per-corner flags come from styled attributes or setters. In circle mode the radius is
 * recomputed from the current bounds.
 */
package com.selvanex.mobile.component.imageview;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import unnamed.AttrIds;

class CornerPainter {
    private View view;
    private int radius; // 圆角半径
    private boolean roundAsCircle;  // 是否按照圆形切割
    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;

    /**
     * SRC_IN makes a layer restored with this paint show only where the layer beneath already has
     * pixels, that is, the mask.
     */
    private final Paint clipPaint = new Paint(); //clip
    private final Paint maskPaint = new Paint(); //mask
    private final Paint cornerPaint = new Paint(); //corner
    private RectF cornerBounds;

    public CornerPainter(View view) {
        this.view = view;
        // Paint setting
        clipPaint.setAntiAlias(true);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.WHITE);

        cornerPaint.setColor(Color.RED);
        cornerPaint.setAntiAlias(true);

        // A ViewGroup is flagged not to draw by default, which skips its draw(Canvas). Clearing
        // the flag when there is no background lets the host's draw override, and so the clipping,
        // run.
        if (view.getBackground() == null) {
            view.setWillNotDraw(false);
        }
    }

    /**
     * Half the shorter side, truncated: a 300x200 rect gives 100.
     */
    private int getCircleRadius(RectF rect) {
        int width = (int) (rect.right - rect.left);
        int height = (int) (rect.bottom - rect.top);
        int r;
        if (height >= width) {
            r = width / 2;
        } else {
            r = height / 2;
        }

        Log.d("CornerPainter", "getCircleRadius width=" + width + ",height=" + height + ",radius=" + r);

        return r;
    }

    public void drawCorners(RectF contentBounds, Canvas canvas) {
        // The bounds copy is created lazily on the first draw and reused afterwards.
        if(cornerBounds == null){
            cornerBounds = new RectF(contentBounds.left, contentBounds.top, contentBounds.right, contentBounds.bottom);
        }

        //按当前宽高重新计算圆形半径
        if (roundAsCircle && cornerBounds != contentBounds) {
            cornerBounds.left = contentBounds.left;
            cornerBounds.top = contentBounds.top;
            cornerBounds.right = contentBounds.right;
            cornerBounds.bottom = contentBounds.bottom;
            radius = getCircleRadius(contentBounds);
        }

        // Everything drawn until the matching restore is composited through maskPaint.
        canvas.saveLayer(contentBounds, maskPaint, Canvas.ALL_SAVE_FLAG);

        // A corner that should stay square gets a radius-sized patch, so the mask fills that
        // corner instead of following the arc. The patches are measured from 0, matching bounds
        // that hosts set to (0,0,width,height).
        if (!roundTopLeft || !roundTopRight || !roundBottomLeft || !roundBottomRight) {
            // 在左上角绘制小矩形
            if (!roundTopLeft) {
                canvas.drawRect(0, 0, radius, radius, cornerPaint);
            }

            // 右上角
            if (!roundTopRight) {
                canvas.drawRect(contentBounds.right - radius, 0, contentBounds.right, radius, cornerPaint);
            }

            // 左下角
            if (!roundBottomLeft) {
                canvas.drawRect(0, contentBounds.bottom - radius, radius, contentBounds.bottom, cornerPaint);
            }

            // 右下角
            if (!roundBottomRight) {
                canvas.drawRect(contentBounds.right - radius, contentBounds.bottom - radius,
                        contentBounds.right, contentBounds.bottom, cornerPaint);
            }
        }
        // 绘制圆角矩形
        canvas.drawRoundRect(contentBounds, radius, radius, maskPaint);
        // These layers stay open when the method returns, so the host's own draw renders into them
        // before it restores.
        canvas.saveLayer(contentBounds, clipPaint, Canvas.ALL_SAVE_FLAG);
        canvas.saveLayer(contentBounds, cornerPaint, Canvas.ALL_SAVE_FLAG);
    }

    /**
     * Circle mode counts as rounded even with radius 0. The -1 radius from a missing attribute
     * reads as no rounding.
     */
    public boolean hasRoundedCorners() {
        return radius > 0 || roundAsCircle;
    }

    public void readCornerAttributes(TypedArray a) {
        // A missing cornerRadius yields -1. Each corner flag defaults to true when its attribute
        // is absent.
        int _r = a.getDimensionPixelSize(AttrIds.cornerRadius, -1);
        boolean _roundAsCircle = a.getBoolean(AttrIds.roundAsCircle, false);
        boolean _roundTopLeft = a.getBoolean(AttrIds.roundTopLeft, true);
        boolean _roundTopRight = a.getBoolean(AttrIds.roundTopRight, true);
        boolean _roundBottomRight = a.getBoolean(AttrIds.roundBottomRight, true);
        boolean _roundBottomLeft = a.getBoolean(AttrIds.roundBottomLeft, true);

        radius = _r;
        roundAsCircle = _roundAsCircle;
        roundTopLeft = _roundTopLeft;
        roundTopRight = _roundTopRight;
        roundBottomLeft = _roundBottomLeft;
        roundBottomRight = _roundBottomRight;

        Log.d(CornerPainter.class.getSimpleName(), "CornerPainter init radius = " + _r
                + ",roundAsCircle = " + roundAsCircle
                + ",roundTopRight = " + roundTopRight
                + ",roundTopLeft = " + roundTopLeft
                + ",roundBottomRight = " + roundBottomRight
                + ",roundBottomLeft = " + roundBottomLeft);
    }

    public void invalidate() {
        if (null != view) {
            view.invalidate();
        }
    }

    public void setCorner(int r) {
        radius = r;
        invalidate();
    }

    /**
     * Unlike the other setters, this does not invalidate, so the change shows at the next draw.
     */
    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
    }

    /**
     * Parameter order is top-left, top-right, bottom-left, bottom-right.
     */
    public void setRoundEnable(boolean lt, boolean rt, boolean lb, boolean rb) {
        roundTopLeft = lt;
        roundTopRight = rt;
        roundBottomLeft = lb;
        roundBottomRight = rb;
        invalidate();
    }

}
