/*
 * Draws a clip's strip of thumbnails straight onto the canvas, taking each frame from the
 * timeline's ThumbnailApi with this view as the ThumbnailTarget. The strip is split into segments
 * of segmentWidth. resetBounds recomputes the segment count and the clip rectangle, and
 * updateVisibleIndices keeps only the segment at the scroll position and its two neighbours, so
 * onDraw fetches and paints only those thumbnails. A scroll change refreshes that set, a scale
 * change repaints, and release only posts a redraw. getTimeLineBeanData builds the clip's file, id
 * and type descriptor once and caches it.
 */
package com.selvanex.teldedex.supertimeline.plug.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import java.util.LinkedList;

public class ClipThumbnailView extends BaseClipView2 implements ThumbnailApi.ThumbnailTarget {
    public static final String TAG = "c";

    private ClipBean clipBean;
    private ThumbnailApi thumbnailManager;
    private TimeLineBeanData timeLineData;
    private int thumbnailCount;
    private float startOffset;

    private float viewHeight;
    private Paint bitmapPaint;

    private ClipListener listener;

    private RectF clipBounds;

    private float thumbWidth;

    private Matrix drawMatrix;

    /**
     * The last segment index used to build visibleIndices; each scroll compares against it, so the
     * list is rebuilt only when the index changes.
     */
    private int lastIndex = -9999;

    /**
     * The segment indices that onDraw paints, at most three and in ascending order.
     */
    private LinkedList<Integer> visibleIndices;
    private boolean firstDraw;


    public ClipThumbnailView(final Context context, final ClipBean clipBean, final TimelineContext timelineContext) {
        super(context, timelineContext);
        // startOffset is 0 dp, so the clip rectangle and the segment count cover the full width;
        // it is subtracted from both sides.
        this.startOffset = DensityUtil.dpToPx(this.getContext(), 0.0f);
        this.viewHeight = DensityUtil.dpToPx(this.getContext(), 68.0f);
        this.bitmapPaint = new Paint();
        this.clipBounds = new RectF();
        this.thumbWidth = DensityUtil.dpToPx(this.getContext(), 68.0f);
        this.drawMatrix = new Matrix();
        this.visibleIndices = (LinkedList<Integer>) new LinkedList();
        this.firstDraw = true;
        // A ViewGroup skips onDraw by default, and this view paints everything in onDraw.
        this.setWillNotDraw(false);
        this.clipBean = clipBean;
        (this.thumbnailManager = timelineContext.getThumbnailApi()).cancelTarget(this);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension((int)this.hopeWidth, (int)this.hopeHeight);
    }

    @Override
    public float getPreferredWidth() {
        // The width is the trimmed length in pixels (trimLength / scale, with scale as time per
        // pixel), but never less than the screen width minus 64 dp. Example: trimLength 10000 and
        // scale 20 give 500 px; on a 1080 px screen at density 3 the floor is 1080 - 192 = 888, so
        // the result is 888.
        return Math.max(this.clipBean.trimLength / scale, this.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(this.getContext(), 64.0f));
    }

    @Override
    public void onScrollChanged(final float baseOffset, final long time) {
        super.onScrollChanged(baseOffset, time);
        this.updateVisibleIndices(false);
    }

    @Override
    public void onScaleChanged(final float scale, final long baseDuration) {
        super.onScaleChanged(scale, baseDuration);
        this.invalidate();
    }

    @Override
    public float getPreferredHeight() {
        return this.viewHeight;
    }

    @Override
    public void resetBounds() {
        super.resetBounds();
        // For example, a hope width of 888 px with segmentWidth 300 gives ceil(2.96) = 3 segments.
        this.thumbnailCount = (int)Math.ceil((this.hopeWidth - this.startOffset * 2.0f) / segmentWidth) ;
        this.clipBounds.left = this.startOffset;
        this.clipBounds.top = 0.0f;
        this.clipBounds.right = this.getHopeWidth() - this.startOffset;
        this.clipBounds.bottom = this.viewHeight;
        // The rebuild is forced because the count may change even when the scroll index stays the
        // same.
        this.updateVisibleIndices(true);
    }

    // Keeps the segment at the current position plus its neighbours; redraws only when that changes or when forced.
    private void updateVisibleIndices(final boolean force) {
        // Rounds -baseOffset to the nearest segment. Example: segmentWidth 300 and baseOffset -700
        // give floor((150 + 700) / 300) = 2.
        final int index = (int)Math.floor((this.segmentWidth / 2.0f - super.baseOffset) / this.segmentWidth);
        if (this.lastIndex != index || force) {
            this.lastIndex = index;
            this.visibleIndices.clear();
            // The lower neighbour is added only if it is 0 or more, the upper one only if it lies
            // in 0..thumbnailCount-1.
            if (this.lastIndex - 1 >= 0) {
                this.visibleIndices.add(this.lastIndex - 1);
            }
            this.visibleIndices.add(this.lastIndex);
            if (this.lastIndex + 1 < this.thumbnailCount && this.lastIndex + 1 >= 0) {
                this.visibleIndices.add(this.lastIndex + 1);
            }
            this.invalidate();
        }
    }

