/*
 * Draws a row of video thumbnails for a picture-in-picture item. Each bitmap is fetched by time
 * from the timeline's ThumbnailApi, with this view as the target. updateTime and reset keep a
 * short list of visible segment indexes: the current one and its neighbors. onDraw turns each
 * segment into the thumbnail indexes it overlaps, asks for each bitmap and scales it into the
 * clipped area. A dark mask fades as the item is selected, and a marker bitmap is added at the
 * bottom left when the bean asks for it.
 */
package com.selvanex.teldedex.supertimeline.plug.clip2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.selvanex.teldedex.supertimeline.bean.PipBean;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import java.util.LinkedList;

import unnamed.EditorDrawableIds;

public class ThumbnailStrip extends TimelineItemView implements ThumbnailApi.ThumbnailTarget {

    /**
     * Starting value chosen so that the first non-forced update, whose index differs, rebuilds the
     * list.
     */
    private int currentIndex = -9999;
    private TimeLineBeanData timeLineBean;

    private Matrix matrix = new Matrix();

    private Paint bitmapPaint = new Paint();

    private ThumbnailApi thumbnailManager;

    private int thumbCount;

    /**
     * On-screen width in pixels of one thumbnail; each drawn bitmap is also scaled to this height.
     */
    private float thumbWidth2 = DensityUtil.dpToPx(getContext(), 58);

    private PipBean pipBean;

    private Path clipPath = new Path();

    protected RectF clipRect = new RectF();

    private Bitmap markerBitmap;
    private int markerWidth;

    @Override
    public PipBean getBean() {
        return pipBean;
    }

    @Override
    public void reset() {
        super.reset();
        // Number of segments, each scale pixels wide, across the item. The forced update rebuilds
        // the list even when the index is unchanged, because the count that bounds the next index
        // may have changed.
        thumbCount = (int) Math.ceil(hopeWidth / scale);
        updateVisibleIndexes(true);
    }

    /**
     * @param scale 缩放
     * @param baseDuration length of the whole timeline
     */
    @Override
    public void updateTime(float scale, long baseDuration) {
        super.updateTime(scale, baseDuration);
        updateVisibleIndexes(false);
    }

    private void updateVisibleIndexes(boolean forceInit) {
        // Adding half a segment before flooring rounds to the nearest segment. For example, scale
        // 100 with baseOffset -160 gives floor(2.1) = 2.
        final int visibleIndex = (int) Math.floor((scale / 2f - baseOffset) / scale);
        if (currentIndex == visibleIndex && !forceInit) return;
        currentIndex = visibleIndex;

        // 只保留当前索引及其前后各一个
        visibleIndexes.clear();
        int index = currentIndex - 1;
        if (index >= 0) visibleIndexes.add(index);
        // The current index is added even when it is negative or past thumbCount; only its
        // neighbors are bounded.
        visibleIndexes.add(currentIndex);
        index = currentIndex + 1;
        if (index < thumbCount && index >= 0) visibleIndexes.add(index);

        invalidate();
    }

    private LinkedList<Integer> visibleIndexes = new LinkedList<>();

    public ThumbnailStrip(Context context, PipBean bean, TimelineContext timeline) {
        super(context, bean, timeline);
        this.pipBean = bean;

        thumbnailManager = getTimeline().getThumbnailApi();
        // Pending requests for this target are cancelled before the view starts asking for
        // thumbnails.
        thumbnailManager.cancelTarget(this);

        loadMarkerBitmap();

        bringContentToFront();
    }

