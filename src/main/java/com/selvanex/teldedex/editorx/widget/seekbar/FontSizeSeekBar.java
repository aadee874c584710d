/*
 * Extends TintedSeekBar to draw its own progress number as text at the thumb's centre and to
 * report touches to a FontSizeCallback. getProgress clamps to the range minProgress..100, and
 * every internal read goes through it. onDraw records the thumb centre, which drawProgressText and
 * the move callback both use, swapping x and y when a rotation angle is set. The touching flag,
 * set on the first move and cleared on up or cancel, hides the label while the thumb is dragged.
 * isRenderable is false only in edit mode. In that case measurement and size changes swap width
 * and height and the canvas is rotated.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;
import unnamed.FontIds;
import unnamed.AttrIds;
import unnamed.TintedSeekBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

public class FontSizeSeekBar
        extends TintedSeekBar {
    /**
     * Only 0, 90 or 270 ever get stored. Other attribute values are ignored, and setRotationAngle
     * throws for them.
     */
    private int rotationAngle = 0;
    private int progressValue = 0;
    /**
     * Lower bound applied in getProgress only. The underlying progress can still be lower.
     */
    private int minProgress = 0;
    private Rect textBounds = new Rect();
    private Rect thumbBounds;
    private Paint textPaint;
    /**
     * A touch down alone does not set this. The label disappears from the first move on.
     */
    private boolean touching;
    private FontSizeCallback callback;
    /**
     * Written in onDraw. When rotated, thumbCenterX holds the thumb bounds' centerY and
     * thumbCenterY holds centerX.
     */
    private int thumbCenterX;
    private int thumbCenterY;
    private int mTextColor = 0xffedeff5;
    private float textSize;
    /**
     * -1 means no drawable is set. With an attribute set, the getResourceId defaults replace it,
     * so it stays -1 only when constructed without attributes.
     */
    private int thumbResId = -1;
    private int progressResId = -1;

    public FontSizeSeekBar(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public FontSizeSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet, 0, 0);
    }

    public FontSizeSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(context, attributeSet, defStyleAttr, 0);
    }

    private static boolean isRightAngle(int angle) {
        return angle == 90 || angle == 270;
    }

    /**
     * Callbacks fire only when super.onTouchEvent consumed the event. Down stops the parent from
     * intercepting the drag, and up or cancel lets it intercept again. getAction() keeps the
     * pointer-index bits, so secondary-pointer actions fall to the default case.
     */
    private boolean handleTouch(MotionEvent motionEvent) {
        boolean result = super.onTouchEvent(motionEvent);
        if (result) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (callback != null) {
                        callback.onTouchDown();
                    }
                    requestParentIntercept(true);
                    return result;
                case MotionEvent.ACTION_MOVE:
                    beginTouch();
                    if (callback != null) {
                        // progressValue was read in onTouchEvent before super handled this event,
                        // so it holds the value from before this move.
                        callback.onProgressChanged(this, progressValue, thumbCenterX, thumbCenterY);
                        return result;
                    }
                    return result;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    endTouch();
                    if (callback != null) {
                        callback.onTouchUp(progressValue);
                    }
                    requestParentIntercept(false);
                    return result;
                default:
                    return result;
            }
        }
        return result;
    }

    private void drawProgressText(Canvas canvas) {
        float startX;
        float startY;
        if (touching) {
            return;
        }
        progressValue = getProgress();
        String text = String.valueOf(progressValue);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int textHeight = textBounds.height();
        if (rotationAngle != 0) {
            // Counter-rotate around the thumb so the label is drawn upright
            Matrix matrix = new Matrix();
            // Rotates by 360 − angle, e.g. 270° for 90, about a pivot built from the thumb centre.
            // setMatrix replaces the whole canvas matrix, including any rotation onDraw applied.
            matrix.setRotate((360 - rotationAngle), (thumbCenterY + (textHeight / 2)), thumbCenterX);
            canvas.setMatrix(matrix);
            switch (rotationAngle) {
                case 90:
                    startX = thumbCenterY + (textHeight / 2);
                    startY = thumbCenterX + (textHeight / 2);
                    break;
                default:
                    // Not reached, since this branch only runs for a non-zero angle and only 90 or
                    // 270 can be stored.
                    return;
                case 270:
                    // For 270, the vertical offset is half the font's bottom metric instead of
                    // half the text height.
                    int mTextFontPaintMetricsBottom = textPaint.getFontMetricsInt().bottom / 2;
                    startX = thumbCenterY + (textHeight / 2);
                    startY = thumbCenterX + mTextFontPaintMetricsBottom;
                    break;
            }
        } else {
            // With CENTER alignment, x is the text's centre. A thumb centre of (100, 40) and a
            // textHeight of 12 put the text at (106, 46).
            startX = thumbCenterX + (textHeight / 2);
            startY = thumbCenterY + (textHeight / 2);
        }
        canvas.drawText(text, startX, startY, textPaint);
    }

    private void beginTouch() {
        touching = true;
    }

    private void endTouch() {
        touching = false;
    }

    private void notifySizeChanged() {
        onSizeChanged(super.getWidth(), super.getHeight(), 0, 0);
    }

    private void initAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Zero is the left-to-right layout direction, so the seek bar's layout does not mirror
        // under RTL locales.
        ViewCompat.setLayoutDirection(this, 0);
        textSize = DensityUtil.spToPx(context, 10.0f);
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds.seekBarStyleAttrs, defStyleAttr, defStyleRes);
            mTextColor = typedArrayObtainStyledAttributes.getColor(AttrIds.fsbTextColor, mTextColor);
            textSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(AttrIds.fsbTextSize, DensityUtil.spToPx(context, 10.0f));
            thumbResId = typedArrayObtainStyledAttributes.getResourceId(AttrIds.fsbThumb, EditorDrawableIds.circleThumb);
            progressResId = typedArrayObtainStyledAttributes.getResourceId(AttrIds.fsbProgressDrawable, EditorDrawableIds.customSeekbarProgress);
            minProgress = typedArrayObtainStyledAttributes.getInt(AttrIds.fsbMinProgress, 0);
            // A local that shadows the field, so only right angles reach this.rotationAngle.
            int rotationAngle = typedArrayObtainStyledAttributes.getInteger(AttrIds.fsbRotationAngle, 0);
            if (isRightAngle(rotationAngle)) {
                this.rotationAngle = rotationAngle;
            }
            typedArrayObtainStyledAttributes.recycle();
        }
        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setColor(mTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(ResourcesCompat.getFont(getContext(), FontIds.defaultFont));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        progressValue = getProgress();
        // Writes the clamped value back. For example, with minProgress 8 and progress 0,
        // getProgress returns 8 and setProgress(8) stores it.
        setProgress(progressValue);
        if (thumbResId != -1) {
            setThumb(ContextCompat.getDrawable(context, thumbResId));
        }
        if (progressResId != -1) {
            setProgressDrawable(ContextCompat.getDrawable(context, progressResId));
        }
    }

    /**
     * Returns null when the parent is any other ViewGroup or absent. setRotationAngle then skips
     * the relayout.
     */
    private VerticalSeekBarWrapper getWrapper() {
        ViewParent parent = getParent();
        if (parent instanceof VerticalSeekBarWrapper) {
            return (VerticalSeekBarWrapper) parent;
        }
        return null;
    }

    private void requestParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public boolean isRenderable() {
        return !isInEditMode();
    }

    /**
     * Clamps the result, e.g. with min 8, a super value of 3 gives 8 and 120 gives 100. It locks
     * on this, like onDraw, onMeasure and setProgress.
     */
    @Override
    public int getProgress() {
        int iMax;
        synchronized (this) {
            iMax = super.getProgress();
            int i = minProgress;
            if (iMax < i) {
                iMax = i;
            } else if (iMax >= 100) {
                iMax = 100;
            }
        }
        return iMax;
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        synchronized (this) {
            if (!isRenderable()) {
                // Rotates only in edit mode. For 90 it rotates and then shifts up by the width,
                // and for 270 it shifts left by the height.
                switch (rotationAngle) {
                    case 90:
                        canvas.rotate(90.0f);
                        canvas.translate(0.0f, -super.getWidth());
                        break;
                    default:
                        break;
                    case 270:
                        canvas.rotate(-90.0f);
                        canvas.translate(-super.getHeight(), 0.0f);
                        break;
                }
            }
            super.onDraw(canvas);
            // Read after super.onDraw so the bounds match the thumb just drawn.
            thumbBounds = getThumb().getBounds();
            if (rotationAngle == 0) {
                thumbCenterY = thumbBounds.centerY();
                thumbCenterX = thumbBounds.centerX();
            } else {
                thumbCenterY = thumbBounds.centerX();
                thumbCenterX = thumbBounds.centerY();
            }
            drawProgressText(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        synchronized (this) {
            if (isRenderable()) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                // Measures with the specs swapped and then swaps the result back. A fixed
                // layout_height of at least zero in edit mode is used directly as the height.
                super.onMeasure(heightMeasureSpec, widthMeasureSpec);
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (isInEditMode() && layoutParams != null && layoutParams.height >= 0) {
                    setMeasuredDimension(super.getMeasuredHeight(), layoutParams.height);
                } else {
                    setMeasuredDimension(super.getMeasuredHeight(), super.getMeasuredWidth());
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Edit mode passes the sizes swapped, to match the swapped measurement.
        if (isRenderable()) {
            super.onSizeChanged(w, h, oldw, oldh);
        } else {
            super.onSizeChanged(h, w, oldh, oldw);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Refreshes the value before handling, so callbacks see the clamped progress from before
        // this event.
        progressValue = getProgress();
        return handleTouch(motionEvent);
    }

    public void setCallback(FontSizeCallback fontSizeCallback) {
        callback = fontSizeCallback;
    }

    @Override
    public void setProgress(int progress) {
        synchronized (this) {
            super.setProgress(progress);
            // In edit mode this recomputes the size from the current width and height after every
            // progress change.
            if (!isRenderable()) {
                notifySizeChanged();
            }
        }
    }

    /**
     * Zero is rejected, so the setter cannot restore the unrotated state. When renderable it only
     * relays out a wrapping VerticalSeekBarWrapper. In edit mode it requests a new layout.
     */
    public void setRotationAngle(int angle) {
        if (!isRightAngle(angle)) {
            throw new IllegalArgumentException("Invalid angle specified :" + angle);
        }
        if (rotationAngle == angle) {
            return;
        }
        rotationAngle = angle;
        if (isRenderable()) {
            VerticalSeekBarWrapper verticalSeekBarWrapperWrapper = getWrapper();
            if (verticalSeekBarWrapperWrapper != null) {
                verticalSeekBarWrapperWrapper.relayout();
                return;
            }
            return;
        }
        requestLayout();
    }

    @Override
    public void setThumb(Drawable drawable) {
        super.setThumb(drawable);
    }

    /**
     * onTouchDown fires on down, onProgressChanged on each move with the thumb centre, and
     * onTouchUp on up or cancel.
     */
    public interface FontSizeCallback {
        void onTouchDown();

        void onTouchUp(int progress);

        void onProgressChanged(FontSizeSeekBar seekBar, int progress, int x, int y);
    }
}
