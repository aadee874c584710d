/*
 * Draws one clip cell on the timeline. The cell shows a thumbnail scaled to the current width, an
 * overlay picked from the bean's lock state and the drag, replace and selection flags, four
 * rotated corner bitmaps, and a duration or placeholder label below. The constructor and
 * initResources create every paint, take bitmaps from the timeline's bitmap cache, and build and
 * measure the label text only once. Setters store a flag and invalidate, and onDraw reads those
 * flags on the next pass. A touch-down posts a delayed long-press runnable, and a touch-up cancels
 * it and reports a click to the registered listener.
 */
package com.selvanex.teldedex.supertimeline.plug.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView;
import com.selvanex.teldedex.supertimeline.plug.ClipPlugin;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import unnamed.EditorDrawableIds;

/**
 * 时间轴里视频片段view的基本绘制类
 */
public class ClipView2 extends BaseClipView implements ClipPlugin, ThumbnailApi.ThumbnailTarget {

    public static final String TAG = "e";
    /**
     * Clip data this view reads for its label, lock and placeholder state, file path and thumbnail
     * position; it is also passed to both listener callbacks.
     */
    private ClipBean bean;
    private String label;
    /**
     * Measured once in initResources and used to center the label: the text starts at
     * getHopeWidth()/2 minus half this width.
     */
    private float labelWidth;
    private float labelBaseline;
    private Paint bitmapPaint;// 画笔

    private Paint boundsPaint;
    private Bitmap cornerBitmap;
    private RectF bounds;

    /**
     * Horizontal inset for the corner bitmaps and half the stroke width of boundsPaint; nothing
     * shown changes it from 0, so the corners sit flush with the left and right edges.
     */
    private float offset = 0f;

    /**
     * A single runnable is reused for every press, so posting it and calling removeCallbacks
     * always refer to the same instance.
     */
    LongPressTask longPressTask = new LongPressTask();
    /**
     * The no-argument Handler uses the looper of the thread that builds the view, so the
     * long-press callback runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * onClipClick is sent from ACTION_UP; onClipLongPress is sent from LongPressTask once the
     * long-press timeout passes.
     */
    public interface ClipListener {
        /**
         * 单击事件
         */
        void onClipClick(ClipBean clipBean);

        /**
         * 长按事件
         */
        void onClipLongPress(ClipBean clipBean);
    }

    // 素材 宽 高
    private float defaultWidth = DensityUtil.dpToPx(getContext(), 64f);
    /**
     * Returned as the preferred height and used by resetBounds as the right and bottom of bounds.
     */
    private float defaultHeight = DensityUtil.dpToPx(getContext(), 80f);
    /**
     * The thumbnail is scaled so that its height matches this value; for example, at density 2 it
     * is 128 px, so a 256 px-high bitmap is drawn at scale 0.5.
     */
    private float currentWidth = defaultWidth;

    private Paint textPaint;
    /**
     * The label baseline sits this far below getHopeWidth().
     */
    private float textMargin = DensityUtil.dpToPx(getContext(), 16f);
    private Paint borderPaint;
    private Paint maskPaint;
    /**
     * Fraction of full alpha for the grey overlay: 0.6 * 255 gives 153 while a replace target is
     * dragged over, and it is also multiplied by the selection progress.
     */
    private float dimAlpha = 0.6F;
    /**
     * Selection progress that scales the overlay alphas; at 0.5 the border alpha is (int)127.5 =
     * 127 and the shadow alpha is (int)(0.5*255*0.6) = 76.
     */
    private float selectAnimProgress;
    private float strokeWidth = DensityUtil.dpToPx(getContext(), 2f);
    private float cornerRadius = DensityUtil.dpToPx(getContext(), 4f);
    /**
     * Inset by half the stroke width in resetBounds, because a stroke is centered on its path;
     * this keeps the border inside the square the mask covers.
     */
    private RectF strokeRect = new RectF();
    private RectF maskRect = new RectF();