    private void loadMarkerBitmap() {
        markerBitmap = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineMute);
        markerWidth = markerBitmap.getWidth();
    }

    @Override
    public void release() {
        postInvalidate();
    }

    @Override
    public void onUnbind() {
        thumbnailManager.releaseTarget(this, true);
        // Cleared so that getTimeLineBeanData rebuilds it from the bean on the next request.
        timeLineBean = null;

        thumbnailManager.cancelTarget(this);
    }

    @Override
    public TimeLineBeanData getTimeLineBeanData() {
        if (timeLineBean == null) {
            TimelineItem item = pipBean;
            timeLineBean = new TimeLineBeanData(item.filePath, item.uniqueId, item.getBeanType(), 0);
        }
        return timeLineBean;
    }

    @Override
    public long getTotalTime() {
        return pipBean.rawLength;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        clipPath.reset();
        // The clip is inset by paddingX on both sides and by insetY at top and bottom, so the
        // thumbnails and the mask stay inside the item frame.
        clipRect.left = paddingX;
        clipRect.top = insetY;
        clipRect.right = getHopeWidth() - paddingX;
        clipRect.bottom = getHopeHeight() - insetY;
        canvas.clipRect(clipRect);
        // 片段内偏移对应的像素距离
        float xOffset = pipBean.srcOffset * 1f / scale;

        int index;
        long time;
        float thumbRight;

        // 每张缩略图覆盖的时长
        float drawWidth = thumbWidth2 * scale;
        for (Integer position : visibleIndexes) {
            float left = position * scale;

            // index is the first thumbnail whose right edge reaches the segment's left, and
            // lastIndex is the thumbnail under the segment's right edge. Example: thumbWidth2 58,
            // scale 100, position 1 and xOffset 0 give left 100, index ceil(42 / 58) = 1 and
            // lastIndex floor(200 / 58) = 3.
            index = (int) Math.ceil((left + xOffset - thumbWidth2) / thumbWidth2);

            if (index < 0) index = 0;

            int lastIndex = (int) Math.floor((left + scale + xOffset) / thumbWidth2);
            while (index <= lastIndex) {
                // Each thumbnail is fetched at the middle of its time span, clamped to the last
                // valid time of the raw clip.
                time = (long) (index * drawWidth + drawWidth / 2f);
                if (time >= pipBean.rawLength) time = pipBean.rawLength - 1;

                // thumbRight is the x of the thumbnail's left edge. Thumbnails wholly outside the
                // view are skipped without a fetch.
                thumbRight = index * thumbWidth2 - xOffset + clipRect.left;
                if (thumbRight > getHopeWidth() || thumbRight + thumbWidth2 < 0f) {
                    index++;
                    continue;
                }

                Bitmap thumbBitmap = thumbnailManager.getThumbnail(this, time);


                if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
                    // This local scale hides the timeline scale for the rest of the block and is
                    // the bitmap's own factor, for example 0.58 for a 100-pixel-high bitmap with
                    // thumbWidth2 58. thumbTop puts the bottom of the scaled bitmap on the bottom
                    // of clipRect.
                    float scale = thumbWidth2 / (float) thumbBitmap.getHeight();
                    float thumbTop = insetY - (thumbBitmap.getHeight() * scale - clipRect.height());

                    matrix.reset();
                    matrix.setTranslate(thumbRight, thumbTop);

                    // Scaling around the translated top-left corner keeps that corner fixed.
                    matrix.postScale(scale, scale, thumbRight, thumbTop);

                    canvas.drawBitmap(thumbBitmap, matrix, bitmapPaint);

                }
                index++;
            }
        }

        // 未选中时叠加半透明黑色遮罩
        int maskAlpha = (int) ((1f - selectAnimFraction) * 153f);
        // Alpha is 153 when unselected and 0 when fully selected. The mask is drawn before
        // restore, so it covers only the clipped thumbnail area.
        canvas.drawColor(Color.argb(maskAlpha, 0, 0, 0));


        canvas.restore();

        // Drawn after restore, so the marker is not clipped. It is skipped when the item is no
        // wider than the marker.
        if (pipBean.showMarker && getHopeWidth() > markerWidth) {
            canvas.drawBitmap(markerBitmap, 0, getHopeHeight() - markerBitmap.getHeight(), bitmapPaint);
        }
    }
}
