package com.selvanex.teldedex.supertimeline.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.callback.ClipApi;
import com.selvanex.teldedex.supertimeline.callback.ViewConfigurator;
import com.selvanex.teldedex.supertimeline.listener.ClipEventListener;
import com.selvanex.teldedex.supertimeline.listener.ClipListener;
import com.selvanex.teldedex.supertimeline.listener.MusicListener;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.supertimeline.listener.ProgressListener;
import com.selvanex.teldedex.supertimeline.listener.SelectListener;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;
import com.selvanex.teldedex.supertimeline.plug.ClipPlugin;
import com.selvanex.teldedex.supertimeline.plug.clip.ClipView;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The editor's timeline: one horizontally scrolling view with the clip track on top, the pop
 * (sticker, subtitle, pip ...) track and the music track below it. The play head stays in the
 * middle of the view; a scroll of x pixels is the time x × timePerPixel. Zoom changes
 * timePerPixel (ms per pixel) and keeps the time under the play head.
 */
public class TimelineView extends BaseTouchView {

    public enum EditMode {
        Clip, Clip_Cover, Sticker, Music, Music_Record
    }

    public enum TimelineMode {
        Clip, Sticker, Music, Music_Record
    }

    /** Layout settings of the timeline. */
    public static class TimelineConfig {
        public ViewConfigurator.LayoutMode layoutMode = ViewConfigurator.LayoutMode.L198;
    }

    protected final TimelineConfig timelineConfig = new TimelineConfig();
    protected boolean needRelayout;
    /** Milliseconds per pixel. */
    protected float timePerPixel;
    protected float minZoom;
    protected float maxZoom;
    /** Narrowest width in pixels an item focused through the other api is given by zooming in. */
    protected float minItemWidth;
    protected boolean isAnimating;
    protected boolean visible = true;
    protected int viewWidth;
    protected int viewHeight;
    protected long totalMaxTime;
    protected long currentProgress;
    protected EditMode state = EditMode.Clip;
    protected TimelineItem2 selectBean;
    protected Typeface typeface = Typeface.DEFAULT;

    protected TimelineHeaderBar floatView;
    protected ThumbnailApi thumbnailManager;
    protected ResourceBitmapCache bitmapCache;
    protected TimelineContext timelineContext;
    protected final ProgressIndicator progressIndicator = new ProgressIndicator();
    protected final ClipTrack clipApiProvider = new ClipTrack();
    protected PopTimelineView popApiProvider;
    protected TimelineView2 musicApiProvider;
    protected MusicScrollView musicScrollView;
    protected StickerScrollView stickerScrollView;
    /** Set by a track that scrolls on its own account; the next scroll is not reported as the user's. */
    public boolean programmaticScroll;
    protected ViewConfigurator otherApi;

    protected ClipListener clipListener;
    protected ClipEventListener clipEventListener;
    protected MusicListener musicListener;
    protected PopListener popListener;
    protected ProgressListener progressListener;
    protected SelectListener selectListener;

    private final ScaleGestureDetector scaleDetector;
    private boolean scaling;
    private boolean touching;
    private boolean settingScroll;
    private final Vibrator vibrator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private final float clipTop;
    private final float clipHeight;
    private final float trackGap;

    /** The pop or music item whose edge is dragged, its side, and the time bounds of the drag. */
    private TimelineItem2 trimItem;
    private boolean trimLeft;
    private long trimMin;
    private long trimMax;
    private long trimStart;
    private long trimLength;
    private int trimRow;

