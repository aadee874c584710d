package com.selvanex.teldedex.supertimeline.plug;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.supertimeline.view.TimelineContext;

/**
 * Base of the item views of a timeline, drawn or holding child views. The timeline hands every item its scale (ms per pixel), the
 * scroll offset and the whole duration; the item reports the size it wants (getPreferredWidth and
 * getPreferredHeight), which resetBounds turns into hopeWidth and hopeHeight, its measured size.
 */
public abstract class BaseClipView extends ViewGroup {
    protected TimelineContext timeline;
    /** Milliseconds per pixel. */
    protected float scale = 1f;
    /** Scroll offset of the timeline in pixels. */
    protected float baseOffset;
    /** Length of the whole timeline in ms. */
    protected long baseDuration;
    protected float hopeWidth;
    /** Width of the timeline that holds the item, in pixels. */
    protected float parentWidth;
    protected float hopeHeight;
    /** 0 to 1 while the item animates into its selected look. */
    protected float selectAnim;

    public BaseClipView(Context context, TimelineContext timeline) {
        super(context);
        this.timeline = timeline;
        // Items draw themselves, which a view group does only when asked to.
        setWillNotDraw(false);
    }

    public TimelineContext getTimeline() {
        return timeline;
    }

    /** Width in pixels the item wants at the current scale. */
    /** Width of the timeline that holds the item, in pixels. */
    public void setParentWidth(float parentWidth) {
        this.parentWidth = parentWidth;
        invalidate();
    }

    public float getPreferredWidth() {
        return 0;
    }

    public float getPreferredHeight() {
        return 0;
    }

    public float getHopeWidth() {
        return hopeWidth;
    }

    public float getHopeHeight() {
        return hopeHeight;
    }

    public void resetBounds() {
        hopeWidth = getPreferredWidth();
        hopeHeight = getPreferredHeight();
    }

    /** The timeline scrolled to offset pixels (time ms at the play head). */
    public void onScrollChanged(float baseOffset, long time) {
        this.baseOffset = baseOffset;
        invalidate();
    }

    /** The timeline zoomed to scale ms per pixel; baseDuration is the length of the whole timeline. */
    public void onScaleChanged(float scale, long baseDuration) {
        this.scale = scale;
        this.baseDuration = baseDuration;
        resetBounds();
        requestLayout();
        invalidate();
    }

    public void setSelectAnimF(float selectAnim) {
        this.selectAnim = selectAnim;
        invalidate();
    }

    /** The item left the timeline: drop what it holds. */
    public void release() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) hopeWidth, (int) hopeHeight);
    }

    /** Children sit at the top left at their measured size unless the item lays them out itself. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
