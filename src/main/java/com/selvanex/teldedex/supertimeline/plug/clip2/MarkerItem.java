/*
 * Draws the key frames of one timeline item as bitmaps along a strip as wide as the item, and
 * finds the key frame nearest a given time for hit testing. A key frame's position is its time
 * minus the item's start, divided by scale. findBeanAt uses the same conversion in reverse to turn
 * its pixel tolerance into time. Unselected key frames are drawn first and selected ones after, so
 * a selected marker sits on top of any neighbor it overlaps.
 */
package com.selvanex.teldedex.supertimeline.plug.clip2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.ClipListener;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import java.util.List;

import unnamed.EditorDrawableIds;

public class MarkerItem extends BaseClipView {
    public static final String TAG = "a";
    private float itemHeight = DensityUtil.dpToPx(getContext(), 36);
    private TimelineItem beanData;
    private ClipListener popListener;
    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;
    private int hitOffset;
    private int bitmapWidth;
    private int bitmapHeight;
    private float selectAnimProgress;
    private boolean showAll = true;
    private Paint paint = new Paint();

    public MarkerItem(Context context, TimelineItem bean, TimelineContext timeline) {
        super(context, timeline);
        this.beanData = bean;

        normalBitmap = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineKeyframeN);
        bitmapHeight = normalBitmap.getHeight();
        bitmapWidth = normalBitmap.getWidth();
        // Hit radius in pixels: half the marker bitmap width less five, so the hit range is a
        // little narrower than the drawn bitmap.
        hitOffset = bitmapWidth / 2 - 5;

        selectedBitmap = getTimeline().getBitmapCache().getBitmap(EditorDrawableIds.superTimelineKeyframeP);

        setWillNotDraw(false);
    }

    /**
     * 查找与 time 相同、或在命中范围内距离最近的关键帧
     *
     * @param time
     * @return 找到的关键帧，没有则为 null
     */
    public KeyFrameItem findBeanAt(long time) {
        List<KeyFrameItem> keyFrames = beanData.keyFrames;
        KeyFrameItem result = null;
        // Turns the pixel radius into time by multiplying by scale, the time per pixel, since
        // getPreferredWidth divides duration by it.
        float target = hitOffset * scale;

        float distance = 0.0f;
        // An exact time match returns at once. Otherwise the closest frame strictly within target
        // wins, and a tie keeps the earlier frame. Example: target 500, frames at 1300 and 1600,
        // time 1450: both are 150 away, so 1300 is returned. Time 2200 is 900 and 600 away, so the
        // result is null.
        for (KeyFrameItem beanData : keyFrames) {
            if (beanData.time == time) {
                result = beanData;
                break;
            }

            float offset = Math.abs(beanData.time - time);
            if (offset < target && (result == null || offset < distance)) {
                result = beanData;
                distance = offset;
            }
        }

        return result;
    }

    @Override
    public float getPreferredWidth() {
        return beanData.length / scale;
    }

    @Override
    public float getPreferredHeight() {
        return itemHeight;
    }

    public void refresh() {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing is skipped only when showAll is off and the selection animation is fully out.
        if (!showAll && selectAnimProgress == 0) {
            return;
        }

        List<KeyFrameItem> keyFrames = beanData.keyFrames;

        for (KeyFrameItem beanData : keyFrames) {
            if (beanData.selected) {
                continue;
            }

            // Key-frame times are absolute, so the item's start is subtracted to get an x within
            // this view. The bitmap is centered on that x horizontally and within itemHeight
            // vertically.
            float startX = (beanData.time - this.beanData.startPosition) / scale;
            float left = startX - bitmapWidth / 2.0f;
            float top = (itemHeight - bitmapHeight) / 2.0f;

            canvas.drawBitmap(normalBitmap, left, top, paint);
        }

        for (KeyFrameItem beanData : keyFrames) {
            if (!beanData.selected) {
                continue;
            }

            float startX = (beanData.time - this.beanData.startPosition) / scale;
            float left = startX - bitmapWidth / 2.0f;
            float top = (itemHeight - bitmapHeight) / 2.0f;

            canvas.drawBitmap(selectedBitmap, left, top, paint);
        }
    }

    public void setSelectAnimF(float selectAnim) {
        selectAnimProgress = selectAnim;
        invalidate();
    }

    /**
     * @param popListener TimeLinePopListener
     */
    public void setTimeLinePopListener(ClipListener popListener) {
        this.popListener = popListener;
    }
}
