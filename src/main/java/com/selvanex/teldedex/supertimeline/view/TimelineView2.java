/*
 * A vertically scrolling timeline view that shows music clips as rows of waveform child views,
 * plus an add-music button and a theme-music marker. Clips live in popBeans, kept sorted by
 * layerIndex, and beanViews maps each clip to its WaveformClipView. The object returned by getApi
 * inserts, trims, removes and refreshes clips and keeps both collections in step. onLayout turns
 * each clip's startPosition and layerIndex into pixels through scale, offsetStart, rowHeight and
 * rowGap. Scroll, scale, width and progress changes are passed on to every child view, and edge
 * presses on a clip go to the TimelineListener together with the free range on that row.
 */
package com.selvanex.teldedex.supertimeline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;

import unnamed.EditorDrawableIds;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.util.TimelineAssert;
import com.selvanex.teldedex.supertimeline.plug.music.AddMusicView;
import com.selvanex.teldedex.supertimeline.plug.music.ThemeView;
import com.selvanex.teldedex.supertimeline.plug.music.WaveformClipView;

public class TimelineView2 extends StickerScrollView {

    /**
     * Horizontal pixel offset added to every clip's x position; getOffsetX returns its negation.
     */
    private int offsetStart = DensityUtil.dpToPx(getContext(), 109.0f);
    /**
     * Gap above the first row and between rows; row lookup in rowAt and placement in getItemY both
     * depend on it.
     */
    private int rowGap = DensityUtil.dpToPx(getContext(), 8.0f);
    /**
     * Extra space below the last row, counted in getChildTotalHeight and in the downward scroll
     * target of scrollToItem.
     */
    private int bottomSpace = DensityUtil.dpToPx(getContext(), 77.0f);
    private int rowHeight = DensityUtil.dpToPx(getContext(), 32.0f);
    /**
     * Height of the visible window used by scrollToItem and reported by getViewportHeight, fixed
     * at creation rather than read from getHeight.
     */
    private int visibleHeight = DensityUtil.dpToPx(getContext(), 140.0f);
    /**
     * All clips, re-sorted by layerIndex after insert, trim and remove; getClips on the api
     * returns this same list.
     */
    private LinkedList<MusicTimelineItem> popBeans = new LinkedList<>();
    AddMusicView addButtonView;
    private ThemeView themeView;
    /**
     * Set only by updateThemeFlag; onLayout gives themeView its real bounds when true and a
     * zero-size box when false.
     */
    private boolean hasThemeMusic;
    /**
     * One view per clip, added in insertClip and removed together with the clip; most lookups
     * check for null, but getItemX and getItemY do not.
     */
    HashMap<MusicTimelineItem, WaveformClipView> beanViews = new HashMap<>();
    private TimelineListener listener;
    /**
     * Last value given to setTotalProgress; used for the playhead position and handed to each
     * newly created clip view.
     */
    private long totalProgress;
    private String label = "马赛克";
    /**
     * Created lazily by getApi and reused on later calls.
     */
    com.selvanex.teldedex.supertimeline.callback.TimelineListener api;

    /**
     * Orders by layerIndex ascending; Collections.sort is stable, so clips on the same row keep
     * their relative order after each sort.
     */
    Comparator<MusicTimelineItem> beanComparator = (o1, o2) -> o1.layerIndex - o2.layerIndex;

    private void scrollToBottom() {
        // Stops any running fling first so the scroller does not keep moving the view after the
        // jump.
        this.scroller.abortAnimation();
        // Aligns the bottom of the content with the bottom of this view, or stays at the top when
        // the content is shorter than the view.
        scrollTo(getScrollX(), getScrollRange());
    }

    /**
     * Recomputes hasThemeMusic from scratch by looking for any THEME_MUSIC clip, then raises
     * themeView above the clip views; it runs after every change to the clip list.
     */
    private void updateThemeFlag() {
        boolean contains = false;
        for (MusicTimelineItem item : this.popBeans) {
            if (item.musicType == MusicTimelineItem.ClipType.THEME_MUSIC) {
                contains = true;
                break;
            }
        }
        this.hasThemeMusic = contains;
        bringChildToFront(this.themeView);
    }