    private ClipListener listener;
    /**
     * willReplace only matters while dragging an unlocked clip; beDragged swaps the whole picture
     * for draggedBitmap.
     */
    private boolean willReplace, beDragged;
    private boolean dragging;
    private Paint shadowPaint;

    private Matrix scaleMatrix;
    private boolean firstDraw;

    private Bitmap draggedBitmap;// 拖动的图

    /**
     * Static accessors that LongPressTask.run uses to read the listener and bean of its outer
     * view.
     */
    public static ClipListener getListener(ClipView2 clipView) {
        return clipView.listener;
    }

    @Override
    public float getPreferredWidth() {
        return defaultWidth;
    }

    public static ClipBean getBeanOf(ClipView2 clipView2) {
        return clipView2.bean;
    }

    /**
     * Resets the rectangles to squares at the origin; with a width of 64dp and a stroke of 2dp,
     * strokeRect runs from 1dp to 63dp on each axis.
     */
    @Override
    public void resetBounds() {
        super.resetBounds();
        bounds.left = 0;
        bounds.top = 0;

        bounds.right = defaultHeight;
        bounds.bottom = defaultHeight;


        maskRect.left = strokeRect.left = 0.0F;
        maskRect.top = strokeRect.top = 0.0F;
        maskRect.right = strokeRect.right = defaultWidth;
        maskRect.bottom = strokeRect.bottom = defaultWidth;
        strokeRect.inset(strokeWidth / 2.0F, strokeWidth / 2.0F);
    }


    private Bitmap placeholderBitmap;
    private Bitmap centerBitmap;

    private ThumbnailApi thumbnailLoader;

    @Override
    public void onScrollChanged(float baseOffset, long time) {
        super.onScrollChanged(baseOffset, time);
        invalidate();
    }

    /**
     * bean must be assigned before initResources, because that method builds the label from the
     * bean's placeholder, lock and duration fields.
     */
    public ClipView2(Context context, ClipBean bean, TimelineContext timeline) {
        super(context, timeline);

        this.maskPaint = new Paint();
        this.maskPaint.setColor(-1728053248);
        this.borderPaint = new Paint();
        this.borderPaint.setColor(-1644826);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(this.strokeWidth);
        this.borderPaint.setAntiAlias(true);
        this.shadowPaint = new Paint();
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setColor(-16777216);
        this.scaleMatrix = new Matrix();
        this.firstDraw = true;
        rotateMatrix = new Matrix();
        this.bean = bean;
        // onDraw later asks this loader for thumbnails and passes this view as the
        // ThumbnailTarget.
        this.thumbnailLoader = timeline.getThumbnailApi();
        this.thumbnailLoader.cancelTarget(this);
        initResources();
    }