    @Override
    public void release() {
        this.postInvalidate();
    }

    public ClipBean getBean() {
        return this.clipBean;
    }

    @Override
    public TimeLineBeanData getTimeLineBeanData() {
        // Built once and cached, so later changes to the bean's path, id or type aren't picked up.
        // The type is 1 for ENDING, 2 for PIP_SCENE and 0 for any other clip type.
        if (this.timeLineData == null) {
            final ClipBean clipBean = this.clipBean;
            int type = 0;
            if (clipBean.clipType == ClipBean.ClipType.ENDING) {
                type = 1;
            } else if (clipBean.clipType == ClipBean.ClipType.PIP_SCENE) {
                type = 2;
            }
            this.timeLineData = new TimeLineBeanData(clipBean.filePath, clipBean.uniqueId, clipBean.getBeanType(), type);
        }
        return this.timeLineData;
    }

    @Override
    public long getTotalTime() {
        return this.clipBean.trimLength;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (this.firstDraw) {
            this.firstDraw = false;
        }
        Log.i(ClipThumbnailView.TAG, "Clip SonDraw: start");
        // offsetPx is the trimmed start in pixels, so thumbnails line up with source time;
        // timePerThumb is the time span one thumbnail covers.
        final float offsetPx = this.clipBean.startTime * 1.0f / scale;
        final float timePerThumb = this.thumbWidth * scale;
        for (final int index : this.visibleIndices) {
            final float segmentStart = index * this.segmentWidth;

            // The range runs from the first thumbnail whose right edge reaches the segment start
            // to the last one that begins before the segment end. Example: thumbWidth 204,
            // segmentStart 300, offsetPx 100 give ceil(196 / 204) = 1 and floor(700 / 204) = 3, so
            // thumbnails 1 to 3 are drawn.
            int firstThumb = (int)Math.ceil((segmentStart + offsetPx - this.thumbWidth) / this.thumbWidth);
            if (firstThumb < 0) {
                firstThumb = 0;
            }
            final int lastThumb = (int)Math.floor((segmentStart + this.segmentWidth + offsetPx) / this.thumbWidth);

            canvas.save();
            final long startTime = this.clipBean.startTime;
            // Drawing is clipped to clipBounds, and the save/restore pair keeps each segment's
            // clip from carrying into the next.
            canvas.clipRect(this.clipBounds);
            for (int j = firstThumb; j <= lastThumb; ++j) {
                // Each thumbnail shows the frame at the middle of the time span it covers.
                long time = (long)(j * timePerThumb + timePerThumb / 2.0f);
                Log.e(TAG, "onDraw1: " + time);
                // Clamped so the last thumbnail never asks for a time at or beyond the trimmed
                // part's end.
                time = ((time < startTime + this.clipBean.trimLength) ? time : (startTime + this.clipBean.trimLength - 1L));
                Log.e(TAG, "onDraw2: " + time);
                // Thumbnails that lie entirely left of 0 or right of the hope width are skipped
                // before any bitmap is fetched.
                final float thumbX = j * this.thumbWidth - offsetPx;
                if (thumbX > this.getHopeWidth()) {
                    continue;
                }
                if (thumbX + this.thumbWidth < 0.0f) {
                    continue;
                }
                // When getThumbnail returns null or a recycled bitmap, that slot is left blank for
                // this pass.
                final Bitmap thumbnail = this.thumbnailManager.getThumbnail(this, time);
                if (thumbnail != null && !thumbnail.isRecycled()) {
                    // The bitmap is scaled so its height equals thumbWidth, about the point
                    // thumbX,0 so its left edge stays put. Example: a bitmap 136 px high with
                    // thumbWidth 204 gets a scale of 1.5.
                    final float scale = this.thumbWidth / thumbnail.getHeight();
                    this.drawMatrix.reset();
                    this.drawMatrix.setTranslate(thumbX, 0.0f);
                    this.drawMatrix.postScale(scale, scale, thumbX, 0.0f);
                    canvas.drawBitmap(thumbnail, this.drawMatrix, this.bitmapPaint);
                }
                Log.i(ClipThumbnailView.TAG, "Clip SonDraw: " + thumbX);
            }
            canvas.restore();
        }
        Log.i(ClipThumbnailView.TAG, "Clip SonDraw: end");
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {

    }

    public void setListener(final ClipListener listener) {
        this.listener = listener;
    }

    public interface ClipListener
    {
    }
}