    // Row index under the given y position, taking the vertical scroll into account.
    public int rowAt(float y) {
        y += getScrollY();
        // tempY is one row pitch and startY the first row boundary. With rowHeight 32 px and
        // rowGap 8 px, tempY is 40 and startY 44: y 44 gives row 0, y 50 gives floor(6 / 40) + 1 =
        // 1, y 90 gives floor(46 / 40) + 1 = 2. Any y at or above startY, including negative
        // values, gives row 0.
        float tempY = (rowHeight * 1.0f) + rowGap;
        float startY = tempY + (rowGap / 2.0f);
        int row = 0;
        if (y > startY) {
            row = (int) (Math.floor((y - startY) / tempY) + 1);
        }
        return row;
    }

    /**
     * Divides startPosition by scale to get pixels, then adds offsetStart and the clip view's own
     * x offset. The item must have a view in beanViews, otherwise this throws
     * NullPointerException.
     */
    public int getItemX(MusicTimelineItem item) {
        WaveformClipView clipView = this.beanViews.get(item);
        return (int) (this.offsetStart + item.startPosition / this.scale + clipView.getXOffset());
    }

    /**
     * Rows are stacked at a pitch of rowHeight + rowGap below one leading gap; with 32 px rows and
     * 8 px gaps, layer 2 starts at 8 + 2 * 40 = 88 px before the view's y offset is added.
     */
    public int getItemY(MusicTimelineItem item) {
        WaveformClipView clipView = this.beanViews.get(item);
        int dy = this.rowGap + item.layerIndex * (this.rowHeight + this.rowGap) + clipView.getYOffset();
        return dy;
    }

    public WaveformClipView getClipView(MusicTimelineItem item) {
        return this.beanViews.get(item);
    }

    public TimelineView2(Context context, TimelineContext model) {
        super(context, model);
        initChildViews();
    }

    /**
     * Height of rows 0 through the highest layerIndex, plus bottomSpace. With rows of 32 px, gaps
     * of 8 px and bottomSpace 77 px, a top layer of 2 gives 77 + 96 + 24 = 197; an empty list
     * still counts one row and gives 117.
     */
    @Override
    public int getChildTotalHeight() {
        int maxRow = 0;

        for (MusicTimelineItem item : this.popBeans) {
            if (item.layerIndex > maxRow) {
                maxRow = item.layerIndex;
            }
        }

        return this.bottomSpace + this.rowHeight * (maxRow + 1) + this.rowGap * (maxRow + 1);
    }

    public int getOffsetX() {
        return -this.offsetStart;
    }

    public LinkedList<MusicTimelineItem> getPopBeans() {
        return this.popBeans;
    }

    /**
     * Converts progress to pixels with the same scale as the clips, then adds offsetStart and half
     * the parent width.
     */
    public float getPlayheadX() {
        return this.totalProgress * 1.0f / this.scale + this.offsetStart + (this.parentWidth / 2.0f);
    }

    public float getViewportHeight() {
        return (float) this.visibleHeight;
    }

    /**
     * Clamped at zero: 197 px of content in a 140 px tall view gives 57, while content shorter
     * than the view gives 0.
     */
    @Override
    public int getScrollRange() {
        return Math.max(0, getChildTotalHeight() - getHeight());
    }

    /**
     * themeView is raised again after the chosen child so it stays on top of it.
     */
    public void bringViewToFront(View childTop) {
        bringChildToFront(childTop);
        bringChildToFront(themeView);
    }

