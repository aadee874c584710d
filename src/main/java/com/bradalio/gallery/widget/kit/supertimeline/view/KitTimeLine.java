/*
 * A horizontally scrolling timeline that shows one ClipView per MediaModel in a single row, with
 * the inner ClipManager owning the display order, the model-to-view map and long-press
 * drag-to-swap. Measure, layout, size-change and scroll callbacks each delegate to ClipManager,
 * which walks mediaList and looks up each clip's view. A long press snapshots the clip into a drag
 * shadow and switches the touch block to Sort, so later events reach handleTouchBlock and then
 * handleDrag. Release ends Sort mode and reports the swap through ClipListener. initViews must
 * create markerManager and typefaceProvider before ClipManager, whose constructor reads both.
 */
package com.bradalio.gallery.widget.kit.supertimeline.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bradalio.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.BaseTimeLine;
import unnamed.ClipListener;
import unnamed.ClipView;
import unnamed.DisplayUtils;
import unnamed.DragShadowView;
import unnamed.GestureHelper;
import unnamed.LayoutState;
import unnamed.MarkerManager;
import unnamed.ProgressListener;
import unnamed.ScaleController;
import unnamed.ThumbnailManager;
import unnamed.TimelineBean;
import unnamed.TypefaceProvider;

public class KitTimeLine extends BaseTimeLine {
    public ClipListener clipListener;
    public MarkerManager markerManager;
    public GestureHelper gestureHelper;
    public ThumbnailManager thumbnailManager;
    public ScaleController scaleController;
    public long targetScrollX = 0;
    /**
     * Starts at -1 so that it differs from targetScrollX's 0. A first run of scrollCheckRunnable
     * therefore copies the target and re-posts once, then stops when the two match.
     */
    public long currentScrollX = -1;

    public Vibrator vibrator;

    public TypefaceProvider typefaceProvider;
    public Typeface typeface = Typeface.DEFAULT;

    /**
     * These initializers call getContext() and run after the View super constructor, so the
     * context is already set; they also run before the constructor body calls initViews, which
     * reads scaleFactor.
     */
    public int headerHeight = (int) DisplayUtils.dpToPx(getContext(),58);
    /**
     * 1500 divided by the pixel size of 58 dp; handed to the scale controller, marker manager,
     * drag shadow and every clip.
     */
    public float scaleFactor = 1500.0F / DisplayUtils.dpToPx(getContext(), 58.0F);
    public float paddingStart = DisplayUtils.dpToPx(getContext(), 15.0F);
    /**
     * Zero dp, so the spacing terms in layout, hit testing and total width add nothing.
     */
    public float itemSpacing = DisplayUtils.dpToPx(getContext(), 0.0F);
    public ClipManager clipManager;

    /**
     * Last finger position, written by drag move events and by each frame of the long-press
     * animation.
     */
    public float touchX;
    public float touchY;

    public Runnable scrollCheckRunnable;


