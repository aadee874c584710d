/*
 * Draws one ScaleBean as a horizontal strip: frame thumbnails for CLIP, a stretched background
 * bitmap for MUSIC, or thumbnails under a tinted overlay for BOTH, then corners, a duration badge,
 * an optional label and a draggable cursor. The bean's scale, from 0 to 1, picks the side margin,
 * and the margin with totalLength sets timePerPixel, which turns currentTime into a cursor x when
 * drawing and a finger x back into a time when dragging. A drag starts only when ACTION_DOWN lands
 * near the cursor; later moves and the release report a clamped time to the listener. setScaleBean
 * or setData must run before setScale or setTotalLength.
 */
package com.selvanex.teldedex.timeline.fixed.scale;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.util.TimelineAssert;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;

import unnamed.R;

public class ScaleTimeline extends View implements ThumbnailApi.ThumbnailTarget {
    public static final String TAG = "ScaleTimeline";
    /**
     * Cursor time in totalLength's units; drawCursor places it at margin + currentTime /
     * timePerPixel, and handleTouch writes it back from a drag.
     */
    protected long currentTime;
    // time units represented by one pixel of the timeline
    protected float timePerPixel;
    protected Typeface typeface = Typeface.DEFAULT;
    private ScaleBean scaleBean;
    private ScaleTimelineListener listener;
    private ThumbnailApi thumbnailManager;
    private Paint textPaint = new Paint();
    private Paint paint = new Paint();
    private RectF rect = new RectF();
    private Matrix matrix = new Matrix();
    private Matrix bothMatrix = new Matrix();
    /**
     * The strip spans timelineTop to timelineTop + timelineHeight; the cursor and its shadow are
     * taller and centred vertically on it.
     */
    private final float timelineTop = DensityUtil.dpToPx(getContext(), 20.0f);
    private final float timelineHeight = DensityUtil.dpToPx(getContext(), 32.0f);
    private final float cursorHeight = DensityUtil.dpToPx(getContext(), 48.0f);
    private final float cursorWidth = DensityUtil.dpToPx(getContext(), 2.0f);
    private final float cursorShadowHeight = DensityUtil.dpToPx(getContext(), 49.0f);
    private final float cursorShadowWidth = DensityUtil.dpToPx(getContext(), 3.0f);
    /**
     * Half-width of the horizontal band around the cursor that isTouchOnCursor accepts.
     */
    private final float cursorTouchRange = DensityUtil.dpToPx(getContext(), 10.0f);
    /**
     * Fixed width of the duration badge; the label badge starts one labelPadding to its right.
     */
    private final float durationWidth = DensityUtil.dpToPx(getContext(), 28.0f);
    private final float labelHeight = DensityUtil.dpToPx(getContext(), 14.0f);
    private final float labelPadding = DensityUtil.dpToPx(getContext(), 2.0f);
    private final float labelRadius = DensityUtil.dpToPx(getContext(), 2.0f);
    private boolean showCursor = true;
    /**
     * Finger-to-cursor distance at ACTION_DOWN, subtracted in handleTouch so the cursor keeps that
     * distance instead of jumping under the finger.
     */
    private float touchOffset = 0.0f;
    /**
     * Side margins for scale 1, 0.5 and 0, in that order; updateScale interpolates linearly
     * between neighbours.
     */
    private float minMargin = DensityUtil.dpToPx(getContext(), 15.0f);
    private final float midMargin = DensityUtil.dpToPx(getContext(), 64.0f);
    private final float maxMargin = DensityUtil.dpToPx(getContext(), 100.0f);
    /**
     * Holds the scale-0 margin until updateScale first runs with a bean.
     */
    private float timelineMarginLeftRight = maxMargin;