    /**
     * Each clip view and the add button receive their current x shifted by distance. themeView is
     * translated by the negated distance only when distance is negative; for example -30 gives
     * translationX 30, and any non-negative distance resets it to 0.
     */
    @Override
    public void onScrollChanged(float distance, long time) {
        super.onScrollChanged(distance, time);
        WaveformClipView clipView;

        for (MusicTimelineItem item : this.popBeans) {
            clipView = this.beanViews.get(item);
            if (clipView != null) {
                clipView.onScrollChanged(clipView.getX() + distance, time);
            }
        }

        this.addButtonView.onScrollChanged(this.addButtonView.getX() + distance, time);
        if (distance < 0.0f) {
            this.themeView.setTranslationX(-distance);
        } else {
            this.themeView.setTranslationX(0.0f);
        }
    }

    /**
     * Each clip view takes the new scale, then resets its bounds and requests layout so onLayout
     * recomputes x positions from the new scale.
     */
    @Override
    public void onScaleChanged(float scale, long baseDuration) {
        super.onScaleChanged(scale, baseDuration);
        this.addButtonView.onScaleChanged(scale, baseDuration);
        WaveformClipView clipView;

        for (MusicTimelineItem item : this.popBeans) {
            clipView = this.beanViews.get(item);
            if (clipView != null) {
                clipView.onScaleChanged(scale, baseDuration);
                clipView.resetBounds();
                clipView.requestLayout();
            }
        }
    }

    @Override
    public void onTouchDown(MotionEvent event) {
    }

