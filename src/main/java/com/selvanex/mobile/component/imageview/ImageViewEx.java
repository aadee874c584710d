/*
 * AppCompat image view that adds an optional width-to-height ratio when measuring and
 * rounded-corner clipping when drawing. Measure specs pass through AspectRatioHelper before the
 * superclass measures. Layout records the view's own bounds, and draw hands them to a
 * CornerPainter that opens canvas layers before the normal draw, followed by one restore. Ratio
 * and corner settings come from styled attributes or setters.
 */
package com.selvanex.mobile.component.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AttrIds;

public class ImageViewEx extends AppCompatImageView {

    private CornerPainter cornerPainter;
    /**
     * Zero, the default when the attribute is missing, means the helper leaves the specs
     * unchanged.
     */
    private float mAspectRatio;
    private final AspectRatioHelper.MeasuredSize measuredSize = new AspectRatioHelper.MeasuredSize();
    /**
     * Local bounds (0,0,width,height), refreshed on each layout and empty before the first one.
     */
    private final RectF contentBounds = new RectF();

    public ImageViewEx(Context context) {
        super(context);
        // Without attributes the painter keeps its field defaults: radius 0 and every corner flag
        // false. After setCornerRadius alone, all four corners are patched square until
        // setRoundEnable is called.
        initAttributes(context, null);
    }

    public ImageViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ImageViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        cornerPainter = new CornerPainter(this); // 初始化 CornerPainter

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.draweeAttrs);

            mAspectRatio = a.getFloat(AttrIds.aspectRatio, 0.0f);

            // 读取圆角相关的属性
            cornerPainter.readCornerAttributes(a);

            Log.d("ImageLoader-Ex", "ImageViewEx:mAspectRatio = " + mAspectRatio);

            a.recycle();
        }
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // drawCorners leaves layers open, so super.draw renders into them, and restore composites
        // them back onto the canvas.
        if (cornerPainter.hasRoundedCorners()) {
            cornerPainter.drawCorners(contentBounds, canvas);
            super.draw(canvas);
            //使用离屏缓冲后需要restore
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();

        contentBounds.set(0, 0, width, height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The specs are copied into the reused holder so the helper can rewrite one of them before
        // the superclass measures.
        measuredSize.width = widthMeasureSpec;
        measuredSize.height = heightMeasureSpec;

        AspectRatioHelper.applyAspectRatio(measuredSize, mAspectRatio, getLayoutParams(),
                getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());

        super.onMeasure(measuredSize.width, measuredSize.height);
    }

    public void setAspectRatio(float aspectRatio) {
        if (mAspectRatio == aspectRatio) {
            return;
        }
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    /**
     * A fractional radius is truncated, so 7.9 becomes 7.
     */
    public void setCornerRadius(float radius) {
        cornerPainter.setCorner((int) radius);
    }

    /**
     * The painter does not invalidate here, so the change appears at the next draw.
     */
    public void setRoundAsCircle(boolean roundAsCircle) {
        cornerPainter.setRoundAsCircle(roundAsCircle);
    }

    public void setRoundEnable(boolean roundTopLeft, boolean roundTopRight,
                               boolean roundBottomLeft, boolean roundBottomRight) {
        cornerPainter.setRoundEnable(roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight);
    }
}