    /**
     * All horizontal geometry uses the screen width, not the view's measured width, so the strip
     * is centred only for a full-width view.
     */
    private final float screenWidth = DensityUtil.getScreenWidth(getContext());
    /**
     * Stays null until a MUSIC bean reaches initMusicMatrix.
     */
    private Matrix musicMatrix;
    private Bitmap musicBitmap;
    private Bitmap bothBitmap;
    private Bitmap cornerBitmap;
    /**
     * Cache for getTimeLineBeanData, cleared by every setScaleBean.
     */
    private TimeLineBeanData timeLineBeanData;
    /**
     * Set once in init from the text paint's font metrics and reused to place the badge text.
     */
    private float textHeight;
    private float textBaselineOffset;

    /**
     * Only requests a redraw; postInvalidate lets a thread other than the main one ask for it.
     */
    @Override
    public void release() {
        postInvalidate();
    }

    private float getTimelineMarginLeftRight() {
        return this.timelineMarginLeftRight;
    }

    public ScaleBean getScaleBean() {
        return this.scaleBean;
    }

    public ScaleTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.thumbnailManager = new ThumbnailApi();
        this.cornerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.timeline_corner);
        this.musicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.timeline_music_bg);
        // No bean exists yet, so this and initBothMatrix build nothing here; updateScale rebuilds
        // both once a bean is set.
        initMusicMatrix();
        this.bothBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.timeline_both_bg);
        initBothMatrix();
        this.textPaint.setAntiAlias(true);
        // The 10sp text follows the user's font scale.
        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, getContext().getResources().getDisplayMetrics()));
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        this.textHeight = (fontMetrics.descent - fontMetrics.ascent);
        // Distance from the text's vertical centre to its baseline: half the height minus the
        // descent.
        this.textBaselineOffset = (this.textHeight / 2.0f - fontMetrics.descent);
    }

    /**
     * Stretches bothBitmap to fill the strip exactly: the x factor is strip width over bitmap
     * width and the y factor is strip height over bitmap height. Example: screen 1080, margin 100
     * and a bitmap 440 wide give scaleX 880 / 440 = 2. Built only for BOTH beans, and it must
     * rerun whenever the margin changes.
     */
    private void initBothMatrix() {
        if ((this.scaleBean != null) && (this.scaleBean.type == ScaleBean.ScaleType.BOTH)) {
            int bitmapWidth = this.bothBitmap.getWidth();
            int bitmapHeight = this.bothBitmap.getHeight();
            float scaleX = (this.screenWidth - getTimelineMarginLeftRight() * 2.0F) / bitmapWidth;
            float scaleY = this.timelineHeight / bitmapHeight;
            this.bothMatrix = new Matrix();
            this.bothMatrix.preScale(scaleX, scaleY);
            // Translating after the scale keeps the offset in screen pixels instead of having it
            // scaled too.
            this.bothMatrix.postTranslate(getTimelineMarginLeftRight(), this.timelineTop);
        }
    }

    /**
     * Same stretch as initBothMatrix, applied to musicBitmap and built only for MUSIC beans.
     */
    private void initMusicMatrix() {
        if ((this.scaleBean != null) && (this.scaleBean.type == ScaleBean.ScaleType.MUSIC)) {
            int bitmapWidth = this.musicBitmap.getWidth();
            int bitmapHeight = this.musicBitmap.getHeight();
            float scaleX = (this.screenWidth - getTimelineMarginLeftRight() * 2.0F) / bitmapWidth;
            float scaleY = this.timelineHeight / bitmapHeight;
            this.musicMatrix = new Matrix();
            this.musicMatrix.preScale(scaleX, scaleY);
            this.musicMatrix.postTranslate(getTimelineMarginLeftRight(), this.timelineTop);
        }
    }

    /**
     * Recomputes the margin, timePerPixel and the background matrices from the bean. With no bean,
     * or a scale outside 0 to 1, nothing changes and the previous values stay.
     */
    private void updateScale() {
        if ((this.scaleBean != null) && !(this.scaleBean.scale < 0.0F) && !(this.scaleBean.scale > 1.0F)) {
            // the side margin shrinks from maxMargin to minMargin as the scale grows
            if ((this.scaleBean.scale >= 0.0F) && (this.scaleBean.scale <= 0.5F)) {
                // Scale 0 gives maxMargin and 0.5 gives midMargin; scale 0.25 gives 64 + 36 × 0.25
                // / 0.5 = 82 dp.
                this.timelineMarginLeftRight = (this.midMargin + (this.maxMargin - this.midMargin) * (0.5F - this.scaleBean.scale) / 0.5F);
            } else if ((this.scaleBean.scale > 0.5D) && (this.scaleBean.scale <= 1.0F)) {
                // Scale 1 gives minMargin; scale 0.75 gives 15 + 49 × 0.25 / 0.5 = 39.5 dp.
                this.timelineMarginLeftRight = (this.minMargin + (this.midMargin - this.minMargin) * (1.0F - this.scaleBean.scale) / 0.5F);
            }
            // The whole totalLength fits the strip: 10000 over an 880 px strip gives about 11.36
            // per pixel. The long is divided as a float.
            this.timePerPixel = this.scaleBean.totalLength / (this.screenWidth - getTimelineMarginLeftRight() * 2.0F);
            Log.d(TAG, "timelineMarginLeftRight=" + this.timelineMarginLeftRight);
            // Both matrices embed the margin, so they are rebuilt after it changes.
            initBothMatrix();
            initMusicMatrix();
        }
    }

    /**
     * Moves the cursor without notifying the listener; the value is not clamped to totalLength.
     */
    public void setCurrentTime(long currentTime) {
        TimelineAssert.checkMainThread();
        this.currentTime = currentTime;
        invalidate();
    }

    /**
     * Needs a bean already set, since the value is stored into that bean object and the caller's
     * reference sees it too. An out-of-range value throws before anything changes.
     */
    public void setScale(float scale) {
        TimelineAssert.checkMainThread();
        if ((scale < 0.0F) || (scale > 1.0F)) {
            throw new IllegalStateException("scale < 0 || scale > 1");
        }
        this.scaleBean.scale = scale;
        updateScale();
        invalidate();
    }

    /**
     * Also stored into the bean; timePerPixel changes with it, so the same currentTime draws the
     * cursor at a new x.
     */
    public void setTotalLength(long totalLength) {
        TimelineAssert.checkMainThread();
        if (totalLength < 0L) {
            throw new IllegalStateException("totalLength < 0");
        }
        this.scaleBean.totalLength = totalLength;
        updateScale();
        invalidate();
    }

    @Override
    public long getTotalTime() {
        // 0 while no bean is set.
        if (this.scaleBean != null) {
            return this.scaleBean.totalLength;
        }
        return 0L;
    }

    /**
     * Recreates the manager dropped on detach and registers the current bean with it again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.thumbnailManager == null) {
            this.thumbnailManager = new ThumbnailApi();
            this.thumbnailManager.cancelTarget(this);
        }
    }

    /**
     * Drops the listener. onAttachedToWindow or setScaleBean creates a new manager if the view is
     * reused.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.thumbnailManager != null) {
            this.thumbnailManager.releaseTarget(this, true);
            this.thumbnailManager = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.scaleBean == null) {
            return;
        }
        // Draw order sets the layering: background first, then corners and badges, and the cursor
        // last so it lies on top.
        switch (this.scaleBean.type) {

            case CLIP:
                drawThumbnails(canvas);
                break;
            case MUSIC:

                drawMusic(canvas);
                break;
            case BOTH:

                drawThumbnails(canvas);

                // BOTH is the last case, so leaving the switch needs no break.
                drawBothOverlay(canvas);
        }



        // Drawn over the background so the corner bitmaps cover the strip's edges.
        drawCorners(canvas);

        drawDuration(canvas);

        // Placed right of the duration badge drawn just before.
        drawLabel(canvas);

        drawCursor(canvas);
    }

    /**
     * Skipped for a null or empty label. The badge sits labelPadding above the strip bottom,
     * starts one padding right of the duration badge, and is as wide as the text plus one padding
     * on each side.
     */
    private void drawLabel(Canvas canvas) {
        if (TextUtils.isEmpty(this.scaleBean.label)) {
            return;
        }
        this.paint.setColor(-1728053248);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);

        float textWidth = this.textPaint.measureText(this.scaleBean.label);

        // Example with margin 100, padding 4 and badge width 56: left = 100 + 4 + 56 + 4 = 164.
        this.rect.left = (getTimelineMarginLeftRight() + this.labelPadding + this.durationWidth + this.labelPadding);
        this.rect.top = (this.timelineTop + this.timelineHeight - this.labelPadding - this.labelHeight);
        this.rect.right = (this.rect.left + (textWidth + this.labelPadding * 2.0F));
        this.rect.bottom = (this.rect.top + this.labelHeight);

        canvas.drawRoundRect(this.rect, this.labelRadius, this.labelRadius, this.paint);

        this.textPaint.setColor(-1);
        this.textPaint.setTypeface(this.typeface);

        // The baseline lands textHeight / 2 + descent below top + padding; ascent -9 and descent 3
        // give 12 / 2 + 3 = 9.
        canvas.drawText(this.scaleBean.label, this.rect.left + this.labelPadding, this.rect.top + this.labelPadding + this.textHeight - this.textBaselineOffset, this.textPaint);
    }

    /**
     * Draws bothBitmap through bothMatrix, then a translucent rect over the whole strip with the
     * same paint, both clipped to the strip.
     */
    private void drawBothOverlay(Canvas canvas) {
        this.paint.setColor(-16776961);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.rect.left = getTimelineMarginLeftRight();
        this.rect.top = this.timelineTop;
        this.rect.right = (this.screenWidth - getTimelineMarginLeftRight());
        this.rect.bottom = (this.rect.top + this.timelineHeight);
        // save and restore keep the clip local, so the corners and the cursor, which reaches above
        // and below the strip, are not cut.
        canvas.save();
        canvas.clipRect(this.rect);
        this.paint.setColor(-2144749834);
        canvas.drawBitmap(this.bothBitmap, this.bothMatrix, this.paint);
        canvas.drawRect(this.rect, this.paint);
        canvas.restore();
    }

    /**
     * Lays square tiles, each as wide as the strip is high, side by side from the strip's left
     * edge, asking the manager for the frame at each tile's position. MUSIC beans return at once.
     */
    private void drawThumbnails(Canvas canvas) {
        if (this.scaleBean.type == ScaleBean.ScaleType.MUSIC) {
            return;
        }
        this.rect.left = getTimelineMarginLeftRight();
        this.rect.top = this.timelineTop;
        this.rect.right = (DensityUtil.getScreenWidth(getContext()) - getTimelineMarginLeftRight());
        this.rect.bottom = (this.timelineTop + this.timelineHeight);
        canvas.save();
        // Tiles past the right edge are trimmed by this clip.
        canvas.clipRect(this.rect);
        float startPos = 0.0F;
        if (this.scaleBean != null) {
            // The start position is converted by speed over sourceLength, the same factor applied
            // to the tile step below, so the two stay comparable when divided for startIndex.
            startPos = this.scaleBean.startPos * this.scaleBean.speed / this.scaleBean.sourceLength;
        }
        // Number of tiles that fit: an 880 px strip that is 88 px high holds 10.
        float itemCount = (this.rect.right - this.rect.left) / this.timelineHeight;
        // Time between tiles: totalLength 10000 over 10 tiles gives 1000, before the speed and
        // sourceLength factor.
        float thumbnailPos = getTotalTime() / itemCount;
        if (this.scaleBean != null) {
            thumbnailPos = thumbnailPos * this.scaleBean.speed / this.scaleBean.sourceLength;
        }
        // Rounded up so a partial last tile still reaches the strip end.
        int count = (int) Math.ceil(itemCount);
        // First tile index, rounded up: a start 2.5 steps in gives index 3.
        int startIndex = (int) Math.ceil(startPos / thumbnailPos);
        for (int i = startIndex; i < startIndex + count; i++) {
            int thumbnailPos2 = (int) (thumbnailPos * i);
            Bitmap bitmap = this.thumbnailManager.getThumbnail(this, thumbnailPos2);
            // Uniform scale to the strip height; the drawn width follows the bitmap's aspect
            // ratio.
            float scale = this.timelineHeight / bitmap.getHeight();
            // Tile i sits (i - startIndex) strip heights right of the margin, so the first tile
            // always starts at the margin.
            float left = getTimelineMarginLeftRight() + this.timelineHeight * (i - startIndex);
            this.matrix.reset();
            this.matrix.preScale(scale, scale);
            this.matrix.postTranslate(left, this.timelineTop);
            Log.d(TAG, "Draw thumbnailPos=" + thumbnailPos2 + ",scale=" + scale);
            canvas.drawBitmap(bitmap, this.matrix, this.paint);
        }
        canvas.restore();
    }

    /**
     * Draws cornerBitmap unrotated at top-left, turned 270 degrees at bottom-left, 90 at top-right
     * and 180 at bottom-right. Each copy rotates about the bitmap centre, then moves so its box
     * meets that corner of the strip.
     */
    private void drawCorners(Canvas canvas) {
        // Reset before each copy because the matrix is shared with drawThumbnails and with the
        // other corners.
        this.matrix.reset();
        this.matrix.postTranslate(getTimelineMarginLeftRight(), this.timelineTop);
        canvas.drawBitmap(this.cornerBitmap, this.matrix, this.paint);
        this.matrix.reset();
        this.matrix.postRotate(270.0F, this.cornerBitmap.getWidth() / 2.0F, this.cornerBitmap.getHeight() / 2.0F);
        this.matrix.postTranslate(getTimelineMarginLeftRight(), this.timelineTop + this.timelineHeight - this.cornerBitmap.getHeight());
        canvas.drawBitmap(this.cornerBitmap, this.matrix, this.paint);
        this.matrix.reset();
        this.matrix.postRotate(90.0F, this.cornerBitmap.getWidth() / 2.0F, this.cornerBitmap.getHeight() / 2.0F);
        this.matrix.postTranslate(this.screenWidth - getTimelineMarginLeftRight() - this.cornerBitmap.getWidth(), this.timelineTop);
        canvas.drawBitmap(this.cornerBitmap, this.matrix, this.paint);
        this.matrix.reset();
        this.matrix.postRotate(180.0F, this.cornerBitmap.getWidth() / 2.0F, this.cornerBitmap.getHeight() / 2.0F);
        this.matrix.postTranslate(this.screenWidth - getTimelineMarginLeftRight() - this.cornerBitmap.getWidth(), this.timelineTop + this.timelineHeight - this.cornerBitmap.getHeight());
        canvas.drawBitmap(this.cornerBitmap, this.matrix, this.paint);
    }

    /**
     * Same clipped draw as drawBothOverlay, with musicBitmap, musicMatrix and a different tint.
     */
    public void drawMusic(Canvas canvas) {
        this.paint.setColor(-16776961);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.rect.left = getTimelineMarginLeftRight();
        this.rect.top = this.timelineTop;
        this.rect.right = (this.screenWidth - getTimelineMarginLeftRight());
        this.rect.bottom = (this.rect.top + this.timelineHeight);
        canvas.save();
        canvas.clipRect(this.rect);
        this.paint.setColor(1714009846);
        canvas.drawBitmap(this.musicBitmap, this.musicMatrix, this.paint);
        canvas.drawRect(this.rect, this.paint);
        canvas.restore();
    }

    /**
     * Turns a finger x into a time: (x - margin - touchOffset) × timePerPixel, clamped to
     * 0..totalLength. Example: margin 100, offset 3, x 403 and 10 per pixel give 3000.
     */
    private void handleTouch(MotionEvent event, TouchEvent touchEvent) {
        long newCurrentTime = (long) ((event.getX() - getTimelineMarginLeftRight() - this.touchOffset) * this.timePerPixel);
        if (newCurrentTime <= 0L) {
            newCurrentTime = 0L;
        } else if (newCurrentTime >= this.scaleBean.totalLength) {
            newCurrentTime = this.scaleBean.totalLength;
        }
        // The listener runs before currentTime is stored, so during the callback the view still
        // holds the previous time.
        if (this.listener != null) {
            this.listener.onTimeChanged(newCurrentTime, touchEvent);
        }
        this.currentTime = newCurrentTime;
        invalidate();
        Log.d(TAG, touchEvent + ",newCurrentTime=" + newCurrentTime + ",touchOffset=" + this.touchOffset);
    }

    /**
     * May be null; each callback site checks it.
     */
    public void setListener(ScaleTimelineListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the bean with the current typeface; a music track is painted with musicDrawable in
     * place of the default background. A null drawable keeps the current one.
     */
    public void setData(ScaleBean bean, Drawable musicDrawable) {
        if (musicDrawable != null && musicDrawable.getIntrinsicWidth() > 0 && musicDrawable.getIntrinsicHeight() > 0) {
            // Rasterised at its intrinsic size; initMusicMatrix later stretches it to the strip,
            // so any size fits.
            Bitmap bitmap = Bitmap.createBitmap(musicDrawable.getIntrinsicWidth(), musicDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            musicDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            musicDrawable.draw(canvas);
            // Swapped in before setScaleBean so the matrix rebuilt there is measured from the new
            // bitmap.
            this.musicBitmap = bitmap;
        }
        // Keeps the current typeface.
        setScaleBean(bean, this.typeface);
    }

    public void setScaleBean(ScaleBean bean, Typeface typeface) {
        TimelineAssert.checkMainThread();
        // Checked before any field changes, so a rejected bean leaves the view as it was.
        if ((bean == null) || (bean.totalLength < 0L)) {
            throw new IllegalArgumentException("Bean is Null or startPos < 0 or totalLength < 0 or length < 0");
        }
        // A bean for another file drops this view's registration, which still holds the old file.
        if (this.thumbnailManager != null && this.scaleBean != null && !TextUtils.equals(this.scaleBean.filePath, bean.filePath)) {
            this.thumbnailManager.releaseTarget(this, false);
        }
        this.typeface = typeface;
        this.scaleBean = bean;
        // Forces getTimeLineBeanData to build its data from the new bean.
        this.timeLineBeanData = null;
        // A bean whose scale is outside 0 to 1 keeps the previous margin and timePerPixel.
        updateScale();
        // Covers a bean set while detached, after onDetachedFromWindow dropped the manager.
        if (this.thumbnailManager == null) {
            this.thumbnailManager = new ThumbnailApi();
        }
        this.thumbnailManager.cancelTarget(this);
        invalidate();
    }

    /**
     * Hit box around the cursor: x within cursorTouchRange of its x, and y within the shadow's
     * vertical span. A cursor at 400 with range 20 accepts x from 380 to 420.
     */
    private boolean isTouchOnCursor(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float leftPos = getTimelineMarginLeftRight() + this.currentTime / this.timePerPixel;
        if ((x <= leftPos + this.cursorTouchRange) && (x >= leftPos - this.cursorTouchRange)) {
            // Centres the shadow on the strip: 49 dp over 32 dp reaches 8.5 dp above and below.
            float top = this.timelineTop - (this.cursorShadowHeight - this.timelineHeight) / 2.0F;
            if ((y >= top) && (y <= top + this.cursorShadowHeight)) {
                Log.d(TAG, "checkLineTouchEvent true");
                return true;
            }
        }
        return false;
    }

    /**
     * The badge starts one padding inside the strip's left edge, at the same height as the label;
     * its text starts one further padding in.
     */
    private void drawDuration(Canvas canvas) {
        this.paint.setColor(-1728053248);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);

        this.rect.left = (getTimelineMarginLeftRight() + this.labelPadding);
        this.rect.top = (this.timelineTop + this.timelineHeight - this.labelPadding - this.labelHeight);
        this.rect.right = (this.rect.left + this.durationWidth);
        this.rect.bottom = (this.rect.top + this.labelHeight);
        canvas.drawRoundRect(this.rect, this.labelRadius, this.labelRadius, this.paint);

        this.textPaint.setColor(-1);
        this.textPaint.setTypeface(this.typeface);

        String totalTime = TimeFormatter.formatTime(this.scaleBean.totalLength, 1000L);

        canvas.drawText(totalTime, getTimelineMarginLeftRight() + this.labelPadding + this.labelPadding, this.rect.top + this.labelPadding + this.textHeight - this.textBaselineOffset, this.textPaint);
    }

    /**
     * Draws a wider shadow and then the line on it, both centred on the cursor x and vertically on
     * the strip. A corner radius of half the width rounds the ends fully.
     */
    private void drawCursor(Canvas canvas) {
        if (!this.showCursor) {
            return;
        }
        // Same x formula as isTouchOnCursor: margin 100, time 3000 and 10 per pixel give 400.
        float xPos = getTimelineMarginLeftRight() + this.currentTime / this.timePerPixel;
        this.paint.setColor(1291845632);
        this.rect.left = (xPos - this.cursorShadowWidth / 2.0F);
        this.rect.top = (this.timelineTop - (this.cursorShadowHeight - this.timelineHeight) / 2.0F);
        this.rect.right = (this.rect.left + this.cursorShadowWidth);
        this.rect.bottom = (this.rect.top + this.cursorShadowHeight);
        float rx = this.cursorShadowWidth / 2.0F;
        canvas.drawRoundRect(this.rect, rx, rx, this.paint);

        this.paint.setColor(-1644826);
        this.rect.left = (xPos - this.cursorWidth / 2.0F);
        this.rect.top = (this.timelineTop - (this.cursorHeight - this.timelineHeight) / 2.0F);
        this.rect.right = (this.rect.left + this.cursorWidth);
        this.rect.bottom = (this.rect.top + this.cursorHeight);
        float rxowner = this.cursorWidth / 2.0F;
        canvas.drawRoundRect(this.rect, rxowner, rxowner, this.paint);
    }

    /**
     * Built from the current bean and cached until setScaleBean sets a new bean. Returns null
     * while there is no bean, or when a non-image bean has an empty path.
     */
    @Override
    public TimeLineBeanData getTimeLineBeanData() {
        if ((this.scaleBean == null) || ((TextUtils.isEmpty(this.scaleBean.filePath)) && (!this.scaleBean.isImage))) {
            return null;
        }
        if (this.timeLineBeanData == null) {
            int imageId = this.scaleBean.isImage ? 2 : 0;
            this.timeLineBeanData = new TimeLineBeanData(this.scaleBean.filePath, this.scaleBean.id, TimelineItem2.SelectType.Clip, imageId);
        }
        return this.timeLineBeanData;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onTouchEvent ACTION_DOWN");
                if (isTouchOnCursor(event)) {
                    // Remembers where on the cursor the finger landed, so handleTouch keeps that
                    // distance.
                    this.touchOffset = event.getX() - (getTimelineMarginLeftRight() + this.currentTime / this.timePerPixel);
                    if (this.listener != null) {
                        // A down reports the unchanged time; only moves and the release change it.
                        this.listener.onTimeChanged(this.currentTime, TouchEvent.TouchDown);
                    }
                    return true;
                }
                // Returning false for ACTION_DOWN means the view gets no further events from that
                // gesture, so the cases below only run after a cursor hit.
                return false;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "onTouchEvent ACTION_UP");
                handleTouch(event, TouchEvent.TouchUp);
                return true;
            case MotionEvent.ACTION_MOVE:
                handleTouch(event, TouchEvent.TouchMoving);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel is reported as TouchUp at the cancel event's x.
                handleTouch(event, TouchEvent.TouchUp);
                Log.d(TAG, "onTouchEvent ACTION_CANCEL");
                return true;
        }
        // Other actions, such as extra pointers, are consumed without effect.
        return true;
    }
}
