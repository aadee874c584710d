/*
 * RelativeLayout with the same optional aspect ratio and rounded-corner clipping as ImageViewEx,
 * wired the same way. Measure specs are adjusted by AspectRatioHelper, bounds are captured at
 * layout, and CornerPainter layers wrap the whole draw pass, so children are clipped too. Here
 * only the radius has a setter.
 */
package com.selvanex.mobile.component.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import unnamed.AttrIds;

public class RelativeLayoutEx extends RelativeLayout {

    private CornerPainter cornerPainter;
    private float mAspectRatio;
    private final AspectRatioHelper.MeasuredSize measuredSize = new AspectRatioHelper.MeasuredSize();
    private final RectF contentBounds = new RectF();

    public RelativeLayoutEx(Context context) {
        // Delegates with null attributes, so initAttributes runs once, through the two-argument
        // constructor.
        this(context, null);
    }

    public RelativeLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RelativeLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The painter's constructor clears the will-not-draw flag when there is no background.
        // Without that, this ViewGroup's draw override would be skipped and nothing would be
        // clipped.
        cornerPainter = new CornerPainter(this); // 初始化 CornerPainter

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.draweeAttrs);

            mAspectRatio = a.getFloat(AttrIds.aspectRatio, 0.0f);

            // 读取圆角相关的属性
            cornerPainter.readCornerAttributes(a);

            Log.d("ImageLoader-Ex", getClass().getSimpleName() + ":mAspectRatio = " + mAspectRatio);

            a.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw also dispatches to the children, so they render into the open layers and are
        // clipped with the background.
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

        // Local coordinates are used because the painter's square corner patches are measured from
        // 0.
        contentBounds.set(0, 0, width, height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        measuredSize.width = widthMeasureSpec;
        measuredSize.height = heightMeasureSpec;

        // With a wrap-content or zero layout height, the width decides the height; otherwise a
        // wrap-content width is derived from the height.
        AspectRatioHelper.applyAspectRatio(measuredSize, mAspectRatio, getLayoutParams(),
                getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());

        super.onMeasure(measuredSize.width, measuredSize.height);
    }

    /**
     * An exact float comparison; only a changed value triggers a new layout pass.
     */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == mAspectRatio) {
            return;
        }

        mAspectRatio = aspectRatio;
        requestLayout();
    }


    /**
     * Takes whole pixels and invalidates through the painter.
     */
    public void setCorner(int r) {
        cornerPainter.setCorner(r);
    }

}
