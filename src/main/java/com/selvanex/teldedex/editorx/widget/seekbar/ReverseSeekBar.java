/*
 * Draws a slider centred on its middle, laid out horizontally or vertically: a rounded track, a
 * bar that grows from the centre toward the thumb, and a round thumb. Progress is a signed offset
 * from the centre, and touch input maps it into the range -max to max. onSizeChanged fixes the
 * orientation and centre point, which getPointLocation, onDraw and onTouchEvent all rely on. A
 * press on the thumb, or a move past the slop, starts a drag that rewrites progress from the
 * pointer. A short tap jumps progress to the tapped spot on release, and a listener set through
 * setCallback gets start, change and stop events.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import unnamed.AttrIds;

public class ReverseSeekBar extends View {

    public static final String TAG = "ReverseSeekBar";
    private boolean isHorizontal;
    /**
     * Middle of the padded content area, set in onSizeChanged; progress 0 puts the thumb here.
     */
    private float centerX, centerY;
    //bar options
    private Paint trackPaint = new Paint();
    private Paint progressPaint = new Paint();
    private Paint thumbPaint = new Paint();
    private int trackThickness;
    private int progressThickness;
    private int thumbSize;
    /**
     * Signed offset from the centre: negative values lie left or above, positive values right or
     * below.
     */
    private int progress = 50;
    private int max = 100;
    /**
     * Only 0 makes onSizeChanged pick the horizontal layout; getProgress negates the value only
     * when this is 1.
     */
    private int direction = 1;//0=>horizontal; 1=>vertical
    private int progressColor;
    private int trackColor;
    private int thumbColor;
    private RectF trackRect = new RectF();
    private RectF progressRect = new RectF();
    /**
     * Half the system slop; it widens the thumb's hit box and separates taps from drags.
     */
    private int touchSlop;
    private float lastX = -1;
    private float lastY = -1;
    /**
     * Position of the latest ACTION_DOWN, used by the tap test on release and the drag-start test
     * on move.
     */
    private float downX = -1;
    private float downY = -1;
    private boolean isDragging = false;
    private SeekBarListener listener;

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2;
    }


    /**
     * Fallback values used by initAttributes when no attribute set or attribute value is given;
     * the pixel sizes come from dp at construction, so they follow the context's density.
     */
    public static class SeekBarDefaults {

        private int defaultProgress = 0;
        private int defaultMax = 100;
        private int defaultDirection = 0;//0=>horizontal(default); 1=>vertical
        private int defaultTrackColor = 0xff212121;
        private int defaultProgressColor = 0xff808080;
        private int defaultThumbColor = 0xffffffff;
        private int defaultTrackWidth;
        private int defaultProgressThickness;
        private int defaultThumbSize;

        public SeekBarDefaults(Context context) {
            defaultTrackWidth = DensityUtil.dpToPx(context, 16.0F);
            defaultProgressThickness = DensityUtil.dpToPx(context, 14.0F);
            defaultThumbSize = DensityUtil.dpToPx(context, 8.0F);
        }


    }

    ;

    private void updateProgressFromTouch(float xPoint, float yPoint) {
        // 判断是哪个方向的seekbar
        if (isHorizontal) {
            // Maps the pointer onto the usable length, which is the width less the padding and one
            // track thickness, starting half a thickness in. Example: width 216, no padding, track
            // 16 gives a length of 200; x=108 gives (108-8)/200=0.5, so progress 0; x=208 gives 1,
            // so progress=max; x=8 gives 0, so progress=-max.
            float xDiff = (xPoint - getPaddingLeft() - trackThickness / 2) / (getWidth() - getPaddingLeft() - getPaddingRight() - (float) trackThickness);
            // Clamping pins touches beyond either end of the track to -max or max.
            if (xDiff < 0) {
                xDiff = 0;
            }
            if (xDiff > 1) {
                xDiff = 1;
            }
            //以centerX为原点
            progress = (int) ((xDiff - 0.5f) * 2 * max);
        } else {
            // Same mapping along y, so the top end gives -max and the bottom end gives +max in the
            // raw value.
            float yDiff = (yPoint - getPaddingTop() - trackThickness / 2) / (getHeight() - getPaddingTop() - getPaddingBottom() - (float) trackThickness);
            if (yDiff < 0) {
                yDiff = 0;
            }
            if (yDiff > 1) {
                yDiff = 1;
            }
            //以centerY为原点
            progress = (int) ((yDiff - 0.5f) * 2 * max);
        }
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        SeekBarDefaults defaults = new SeekBarDefaults(context);
        if (null == attributeSet) {
            progress = defaults.defaultProgress;
            max = defaults.defaultMax;
            direction = defaults.defaultDirection;
            trackColor = defaults.defaultTrackColor;
            progressColor = defaults.defaultProgressColor;
            thumbColor = defaults.defaultThumbColor;
            trackThickness = defaults.defaultTrackWidth;
            progressThickness = defaults.defaultProgressThickness;
            thumbSize = defaults.defaultThumbSize;
            // 没有属性时不设置画笔和touchSlop
            return;
        } else {
            // Each value falls back to the matching default when the attribute is absent; the
            // array must be recycled once every value is read.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AttrIds.rsbAttrs);
            // 进度
            progress = typedArray.getInteger(AttrIds.rsbProgress, defaults.defaultProgress);
            max = typedArray.getInteger(AttrIds.rsbMax, defaults.defaultMax);
            direction = typedArray.getInteger(AttrIds.rsbDirection, defaults.defaultDirection);

            trackColor = typedArray.getColor(AttrIds.rsbTrackColor, defaults.defaultTrackColor);
            progressColor = typedArray.getColor(AttrIds.rsbProgressColor, defaults.defaultProgressColor);
            thumbColor = typedArray.getColor(AttrIds.rsbThumbColor, defaults.defaultThumbColor);
            trackThickness = typedArray.getDimensionPixelSize(AttrIds.rsbTrackThickness, defaults.defaultTrackWidth);
            progressThickness = typedArray.getDimensionPixelSize(AttrIds.rsbProgressThickness, defaults.defaultProgressThickness);
            thumbSize = typedArray.getDimensionPixelSize(AttrIds.rsbThumbSize, defaults.defaultThumbSize);
            typedArray.recycle();
        }

        // Paints are coloured only after the colour fields hold their final values.
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(thumbColor);
        initTouchSlop();
    }

    public ReverseSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    /**
     * Scales half the usable length by progress/max to place the thumb. Example: width 216, no
     * padding, track 16 gives a half length of 108-8=100; progress 50 with max 100 puts x at
     * 108+0.5*100=158.
     */
    private PointF getPointLocation() {
        PointF pointF = new PointF();
        if (isHorizontal) {
            pointF.y = centerY;
            pointF.x = centerX + (progress * 1f / max)
                    * ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2 - trackThickness / 2);
        } else {
            pointF.x = centerX;
            pointF.y = centerY + ((progress * 1f / max))
                    * ((getHeight() - getPaddingTop() - getPaddingBottom()) / 2 - trackThickness / 2);
        }
        return pointF;
    }

    /**
     * In the vertical layout the raw value is negated, so dragging up reads as positive; listener
     * callbacks get the raw value.
     */
    public int getProgress() {
        if (1 == direction) {
            return -progress;
        } else {
            return progress;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The progress bar is inset diff/2 on each side so it sits centred inside the track.
        // Example: 16-14=2 gives a 1 px inset.
        float diff = trackThickness - progressThickness;
        PointF pointF = getPointLocation();//获取某一点的坐标
        if (isHorizontal) { // 需要注意所有的坐标都是针对整个画布的
            //track的rect
            trackRect.top = getPaddingTop();
            trackRect.bottom = getHeight() - getPaddingBottom();
            trackRect.left = getPaddingLeft();
            trackRect.right = getWidth() - getPaddingRight();
            canvas.drawRoundRect(trackRect, trackThickness, trackThickness, trackPaint);
            //progress的rect
            progressRect.top = getPaddingTop() + diff / 2;
            progressRect.bottom = getHeight() - getPaddingBottom() - diff / 2;
            // The bar runs from the centre to the thumb and extends half a progress thickness past
            // each end, so its rounded caps reach the centre and the thumb.
            if (progress >= 0) {
                progressRect.left = centerX - progressThickness / 2;
                progressRect.right = pointF.x + progressThickness / 2;
            } else {
                //反过来
                progressRect.right = centerX + progressThickness / 2;
                progressRect.left = pointF.x - progressThickness / 2;
            }
            canvas.drawRoundRect(progressRect, progressThickness, progressThickness, progressPaint);
        } else {
            //track的rect
            trackRect.top = getPaddingTop();
            trackRect.bottom = getHeight() - getPaddingBottom();
            trackRect.left = getPaddingLeft();
            trackRect.right = getWidth() - getPaddingRight();
            canvas.drawRoundRect(trackRect, trackThickness, trackThickness, trackPaint);
            //progress的rect
            progressRect.left = getPaddingLeft() + diff / 2;
            progressRect.right = getWidth() - getPaddingRight() - diff / 2;
            if (progress >= 0) {
                progressRect.top = centerY - progressThickness / 2;
                progressRect.bottom = pointF.y + progressThickness / 2;
            } else {
                progressRect.bottom = centerY + progressThickness / 2;
                progressRect.top = pointF.y - progressThickness / 2;
            }
            canvas.drawRoundRect(progressRect, progressThickness, progressThickness, progressPaint);
        }
        canvas.drawCircle(pointF.x, pointF.y, thumbSize / 2, thumbPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Orientation and centre are worked out here, before any draw or touch reads them.
        isHorizontal = (direction == 0);
        centerX = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
        centerY = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PointF pointF = getPointLocation();
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hit box is the thumb's square grown by touchSlop on each side; a press
                // elsewhere is still recorded as a possible tap.
                if (eventX > pointF.x - thumbSize / 2 - touchSlop && eventX < pointF.x + thumbSize / 2 + touchSlop
                        && eventY > pointF.y - thumbSize / 2 - touchSlop && eventY < pointF.y + thumbSize / 2 + touchSlop) {
                    isDragging = true;
                    // Stops the parent from intercepting the rest of the gesture while dragging.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downX = eventX;
                downY = eventY;
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release or cancel within touchSlop of the down point, with no drag, counts as
                // a tap and moves progress to the touch point.
                if (!isDragging) {
                    if (eventX > downX - touchSlop && eventX < downX + touchSlop
                            && eventY > downY - touchSlop && eventY < downY + touchSlop) {
                        updateProgressFromTouch(eventX, eventY);
                        invalidate();
                    }
                }
                isDragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    // The stop callback gets the raw progress, not the value from getProgress.
                    listener.onStopTrackingTouch(progress);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    updateProgressFromTouch(eventX, eventY);
                    invalidate();
                    if (listener != null) {
                        listener.onProgressChanged(progress);
                    }
                } else {
                    //如果移动量超过touchSlop，就进入拖动状态
                    if (Math.abs((isHorizontal ? eventX - downX : eventY - downY)) > touchSlop) {
                        isDragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                invalidate();
                break;
            default:
        }
        lastX = eventX;
        lastY = eventY;
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }

    public void setCallback(SeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * The value is stored as the raw signed offset, with no clamping and no listener call.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Callbacks fired from onTouchEvent: start on each press, change on each drag move, and stop
     * on release or cancel.
     */
    public interface SeekBarListener {

        void onStartTrackingTouch();//开始触摸

        void onProgressChanged(int progress); //拖动进度

        void onStopTrackingTouch(int progress);// 触摸停止通知
    }
}