    public TimelineView(Context context) {
        super(context);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        clipTop = DensityUtil.dpToPx(context, 24);
        clipHeight = DensityUtil.dpToPx(context, 58);
        trackGap = DensityUtil.dpToPx(context, 8);
        minItemWidth = DensityUtil.dpToPx(context, 40);
        timePerPixel = 1500f / DensityUtil.dpToPx(context, 58);
        minZoom = timePerPixel / 20f;
        maxZoom = timePerPixel * 200f;
        thumbnailManager = new ThumbnailApi();
        bitmapCache = new ResourceBitmapCache(context);
        timelineContext = new TimelineContext() {
            @Override
            public ResourceBitmapCache getBitmapCache() {
                return bitmapCache;
            }

            @Override
            public ThumbnailApi getThumbnailApi() {
                return thumbnailManager;
            }

            @Override
            public Typeface getTypeface() {
                return typeface;
            }

            @Override
            public EditMode getEditMode() {
                return state;
            }
        };
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                startScale();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getPreviousSpan(), detector.getCurrentSpan());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                endScale();
            }
        });
        popApiProvider = new PopTimelineView(context, timelineContext);
        popApiProvider.setListener(new PopTimelineView.PopBeanListener() {
            @Override
            public void onItemClick(TimelineItem item) {
                selectItem(item, true);
                if (popListener != null) {
                    popListener.onPopClick(item);
                }
            }

            @Override
            public void onLeftDrag(TimelineItem item, MotionEvent event, long min, long max) {
                startTrim(item, true, min, max, item.startPosition, item.length, item.layerIndex);
            }

            @Override
            public void onFrameSelected(TimelineItem item, KeyFrameItem keyFrameItem) {
                if (popListener != null) {
                    popListener.onKeyFrameClick(item, keyFrameItem);
                }
            }

            @Override
            public void onItemLongPress(TimelineItem item) {
                vibrate();
            }

            @Override
            public void onRightDrag(TimelineItem item, MotionEvent event, long min, long max) {
                startTrim(item, false, min, max, item.startPosition, item.length, item.layerIndex);
            }
        });
        musicApiProvider = new TimelineView2(context, timelineContext);
        musicApiProvider.setListener(new TimelineView2.TimelineListener() {
            @Override
            public void onLeftEdgeDrag(MusicTimelineItem item, MotionEvent event, long min, long max) {
                startTrim(item, true, min, max, item.startPosition, item.length, item.layerIndex);
            }

            @Override
            public void onRightEdgeDrag(MusicTimelineItem item, MotionEvent event, long min, long max) {
                startTrim(item, false, min, max, item.startPosition, item.length, item.layerIndex);
            }

            @Override
            public void onLeftEdgeUp(MusicTimelineItem item) {
                finishTrim();
            }

            @Override
            public void onRightEdgeUp(MusicTimelineItem item) {
                finishTrim();
            }

            @Override
            public void onThemeMusicClick() {
                for (MusicTimelineItem item : musicApiProvider.getApi().getClips()) {
                    if (item.musicType == MusicTimelineItem.ClipType.THEME_MUSIC) {
                        selectItem(item, true);
                        if (musicListener != null) {
                            musicListener.onMusicClick(item);
                        }
                        return;
                    }
                }
            }

            @Override
            public void onAddClicked() {
                if (musicListener != null) {
                    musicListener.onAddMusicClick();
                }
            }
        });
        addView(popApiProvider);
        addView(musicApiProvider);
    }

    // ---------------------------------------------------------------------------------------
    // size, zoom and scroll

    public void initViewSize() {
        viewWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        viewHeight = getHeight() > 0 ? getHeight() : DensityUtil.dpToPx(getContext(), 198);
    }

    /** Where the content starts: the time 0 sits under the play head at scroll 0. */
    protected float getContentStart() {
        return getWidth() / 2f;
    }

    @Override
    public int getChildTotalWidth() {
        return (int) (getWidth() + totalMaxTime / timePerPixel);
    }

    /** The sticker and music tracks follow the scroll; this is their left edge on screen. */
    public float getStickerScrollViewXOffset() {
        return popApiProvider.getLeft() - getScrollX();
    }

    public void setZoom(float zoom) {
        float newZoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        if (Float.isNaN(newZoom) || newZoom <= 0) {
            return;
        }
        timePerPixel = newZoom;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseClipView2) {
                ((BaseClipView2) child).onScaleChanged(timePerPixel, totalMaxTime);
            }
        }
        settingScroll = true;
        scrollToPosition((int) (currentProgress / timePerPixel), 0);
        settingScroll = false;
        requestLayout();
        invalidate();
    }

    public void startScale() {
        scaling = true;
        if (progressListener != null) {
            progressListener.onScaleStart(timePerPixel);
        }
    }

    /** Fingers moved from oldSpan to newSpan apart: spreading them zooms in. */
    public void scaleBy(double oldSpan, double newSpan) {
        if (oldSpan <= 0 || newSpan <= 0) {
            return;
        }
        setZoom((float) (timePerPixel * oldSpan / newSpan));
    }

    public void endScale() {
        scaling = false;
        if (progressListener != null) {
            progressListener.onScaleEnd(timePerPixel);
        }
    }

    /** The user holds, drags, flings or pinches the timeline; set progress calls are dropped then. */
    public boolean isProgressLocked() {
        return touching || scaling || !scroller.isFinished();
    }

    public void refreshViews() {
        // Each item view gets its x on screen, which it uses to pick what it shows.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseClipView2) {
                ((BaseClipView2) child).onScrollChanged(child.getLeft() - getScrollX(), currentProgress);
            }
        }
        if (floatView != null) {
            floatView.setRange(currentProgress, totalMaxTime);
        }
        invalidate();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean programmatic = programmaticScroll;
        programmaticScroll = false;
        if (!settingScroll && !isAnimating && !programmatic) {
            currentProgress = Math.max(0, Math.min(totalMaxTime, (long) (l * timePerPixel)));
            progressIndicator.setProgress(currentProgress);
            if (progressListener != null) {
                progressListener.onProgressChanged(currentProgress, true);
            }
        } else if (isAnimating || programmatic) {
            currentProgress = Math.max(0, Math.min(totalMaxTime, (long) (l * timePerPixel)));
            progressIndicator.setProgress(currentProgress);
        }
        refreshViews();
    }

    @Override
    public void scrollToPosition(int x, int y) {
        boolean wasSetting = settingScroll;
        settingScroll = settingScroll || !touching;
        super.scrollToPosition(x, y);
        settingScroll = wasSetting;
    }

    @Override
    public void flingHorizontal(int velocityX) {
        super.flingHorizontal(velocityX);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            super.scrollToPosition(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
            if (scroller.isFinished() && progressListener != null) {
                progressListener.onMoveEnd();
            }
        }
    }

    /** Recomputes the total time from the clips and tells the tracks. */
    protected void updateTotalTime() {
        long total = 0;
        for (ClipBean clip : clipApiProvider.allClips()) {
            total += clip.getLength();
        }
        totalMaxTime = total;
        popApiProvider.setTotalProgress(total);
        musicApiProvider.setTotalProgress(total);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseClipView2) {
                ((BaseClipView2) child).onScaleChanged(timePerPixel, totalMaxTime);
            }
        }
        if (currentProgress > totalMaxTime) {
            currentProgress = totalMaxTime;
        }
        requestLayout();
        refreshViews();
    }

    // ---------------------------------------------------------------------------------------
    // layout and drawing

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        popApiProvider.setParentWidth(w);
        musicApiProvider.setParentWidth(w);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? DensityUtil.dpToPx(getContext(), 198) : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (ClipView clipView : clipApiProvider.clipViews.values()) {
            clipView.resetBounds();
            clipView.measure(MeasureSpec.makeMeasureSpec((int) clipView.getHopeWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) clipView.getHopeHeight(), MeasureSpec.EXACTLY));
        }
        int trackHeight = (int) Math.max(0, (height - getTracksTop() - trackGap) / 2f);
        // The tracks span the whole content; their items sit at their time from the track's left.
        int trackWidth = (int) (width + totalMaxTime / timePerPixel);
        popApiProvider.measure(MeasureSpec.makeMeasureSpec(trackWidth - popApiProvider.getOffsetX(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(trackHeight, MeasureSpec.EXACTLY));
        musicApiProvider.measure(MeasureSpec.makeMeasureSpec(trackWidth - musicApiProvider.getOffsetX(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(trackHeight, MeasureSpec.EXACTLY));
    }

    /** The top of the clip row; the smallest layout has no ruler above it. */
    protected float getClipTop() {
        return timelineConfig.layoutMode == ViewConfigurator.LayoutMode.L82_NO_TOP ? 0 : clipTop;
    }

    protected float getTracksTop() {
        return getClipTop() + clipHeight + trackGap;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        needRelayout = false;
        // setVisible(false) picks the L122 layout: only that one counts as hidden.
        visible = timelineConfig.layoutMode != ViewConfigurator.LayoutMode.L122;
        float x = getContentStart();
        int top = (int) getClipTop();
        for (ClipBean clip : clipApiProvider.allClips()) {
            ClipView clipView = clipApiProvider.clipViews.get(clip);
            if (clipView == null) {
                continue;
            }
            int width = clipView.getMeasuredWidth();
            clipView.layout((int) x, top, (int) x + width, top + clipView.getMeasuredHeight());
            x += width;
        }
        boolean showTracks = state == EditMode.Sticker || state == EditMode.Music || state == EditMode.Music_Record
                || timelineConfig.layoutMode == ViewConfigurator.LayoutMode.L198;
        int tracksTop = (int) getTracksTop();
        int start = (int) getContentStart();
        boolean musicFirst = state == EditMode.Music || state == EditMode.Music_Record;
        popApiProvider.setVisibility(showTracks ? VISIBLE : GONE);
        musicApiProvider.setVisibility(showTracks ? VISIBLE : GONE);
        int popTop = musicFirst ? tracksTop + musicApiProvider.getMeasuredHeight() : tracksTop;
        int musicTop = musicFirst ? tracksTop : tracksTop + popApiProvider.getMeasuredHeight();
        int popLeft = start + popApiProvider.getOffsetX();
        popApiProvider.layout(popLeft, popTop, popLeft + popApiProvider.getMeasuredWidth(),
                popTop + popApiProvider.getMeasuredHeight());
        int musicLeft = start + musicApiProvider.getOffsetX();
        musicApiProvider.layout(musicLeft, musicTop, musicLeft + musicApiProvider.getMeasuredWidth(),
                musicTop + musicApiProvider.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In the Clip state the header bar's add button sits at the right: the clip row stops beside it.
        // Only the row's band is cut, and the clip stays on for the clip views drawn after this.
        if (state == EditMode.Clip && floatView != null && floatView.clipButton.getWidth() > 0) {
            canvas.clipRect(getScrollX() + floatView.clipButton.getLeft(), getClipTop(), getScrollX() + getWidth(),
                    getClipTop() + clipHeight, Region.Op.DIFFERENCE);
        }
        if (needRelayout) {
            requestLayout();
        }
        // The add button after the last clip.
        float end = getContentStart() + totalMaxTime / timePerPixel + trackGap;
        float top = getClipTop();
        rect.set(end, top, end + clipHeight, top + clipHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF3A3D44);
        canvas.drawRoundRect(rect, trackGap / 2, trackGap / 2, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
        paint.setTextSize(DensityUtil.spToPx(getContext(), 12));
        String label = clipApiProvider.addLabel != null ? clipApiProvider.addLabel : "+";
        canvas.drawText(label, rect.centerX(), rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        // The cover in front of the first clip.
        if (clipApiProvider.coverShown && clipApiProvider.coverBitmap != null) {
            float start = getContentStart();
            rect.set(start - clipHeight - trackGap, top, start - trackGap, top + clipHeight);
            canvas.drawBitmap(clipApiProvider.coverBitmap, null, rect, null);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        progressIndicator.draw(canvas);
    }

    // ---------------------------------------------------------------------------------------
    // touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            if (progressListener != null) {
                progressListener.onMoveStart();
            }
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (progressListener != null) {
                progressListener.onMoveEnd();
            }
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1 || trimItem != null) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (trimItem != null) {
            handleTouch(ev);
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                finishTrim();
            }
            return true;
        }
        scaleDetector.onTouchEvent(ev);
        if (scaling || ev.getPointerCount() > 1) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean handleTouch(MotionEvent ev) {
        if (trimItem == null || ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return trimItem != null;
        }
        long time = (long) ((ev.getX() + getScrollX() - getContentStart()) * timePerPixel);
        time = Math.max(trimMin, Math.min(trimMax, time));
        long end = trimStart + trimLength;
        if (trimLeft) {
            trimStart = Math.min(time, end);
            trimLength = end - trimStart;
        } else {
            trimLength = Math.max(0, time - trimStart);
        }
        if (trimItem instanceof TimelineItem) {
            TimelineItem item = (TimelineItem) trimItem;
            popApiProvider.getApi().resizePop(item, trimStart, trimLength, item.layerIndex);
            if (popListener != null) {
                popListener.onPopMove(item, trimStart, trimLength, trimRow, item.layerIndex, PlayState.Ing,
                        trimLeft ? PopListener.TimelineDragType.Left : PopListener.TimelineDragType.Right);
                popListener.onPopDrag(item, trimLeft ? PopListener.TimelineDragType.Left : PopListener.TimelineDragType.Right,
                        ev.getX(), ev.getY());
            }
        } else if (trimItem instanceof MusicTimelineItem) {
            MusicTimelineItem item = (MusicTimelineItem) trimItem;
            musicApiProvider.getApi().onClipTrimmed(item, item.srcOffset, trimStart, trimLength, item.layerIndex);
            if (musicListener != null) {
                musicListener.onMusicMove(item, trimStart, trimLength, trimRow, item.layerIndex, PlayState.Ing,
                        trimLeft ? MusicListener.LocationType.Left : MusicListener.LocationType.Right);
                musicListener.onMusicDrag(item, trimLeft ? MusicListener.LocationType.Left : MusicListener.LocationType.Right,
                        ev.getX(), ev.getY());
            }
        }
        return true;
    }

    /** An edge of a pop or music item is grabbed: the following moves trim it between min and max. */
    protected void startTrim(TimelineItem2 item, boolean left, long min, long max, long start, long length, int row) {
        trimItem = item;
        trimLeft = left;
        trimMin = min;
        trimMax = max;
        trimStart = start;
        trimLength = length;
        trimRow = row;
        setTouchBlock(item instanceof MusicTimelineItem
                ? (left ? PlacementHolder.PlacementType.MusicLeft : PlacementHolder.PlacementType.MusicRight)
                : (left ? PlacementHolder.PlacementType.StickerLeft : PlacementHolder.PlacementType.StickerRight));
        if (item instanceof TimelineItem && popListener != null) {
            popListener.onPopMove((TimelineItem) item, start, length, row, row, PlayState.Start,
                    left ? PopListener.TimelineDragType.Left : PopListener.TimelineDragType.Right);
        } else if (item instanceof MusicTimelineItem && musicListener != null) {
            musicListener.onMusicMove((MusicTimelineItem) item, start, length, row, row, PlayState.Start,
                    left ? MusicListener.LocationType.Left : MusicListener.LocationType.Right);
        }
    }

    protected void finishTrim() {
        TimelineItem2 item = trimItem;
        if (item == null) {
            return;
        }
        trimItem = null;
        setTouchBlock(PlacementHolder.PlacementType.Null);
        if (item instanceof TimelineItem && popListener != null) {
            popListener.onPopMove((TimelineItem) item, trimStart, trimLength, trimRow, ((TimelineItem) item).layerIndex,
                    PlayState.End, trimLeft ? PopListener.TimelineDragType.Left : PopListener.TimelineDragType.Right);
        } else if (item instanceof MusicTimelineItem && musicListener != null) {
            musicListener.onMusicMove((MusicTimelineItem) item, trimStart, trimLength, trimRow,
                    ((MusicTimelineItem) item).layerIndex, PlayState.End,
                    trimLeft ? MusicListener.LocationType.Left : MusicListener.LocationType.Right);
        }
    }

    @Override
    public void onTapUp(float x, float y) {
        float contentX = x + getScrollX();
        float top = getClipTop();
        if (y >= top && y <= top + clipHeight) {
            float addStart = getContentStart() + totalMaxTime / timePerPixel + trackGap;
            if (contentX >= addStart && contentX <= addStart + clipHeight) {
                if (clipListener != null) {
                    clipListener.onAddClipClick();
                }
                return;
            }
        }
        onTapUp();
    }

    /** A tap on no item: the selection is dropped. */
    public void onTapUp() {
        if (clipEventListener != null) {
            clipEventListener.onOutsideClick(selectBean != null);
        }
        if (selectBean != null) {
            selectItem(null, true);
            if (clipEventListener != null) {
                clipEventListener.onCancelSelect();
            }
        }
    }

    public void vibrate() {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(30);
        }
    }

    // ---------------------------------------------------------------------------------------
    // selection and state

    /** Selects item (null clears), unless the select listener vetoes it. */
    public void selectItem(TimelineItem2 item, boolean fromUser) {
        if (selectBean == item) {
            return;
        }
        if (selectListener != null && selectListener.onPreSelect(selectBean, item, fromUser)) {
            return;
        }
        TimelineItem2 old = selectBean;
        selectBean = item;
        ClipPlugin oldPlugin = getPlugFor(old);
        if (oldPlugin != null) {
            oldPlugin.setSelectAnimF(0f);
        }
        ClipPlugin newPlugin = getPlugFor(item);
        if (newPlugin != null) {
            newPlugin.setSelectAnimF(1f);
        }
        if (item instanceof MusicTimelineItem) {
            musicApiProvider.getApi().selectClip((MusicTimelineItem) item);
        }
        if (selectListener != null) {
            selectListener.onSelectChanged(old, item, fromUser);
        }
        invalidate();
    }

    public void selectClip(ClipBean clip, boolean fromUser) {
        selectItem(clip, fromUser);
    }

    /** Selects or deselects item without it counting as the user's choice. */
    public void setItemSelected(TimelineItem2 item, boolean selected) {
        if (selected) {
            selectItem(item, false);
        } else if (selectBean == item) {
            selectItem(null, false);
        }
    }

    /** Scrolls so that item starts under the play head, animated or at once. */
    public void focusItem(TimelineItem2 item, boolean animate) {
        long start;
        if (item instanceof ClipBean) {
            start = clipApiProvider.getClipStartTime((ClipBean) item);
        } else if (item instanceof TimelineItem) {
            start = ((TimelineItem) item).startPosition;
        } else if (item instanceof MusicTimelineItem) {
            start = ((MusicTimelineItem) item).startPosition;
        } else {
            return;
        }
        if (animate) {
            scroller.startScroll(getScrollX(), 0, (int) (start / timePerPixel) - getScrollX(), 0, 200);
            postInvalidateOnAnimation();
        } else {
            scrollToPosition((int) (start / timePerPixel), 0);
            currentProgress = Math.max(0, Math.min(totalMaxTime, (long) (getScrollX() * timePerPixel)));
            progressIndicator.setProgress(currentProgress);
            refreshViews();
        }
    }

    private ClipPlugin getPlugFor(TimelineItem2 item) {
        if (item instanceof ClipBean) {
            return clipApiProvider.clipViews.get(item);
        } else if (item instanceof TimelineItem) {
            return popApiProvider.getItemView((TimelineItem) item);
        } else if (item instanceof MusicTimelineItem) {
            final com.selvanex.teldedex.supertimeline.plug.music.WaveformClipView view =
                    musicApiProvider.getClipView((MusicTimelineItem) item);
            return view == null ? null : view::setSelectAnimF;
        }
        return null;
    }

    public void setState(EditMode state) {
        this.state = state;
        if (floatView != null) {
            floatView.setState(state);
        }
        requestLayout();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
        invalidate();
    }

    /** Applies the layout mode of the given ordinal (ViewConfigurator.LayoutMode). */
    public void applyLayout(int layout) {
        ViewConfigurator.LayoutMode[] modes = ViewConfigurator.LayoutMode.values();
        if (layout >= 0 && layout < modes.length) {
            timelineConfig.layoutMode = modes[layout];
            requestLayout();
            invalidate();
        }
    }

    public void setStickerScrollView(StickerScrollView stickerScrollView) {
        this.stickerScrollView = stickerScrollView;
    }

    public void setMusicScrollView(MusicScrollView musicScrollView) {
        this.musicScrollView = musicScrollView;
    }

    public void setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    // ---------------------------------------------------------------------------------------

    /** The play head in the middle of the view. */
    protected class ProgressIndicator {
        private long progress;
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public void setProgress(long progress) {
            this.progress = progress;
            if (floatView != null) {
                floatView.setRange(progress, totalMaxTime);
            }
            invalidate();
        }

        public long getProgress() {
            return progress;
        }

        void draw(Canvas canvas) {
            linePaint.setColor(0xFFFFFFFF);
            linePaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 2));
            float x = getScrollX() + getWidth() / 2f;
            canvas.drawLine(x, 0, x, getHeight(), linePaint);
        }
    }

    /** The clip track: clips in play order with a view each, and the optional theme clips around them. */
    protected class ClipTrack implements ClipApi {
        final LinkedList<ClipBean> clips = new LinkedList<>();
        final HashMap<ClipBean, ClipView> clipViews = new HashMap<>();
        ClipBean startClip;
        ClipBean endClip;
        String addLabel;
        long coverPosition;
        boolean coverShown;
        Bitmap coverBitmap;
        String coverPath;

        public ClipApi getClipApi() {
            return this;
        }

        /** Start clip, clips, end clip. */
        List<ClipBean> allClips() {
            List<ClipBean> all = new ArrayList<>(clips.size() + 2);
            if (startClip != null) {
                all.add(startClip);
            }
            all.addAll(clips);
            if (endClip != null) {
                all.add(endClip);
            }
            return all;
        }

        long getClipStartTime(ClipBean bean) {
            long time = 0;
            for (ClipBean clip : allClips()) {
                if (clip == bean) {
                    return time;
                }
                time += clip.getLength();
            }
            return time;
        }

        private void attach(final ClipBean bean) {
            ClipView clipView = new ClipView(getContext(), bean, timelineContext);
            clipView.setListener(new ClipView.ClipListener() {
                @Override
                public void onClipClick(ClipBean clip) {
                    selectItem(clip, true);
                    if (clipListener != null) {
                        clipListener.onClipClick(clip);
                    }
                }

                @Override
                public void onClipLongClick(ClipBean clip) {
                    vibrate();
                    if (clipListener != null) {
                        clipListener.onClipLongPress(clip);
                    }
                }
            });
            clipView.onScaleChanged(timePerPixel, totalMaxTime);
            clipViews.put(bean, clipView);
            addView(clipView);
        }

        private void detach(ClipBean bean) {
            if (bean == null) {
                return;
            }
            ClipView clipView = clipViews.remove(bean);
            if (clipView != null) {
                thumbnailManager.releaseTarget(clipView, false);
                clipView.release();
                removeView(clipView);
            }
            if (selectBean == bean) {
                selectBean = null;
            }
        }

        @Override
        public void addClip(ClipBean bean) {
            addClip(clips.size(), bean);
        }

        @Override
        public void addClip(int index, ClipBean bean) {
            if (bean == null || clipViews.containsKey(bean)) {
                return;
            }
            clips.add(Math.max(0, Math.min(index, clips.size())), bean);
            attach(bean);
            updateTotalTime();
        }

        @Override
        public List<ClipBean> getClipList() {
            return new ArrayList<>(clips);
        }

        @Override
        public ClipBean getClipByUniqueId(String uniqueId) {
            for (ClipBean clip : allClips()) {
                if (clip.uniqueId != null && clip.uniqueId.equals(uniqueId)) {
                    return clip;
                }
            }
            return null;
        }

        @Override
        public void removeClip(ClipBean bean) {
            if (clips.remove(bean)) {
                detach(bean);
            } else if (bean != null && (bean == startClip || bean == endClip)) {
                detach(bean);
                if (bean == startClip) {
                    startClip = null;
                } else {
                    endClip = null;
                }
            }
            updateTotalTime();
        }

        @Override
        public void deleteClipAt(int index) {
            if (index >= 0 && index < clips.size()) {
                removeClip(clips.get(index));
            }
        }

        @Override
        public void removeAllClips(boolean keepEnds) {
            for (ClipBean clip : new ArrayList<>(clips)) {
                detach(clip);
            }
            clips.clear();
            if (!keepEnds) {
                detach(startClip);
                detach(endClip);
                startClip = null;
                endClip = null;
            }
            updateTotalTime();
        }

        @Override
        public void replaceClip(ClipBean oldBean, ClipBean newBean) {
            int index = clips.indexOf(oldBean);
            if (index < 0 || newBean == null) {
                return;
            }
            boolean selected = selectBean == oldBean;
            detach(oldBean);
            clips.set(index, newBean);
            attach(newBean);
            if (selected) {
                selectItem(newBean, false);
            }
            updateTotalTime();
        }

        @Override
        public void moveClip(ClipBean bean, int toIndex) {
            if (clips.remove(bean)) {
                clips.add(Math.max(0, Math.min(toIndex, clips.size())), bean);
                updateTotalTime();
            }
        }

        @Override
        public void moveClip(int fromIndex, int toIndex, boolean fromUser) {
            if (fromIndex >= 0 && fromIndex < clips.size()) {
                moveClip(clips.get(fromIndex), toIndex);
            }
        }

        @Override
        public void setClipSelected(ClipBean bean, boolean selected) {
            setItemSelected(bean, selected);
        }

        @Override
        public void setStartClip(ClipBean bean) {
            detach(startClip);
            startClip = bean;
            if (bean != null) {
                attach(bean);
            }
            updateTotalTime();
        }

        @Override
        public void setEndClip(ClipBean bean) {
            detach(endClip);
            endClip = bean;
            if (bean != null) {
                attach(bean);
            }
            updateTotalTime();
        }

        @Override
        public void updateTrimRange(ClipBean bean, long trimStart, long trimLength) {
            if (bean == null) {
                return;
            }
            bean.trimStart = trimStart;
            bean.trimLength = trimLength;
            refreshClipLength(bean);
        }

        @Override
        public void updateCrossInfo(ClipBean bean, long leftDuration, long rightDuration, boolean hasTransition) {
            if (bean == null) {
                return;
            }
            if (bean.crossInfo == null) {
                bean.crossInfo = new com.selvanex.teldedex.supertimeline.bean.ClipItemInfo2();
            }
            bean.crossInfo.clipId = bean.uniqueId;
            bean.crossInfo.leftDuration = leftDuration;
            bean.crossInfo.rightDuration = rightDuration;
            bean.crossInfo.hasTransition = hasTransition;
            ClipView clipView = clipViews.get(bean);
            if (clipView != null) {
                clipView.invalidate();
            }
        }

        @Override
        public void refreshClipLength(ClipBean bean) {
            ClipView clipView = clipViews.get(bean);
            if (clipView != null) {
                clipView.resetBounds();
            }
            updateTotalTime();
        }

        @Override
        public void refreshClipSource(ClipBean bean) {
            ClipView clipView = clipViews.get(bean);
            if (clipView != null) {
                clipView.reloadThumbnails();
            }
        }

        @Override
        public int[] getClipBounds() {
            int[] bounds = new int[clips.size() * 2];
            int i = 0;
            for (ClipBean clip : clips) {
                float left = getContentStart() + getClipStartTime(clip) / timePerPixel;
                bounds[i++] = (int) left;
                bounds[i++] = (int) (left + clip.getLength() / timePerPixel);
            }
            return bounds;
        }

        @Override
        public void setAddLabel(String label) {
            addLabel = label;
            invalidate();
        }

        @Override
        public void setCoverPosition(long position, boolean show) {
            coverPosition = position;
            coverShown = show;
            invalidate();
        }

        @Override
        public void setCoverBitmap(boolean show, Bitmap bitmap) {
            coverShown = show;
            coverBitmap = bitmap;
            invalidate();
        }

        @Override
        public void setCoverPath(String path) {
            coverPath = path;
            if (path != null) {
                Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    coverBitmap = bitmap;
                    coverShown = true;
                }
            }
            invalidate();
        }
    }
}