    public KitTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps re-posting itself while the target scroll position is still changing
        scrollCheckRunnable = new Runnable() {
            @Override
            public void run() {
                if (currentScrollX != targetScrollX) {
                    currentScrollX = targetScrollX;
                    postDelayed(scrollCheckRunnable, 100L);
                }
            }
        };
        // Runs after the runnable is built; it must stay in the constructor because every
        // lifecycle override dereferences clipManager.
        initViews();
    }

    /**
     * Returns null when the manager or list is missing or when index is past the end; index is
     * expected to be non-negative, since a negative value reaches LinkedList.get.
     */
    public MediaModel getMediaModel(int index) {
        MediaModel bean = null;
        if (clipManager != null && clipManager.mediaList != null && clipManager.mediaList.size() - 1 >= index) {
            bean = clipManager.mediaList.get(index);
        }
        return bean;
    }

    public void smoothScrollToModel(MediaModel item) {
        clipManager.smoothScrollToClip(item);
    }

    public void scrollToModel(MediaModel item) {
        clipManager.scrollToClip(item);
    }

    /**
     * During a drag near an edge, nudges the scroll 10 px toward that side unless already at that
     * edge; for example, scrollX 300 with isLeft gives 290.
     */
    @Override
    public void beAutoScroll(boolean isLeft) {
        if (layoutState.isAtLeftEdge() && isLeft) {
            return;
        }
        if (layoutState.isAtRightEdge() && !isLeft) {
            return;
        }
        Log.e("SuperTimeLine", "beAutoScroll:isLeft=" + isLeft + ",getScrollX=" + getScrollX());
        float sx = getScrollX();
        int x = (int) (isLeft ? (sx - 10) : (sx + 10));
        setScrollPosition(x, 0);
        Log.e("SuperTimeLine", "beAutoScroll:isLeft=" + isLeft + ",x=" + x + ",getScrollX=" + getScrollX());
        // Replays a MOVE at the last touch point so the drag shadow and replace target follow the
        // new scroll even while the finger holds still, because handleDrag adds getScrollX() to
        // the touch x.
        long upTime = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(upTime, upTime,
                MotionEvent.ACTION_MOVE, this.lastX, this.lastY, 0);
        handleTouchBlock(ev);
    }

    /**
     * Sums both start paddings, the gaps between clips and every clip width, but never returns
     * less than the view width. For example, padding 45, item 210, five clips and spacing 0 give
     * 90 + 1050 = 1140.
     */
    @Override
    public int getChildTotalWidth() {
        int totalWidth = 0;
        // Each compound assignment truncates to int, so fractional pixels are dropped term by
        // term.
        totalWidth += paddingStart * 2;
        totalWidth += (clipManager.mediaList.size() - 1) * itemSpacing;
        totalWidth += clipManager.mediaList.size() * clipManager.itemWidth;
        Log.e("SuperTimeLine", "onLayout: " + totalWidth + "/" + getWidth());
        return totalWidth < getWidth() ? getWidth() : totalWidth;
    }

    /**
     * A copy, so callers can iterate it while clips are added to the live list.
     */
    public ArrayList<MediaModel> getListBean() {
        return clipManager == null ? null : new ArrayList<>(clipManager.mediaList);
    }

    /**
     * Never negative, because getChildTotalWidth is at least the view width; 1140 content in a
     * 1080 view gives 60.
     */
    @Override
    public int getScrollRange() {
        return Math.max(0, getChildTotalWidth() - getWidth());
    }

    public TimelineBean getSelectBean() {
        return null;
    }

    public ThumbnailManager getThumbnailManager() {
        return thumbnailManager;
    }

    /**
     * Consumes every event; only in Sort layout are events forwarded to the drag handler.
     */
    @Override
    public boolean handleTouchBlock(MotionEvent event) {
        if (layoutState.getType() == LayoutState.LayoutType.Sort) {
            clipManager.handleTouchEvent(event);
            return true;
        }
        return true;
    }

    @Override
    public void onTouchRelease() {

    }

    @Override
    public void onTouchTap(MotionEvent event) {

    }

    @Override
    public void onTimeLineScroll() {
        super.onTimeLineScroll();
        // Keeps clip positions in step after the base class has applied the new scroll.
        clipManager.updatePositionsOnScroll();
    }

    public void vibrateFeedback() {
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        clipManager.layoutClips(changed, l, t, r, b);

    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        clipManager.measureClips(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes getWidth() rather than w to each clip that has a view.
        clipManager.setClipParentWidth(w, h, oldw, oldh);
    }

    /**
     * Iterates a copy of the list; does nothing before clipManager exists.
     */
    public void refreshAllClips() {
        List<MediaModel> list = getListBean();
        if (list == null) {
            return;
        }
        for (MediaModel media : list) {
            refreshClip(media);
        }
    }

    /**
     * Creates the helpers in dependency order and reads scaleFactor from the field initializers.
     */
    public void initViews() {
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        scaleController = new ScaleController(getContext());
        scaleController.setScale(scaleFactor);
        markerManager = new MarkerManager(getContext(), scaleFactor);

        thumbnailManager = new ThumbnailManager();
        gestureHelper = new GestureHelper(getContext());
        typefaceProvider = new TypefaceProvider() {
            @Override
            public Typeface getTypeface() {
                return typeface;
            }
        };

        // Must come last: the ClipManager constructor reads typefaceProvider and
        // markerManager.getTotalTime() and adds the drag shadow as a child.
        clipManager = new ClipManager();
    }

    public void setClipListener(ClipListener clipListener) {
        this.clipListener = clipListener;
    }

    public void setProgressListener(final ProgressListener progressListener) {
    }

    @Override
    public void setTouchBlock(LayoutState.LayoutType type) {
        super.setTouchBlock(type);
    }

    public void setTypeFace(final Typeface typeface) {
        this.typeface = typeface;
    }




    /**
     * Lookup is by model key in clipViews; a model with no view is ignored.
     */
    public void refreshClip(MediaModel item) {
        ClipView clip = clipManager.clipViews.get(item);
        if (clip != null) {
            clip.refresh(item);
        }
    }

    public void addClips(List<MediaModel> list) {
        clipManager.addClips(list);
    }

    /**
     * Owns the clip order, the views and the drag state. Positions are in content coordinates, and
     * touch x values are converted by adding getScrollX().
     */
    public class ClipManager {
        public final KitTimeLine timeLine = KitTimeLine.this;
        /**
         * Display order: index i is laid out and hit-tested at slot i.
         */
        public LinkedList<MediaModel> mediaList = new LinkedList<>();
        /**
         * Keyed by MediaModel, so lookups depend on that class's equals and hashCode.
         */
        public HashMap<MediaModel, ClipView> clipViews = new HashMap<>();
        public ValueAnimator translateAnimator;
        public ValueAnimator resetAnimator;
        public DragShadowView dragShadowView;

        public float itemWidth = DisplayUtils.dpToPx(getContext(), 70.0F);
        public int itemTop = (int) DisplayUtils.dpToPx(getContext(), 53.0F);

        /**
         * Where the long-press animation moves the shadow: the last touch centered under the
         * shadow, in content coordinates.
         */
        public float dropX;
        public float dropY;

        /**
         * The pressed clip's position when the long press starts, used as the animation's starting
         * point.
         */
        public float itemStartX;
        public float itemStartY;

        /**
         * While true, layoutClips gives the drag shadow its real size; otherwise it gets zero
         * size.
         */
        public boolean dragging;

        public MediaModel draggingModel;
        /**
         * Set on each move to the clip under the finger, or left null when no clip is under it;
         * read on release.
         */
        public MediaModel replaceModel;

        /**
         * The shadow is added as a child once here and reused for every drag.
         */
        public ClipManager() {
            dragShadowView = new DragShadowView(getContext(), typefaceProvider);
            dragShadowView.setScale(scaleFactor, markerManager.getTotalTime());
            addView(dragShadowView);
        }

        /**
         * 处理滚动 - 视频片段跟随滚动
         */
        public void updatePositionsOnScroll() {
            for (MediaModel model : mediaList) {
                ClipView clip = clipViews.get(model);
                if (clip != null) {
                    // Passes each clip's position relative to the visible left edge.
                    float x = clip.getX() - getScrollX();
                    clip.updateScroll(x, -1);
                }
            }
        }

        public void measureClips(int widthMeasureSpec, int heightMeasureSpec) {
            for (MediaModel model : mediaList) {
                ClipView clip = clipViews.get(model);
                if (clip != null) {
                    clip.measure(widthMeasureSpec, heightMeasureSpec);
                }
            }
            // The shadow is measured too, so its hope size is ready when a long press reads it.
            dragShadowView.measure(widthMeasureSpec, heightMeasureSpec);
        }

        public void setClipParentWidth(int w, int h, int oldw, int oldh) {
            for (MediaModel model : mediaList) {
                ClipView clip = clipViews.get(model);
                if (clip != null) {
                    clip.setParentWidth(getWidth());
                }
            }
        }

        // Lays the clips out in one row after the start padding; the drag shadow only gets a size while dragging
        public void layoutClips(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < mediaList.size(); i++) {
                MediaModel model = mediaList.get(i);
                ClipView clip = clipViews.get(model);
                if (clip != null) {
                    // For example, padding 45, item width 210 and spacing 0 put clip 2 at x = 45 +
                    // 420 = 465.
                    int startX = (int) (paddingStart + i * itemWidth + i * itemSpacing);
                    clip.layout(startX, itemTop, (int) (startX + itemWidth), (int) (itemTop + clip.getHopeHeight()));
                }
            }

            // The shadow sits at 0,0 and is moved only by translation, so only its size depends on
            // the drag state.
            if (dragging) {
                dragShadowView.layout(0, 0, (int) dragShadowView.getHopeWidth(), (int) dragShadowView.getHopeHeight());
            } else {
                dragShadowView.layout(0, 0, 0, 0);
            }
        }

        public void handleTouchEvent(MotionEvent event) {
            if (timeLine.layoutState.getType() == LayoutState.LayoutType.Sort) {
                handleDrag(event);
            }
        }

        /**
         * Drives the shadow on moves and resolves the drop target on release or cancel; other
         * actions are ignored.
         */
        public final void handleDrag(MotionEvent event) {
            int mask = event.getActionMasked();
            switch (mask) {
                case MotionEvent.ACTION_MOVE:
                    touchX = event.getX();
                    touchY = event.getY();

                    // Converts the touch to content coordinates so it can be compared with the
                    // layout positions; the shadow is centered on the finger.
                    float x = touchX + getScrollX();
                    float y = touchY;
                    dragShadowView.setTranslationX(x - dragShadowView.getHopeWidth() / 2);
                    dragShadowView.setTranslationY(y - dragShadowView.getHopeHeight() / 2);

                    // Cleared first so that a release outside every clip leaves no target; if
                    // slots overlapped, the last matching one would win.
                    replaceModel = null;
                    for (int j = 0; j < mediaList.size(); j++) {
                        MediaModel model = mediaList.get(j);
                        ClipView clipView = clipViews.get(model);

                        if (clipView != null) {
                            // Mirrors the layoutClips formula and its int truncation, so hit areas
                            // match the laid-out slots.
                            float clipStartX = (int) (paddingStart + j * itemWidth + j * itemSpacing);
                            float clipEndX = (int) (clipStartX + itemWidth);
                            float clipStartY = itemTop;
                            float clipEndY = itemTop + clipView.getHopeHeight();

                            if (x >= clipStartX && x <= clipEndX &&
                                    y >= clipStartY && y <= clipEndY) {
                                clipView.setWillReplace(true);
                                replaceModel = model;
                            } else {
                                clipView.setWillReplace(false);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Leaving Sort mode stops handleTouchBlock from forwarding further events
                    // here.
                    setTouchBlock(LayoutState.LayoutType.Null);
                    dragging = false;

                    // Each pass focuses one clip and unfocuses all the others, so after the loop
                    // the last clip in mediaList is the one left focused.
                    for (MediaModel model : mediaList) {
                        ClipView clip = clipViews.get(model);
                        if (clip != null) {
                            clip.setIsDragging(false);
                            clip.setFocus(true, false);
                            resetOtherClips(clip, false);
                            clip.setWillReplace(false);
                        }
                    }
                    // mediaList is not reordered here; the listener receives both models, and
                    // replaceModel can equal draggingModel when the clip is dropped on its own
                    // slot.
                    if (replaceModel != null) {
                        if (clipListener != null) {
                            clipListener.onClipSwap(draggingModel, replaceModel);
                        }
                    }

                    timeLine.requestLayout(); // Re-layout to put items in their correct spots
                    break;
                default:
                    break;
            }
        }

        /**
         * Centers the clip in the view, then clamps the offset to the scroll range. For example, x
         * 465, view 1080 and clip 210 give 465 − 435 = 30, animated over 200 ms.
         */
        public void smoothScrollToClip(MediaModel media) {
            ClipView clipView = clipViews.get(media);
            if (clipView != null) {
                int contentWidth = getWidth();
                int scrollX = (int) (clipView.getX() - (contentWidth - clipView.getWidth()) / 2);
                scrollX = Math.min(Math.max(scrollX, 0), getScrollRange());
                scroller.startScroll(getScrollX(), 0, scrollX - getScrollX(), 0, 200);
            }
        }

        /**
         * Appends one ClipView per item, wiring delete, click and long-press callbacks; each item
         * is added to the list, the map and the view hierarchy.
         */
        public void addClips(List<MediaModel> list) {
            for (int i = 0; i < list.size(); i++) {
                MediaModel item = list.get(i);
                ClipView clip = new ClipView(getContext(), item, i, typefaceProvider);
                clip.setParentWidth(timeLine.getWidth());
                // The captured index is the position within this call's list, not within
                // mediaList, so a second call restarts the indices at 0.
                final int index = i;

                clip.getDeleteBtn().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clipListener != null) {
                            clipListener.onClipClear(item, index);
                        }
                    }
                });

                clip.setListener(new ClipView.Listener() {
                    @Override
                    public void onClipClick(MediaModel item) {
                        if (clipListener != null) {
                            clipListener.onClipClick(item, index);
                        }
                    }

                    @Override
                    public void onClipLongPress(final MediaModel item) {
                        if (item == null) {
                            return;
                        }

                        dragging = true;
                        draggingModel = item;
                        replaceModel = null;
                        // Brought to the front so the shadow draws above the clips.
                        timeLine.bringChildToFront(dragShadowView);

                        int clipWidth = (int) dragShadowView.getHopeWidth();
                        int clipHeight = (int) dragShadowView.getHopeHeight();
                        // The snapshot is sized to the shadow's hope size, not to the clip's size.
                        Bitmap bitmap = Bitmap.createBitmap(clipWidth, clipHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        clip.getRoundImageView().draw(canvas);
                        clip.setFocus(true, true);
                        resetOtherClips(clip, true);

                        for (MediaModel model : mediaList) {
                            ClipView other = clipViews.get(model);
                            if (other != null) {
                                other.setIsDragging(true);
                            }
                        }
                        dragShadowView.setSreenShotBmp(bitmap);
                        // Same content-coordinate conversion as handleDrag, so the animation ends
                        // where the next move would place the shadow.
                        dropX = lastX - dragShadowView.getHopeWidth() / 2 + getScrollX();
                        dropY = lastY - dragShadowView.getHopeHeight() / 2;
                        itemStartX = clip.getX();
                        itemStartY = clip.getY();
                        // Any running animation is cancelled so that two animators don't write the
                        // shadow's translation at once.
                        if (translateAnimator != null && translateAnimator.isRunning()) {
                            translateAnimator.cancel();
                        }
                        if (resetAnimator != null && resetAnimator.isRunning()) {
                            resetAnimator.cancel();
                        }
                        translateAnimator = ValueAnimator.ofFloat(0, 1);
                        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                float transition = (float) valueAnimator.getAnimatedValue();
                                dragShadowView.setTranslationX(itemStartX + (dropX - itemStartX) * transition);
                                dragShadowView.setTranslationY(itemStartY + (dropY - itemStartY) * transition);
                                touchX = lastX;
                                touchY = lastY;
                            }
                        });
                        translateAnimator.setDuration(200);
                        translateAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });

                        vibrateFeedback();
                        translateAnimator.start();

                        // Sort routes later touches through handleTouchBlock into handleDrag, and
                        // requestLayout lets layoutClips size the shadow now that dragging is
                        // true.
                        setTouchBlock(LayoutState.LayoutType.Sort);
                        requestLayout();


                    }
                });

                // Adding at index size appends. An item equal to an existing one replaces its map
                // entry, so both list slots resolve to the newest view.
                mediaList.add(mediaList.size(), item);
                clipViews.put(item, clip);

                clip.setScale(scaleFactor, markerManager.getTotalTime());
                addView(clip);
            }
        }

        /**
         * Same centering as smoothScrollToClip, but with no clamp here, and it jumps immediately
         * through setScrollPosition.
         */
        public void scrollToClip(MediaModel media) {
            ClipView clipView = clipViews.get(media);
            if (clipView != null) {
                int scrollX = (int) (clipView.getX() - (timeLine.getWidth() - clipView.getWidth()) / 2);
                timeLine.setScrollPosition(scrollX, 0);
            }
        }
    }

    /**
     * Unfocuses every clip except the given one; returns early when there is no manager, no map or
     * no clip.
     */
    public final void resetOtherClips(ClipView clip, boolean animator) {
        if (clipManager != null && clipManager.clipViews != null) {
            if (clip == null) {
                return;
            }
            Iterator<Map.Entry<MediaModel, ClipView>> iterable = clipManager.clipViews.entrySet().iterator();
            if (iterable == null) {
                return;
            }
            while (iterable.hasNext()) {
                Map.Entry<MediaModel, ClipView> next = iterable.next();
                ClipView value = next.getValue();
                // Compared by identity, so only the exact view passed in keeps its focus.
                if (clip != value) {
                    value.setFocus(false, animator);
                }
            }
        }
    }
}