    private void initResources() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.RED);
        bitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bounds = new RectF();
        // 边角 资源
        cornerBitmap = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineClipCorner);
        // 拖动中的效果
        draggedBitmap = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineKitBlank);
        // 中间图片
        centerBitmap = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineKitLock);

        placeholderBitmap = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superPipAdd);

        boundsPaint = new Paint();
        boundsPaint.setColor(-14671838);
        boundsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // offset is still 0 at this point, so the stroke width set here is 0.
        boundsPaint.setStrokeWidth(offset * 2);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(-1644826);
        textPaint.setTypeface(getTimeline().getTypeface());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0F, getContext().getResources().getDisplayMetrics()));
        // Placeholders show their placeholder label; other clips show the formatted lockedDuration
        // when locked, otherwise the formatted duration.
        label = this.bean.isPlaceholder ? this.bean.placeholderLabel : TimeFormatter.formatTime(this.bean.isLocked() ? this.bean.lockedDuration : this.bean.duration);
        labelWidth = textPaint.measureText(label);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // fontMetrics.top is negative, so this is the distance from the top of the text to its
        // baseline, plus leading.
        labelBaseline = -fontMetrics.top + fontMetrics.leading;

    }

    Matrix rotateMatrix;

    /**
     * Each corner resets the matrix, rotates the bitmap about its own center so it keeps the same
     * footprint, and then translates it into place; the post-operations apply in that order, so
     * translating first would move the pivot.
     */
    private void drawRotatedCorners(Canvas canvas) {
        // 左上角 画边角
        rotateMatrix.reset();
        rotateMatrix.postTranslate(offset, 0);
        canvas.drawBitmap(cornerBitmap, rotateMatrix, bitmapPaint);
        // 左下角
        rotateMatrix.reset();
        rotateMatrix.postRotate(270, cornerBitmap.getWidth() / 2f, cornerBitmap.getHeight() / 2f);
        rotateMatrix.postTranslate(offset, getHopeWidth() - cornerBitmap.getHeight());
        canvas.drawBitmap(cornerBitmap, rotateMatrix, bitmapPaint);
        // 画 右上角
        rotateMatrix.reset();
        rotateMatrix.postRotate(90, cornerBitmap.getWidth() / 2f, cornerBitmap.getHeight() / 2f);
        rotateMatrix.postTranslate(getHopeWidth() - offset - cornerBitmap.getWidth(), 0);
        canvas.drawBitmap(cornerBitmap, rotateMatrix, bitmapPaint);
        // 右下角
        rotateMatrix.reset();
        rotateMatrix.postRotate(180, cornerBitmap.getWidth() / 2f, cornerBitmap.getHeight() / 2f);
        rotateMatrix.postTranslate(getHopeWidth() - offset - cornerBitmap.getWidth(), getHopeWidth() - cornerBitmap.getHeight());
        canvas.drawBitmap(cornerBitmap, rotateMatrix, bitmapPaint);
    }

    @Override
    public float getPreferredHeight() {
        return defaultHeight;
    }

    @Override
    public void release() {

        // Only requests a redraw from any thread; it releases no bitmaps or listeners.
        this.postInvalidate();
    }

    public ClipBean getBean() {
        return bean;
    }

    private TimeLineBeanData timeLineBeanData;

    /**
     * Built lazily on the first call and cached; later changes to the bean's path, id or type are
     * not reflected in it.
     */
    @Override
    public TimeLineBeanData getTimeLineBeanData() {
        if (timeLineBeanData == null) {
            timeLineBeanData = new TimeLineBeanData(bean.filePath, bean.uniqueId, bean.getBeanType(), 0);
        }
        return timeLineBeanData;
    }

    @Override
    public long getTotalTime() {
        // Pictures report a total time of 0; other media report srcLength.
        if (bean.mediaType == ClipBean.ClipType2.Pic)
            return 0;
        else
            return bean.srcLength;
    }


    private void drawPlaceholder(Canvas canvas) {


        // Centers the placeholder icon in a square whose side is getHopeWidth().
        canvas.drawBitmap(placeholderBitmap, (this.getHopeWidth() - this.placeholderBitmap.getWidth()) / 2.0F, (this.getHopeWidth() - this.placeholderBitmap.getHeight()) / 2.0F, this.bitmapPaint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.firstDraw) {
            this.firstDraw = false;

        }

        // The dragged state takes priority: only draggedBitmap is drawn, with no thumbnail,
        // overlay or corners, while the label below is still drawn.
        if (this.beDragged) {
            canvas.drawBitmap(draggedBitmap, 0, 0, bitmapPaint);
        } else {
            // A thumbnail is requested for every clip except a placeholder that has no file path.
            if (!bean.isPlaceholder || !TextUtils.isEmpty(bean.filePath)) {
                Bitmap bitmap = this.thumbnailLoader.getThumbnail(this, this.bean.thumbnailPosition);
                // A null or recycled result draws no thumbnail on this pass.
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Scales by the bitmap's height about the origin, keeping the aspect ratio; a
                    // 256x256 bitmap with currentWidth 128 gets a scale of 0.5 and is drawn as
                    // 128x128.
                    float scale = this.currentWidth / (float) bitmap.getHeight();
                    this.scaleMatrix.reset();
                    this.scaleMatrix.setTranslate(0.0F, 0.0F);
                    this.scaleMatrix.postScale(scale, scale, 0.0F, 0.0F);
                    canvas.drawBitmap(bitmap, this.scaleMatrix, this.bitmapPaint);
                }
            }

            // A locked clip always gets the mask and the lock icon; its border fades in with the
            // selection progress, except while dragging.
            if (this.bean.isLocked()) {
                //遮罩
                canvas.drawRect(this.maskRect, this.maskPaint);
                canvas.drawBitmap(this.centerBitmap, (this.getHopeWidth() - this.centerBitmap.getWidth()) / 2.0F, (this.getHopeWidth() - this.centerBitmap.getHeight()) / 2.0F, this.bitmapPaint);

                if (!this.dragging) {
                    //边框
                    this.borderPaint.setAlpha((int) (this.selectAnimProgress * 255.0F));
                    canvas.drawRoundRect(this.strokeRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
                }
            }
            else {
                // While dragging, an unlocked clip gets a dim overlay and a fully opaque border
                // only when it is a replace target; otherwise nothing is drawn over the thumbnail.
                if (this.dragging) {
                    if (this.willReplace) {
                        //遮罩（灰色）
                        this.shadowPaint.setAlpha((int) (this.dimAlpha * 255.0F));
                        canvas.drawRoundRect(this.strokeRect, this.cornerRadius, this.cornerRadius, this.shadowPaint);
                        //边框
                        this.borderPaint.setAlpha(255);
                        canvas.drawRoundRect(this.strokeRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
                    }
                } else {
                    //遮罩（灰色）
                    this.shadowPaint.setAlpha((int) (this.selectAnimProgress * 255.0F * this.dimAlpha));
                    // When not dragging, both the overlay and the border fade with the selection;
                    // at progress 1 the shadow alpha is 153 and the border alpha is 255.
                    canvas.drawRoundRect(this.strokeRect, this.cornerRadius, this.cornerRadius, this.shadowPaint);
                    //边框
                    this.borderPaint.setAlpha((int) (this.selectAnimProgress * 255.0F));
                    canvas.drawRoundRect(this.strokeRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
                }
            }

            drawRotatedCorners(canvas);
        }
        //时间一直显示
        canvas.drawText(label, getHopeWidth() / 2f - labelWidth / 2f, getHopeWidth() + textMargin, textPaint);

        // Drawn after the label so that an empty placeholder always shows its icon and a fully
        // opaque border, whatever the selection or drag state.
        if (bean.isPlaceholder && TextUtils.isEmpty(bean.filePath)) {
            this.drawPlaceholder(canvas);
            this.borderPaint.setAlpha(255);
            canvas.drawRoundRect(this.strokeRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size measured by the superclass with hopeWidth and hopeHeight, truncated to
        // int.
        setMeasuredDimension((int) hopeWidth, (int) hopeHeight);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressTask.recordDownPosition(event);
                // The long-press fires after the system long-press timeout unless ACTION_UP or
                // ACTION_CANCEL removes it first.
                handler.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressTask);
                if (listener != null) {
                    listener.onClipClick(bean);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressTask);
                break;
        }
        return true;
    }

    // 长按
    public class LongPressTask implements Runnable {
        private float downX, downY;

        private LongPressTask() {
        }

        @Override
        public void run() {
            // The listener is read when the timeout fires, so a listener set or cleared during the
            // press is honored.
            if (getListener(ClipView2.this) != null) {
                getListener(ClipView2.this).onClipLongPress(getBeanOf(ClipView2.this));
            }
        }

        public void recordDownPosition(MotionEvent event) {
            downX = event.getX();
            downY = event.getY();
        }
    }


    /**
     * Each setter below stores its flag and invalidates, so onDraw picks up the new state on the
     * next frame.
     */
    public void setBeDragged(boolean beDragged) {
        this.beDragged = beDragged;
        invalidate();
    }

    public void setIsDragging(boolean dragging) {
        this.dragging = dragging;
        invalidate();
    }

    public void setListener(ClipListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelectAnimF(float selectAnim) {
        this.selectAnimProgress = selectAnim;
        invalidate();
    }

    public void setWillReplace(boolean willReplace) {
        this.willReplace = willReplace;
        invalidate();
    }
}
