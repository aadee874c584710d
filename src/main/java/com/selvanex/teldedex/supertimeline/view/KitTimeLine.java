/*
 * Lays out a horizontal row of fixed-width clip views and lets the user reorder them with a
 * long-press drag, and it separately animates which timeline item is selected. initViews builds
 * the shared helpers and a TimelineContext that every clip view and the drag image read from. The
 * inner ClipManager owns the ordered clip list, a map from each bean to its ClipView2, and one
 * ScreenshotView that serves as the floating drag image. A long press sets the touch block to
 * Sort, so handleTouch forwards later events to ClipManager. ClipManager highlights the clip under
 * the finger, asks ClipListener on release whether to swap, and animates the image into its final
 * slot.
 */
package com.selvanex.teldedex.supertimeline.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.listener.ClipListener;
import com.selvanex.teldedex.supertimeline.listener.ClipEventListener;
import com.selvanex.teldedex.supertimeline.listener.ProgressListener;
import com.selvanex.teldedex.supertimeline.listener.SelectListener;
import com.selvanex.teldedex.supertimeline.callback.ClipOperator;
import com.selvanex.teldedex.supertimeline.plug.ClipPlugin;
import com.selvanex.teldedex.supertimeline.plug.PlugManager;
import com.selvanex.teldedex.supertimeline.plug.clip.ClipView2;
import com.selvanex.teldedex.supertimeline.plug.clip.ScreenshotView;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.util.TimelineAssert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class KitTimeLine extends BaseTimeLine {

    /**
     * Bitmap cache handed to every clip view and to the drag image through renderContext.
     */
    protected ResourceBitmapCache clipRenderer;
    private MagnetSnapper scaleCalculator;
    private PlugManager plugManager;
    protected ThumbnailApi thumbnailManager;
    protected ValueAnimator selectAnimator;
    /**
     * 当前选中的Bean
     */
    protected TimelineItem2 selectBean;
    /**
     * Every getter of this context reads the current field, so a typeface set later with
     * setTypeFace is what clip views see on their next read.
     */
    protected TimelineContext renderContext;

    private ClipManager clipManager;

    /**
     * currentTime and startTime drive scrollTask: startTime is -1 while no check is pending, and
     * the task compares the two to detect that progress has stopped moving.
     */
    private long currentTime = 0;
    private long startTime = -1;
    /**
     * Last finger position in view coordinates during a drag, updated on each ACTION_MOVE and on
     * each frame of the drag and settle animations.
     */
    private float dragX;
    private float dragY;
    protected SelectListener selectionListener;
    protected Typeface typeface = Typeface.DEFAULT;
    protected ClipListener clipListener;
    protected ProgressListener progressListener;
    protected ClipEventListener scrollHelper;
    protected int minClipHeight = DensityUtil.dpToPx(getContext(), 58);
    /**
     * Scale derived from 1500 divided by 58dp in pixels; at density 3, 58dp is 174px, giving about
     * 8.62. The same value goes to MagnetSnapper, PlugManager and every clip view's
     * onScaleChanged, so those parts agree on one scale.
     */
    protected float pixelsPerMs = 1500f / DensityUtil.dpToPx(getContext(), 58);
    //不让滚动的话这个数值实际没用处
    protected float paddingStart = DensityUtil.dpToPx(getContext(), 15);
    /**
     * Gap between neighbouring clips, counted once fewer than the number of clips.
     */
    protected float clipSpacing = DensityUtil.dpToPx(getContext(), 15);
    private Vibrator vibrator;
    /**
     * Item that was selected before the latest accepted setSelectBean call.
     */
    protected TimelineItem2 previousBean;


    public KitTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Field initializers have already run when the constructor calls this, so pixelsPerMs is set.
     * ClipManager must be created last, because its constructor reads plugManager and
     * renderContext and adds the drag view to this layout.
     */
    public void initViews() {

        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        scaleCalculator = new MagnetSnapper(getContext());

        scaleCalculator.setSensitivity(pixelsPerMs);

        plugManager = new PlugManager(getContext(), pixelsPerMs);
        thumbnailManager = new ThumbnailApi();

        clipRenderer = new ResourceBitmapCache(getContext());
        // The edit mode this context reports is always null.
        renderContext = new TimelineContext() {

            @Override
            public ResourceBitmapCache getBitmapCache() {
                return clipRenderer;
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
            public TimelineView.EditMode getEditMode() {
                return null;
            }
        };

        clipManager = new ClipManager();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The base class lays out first, then ClipManager places the clip views and sizes the drag
     * image.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        clipManager.layoutClips(changed, left, top, right, bottom);
    }


    /**
     * Sums padding on both sides, the gaps and the clip widths; the int accumulator truncates each
     * float term. Example at density 2 with 3 clips: 30*2 + 30*2 + 128*3 = 504; in a 720px view
     * the result is raised to 720. With no clips the gap term is negative (60 - 30 = 30), and the
     * result is then clamped to the view width.
     */
    @Override
    public int getChildTotalWidth() {
        int contentW = 0;
        int tmpW = 0;

        tmpW += paddingStart * 2; // 左右边距
        tmpW += clipSpacing * (clipManager.clips.size() - 1); // 片段间间距
        tmpW += clipManager.clipWidth * clipManager.clips.size(); // 片段宽度

        contentW = tmpW;


        Log.e("SuperTimeLine", "onLayout: " + contentW + "/" + getWidth());
        if (contentW < getWidth()) {
            contentW = getWidth();
        }
        return contentW;
    }


    /**
     * Zero whenever the content fits the view, so a short row cannot scroll.
     */
    @Override
    public int getScrollRange() {
        int range = Math.max(0,
                getChildTotalWidth() - getWidth());
        return range;
    }


    /**
     * Clip views and the drag image are measured with the same specs this view received.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        clipManager.measureClips(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each clip view is told the new parent width. updateClipWidths reads getWidth() rather than
     * w, and the two are equal by the time this callback runs.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipManager.updateClipWidths(w, h, oldw, oldh);
    }


    public void setClipListener(ClipListener listener) {
        clipListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public void onTouchDown(MotionEvent e) {
    }


    /**
     * Only ClipBean items have plugins, looked up in the bean-to-view map. Any other item, or
     * null, gives null, and the selection animation then skips that side.
     */
    private ClipPlugin getPlugFor(TimelineItem2 bean) {
        if (bean == null) {
            return null;
        } else if (bean instanceof ClipBean) {
            return clipManager.clipViews.get(bean);
        }
        return null;
    }


    /**
     * Forwards events only while a sort drag holds the touch block, and always reports the event
     * as consumed.
     */
    @Override
    public boolean handleTouch(MotionEvent ev) {
        if (touchBlock.getPlacement() == PlacementHolder.PlacementType.Sort) {
            clipManager.dispatchDragEvent(ev);
        }
        return true;
    }

    /**
     * Does nothing for a bean that has no view in the map.
     */
    public void invalidateClip(ClipBean bean) {
        ClipView2 clipView = clipManager.clipViews.get(bean);
        if (clipView != null) {
            clipView.invalidate();
        }
    }

    /**
     * 接口SelectListener 根据选择事件处理
     */
    public void setSelectBean(TimelineItem2 block, boolean fromUser) {

        // Re-selecting the current item is ignored without calling the listener. If onPreSelect
        // returns true, the change is vetoed before any state changes.
        if (selectBean == block) {
            return;
        }
        if (selectionListener != null && selectionListener.onPreSelect(selectBean, block, fromUser)) {
            return;
        }
        previousBean = selectBean;
        selectBean = block;

        // Plugins are looked up once, so the animation keeps driving these two even if the
        // selection changes again.
        final ClipPlugin oldPlugin = getPlugFor(previousBean);
        final ClipPlugin newPlugin = getPlugFor(selectBean);

        // Final copies let the listener callbacks report the change that started this animation,
        // not whatever the fields hold later.
        final KitTimeLine timeLine = this;
        final TimelineItem2 oldBean = previousBean;
        final TimelineItem2 newBean = selectBean;

        boolean isClip = selectBean instanceof ClipBean;
        // Cancelling reports onAnimationCancel and then onAnimationEnd, so an interrupted change
        // still snaps its plugins to their end state and still reaches onSelectChanged before the
        // new animation starts.
        if (selectAnimator != null && selectAnimator.isRunning()) {
            selectAnimator.cancel();
        }
        selectAnimator = ValueAnimator.ofFloat(0, 1f);
        selectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The old plugin fades from 1 to 0 while the new one rises from 0 to 1. At
                // fraction 0.25 they hold 0.75 and 0.25.
                float fraction = (float) animation.getAnimatedValue();
                if (oldPlugin != null) {
                    oldPlugin.setSelectAnimF(1f - fraction);
                }
                if (newPlugin != null) {
                    newPlugin.setSelectAnimF(fraction);
                }
            }
        });

        selectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners learn of the change only when the 200ms animation finishes or is
                // cancelled, not at the moment of the call.
                if (timeLine.selectionListener != null) {
                    timeLine.selectionListener.onSelectChanged(oldBean, newBean, fromUser);
                }
            }


            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel both sides jump to their final values, so no plugin is left
                // half-highlighted.
                super.onAnimationCancel(animation);
                if (oldPlugin != null) {
                    oldPlugin.setSelectAnimF(0f);
                }
                if (newPlugin != null) {
                    newPlugin.setSelectAnimF(1f);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });

        selectAnimator.setDuration(200l);
        selectAnimator.start();


    }

    /**
     * The whole list is diffed against the current clips; see ClipManager.updateClips.
     */
    public void setClips(List<ClipBean> newClips) {
        clipManager.updateClips(newClips);
    }

    @Override
    public void autoScrollBy(boolean isLeft) {
        Log.e("SuperTimeLine", "beAutoScroll:" + "isLeft=" + isLeft + ","
                + "getScrollX=" + getScrollX());

        float x = getScrollX();

        if (isLeft) {
            x -= 10;
        } else {
            x += 10;
        }
        scrollToPosition((int) x, 0);

        Log.e("SuperTimeLine", "beAutoScroll:" + "isLeft=" + isLeft + ","
                + "x=" + (int) x + ","
                + "getScrollX=" + getScrollX());


        long time = SystemClock.uptimeMillis();

        handleTouch(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, touchX, touchY,
                0));
    }

    @Override
    public void stopAutoScroll() {
        // Reports the end of auto-scroll to scrollHelper if one is set.
        if (scrollHelper != null) {
            scrollHelper.onAutoScrollStop(true);
        }
    }

    @Override
    public void release() {
        // After the base release, each clip view gets its position relative to the current scroll.
        super.release();
        clipManager.updateClipOffsets();
    }

    public TimelineItem2 getSelectBean() {
        return selectBean;
    }

    public ThumbnailApi getThumbnailManager() {
        return thumbnailManager;
    }

    @Override
    public void setTouchBlock(PlacementHolder.PlacementType blockListener) {
        super.setTouchBlock(blockListener);
    }

    public void setTypeFace(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Re-posts itself every 100ms while currentTime keeps changing. When a check finds the value
     * unchanged, it calls onMoveEnd and resets the pair. From the initial -1/0, the first run
     * stores 0 and re-arms, and a second run with no new progress ends the move. Without a
     * progressListener it stops re-posting but leaves startTime as it is.
     */
    Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (startTime == currentTime) {
                //100毫秒内进度没有变化，视为滚动结束
                if (progressListener != null) {
                    progressListener.onMoveEnd();
                    startTime = -1;
                    currentTime = 0;
                }
            } else {
                startTime = currentTime;
                postDelayed(scrollTask, 100);
            }
        }
    };

    public void vibrate() {
        if (vibrator != null) {
            // Short 50ms buzz, used when a long-press drag begins.
            vibrator.vibrate(50);
        }
    }

    /**
     * 管理片段的类
     */
    public class ClipManager {

        /**
         * Outer view, used where the inner class must call the timeline explicitly.
         */
        final KitTimeLine owner = KitTimeLine.this;

        /**
         * Fixed top of every clip view, 86dp; it is also the top of the drop hit area.
         */
        int clipTop = DensityUtil.dpToPx(getContext(), 86);
        /**
         * Fixed width of each clip slot, 64dp; a clip's duration does not change it.
         */
        float clipWidth = DensityUtil.dpToPx(getContext(), 64);

        /**
         * clips holds the beans in display order, and its index decides each slot's x. clipViews
         * maps each bean to its view, so the bean's hashCode and equals must stay stable while it
         * is a key.
         */
        LinkedList<ClipBean> clips = new LinkedList<>();
        HashMap<ClipBean, ClipView2> clipViews = new HashMap<>();
        /**
         * One floating image reused for every drag. It is laid out at zero size except while
         * dragging.
         */
        private ScreenshotView dragView;
        /**
         * 是否可滚动，当片段比较短时，不可滚动，需要居中显示
         */
        public boolean scrollable;

        /**
         * Origin is the animation's destination and start is where it begins. On long press the
         * image moves from the clip's slot to under the finger; on release it moves from under the
         * finger back to a slot.
         */
        private float dragOriginX;
        private float dragOriginY;
        private float dragStartX;
        private float dragStartY;
        /**
         * Decides in layoutClips whether the drag image gets its full size.
         */
        private boolean dragging;
        private ValueAnimator dragAnimator;
        private ValueAnimator settleAnimator;


        ClipOperator clipOperator;
        /**
         * Unlocked clip under the finger at the last move, or null. originClip is the clip that
         * was long-pressed.
         */
        private ClipBean replaceClip;
        private ClipBean originClip;

        public ClipManager() {
            dragView = new ScreenshotView(getContext(), renderContext);
            // The drag image gets the same scale as the clip views so its contents match.
            dragView.onScaleChanged(pixelsPerMs, plugManager.getPixelMsSense());
            addView(dragView);
        }

        /**
         * Created on first use, and the same instance is returned afterwards.
         */
        public ClipOperator getClipOperator() {
            if (clipOperator == null) {
                clipOperator = new ClipOperator() {


                    @Override
                    public void addClip(ClipBean bean) {
                        // Appends; the following sort may still move the clip by its startTime.
                        addClip(clips.size(), bean);
                    }

                    @Override
                    public void addClip(int index, ClipBean bean) {
                        TimelineAssert.assertState();
                        TimelineAssert.assertClip(bean);
                        // A trim longer than the source is only reported through scrollHelper; the
                        // clip is still added.
                        if (bean.trimLength > bean.srcLength && scrollHelper != null) {
                            scrollHelper.onEvent("addClip length=" + bean.trimLength + ",innerTotalProgress=" + bean.srcLength);
                        }
                        ClipView2 clipView = new ClipView2(getContext(),
                                bean, renderContext);
                        // Each new view learns the current parent width; onSizeChanged updates it
                        // later.
                        clipView.setParentWidth(owner.getWidth());
                        clipView.setListener(new ClipView2.ClipListener() {
                            @Override
                            public void onClipClick(ClipBean bean) {
                                if (clipListener != null) {
                                    clipListener.onClipClick(bean);
                                }
                            }

                            @Override
                            public void onClipLongPress(ClipBean bean) {
                                // Locked clips cannot be dragged, so a long press on them starts
                                // nothing.
                                if (bean == null || bean.isLocked()) {
                                    return;
                                }
                                dragging = true;
                                originClip = bean;
                                owner.bringChildToFront(dragView);
                                // The snapshot is hopeWidth by hopeWidth. The pressed clip is
                                // drawn into it, and the original is then marked as dragged while
                                // all clips enter dragging mode.
                                Bitmap bitmap = Bitmap.createBitmap((int) dragView.getHopeWidth(), (int) dragView.getHopeWidth(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                clipView.draw(canvas);
                                clipView.setBeDragged(true);
                                for (ClipBean clip : clips) {
                                    ClipView2 view = clipViews.get(clip);
                                    if (view != null) {
                                        view.setIsDragging(true);
                                    }
                                }
                                dragView.setSreenShotBmp(bitmap);

                                // Target position centers the image under the finger in content
                                // coordinates. For touchX 300, hopeWidth 80 and scrollX 100, that
                                // gives 300 - 40 + 100 = 360.
                                dragOriginX = owner.touchX - dragView.getHopeWidth() / 2 + getScrollX();
                                dragOriginY = owner.touchY - dragView.getHopeHeight() / 2;

                                // Starts from the clip's own position, so the image appears to
                                // lift out of its slot.
                                dragStartX = clipView.getX();
                                dragStartY = clipView.getY();
                                // Stops both animators so no two of them write the image's
                                // translation at once.
                                if (dragAnimator != null && dragAnimator.isRunning()) {
                                    dragAnimator.cancel();
                                }
                                if (settleAnimator != null && settleAnimator.isRunning()) {
                                    settleAnimator.cancel();
                                }
                                dragAnimator = ValueAnimator.ofFloat(0, 1f);
                                dragAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        float fraction = (float) animation.getAnimatedValue();
                                        dragView.setTranslationX(dragStartX + (dragOriginX - dragStartX) * fraction);
                                        dragView.setTranslationY(dragStartY + (dragOriginY - dragStartY) * fraction);

                                        // Keeps dragX and dragY in step with the finger while the
                                        // image is in flight.
                                        owner.dragX = owner.touchX;
                                        owner.dragY = owner.touchY;
                                    }
                                });
                                dragAnimator.setDuration(200L);
                                dragAnimator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                                owner.vibrate();
                                dragAnimator.start();

                                // From here handleTouch routes events to onDragEvent.
                                // requestLayout is needed so layoutClips, now seeing dragging
                                // true, gives the image its real size.
                                owner.setTouchBlock(PlacementHolder.PlacementType.Sort);

                                owner.requestLayout();
                            }
                        });
                        // Collections.sort is stable, so the insertion index only survives among
                        // clips that share a startTime.
                        clips.add(index, bean);
                        clipViews.put(bean, clipView);

                        // The new view gets the timeline's current scale before it is attached.
                        clipView.onScaleChanged(owner.pixelsPerMs, plugManager.getPixelMsSense());
                        addView(clipView);
                        sortClips();
                    }


                    @Override
                    public void removeClip(ClipBean bean) {
                        TimelineAssert.assertState();
                        TimelineAssert.assertClip(bean);
                        // Removes the bean from both the list and the map. The view is detached
                        // and its thumbnail requests are released.
                        clips.remove(bean);
                        ClipView2 view = clipViews.remove(bean);
                        if (view != null) {
                            removeView(view);
                            thumbnailManager.releaseTarget(view, true);
                        }

                        sortClips();
                    }
                };
            }
            return clipOperator;
        }

        /**
         * Orders clips by ascending startTime: a clip at 2000 goes before one at 5000 because 2000
         * - 5000 is negative.
         */
        public void sortClips() {
            Collections.sort(clips, new Comparator<ClipBean>() {
                @Override
                public int compare(ClipBean o, ClipBean o2) {
                    return (int) (o.startTime - o2.startTime);
                }
            });
        }

        private void onDragEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // The finger is stored in view coordinates, and x adds the scroll offset to
                    // reach the content coordinates used for slots.
                    dragX = event.getX();
                    dragY = event.getY();

                    float x = dragX + getScrollX();
                    float y = dragY;

                    // Keeps the image centered on the finger.
                    dragView.setTranslationX(x - dragView.getHopeWidth() / 2);
                    dragView.setTranslationY(y - dragView.getHopeHeight() / 2);

                    // Cleared on every move, so only a clip hovered right now can become the swap
                    // target.
                    replaceClip = null;

                    if (scrollable) {
                        for (int i = 0; i < clips.size(); i++) {
                            ClipBean clip = clips.get(i);
                            ClipView2 clipView = clipViews.get(clip);
                            if (clipView == null) {
                                continue;
                            }
                            // Same slot formula as layoutClips, so the hit area matches what is
                            // drawn. At density 3 with i = 2: 45 + 192*2 + 45*2 = 519, and x must
                            // fall in [519, 711].
                            float clipX = (int) (paddingStart + clipWidth * i + clipSpacing * i);

                            // Locked clips are never highlighted or chosen as targets. If several
                            // slots matched, the last one in the loop would win.
                            if (!clip.isLocked()
                                    && x >= clipX && x <= (int) (clipX + clipWidth)
                                    && y >= clipTop && y <= clipTop + clipView.getHopeHeight()) {
                                clipView.setWillReplace(true);
                                replaceClip = clip;
                            } else {
                                clipView.setWillReplace(false);
                            }
                        }
                    } else {
                        //居中显示
                        float width = clipWidth * clips.size() + clipSpacing * (clips.size() - 1);
                        int left = (int) ((getWidth() - width) / 2f);
                        for (int i = 0; i < clips.size(); i++) {
                            ClipBean clip = clips.get(i);
                            ClipView2 clipView = clipViews.get(clip);
                            float clipX = (int) (left + clipWidth * i + clipSpacing * i);
                            if (clipView == null) {
                                continue;
                            }
                            if (!clip.isLocked()
                                    && x >= clipX && x <= (int) (clipX + clipWidth)
                                    && y >= clipTop && y <= clipTop + clipView.getHopeHeight()) {
                                clipView.setWillReplace(true);
                                replaceClip = clip;
                            } else {
                                clipView.setWillReplace(false);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Leaving Sort stops further events from reaching this handler.
                    setTouchBlock(PlacementHolder.PlacementType.Null);
                    dragging = false;
                    for (ClipBean clip : clips) {
                        ClipView2 clipView = clipViews.get(clip);
                        if (clipView == null) {
                            continue;
                        }
                        clipView.setWillReplace(false);
                    }
                    ClipView2 clipView = null;
                    boolean replace = false;
                    // A swap is requested only when there is a target, it differs from the pressed
                    // clip, and a listener is set. The listener's return value decides whether the
                    // swap happened.
                    if (replaceClip != null && originClip != replaceClip
                            && clipListener != null) {
                        replace = clipListener.onClipSwap(originClip, replaceClip);
                    }
                    // The image settles into the target's slot after a swap, and otherwise back
                    // into the pressed clip's slot.
                    if (replace) {
                        clipView = clipViews.get(replaceClip);
                        if (clipView != null) {
                            dragOriginX = clipView.getX();
                            dragOriginY = clipView.getY();
                        }
                    } else {
                        clipView = clipViews.get(originClip);
                        if (clipView != null) {
                            dragOriginX = clipView.getX();
                            dragOriginY = clipView.getY();
                        }
                    }
                    // Starts from the finger-centered position the image was last moved to.
                    dragStartX = owner.touchX - dragView.getHopeWidth() / 2 + getScrollX();
                    dragStartY = owner.touchY - dragView.getHopeHeight() / 2;
                    if (dragAnimator != null && dragAnimator.isRunning()) {
                        dragAnimator.cancel();
                    }

                    if (settleAnimator != null && settleAnimator.isRunning()) {
                        settleAnimator.cancel();
                    }
                    settleAnimator = ValueAnimator.ofFloat(0, 1f);
                    settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float fraction = (float) animation.getAnimatedValue();
                            dragView.setTranslationX(dragStartX + (dragOriginX - dragStartX) * fraction);
                            dragView.setTranslationY(dragStartY + (dragOriginY - dragStartY) * fraction);

                            owner.dragX = owner.touchX;
                            owner.dragY = owner.touchY;
                        }
                    });
                    settleAnimator.setDuration(200L);
                    settleAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Only after the settle finishes are the dragging flags and highlights
                            // cleared on every view. requestLayout then collapses the drag image
                            // to zero size.
                            dragging = false;
                            for (ClipBean clip : clips) {
                                ClipView2 clipView = clipViews.get(clip);
                                if (clipView == null) {
                                    continue;
                                }
                                clipView.setIsDragging(false);
                                clipView.setBeDragged(false);
                                clipView.setWillReplace(false);
                            }
                            owner.requestLayout();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    settleAnimator.start();
                    break;
            }
        }

        public void updateClipOffsets() {
            // Each view receives its x relative to the visible area by subtracting the scroll
            // offset; -1 is passed as the second argument.
            for (ClipBean clip : clips) {
                ClipView2 clipView = clipViews.get(clip);
                if (clipView == null) {
                    continue;
                }
                float x = clipView.getX();

                clipView.onScrollChanged(x - getScrollX(), -1L);
            }
        }

        public void measureClips(int widthMeasureSpec, int heightMeasureSpec) {
            for (ClipBean clip : clips) {
                ClipView2 clipView = clipViews.get(clip);
                if (clipView == null) {
                    continue;
                }
                clipView.measure(widthMeasureSpec, heightMeasureSpec);
            }
            // The drag image is measured too, since it is a child of the timeline.
            dragView.measure(widthMeasureSpec, heightMeasureSpec);
        }

        public void updateClipWidths(int w, int h, int oldw, int oldh) {
            for (ClipBean clip : clips) {
                ClipView2 clipView = clipViews.get(clip);
                if (clipView == null) {
                    continue;
                }
                clipView.setParentWidth(owner.getWidth());
            }
        }

        public void dispatchDragEvent(MotionEvent event) {

            // Repeats handleTouch's Sort check, so a direct call outside a drag does nothing.
            if (owner.touchBlock.getPlacement() == PlacementHolder.PlacementType.Sort) {
                onDragEvent(event);
            }
        }

        public void updateClips(List<ClipBean> newClips) {
            // Removals run before additions, and membership uses equals. An empty list removes
            // every clip, a bean listed twice is added once, and newClips must not be null. Added
            // clips are appended and then sorted by startTime, so the input order is not kept.
            synchronized (this) {
                List<ClipBean> needRemoves = new ArrayList<>();
                for (ClipBean clip : clips) {
                    if (!newClips.contains(clip)) {
                        needRemoves.add(clip);
                    }
                }
                for (ClipBean clip : needRemoves) {
                    getClipOperator().removeClip(clip);
                }

                for (ClipBean clip : newClips) {
                    if (!clips.contains(clip)) {
                        getClipOperator().addClip(clip);
                    }
                }
                owner.requestLayout();
            }
        }

        public void layoutClips(boolean changed, int left, int top, int right, int bottom) {
            // Same sum as getChildTotalWidth, truncated to int after each step. The row becomes
            // scrollable once it reaches or exceeds the view width, and otherwise it is centered.
            int contentW = (int) ((int) ((int) (0 + paddingStart * 2.0F)
                    + (owner.clipManager.clips.size() - 1) * clipSpacing)
                    + owner.clipManager.clips.size() * owner.clipManager.clipWidth);
            if (contentW >= getWidth()) {
                owner.clipManager.scrollable = true;
            } else {
                owner.clipManager.scrollable = false;
            }
            if (scrollable) {
                // Scrollable layout: clip i sits at paddingStart + i*(clipWidth + clipSpacing),
                // with its height taken from the view's hopeHeight.
                for (int i = 0; i < clips.size(); i++) {
                    ClipBean clip = clips.get(i);
                    ClipView2 clipView = clipViews.get(clip);
                    if (clipView == null) {
                        continue;
                    }
                    int l = (int) (paddingStart + clipWidth * i + clipSpacing * i);
                    int r = (int) (l + clipWidth);
                    int b = (int) (clipTop + clipView.getHopeHeight());
                    clipView.layout(l, clipTop, r, b);
                }
            } else {
                //居中显示
                float width = clipWidth * clips.size() + clipSpacing * (clips.size() - 1);
                // When the row fits, leftover width is split evenly on both sides. This is the
                // same start used for hit-testing in onDragEvent.
                int start = (int) ((getWidth() - width) / 2f);
                for (int i = 0; i < clips.size(); i++) {
                    ClipBean clip = clips.get(i);
                    ClipView2 clipView = clipViews.get(clip);
                    if (clipView == null) {
                        continue;
                    }
                    int l = (int) (start + clipWidth * i + clipSpacing * i);
                    int r = (int) (l + clipWidth);
                    int b = (int) (clipTop + clipView.getHopeHeight());
                    clipView.layout(l, clipTop, r, b);
                }
            }

            // 拖动中
            if (dragging) {
                // The drag image is laid out at the origin with its full size only during a drag;
                // its translation places it. Otherwise it gets a zero-size box so it does not
                // draw.
                dragView.layout(0, 0, (int) dragView.getHopeWidth(), (int) dragView.getHopeHeight());
            } else {
                dragView.layout(0, 0, 0, 0);
            }

        }

    }


}