    @Override
    public void onTapUp() {
        // Tap-up handling is handed to the container.
        this.container.onTapUp();
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onDragEnd() {
    }

    @Override
    public void onPreScroll() {
        super.onPreScroll();
    }

    @Override
    public void onPostScroll() {
        super.onPostScroll();
    }

    @Override
    public boolean handleBlockedTouch(MotionEvent event) {
        return true;
    }

    /**
     * Scrolls only when the clip lies partly outside the window of visibleHeight that starts at
     * scrollY, and sets the container's programmaticScroll flag before each scroll. If the clip is
     * above the window, its top ends up rowGap below the window top. If it is below, its bottom
     * plus bottomSpace is aligned with the window bottom. Example with a 140 px window at scrollY
     * 0: a 32 px clip at y 168 has maxY 200 and scrolls to 200 + 77 - 140 = 137.
     */
    public void scrollToItem(MusicTimelineItem item) {
        WaveformClipView clipView = beanViews.get(item);
        if (clipView != null) {
            int y = getItemY(item);
            int maxY = (int) (y + clipView.getHopeHeight());
            if (y < getScrollY()) {
                container.programmaticScroll = true;
                scrollTo(getScrollX(), y - rowGap);
            } else if (maxY > getScrollY() + visibleHeight) {
                container.programmaticScroll = true;
                scrollTo(getScrollX(), maxY + bottomSpace - visibleHeight);
            }
        }
    }

    @Override
    public void onPinch(double tension, double distance) {
    }

    @Override
    public void onPinchStart() {
    }

    @Override
    public void onPinchEnd() {
    }

    @Override
    public void onEdgeScroll(boolean left) {
    }

    /**
     * Creates the api on first use; every later call returns the same instance, whose methods all
     * work on popBeans and beanViews.
     */
    public com.selvanex.teldedex.supertimeline.callback.TimelineListener getApi() {
        if (api == null) {
            api = new com.selvanex.teldedex.supertimeline.callback.TimelineListener() {
                @Override
                public void onModeChanged(boolean inMagnetMode) {
                }

                @Override
                public void onTextChanged(String text) {
                }

                @Override
                public void onItemChanged(String uuid, String key, String value) {
                    // Only the uuid reaches the add button; key and value are not used here.
                    addButtonView.setStr(uuid);
                }

                @Override
                public void onPropertyChanged(String prop, String value) {
                }

                @Override
                public void removeAllMusic() {
                    // Detaches every clip view from the map and from this view group while
                    // iterating, and only clears the list after the loop ends, so the list is
                    // never changed during iteration. updateThemeFlag then sees an empty list and
                    // hides themeView on the next layout.
                    for (MusicTimelineItem item : getClips()) {
                        if (getClips().contains(item)) {
                            WaveformClipView clipView = beanViews.remove(item);
                            if (clipView != null) {
                                removeView(clipView);
                            }
                        }
                    }
                    getClips().clear();
                    updateThemeFlag();
                }

                @Override
                public void onClipTrimmed(MusicTimelineItem clip, long trimIn, long left, long trimOut, int row) {
                    // Checks state and a non-null clip before anything changes. Nothing happens
                    // unless at least one of position, source offset, length or row differs. A row
                    // change triggers a short vibration, and the list is re-sorted because
                    // layerIndex may have changed; for example a clip moved from row 0 to row 1
                    // ends up after all row-0 clips.
                    TimelineAssert.checkState();
                    TimelineAssert.checkNotNull(clip);
                    if (clip.startPosition != left || clip.srcOffset != trimIn || clip.length != trimOut || clip.layerIndex != row) {
                        clip.startPosition = left;
                        clip.srcOffset = trimIn;
                        clip.length = trimOut;
                        if (clip.layerIndex != row) {
                            clip.layerIndex = row;
                            vibrate();
                        }

                        WaveformClipView clipView = beanViews.get(clip);
                        if (clipView != null) {
                            clipView.resetBounds();
                            requestLayout();
                        }

                        Collections.sort(getClips(), beanComparator);
                    }
                }

                @Override
                public void onClipMoved(MusicTimelineItem clip, int row) {
                }

                @Override
                public void clear() {
                    // Only scrolls to the bottom; the clip list is left untouched.
                    scrollToBottom();
                }

                @Override
                public void removeMusic(MusicTimelineItem clip) {
                    // Removes the clip from the list and drops its view when the clip is present;
                    // updateThemeFlag runs even when it was not found.
                    TimelineAssert.checkState();
                    TimelineAssert.checkNotNull(clip);
                    if (getClips().contains(clip)) {
                        getClips().remove(clip);
                        WaveformClipView clipView = beanViews.remove(clip);
                        if (clipView != null) {
                            removeView(clipView);
                        }
                        Collections.sort(getClips(), beanComparator);
                    }
                    updateThemeFlag();
                }

                @Override
                public void moveClipToFront(MusicTimelineItem beans) {
                    // Only scrolls vertically so the clip comes into view; z-order is not changed.
                    scrollToItem(beans);
                }

                @Override
                public void onClipKeyframes(MusicTimelineItem item, int type, Float[] keyframes) {
                    // Stores the waveform data and its type on the item and redraws the clip view
                    // without a new layout.
                    item.waveData = keyframes;
                    item.waveType = type;
                    WaveformClipView clipView = beanViews.get(item);
                    if (clipView != null) {
                        clipView.invalidate();
                    }
                }

                @Override
                public void onVisibilityChanged(boolean visible) {
                }

                @Override
                public void onScrollToggled(boolean on) {
                }

                @Override
                public void onClipSelected(MusicTimelineItem bean) {
                    WaveformClipView clipView = beanViews.get(bean);
                    if (clipView != null) {
                        clipView.invalidate();
                        clipView.resetBounds();
                        requestLayout();
                    }
                    updateThemeFlag();
                }

                @Override
                public void refreshMusic(MusicTimelineItem selectedClip) {
                    WaveformClipView clipView = beanViews.get(selectedClip);
                    if (clipView != null) {
                        clipView.invalidate();
                        clipView.resetBounds();
                        requestLayout();
                    }
                    updateThemeFlag();
                }

                @Override
                public void selectClip(MusicTimelineItem clip) {
                    WaveformClipView clipView = beanViews.get(clip);
                    if (clipView != null) {
                        clipView.invalidate();
                    }
                }

                @Override
                public MusicTimelineItem getMusic(String id) {
                    TimelineAssert.checkState();
                    TimelineAssert.checkNotNull(id);

                    for (MusicTimelineItem item : getClips()) {
                        if (item.uniqueId.equals(id)) {
                            return item;
                        }
                    }
                    return null;
                }

                @Override
                public void insertClip(MusicTimelineItem beans) {
                    if (getClips().contains(beans)) {
                        onClipSelected(beans);
                    } else {
                        getClips().add(beans);
                        Collections.sort(getClips(), beanComparator);
                        WaveformClipView clipView = new WaveformClipView(getContext(), beans, timeline);
                        clipView.setParentWidth(parentWidth);
                        clipView.onScaleChanged(scale, baseDuration);
                        clipView.setTotalProgress(totalProgress);
                        clipView.setListener(new WaveformClipView.ClipListener() {
                            @Override
                            public void onLeftEdgeDown(MotionEvent event, MusicTimelineItem item) {
                                // Shifts the event by this view's left and top, less the vertical
                                // scroll, before it goes to the listener.
                                event.offsetLocation(getLeft(), getTop() - getScrollY());
                                if (listener != null) {
                                    // Latest end of a clip on the same row that ends before this clip starts.
                                    long left = 0L;
                                    for (MusicTimelineItem timelineItem : getClips()) {
                                        if (timelineItem.layerIndex == item.layerIndex) {
                                            long end = timelineItem.startPosition + timelineItem.length;
                                            if (end <= item.startPosition && end > left) {
                                                left = end;
                                            }
                                        }
                                    }

                                    // Example: on a row with clips ending at 1000 and 3000, an
                                    // item starting at 4000 with length 500 gets min 3000 and max
                                    // 4500. When no clip on the row ends before the start, min
                                    // stays 0, and clips that overlap the start are never counted.
                                    listener.onLeftEdgeDrag(item, event, left, item.startPosition + item.length);
                                }
                            }

                            @Override
                            public void onRightEdgeDown(MotionEvent event, MusicTimelineItem item) {
                                event.offsetLocation(getLeft(), getTop() - getScrollY());
                                if (listener != null) {
                                    // Earliest start of a clip on the same row that starts after this clip ends.
                                    long right = Long.MAX_VALUE;
                                    for (MusicTimelineItem timelineItem : getClips()) {
                                        if(timelineItem.layerIndex == item.layerIndex) {
                                            if(timelineItem.startPosition >= item.startPosition + item.length && timelineItem.startPosition < right) {
                                                right = timelineItem.startPosition;
                                            }
                                        }
                                    }
                                    // Example: with clips on the row starting at 5000 and 6000, an
                                    // item ending at 4500 gets max 5000 and min equal to its own
                                    // start. When nothing on the row follows, max is
                                    // Long.MAX_VALUE.
                                    listener.onRightEdgeDrag(item, event, item.startPosition, right);
                                }
                            }

                            @Override
                            public void onLeftEdgeUp(MusicTimelineItem item) {
                                if (listener != null) {
                                    listener.onLeftEdgeUp(item);
                                }
                            }

                            @Override
                            public void onRightEdgeUp(MusicTimelineItem item) {
                                if (listener != null) {
                                    listener.onRightEdgeUp(item);
                                }
                            }
                        });
                        beanViews.put(beans, clipView);
                        addView(clipView);
                    }
                    updateThemeFlag();
                }

                @Override
                public int[] getBounds() {
                    // Always returns a two-element array of zeros.
                    return new int[2];
                }

                @Override
                public int[] getClipBounds(MusicTimelineItem clip) {
                    // Screen location of the clip view, or {-1, -1} when the clip has no view.
                    WaveformClipView clipView = beanViews.get(clip);
                    if (clipView != null) {
                        int[] location = new int[2];
                        clipView.getLocationOnScreen(location);
                        return location;
                    } else {
                        return new int[]{-1, -1};
                    }
                }

                @Override
                public LinkedList<MusicTimelineItem> getClips() {
                    return popBeans;
                }
            };
        }
        return api;
    }

    /**
     * Runs from the constructor, so themeView and addButtonView exist before any other method uses
     * them. themeView is added before the add button, and clicks on either are passed to the
     * listener only if one is set.
     */
    public void initChildViews() {
        // "vibrator" is the platform's vibrator service name; vibrate checks the result for null.
        this.vibrator = (Vibrator) getContext().getSystemService("vibrator");

        this.themeView = new ThemeView(getContext(), this.timeline);
        this.themeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onThemeMusicClick();
                }
            }
        });
        addView(this.themeView);

        this.addButtonView = new AddMusicView(getContext(), this.timeline);
        // The add button starts with the bitmap looked up in the timeline's cache and with the
        // current scale.
        this.addButtonView.setIcon(this.timeline.getBitmapCache().getBitmap(EditorDrawableIds.superTimelineAudioMusic));
        this.addButtonView.onScaleChanged(this.scale, this.baseDuration);
        this.addButtonView.setListener(new AddMusicView.ClickListener() {
            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAddClicked();
                }
            }
        });
        addView(this.addButtonView);
    }

    private Vibrator vibrator;

    /**
     * Gives a 20 ms pulse; onClipTrimmed calls it when a clip changes row.
     */
    public void vibrate() {
        if (this.vibrator != null) {
            this.vibrator.vibrate(20L);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child, the add button included, is measured with this view's own measure specs.
        this.addButtonView.measure(widthMeasureSpec, heightMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Each clip view is laid out at getItemX/getItemY with its hoped width and height. The add
     * button takes its place at the first row only while there are no clips, and collapses to zero
     * size otherwise. themeView sits at the left edge of the first row only while a theme clip
     * exists.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        for (int i = 0; i < popBeans.size(); i++) {
            MusicTimelineItem item = popBeans.get(i);
            WaveformClipView clipView = beanViews.get(item);
            if (clipView != null) {
                int x = getItemX(item);
                int y = getItemY(item);
                clipView.layout(x, y, (int) (x + clipView.getHopeWidth()), (int) (y + clipView.getHopeHeight()));
            }
        }

        if (popBeans.size() == 0) {
            addButtonView.layout(offsetStart, rowGap, (int) (addButtonView.getHopeWidth() + offsetStart), (int) (addButtonView.getHopeHeight() + rowGap));
        }else{
            addButtonView.layout(0,0,0,0);
        }

        if (hasThemeMusic) {
            themeView.layout(0, rowGap, (int) themeView.getHopeWidth(), rowGap + (int) themeView.getHopeHeight());
        }else {
            themeView.layout(0,0,0,0);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Receives add and theme clicks, plus edge presses and releases on clips; the drag calls carry
     * the min and max times the edge may reach on its row.
     */
    public interface TimelineListener {
        void onAddClicked();
        void onThemeMusicClick();
        void onLeftEdgeDrag(MusicTimelineItem item, MotionEvent event, long min, long max);
        void onLeftEdgeUp(MusicTimelineItem item);
        void onRightEdgeDrag(MusicTimelineItem item, MotionEvent event, long min, long max);
        void onRightEdgeUp(MusicTimelineItem item);
    }

    public void setListener(TimelineListener listener) {
        this.listener = listener;
    }

    @Override
    public void setTouchBlock(PlacementHolder.PlacementType touchBlock) {
        super.setTouchBlock(touchBlock);
    }

    @Override
    public void setParentWidth(float parentWidth) {
        // Passes the new width to the add button and to every clip view so their positions and
        // sizes are based on the same width.
        super.setParentWidth(parentWidth);
        addButtonView.setParentWidth(parentWidth);
        for (MusicTimelineItem item : popBeans) {
            WaveformClipView clipView = beanViews.get(item);
            if (clipView != null) {
                clipView.setParentWidth(parentWidth);
            }
        }
    }

    /**
     * The add button resets its bounds after taking the new progress, while clip views only
     * receive the value.
     */
    public void setTotalProgress(long total) {
        this.totalProgress = total;
        this.addButtonView.setTotalProgress(total);
        this.addButtonView.resetBounds();
        for (int i = 0; i < this.popBeans.size(); i++) {
            MusicTimelineItem item = this.popBeans.get(i);
            WaveformClipView clipView = this.beanViews.get(item);
            if (clipView != null) {
                clipView.setTotalProgress(totalProgress);
            }
        }
    }

}
