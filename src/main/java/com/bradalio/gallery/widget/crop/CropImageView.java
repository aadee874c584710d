package com.bradalio.gallery.widget.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop frame over the video: the user drags its corners to resize it or its inside to move it.
 * The frame never gets smaller than the minimum crop size and never leaves the view. The crop is
 * read back in 0..10000 coordinates of the view's width and height.
 */
public class CropImageView extends View {
    private static final float NORMALIZED = 10000.0f;
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private final RectF cropRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private final float touchSlop;
    private int minCropWidth = 1;
    private int minCropHeight = 1;
    private int dragMode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        maskPaint.setColor(0x99000000);
    }

    public void setMinCropSize(int width, int height) {
        minCropWidth = Math.max(1, width);
        minCropHeight = Math.max(1, height);
        clampRect();
        invalidate();
    }

    /** The crop in 0..10000 of the view's width (left, right) and height (top, bottom). */
    public RectF getCroppedRect() {
        float width = Math.max(1, getWidth());
        float height = Math.max(1, getHeight());
        return new RectF(cropRect.left / width * NORMALIZED, cropRect.top / height * NORMALIZED,
                cropRect.right / width * NORMALIZED, cropRect.bottom / height * NORMALIZED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size starts with the whole area selected.
        cropRect.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), cropRect.top, maskPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, maskPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, maskPaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = findDragMode(x, y);
                lastX = x;
                lastY = y;
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int findDragMode(float x, float y) {
        boolean nearLeft = Math.abs(x - cropRect.left) < touchSlop;
        boolean nearRight = Math.abs(x - cropRect.right) < touchSlop;
        boolean nearTop = Math.abs(y - cropRect.top) < touchSlop;
        boolean nearBottom = Math.abs(y - cropRect.bottom) < touchSlop;
        if (nearLeft && nearTop) {
            return LEFT_TOP;
        } else if (nearRight && nearTop) {
            return RIGHT_TOP;
        } else if (nearLeft && nearBottom) {
            return LEFT_BOTTOM;
        } else if (nearRight && nearBottom) {
            return RIGHT_BOTTOM;
        } else if (cropRect.contains(x, y)) {
            return MOVE;
        }
        return NONE;
    }

    private void drag(float dx, float dy) {
        switch (dragMode) {
            case MOVE:
                dx = Math.max(-cropRect.left, Math.min(dx, getWidth() - cropRect.right));
                dy = Math.max(-cropRect.top, Math.min(dy, getHeight() - cropRect.bottom));
                cropRect.offset(dx, dy);
                return;
            case LEFT_TOP:
                cropRect.left = Math.min(cropRect.left + dx, cropRect.right - minCropWidth);
                cropRect.top = Math.min(cropRect.top + dy, cropRect.bottom - minCropHeight);
                break;
            case RIGHT_TOP:
                cropRect.right = Math.max(cropRect.right + dx, cropRect.left + minCropWidth);
                cropRect.top = Math.min(cropRect.top + dy, cropRect.bottom - minCropHeight);
                break;
            case LEFT_BOTTOM:
                cropRect.left = Math.min(cropRect.left + dx, cropRect.right - minCropWidth);
                cropRect.bottom = Math.max(cropRect.bottom + dy, cropRect.top + minCropHeight);
                break;
            case RIGHT_BOTTOM:
                cropRect.right = Math.max(cropRect.right + dx, cropRect.left + minCropWidth);
                cropRect.bottom = Math.max(cropRect.bottom + dy, cropRect.top + minCropHeight);
                break;
            default:
                return;
        }
        clampRect();
    }

    private void clampRect() {
        cropRect.left = Math.max(0, cropRect.left);
        cropRect.top = Math.max(0, cropRect.top);
        cropRect.right = Math.min(getWidth(), cropRect.right);
        cropRect.bottom = Math.min(getHeight(), cropRect.bottom);
    }
}
