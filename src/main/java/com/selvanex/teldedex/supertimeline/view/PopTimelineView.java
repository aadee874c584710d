/*
 * Lays out timeline items such as stickers, subtitles, mosaics and picture-in-picture clips as
 * child views on stacked horizontal lines inside a vertically scrolling view, and exposes editing
 * through a lazily created TimelineOperator. popBeans holds the items sorted by layerIndex, and
 * beanViewMap pairs each item with the view built for it in addTrack; addTrack, removePop and
 * clearAll update both together. onLayout places each view from its item's startPosition divided
 * by scale plus a horizontal padding, and from its layerIndex times the row pitch, so resizePop
 * changes the item and then requests layout. Touches on a view's handles go to the PopBeanListener
 * with time bounds taken from neighbours on the same line.
 */
package com.selvanex.teldedex.supertimeline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.MosaicBean;
import com.selvanex.teldedex.supertimeline.bean.PipBean;
import com.selvanex.teldedex.supertimeline.bean.SpecialStickerBean;
import com.selvanex.teldedex.supertimeline.bean.SubtitleBean;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.callback.TimelineOperator;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;
import com.selvanex.teldedex.supertimeline.plug.clip2.LabelItem;
import com.selvanex.teldedex.supertimeline.plug.clip2.PicItem;
import com.selvanex.teldedex.supertimeline.plug.clip2.TextIconItem;
import com.selvanex.teldedex.supertimeline.plug.clip2.ThumbnailStrip;
import com.selvanex.teldedex.supertimeline.plug.clip2.TimelineItemView;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.util.TimelineAssert;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PopTimelineView extends StickerScrollView {
    /**
     * Receives clicks, long presses, handle drags and key frame selection; every forwarding site
     * checks it for null, so events are dropped until setListener is called.
     */
    private PopBeanListener popBeanListener;
    /**
     * Built once by getApi and cached here.
     */
    TimelineOperator api;
    /**
     * Overall timeline length in the same time units as startPosition; it sets the content width
     * and is the default upper bound for right-handle drags. It stays 0 until setTotalProgress is
     * called.
     */
    private long totalProgress;
    private Vibrator vibrator;
    /**
     * Pixel sizes are converted from dp once, at construction. This padding sits before the start
     * and after the end of the content, and getOffsetX returns its negative.
     */
    private int horizontalPadding = DensityUtil.dpToPx(getContext(), 20.0F);
    /**
     * Gap above each line; together with lineHeight it gives the row pitch used by getItemY,
     * getRowForY and getChildTotalHeight.
     */
    private int lineGap = DensityUtil.dpToPx(getContext(), 8.0F);
    /**
     * Extra space below the last line in the total height, and below an item when scrollToItem
     * brings it into view.
     */
    private int bottomPadding = DensityUtil.dpToPx(getContext(), 60.0F);
    private int lineHeight = DensityUtil.dpToPx(getContext(), 32.0F);
    private int defaultHeight = DensityUtil.dpToPx(getContext(), 140.0F);
    /**
     * Every added item, re-sorted by layerIndex after add, remove, resize and content update.
     * Collections.sort is stable, so items on the same line keep their insertion order.
     */
    private LinkedList<TimelineItem> popBeans = new LinkedList<>();
    /**
     * View created for each item in addTrack; removed together with the item.
     */
    HashMap<TimelineItem, TimelineItemView> beanViewMap = new HashMap<>();
    Comparator<TimelineItem> beanComparator;
    private String mosaicTitle;

    public PopTimelineView(Context context, TimelineContext timelineContext) {
        super(context, timelineContext);
        // items are kept ordered by their line
        beanComparator = new Comparator<TimelineItem>() {
            @Override
            public int compare(TimelineItem timelineItem, TimelineItem timelineItem2) {
                return timelineItem.layerIndex - timelineItem2.layerIndex;
            }
        };
        // Default label handed to TextIconItem for Mosaic items. setAddLabel replaces the field,
        // but views already built keep the string they were given.
        mosaicTitle = "\u9a6c\u8d5b\u514b";
        // Done at construction so vibrate can use the service as soon as lines change.
        initVibrator();
    }

    /**
     * Maps a y in view coordinates to a line index by first adding the vertical scroll. The first
     * band ends at lineGap/2 + lineHeight + lineGap, and each further rowHeight adds one line.
     * With lineGap 8 and lineHeight 32, rowHeight is 40 and firstRowBottom is 44; y 100 at scroll
     * 0 gives floor(56/40) + 1 = 2. Any y up to 44, negatives included, gives 0.
     */
    public int getRowForY(float y) {
        float scrollY = y + getScrollY();
        int lineGap = this.lineGap;
        float rowHeight = lineHeight + lineGap;
        float firstRowBottom = lineGap / 2.0F + rowHeight;
        if (scrollY > firstRowBottom) {
            return (int) (Math.floor((scrollY - firstRowBottom) / rowHeight) + 1.0);
        }
        return 0;
    }

    public float getContentLength() {
        // scale is time per pixel, so time divided by scale gives pixels, plus padding on both
        // sides. With totalProgress 10000, scale 10 and padding 20 px, this gives 1000 + 40 =
        // 1040.
        return totalProgress * 1.0F / scale + horizontalPadding * 2;
    }

    public float getDefaultHeight() {
        return defaultHeight;
    }

    public int getItemX(TimelineItem timelineItem) {
        TimelineItemView timelineItemView = beanViewMap.get(timelineItem);
        // Horizontal start is the padding, plus the item's start converted to pixels, plus any
        // offset the view applies to itself.
        return (int) (horizontalPadding + timelineItem.startPosition / scale + timelineItemView.getXOffset());
    }

    public int getItemY(TimelineItem timelineItem) {
        TimelineItemView timelineItemView = beanViewMap.get(timelineItem);
        int lineGap = this.lineGap;
        return lineGap + timelineItem.layerIndex * (lineHeight + lineGap) + timelineItemView.getYOffset();
    }

    public TimelineItemView getItemView(TimelineItem timelineItem) {
        return beanViewMap.get(timelineItem);
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onDragEnd() {
    }

    @Override
    public void onTapUp() {
        // A tap ends any touch block by resetting the placement type to Null.
        setTouchBlock(PlacementHolder.PlacementType.Null);
    }

    @Override
    public void onPostScroll() {
        super.onPostScroll();
    }

    @Override
    public void onPreScroll() {
        super.onPreScroll();
    }

    @Override
    public void onPinchStart() {
    }

    @Override
    public void onPinchEnd() {
    }

    public void checkScrollBounds() {
    }

    /**
     * Sends a 20 ms pulse. Exceptions, such as a SecurityException when the vibrate permission is
     * missing, are caught and printed so a line change during resizePop still completes.
     */
    public void vibrate() {
        try {
            Vibrator vibrator = this.vibrator;
            if (vibrator != null) {
                vibrator.vibrate(20L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initVibrator() {
        // The "vibrator" string is the system service name for Vibrator; if the lookup returns
        // null, vibrate skips the pulse.
        vibrator = (Vibrator) getContext().getSystemService("vibrator");
    }

    /**
     * Scrolls vertically only and keeps the current x. Items with no view do nothing.
     */
    public void scrollToItem(TimelineItem timelineItem) {
        BaseClipView2 timelineItemView = beanViewMap.get(timelineItem);
        if (timelineItemView != null) {
            int itemY = getItemY(timelineItem);
            int contentHeight = (int) (itemY + timelineItemView.getHopeHeight());
            // If the item's top is above the viewport, the item's top is placed lineGap below the
            // viewport top.
            if (itemY < getScrollY()) {
                scrollTo(getScrollX(), itemY - lineGap);
            } else if (contentHeight > getScrollY() + getHeight()) {
                scrollTo(getScrollX(), contentHeight + bottomPadding - getHeight());
            }
        }
    }

    @Override
    public void onScaleChanged(float scale, long baseDuration) {
        // The base class updates first; then each view recomputes its time mapping, resets and
        // requests layout for the new scale.
        super.onScaleChanged(scale, baseDuration);
        for (TimelineItem timelineItem : popBeans) {
            TimelineItemView timelineItemView = beanViewMap.get(timelineItem);
            if (timelineItemView != null) {
                timelineItemView.updateTime(scale, baseDuration);
                timelineItemView.reset();
                timelineItemView.requestLayout();
            }
        }
    }

    @Override
    public void onPinch(double oldSpan, double newSpan) {
    }

    @Override
    public void onTouchDown(MotionEvent motionEvent) {
    }

    @Override
    public void onScrollChanged(float baseOffset, long time) {
        super.onScrollChanged(baseOffset, time);
        for (TimelineItem timelineItem : popBeans) {
            TimelineItemView timelineItemView = beanViewMap.get(timelineItem);
            if (timelineItemView != null) {
                // Each child gets its own x shifted by the scroll offset, so it knows its position
                // relative to the scrolled content.
                timelineItemView.onScrollChanged(timelineItemView.getX() + baseOffset, time);
            }
        }
    }

    @Override
    public void onEdgeScroll(boolean isLeft) {
    }

    @Override
    public boolean handleBlockedTouch(MotionEvent motionEvent) {
        // Consumes every touch that arrives while touches are blocked.
        return true;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public TimelineOperator getApi() {
        // The anonymous operator reads popBeans, scale and the other fields directly, so later
        // changes to them are seen by the cached instance.
        if (api == null) {
            api = new TimelineOperator() {
                @Override
                public KeyFrameItem findSegmentAt(TimelineItem timelineItem, long time) {
                    TimelineAssert.assertMainThread();
                    TimelineItemView timelineItemView = beanViewMap.get(timelineItem);
                    if (timelineItemView != null) {
                        // Delegates the time lookup to the item's view; returns null when the item
                        // has no view.
                        return timelineItemView.findItemAt(time);
                    }
                    return null;
                }

                @Override
                public TimelineItem getPop(String name) {
                    TimelineAssert.assertMainThread();
                    TimelineAssert.assertNotNull(name);
                    for (TimelineItem timelineItem : popBeans) {
                        // Linear search that returns the first item whose uniqueId matches the
                        // given name.
                        if (timelineItem.uniqueId.equals(name)) {
                            return timelineItem;
                        }
                    }
                    return null;
                }

                @Override
                public void clearAll() {
                    // Detaches every item's view from the map and from this layout, then empties
                    // the list.
                    for (TimelineItem timelineItem : popBeans) {
                        if (popBeans.contains(timelineItem)) {
                            TimelineItemView timelineItemView = beanViewMap.remove(timelineItem);
                            if (timelineItemView != null) {
                                PopTimelineView.this.removeView(timelineItemView);
                            }
                        }
                    }
                    popBeans.clear();
                }

                @Override
                public void addTrack(final TimelineItem timelineItem) {
                    // The item is sorted in before its view exists; onLayout and the other loops
                    // skip items without a view. The view class is chosen by item type, and the
                    // Subtitle, SpecialSticker, Mosaic and pip types require the matching bean
                    // subclass or throw IllegalArgumentException.
                    popBeans.add(timelineItem);
                    Collections.sort(popBeans, beanComparator);
                    TimelineItemView timelineItemView;
                    switch (timelineItem.type) {
                        case Gif:
                        case Giltch:
                        case Sticker:
                            timelineItemView = new PicItem(PopTimelineView.this.getContext(), timelineItem, timeline);
                            break;
                        case Subtitle:
                            if (!(timelineItem instanceof SubtitleBean)) {
                                throw new IllegalArgumentException("Subtitle not PopSubtitleBean");
                            }
                            timelineItemView = new LabelItem(PopTimelineView.this.getContext(),
                                    (SubtitleBean) timelineItem, timeline);
                            break;
                        case SpecialSticker:
                            if (!(timelineItem instanceof SpecialStickerBean)) {
                                throw new IllegalArgumentException("SpecialSticker not PopSpecialStickerBean");
                            }
                            timelineItemView = new PicItem(PopTimelineView.this.getContext(),
                                    (SpecialStickerBean) timelineItem, timeline);
                            break;
                        case Mosaic:
                            if (!(timelineItem instanceof MosaicBean)) {
                                throw new IllegalArgumentException("SpecialSticker not PopSpecialStickerBean");
                            }
                            timelineItemView = new TextIconItem(PopTimelineView.this.getContext(),
                                    (MosaicBean) timelineItem, timeline, mosaicTitle);
                            break;
                        case Video_pip:
                        case Gif_pip:
                        case Pic_pip:
                            if (!(timelineItem instanceof PipBean)) {
                                throw new IllegalArgumentException("pip not PopPipBean");
                            }
                            timelineItemView = new ThumbnailStrip(PopTimelineView.this.getContext(),
                                    (PipBean) timelineItem, timeline);
                            break;
                        default:
                            timelineItemView = new TimelineItemView(PopTimelineView.this.getContext(), timelineItem, timeline);
                            break;
                    }
                    // The view is set up with the current scale, base duration and parent width
                    // before it is attached, so its first measure uses current values.
                    timelineItemView.updateTime(scale, baseDuration);
                    timelineItemView.setParentWidth(parentWidth);
                    timelineItemView.setListener(new TimelineItemView.ClipListener() {
                        @Override
                        public void onItemClick(TimelineItem item) {
                            if (popBeanListener != null) {
                                popBeanListener.onItemClick(item);
                            }
                        }

                        @Override
                        public void onItemLongPress(TimelineItem item) {
                            if (popBeanListener != null) {
                                popBeanListener.onItemLongPress(item);
                            }
                        }

                        @Override
                        public void onLeftHandleTouch(TimelineItem item, MotionEvent motionEvent) {
                            // Shifts the event by this view's position in its parent, minus the
                            // vertical scroll, so the listener receives coordinates in the
                            // parent's space.
                            motionEvent.offsetLocation(PopTimelineView.this.getLeft(),
                                    PopTimelineView.this.getTop() - PopTimelineView.this.getScrollY());
                            if (popBeanListener != null) {
                                // lower bound: latest end of an item on the same line that ends before this one starts
                                long minTime = 0L;
                                for (TimelineItem other : popBeans) {
                                    if (other.layerIndex == item.layerIndex) {
                                        long otherEnd = other.length + other.startPosition;
                                        if (otherEnd <= item.startPosition && otherEnd > minTime) {
                                            minTime = otherEnd;
                                        }
                                    }
                                }
                                // The upper bound is the item's own end. Example: other items on
                                // the line end at 1000 and 3000, and this item starts at 4000, so
                                // minTime is 3000 and maxTime is 4000 + length.
                                popBeanListener.onLeftDrag(item, motionEvent, minTime, item.startPosition + item.length);
                            }
                        }

                        @Override
                        public void onRightHandleTouch(TimelineItem item, MotionEvent motionEvent) {
                            motionEvent.offsetLocation(PopTimelineView.this.getLeft(),
                                    PopTimelineView.this.getTop() - PopTimelineView.this.getScrollY());
                            if (popBeanListener != null) {
                                // upper bound: earliest start of an item on the same line that starts after this one ends
                                long maxTime = totalProgress;
                                for (TimelineItem other : popBeans) {
                                    if (other.layerIndex == item.layerIndex) {
                                        long otherStart = other.startPosition;
                                        if (otherStart >= item.startPosition + item.length && otherStart < maxTime) {
                                            maxTime = otherStart;
                                        }
                                    }
                                }
                                // The lower bound is the item's own start. Example: the item spans
                                // 1000 to 2000, others on the line start at 2500 and 5000, and
                                // totalProgress is 8000, so maxTime is 2500; with no later
                                // neighbour it stays 8000.
                                popBeanListener.onRightDrag(item, motionEvent, item.startPosition, maxTime);
                            }
                        }

                        @Override
                        public void onItemSelected(TimelineItem item, KeyFrameItem keyFrameItem) {
                            if (popBeanListener != null) {
                                popBeanListener.onFrameSelected(item, keyFrameItem);
                            }
                        }
                    });
                    // Map entry and child view are added together so lookups by item find the
                    // attached view.
                    beanViewMap.put(timelineItem, timelineItemView);
                    PopTimelineView.this.addView(timelineItemView);
                }

                @Override
                public void removePop(TimelineItem timelineItem) {
                    TimelineAssert.assertMainThread();
                    TimelineAssert.assertNotNull(timelineItem);
                    // Unknown items are ignored; otherwise the list, the map and the child view
                    // are all updated.
                    if (popBeans.contains(timelineItem)) {
                        popBeans.remove(timelineItem);
                        TimelineItemView timelineItemView = beanViewMap.remove(timelineItem);
                        if (timelineItemView != null) {
                            PopTimelineView.this.removeView(timelineItemView);
                        }
                        Collections.sort(popBeans, beanComparator);
                    }
                }

                @Override
                public void resizePop(TimelineItem timelineItem, long start, long length, int line) {
                    TimelineAssert.assertMainThread();
                    TimelineAssert.assertNotNull(timelineItem);
                    // Nothing happens when start, length and line are all unchanged, so repeated
                    // calls during a drag cause no relayout or vibration.
                    if (timelineItem.startPosition != start || timelineItem.length != length || timelineItem.layerIndex != line) {
                        timelineItem.startPosition = start;
                        timelineItem.length = length;
                        if (timelineItem.layerIndex != line) {
                            timelineItem.layerIndex = line;
                            // Vibrates only when the item moves to another line.
                            PopTimelineView.this.vibrate();
                        }
                        TimelineItemView timelineItemView = beanViewMap.get(timelineItem);
                        if (timelineItemView != null) {
                            timelineItemView.reset();
                            // Layout is requested on this view, because the item's position is
                            // computed in its onLayout.
                            PopTimelineView.this.requestLayout();
                        }
                        // Re-sorted because layerIndex may have changed.
                        Collections.sort(popBeans, beanComparator);
                    }
                }

                @Override
                public void setSegments(TimelineItem timelineItem, List<KeyFrameItem> keyFrames) {
                    TimelineAssert.assertMainThread();
                    TimelineAssert.assertNotNull(timelineItem);
                    TimelineAssert.assertNotNull(keyFrames);
                    // The item's key frame list is replaced, then the view's content is cleared so
                    // it does not keep the old frames.
                    timelineItem.keyFrames = keyFrames;
                    TimelineItemView timelineItemView = beanViewMap.get(timelineItem);
                    if (timelineItemView != null) {
                        timelineItemView.clearContent();
                    }
                }

                @Override
                public void setAddLabel(String title) {
                    // Only Mosaic views created after this call receive the new label.
                    mosaicTitle = title;
                }

                @Override
                public void updatePopContent(TimelineItem timelineItem) {
                    TimelineAssert.assertMainThread();
                    TimelineAssert.assertNotNull(timelineItem);
                    TimelineItemView timelineItemView = beanViewMap.get(timelineItem);
                    if (timelineItemView != null) {
                        // Rebinds the view to the item's current data and redraws it; items
                        // without a view are ignored.
                        timelineItemView.onBind();
                        timelineItemView.invalidate();
                        Collections.sort(popBeans, beanComparator);
                    }
                }

                @Override
                public void refreshPop(TimelineItem timelineItem) {
                    TimelineAssert.assertMainThread();
                    TimelineAssert.assertNotNull(timelineItem);
                    TimelineItemView timelineItemView = beanViewMap.get(timelineItem);
                    if (timelineItemView != null) {
                        timelineItemView.clearContent();
                    }
                }

                @Override
                public int[] getEndBounds(TimelineItem timelineItem) {
                    // Screen location of the view's top-left corner, moved right by its width to
                    // give the top-right corner; {-1, -1} when the item has no view.
                    View view = beanViewMap.get(timelineItem);
                    if (view != null) {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        location[0] += view.getWidth();
                        return location;
                    }
                    return new int[]{-1, -1};
                }

                @Override
                public int[] getStartBounds(TimelineItem timelineItem) {
                    View view = beanViewMap.get(timelineItem);
                    if (view != null) {
                        // Screen location of the view's top-left corner, or {-1, -1} when the item
                        // has no view.
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        return location;
                    }
                    return new int[]{-1, -1};
                }
            };
        }
        return api;
    }

    @Override
    public int getChildTotalHeight() {
        Iterator<TimelineItem> iterator = popBeans.iterator();
        int maxLine = 0;
        while (iterator.hasNext()) {
            int line = iterator.next().layerIndex;
            if (line > maxLine) {
                maxLine = line;
            }
        }
        maxLine++;
        return maxLine * (lineGap + lineHeight) + bottomPadding;
    }

    public int getOffsetX() {
        // Negative of the left padding, the shift from content x to time x.
        return -horizontalPadding;
    }

    /**
     * Returns the backing list itself, so changes made through it bypass beanViewMap and sorting.
     */
    public LinkedList<TimelineItem> getPopBeans() {
        return popBeans;
    }

    @Override
    public int getScrollRange() {
        // Clamped to 0 when all lines fit within the view's height.
        return Math.max(0, getChildTotalHeight() - getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < popBeans.size(); i++) {
            TimelineItem timelineItem = popBeans.get(i);
            TimelineItemView timelineItemView = beanViewMap.get(timelineItem);
            if (timelineItemView != null) {
                int x = getItemX(timelineItem);
                int itemY = getItemY(timelineItem);
                // Each child is sized by its own hoped width and height rather than by measure
                // results.
                timelineItemView.layout(x, itemY, (int) (x + timelineItemView.getHopeWidth()),
                        (int) (itemY + timelineItemView.getHopeHeight()));
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Children are measured with this view's own specs, unchanged.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setListener(PopBeanListener popBeanListener) {
        this.popBeanListener = popBeanListener;
    }

    @Override
    public void setParentWidth(float parentWidth) {
        // Passes the new width down to every item view as well.
        super.setParentWidth(parentWidth);
        for (TimelineItem timelineItem : popBeans) {
            BaseClipView2 timelineItemView = beanViewMap.get(timelineItem);
            if (timelineItemView != null) {
                timelineItemView.setParentWidth(parentWidth);
            }
        }
    }

    /**
     * Only stores the value; content width and drag bounds use it from the next call that reads
     * it.
     */
    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    @Override
    public void setTouchBlock(PlacementHolder.PlacementType touchBlockListener) {
        super.setTouchBlock(touchBlockListener);
    }

    /**
     * Callbacks for item interaction; the drag bounds minTime and maxTime are in the same time
     * units as startPosition.
     */
    public interface PopBeanListener {
        void onItemClick(TimelineItem timelineItem);

        void onLeftDrag(TimelineItem timelineItem, MotionEvent motionEvent, long minTime, long maxTime);

        void onFrameSelected(TimelineItem timelineItem, KeyFrameItem keyFrameItem);

        void onItemLongPress(TimelineItem timelineItem);

        void onRightDrag(TimelineItem timelineItem, MotionEvent motionEvent, long minTime, long maxTime);
    }
}
