/*
 * Lets the second child slide left by up to 46dp, clamped to between maxOffset and 0, while the
 * first child slides in from the right by the same amount, and shrinks the second child to 0.95
 * scale on press. onInterceptTouchEvent claims a gesture once it moves left past the touch slop;
 * onTouchEvent then tracks the finger, snaps open or closed on release and scales back to 1. The
 * view under the down point goes into pressedView, and a view registered with putTargetTag wins
 * over any collected TemplateRoundRelativeLayout. The listener gets that view and its tag when the
 * open snap ends, or when the release scale ends after a tap. Child references are set in
 * onFinishInflate, so the layout must be inflated with at least two children before touches
 * arrive.
 */
package com.selvanex.teldedex.templatex.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 前景子View（第二个子View）可向左滑动露出背景子View（第一个子View），
 * 按下圆角布局或已登记的View时做缩放，松手后回调监听器
 */
public class TouchRelativeLayout extends RelativeLayout {

    private static final String TAG = "TouchRelativeLayout";

    /**
     * Set in onFinishInflate from child index 1 (foreground) and index 0 (background), and null
     * until then; every drag and animation step dereferences them.
     */
    private View foregroundView;
    private View backgroundView;

    /**
     * X of the last handled touch; onTouchEvent compares the current x with it to decide when a
     * move exceeds the slop in either direction.
     */
    private int lastTouchX;
    private int mTouchSlop;

    /**
     * True when the last release chose the open position; the snap end reads it to notify the
     * listener once, then clears it.
     */
    private boolean isOpened = false;
    /**
     * True after a release that was neither a drag nor a cancel; the scale end reads it to notify
     * the listener, then clears it.
     */
    private boolean isDragPressed = false;
    /**
     * Current foreground x offset, always clamped to between maxOffset and 0 before it is applied.
     */
    private float translation;
    //前景滑动到的终点 0 或者 maxOffset
    private float settleTo;
    //前景回弹动画开始时的 translation
    private float settleFrom;
    //按下时前景的横向平移
    private float startTranslationX;
    //前景最大左移距离（负值）
    private int maxOffset = -(int) (46 * getResources().getDisplayMetrics().density);
    /**
     * Last scale applied to the foreground; both scale animations start from it.
     */
    private float currentScale = 1.f;
    private float scaleTo;
    private float scaleFrom;
    private View pressedView = null; // 用于记录当前按下的 View
    /**
     * Registered target found under the down point, or null; when non-null it replaces the round
     * layout in pressedView.
     */
    private View touchedTargetView = null;
    /**
     * Both animators run from 0 to 1 and their update listeners interpolate between the from and
     * to fields, so setting new endpoints before start() is enough; scale takes 100 ms and snap
     * takes 200 ms.
     */
    ValueAnimator scaleAnimator;
    ValueAnimator snapAnimator;
    //用于管理view和tag的映射关系，在init中初始化
    private HashMap<View, String> targetTags;

    /**
     * True from the moment a drag is recognised until the last pointer goes up or the gesture is
     * cancelled; while true, intercept claims every move.
     */
    private boolean mIsBeingDragged = false;
    // Anchor x for the drag, in this view's coordinates.
    private float dragAnchorX;
    // Id of the tracked pointer, -1 if none.
    private int activePointerId = -1;
    private OnTargetTouchListener listener;

    /**
     * Registers a view as a press target with the tag passed back to the listener; a null view is
     * ignored and registering the same view again replaces its tag. Targets are hit-tested by
     * window position, so they need not be direct children.
     */
    public void putTargetTag(View view, String tag) {
        if (view != null) {
            targetTags.put(view, tag);
        }
    }

    public TouchRelativeLayout(Context context) {
        super(context);
        init();
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All TemplateRoundRelativeLayout descendants found at inflation, in depth-first child order;
     * views added later are not in it.
     */
    private List<TemplateRoundRelativeLayout> roundLayouts;

    /**
     * Walks the tree depth first; a found round layout is added but its own children are not
     * searched, so a round layout nested inside another is never collected.
     */
    private void collectRoundLayouts(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TemplateRoundRelativeLayout) {
                roundLayouts.add((TemplateRoundRelativeLayout) child);
            } else if (child instanceof ViewGroup) {
                collectRoundLayouts((ViewGroup) child);
            }
        }
    }

    /**
     * Converts each layout's window position to this view's coordinates and tests the point with
     * inclusive edges; the first match in list order wins.
     */
    private TemplateRoundRelativeLayout findRoundLayoutAt(float x, float y) {
        for (TemplateRoundRelativeLayout layout : roundLayouts) {
            // 获取相对自身的坐标位置
            int[] myLocation = new int[2];
            getLocationInWindow(myLocation); // 获取相对于窗口的坐标
            // 获取子项的坐标位置，同样是相对于窗口
            int[] viewLocation = new int[2];
            layout.getLocationInWindow(viewLocation); // 获取相对于窗口的坐标
            // 计算子项相对于自身的坐标
            int relativeX = viewLocation[0] - myLocation[0];
            int relativeY = viewLocation[1] - myLocation[1];
            // 检查坐标是否在子项内
            if (x >= relativeX && x <= relativeX + layout.getWidth() &&
                    y >= relativeY && y <= relativeY + layout.getHeight()) {
                return layout; // 找到包含点 (x, y) 的子项
            }
        }
        return null; // 没有找到包含点 (x, y) 的子项
    }

    /**
     * Same hit test as findRoundLayoutAt over the registered targets, but HashMap iteration order
     * is unspecified, so which of several overlapping targets is returned is not fixed. With this
     * view at window (0, 100) and a 50 by 30 target at (20, 140), a touch at (30, 50) is inside
     * because 20 ≤ 30 ≤ 70 and 40 ≤ 50 ≤ 70.
     */
    private View findTargetAt(float x, float y) {
        // 获取当前视图的位置
        int[] myLocation = new int[2];
        getLocationInWindow(myLocation); // 获取相对于窗口的坐标

        for (Map.Entry<View, String> entry : targetTags.entrySet()) {
            View child = entry.getKey();
            // 获取子项的坐标位置，相对于主 View
            int[] viewLocation = new int[2];
            child.getLocationInWindow(viewLocation); // 获取相对于窗口的坐标

            // 计算目标子项相对于主 View 的坐标
            int relativeX = viewLocation[0] - myLocation[0];
            int relativeY = viewLocation[1] - myLocation[1];
            // 检查坐标点 (x, y) 是否在子项内
            if (x >= relativeX && x <= relativeX + child.getWidth() &&
                    y >= relativeY && y <= relativeY + child.getHeight()) {
                return child; // 找到包含点 (x, y) 的子项
            }
        }
        return null; // 没有找到包含点 (x, y) 的子项
    }


    /**
     * These static accessors and setters let the anonymous animator listeners in init read and
     * write this instance's fields through the captured owner; each setter returns the value it
     * stored.
     */
    public static float getTranslation(TouchRelativeLayout view) {
        return view.translation;
    }

    public static int getMaxOffset(TouchRelativeLayout view) {
        return view.maxOffset;
    }

    public static View getForegroundView(TouchRelativeLayout view) {
        return view.foregroundView;
    }

    public static View getBackgroundView(TouchRelativeLayout view) {
        return view.backgroundView;
    }

    public static boolean isOpened(TouchRelativeLayout view) {
        return view.isOpened;
    }

    public static View getPressedView(TouchRelativeLayout view) {
        return view.pressedView;
    }

    public static float getScaleFrom(TouchRelativeLayout view) {
        return view.scaleFrom;
    }

    public static float getScaleTo(TouchRelativeLayout view) {
        return view.scaleTo;
    }

    public static float getSettleFrom(TouchRelativeLayout view) {
        return view.settleFrom;
    }

    public static float getSettleTo(TouchRelativeLayout view) {
        return view.settleTo;
    }

    public static float getCurrentScale(TouchRelativeLayout view) {
        return view.currentScale;
    }

    public static HashMap getTargetTags(TouchRelativeLayout view) {
        return view.targetTags;
    }

    public static boolean isDragPressed(TouchRelativeLayout view) {
        return view.isDragPressed;
    }

    public static OnTargetTouchListener getListener(TouchRelativeLayout view) {
        return view.listener;
    }

    public static float setTranslation(TouchRelativeLayout view, float translation) {
        view.translation = translation;
        return view.translation;
    }

    public static float setCurrentScale(TouchRelativeLayout view, float currentScale) {
        view.currentScale = currentScale;
        return view.currentScale;
    }

    public static boolean setOpened(TouchRelativeLayout view, boolean isOpened) {
        view.isOpened = isOpened;
        return view.isOpened;
    }

    public static boolean setDragPressed(TouchRelativeLayout view, boolean isDragPressed) {
        view.isDragPressed = isDragPressed;
        return view.isDragPressed;
    }


    /**
     * Creates the target map and both animators and reads the touch slop; every constructor calls
     * it, so putTargetTag works before inflation finishes.
     */
    private void init() {
        targetTags = new HashMap<>();
        TouchRelativeLayout owner = this;
        snapAnimator = ValueAnimator.ofFloat(0, 1f);
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //滑动的动画
                float animatedValue = (float) animation.getAnimatedValue();
                // Interpolates from settleFrom to settleTo and then clamps. The background gets
                // translation minus maxOffset, so with maxOffset -92 it sits 92 px to the right
                // when the foreground is at 0, and at 0 when the foreground is at -92.
                setTranslation(owner, getSettleFrom(owner) + (animatedValue * (getSettleTo(owner) - getSettleFrom(owner))));
                setTranslation(owner, (getTranslation(owner) < getMaxOffset(owner) ? getMaxOffset(owner) : getTranslation(owner)));
                setTranslation(owner, (getTranslation(owner) > 0 ? 0 : getTranslation(owner)));
                getForegroundView(owner).setTranslationX(getTranslation(owner));
                getBackgroundView(owner).setTranslationX(getTranslation(owner) - getMaxOffset(owner));
            }
        });
        snapAnimator.setDuration(200);

        snapAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // ValueAnimator also calls onAnimationEnd after cancel(), so this runs when a new
                // down cancels the snap; ACTION_DOWN clears isOpened first, so that case does not
                // notify.
                Log.e(TAG, "igNoScroll onAnimationEnd: ");
                //滑到最大位置时，复位标记并通知监听器
                if (isOpened(owner) && getListener(owner) != null) {
                    setOpened(owner, false);
                    getListener(owner).onTargetTouched(getPressedView(owner), (String) getTargetTags(owner).get((getPressedView(owner))));
                }
                //延迟后复位前景和背景的平移
                owner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 300 ms after every snap end, open or not, and jumps both children
                        // back to the closed position without animation, so an open swipe acts
                        // once instead of staying open.
                        setTranslation(owner, 0);
                        getForegroundView(owner).setTranslationX(getTranslation(owner));
                        getBackgroundView(owner).setTranslationX(getTranslation(owner) - getMaxOffset(owner));
                    }
                }, 300);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        scaleAnimator = ValueAnimator.ofFloat(0, 1f);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                //缩放动画
                setCurrentScale(owner, getScaleFrom(owner) + (animatedValue * (getScaleTo(owner) - getScaleFrom(owner))));
                // Only the foreground scales; the background keeps its scale.
                getForegroundView(owner).setScaleX(getCurrentScale(owner));
                getForegroundView(owner).setScaleY(getCurrentScale(owner));

            }
        });
        scaleAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs when a release cancels a press-down scale that is still running.
                // The tap flag is already set by then, so a fast tap notifies here, and the
                // following scale back to 1 ends without a second notification.
                Log.e(TAG, "igNoScroll onAnimationEnd: ");
                //松手点击时，复位标记并通知监听器
                if (isDragPressed(owner) && getListener(owner) != null) {
                    setDragPressed(owner, false);
                    // pressedView may be null, and a round layout that was never registered gives
                    // a null tag.
                    getListener(owner).onTargetTouched(getPressedView(owner), (String) getTargetTags(owner).get(getPressedView(owner)));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        scaleAnimator.setDuration(100);


        // Touch slop in pixels for this device; it gates both intercepting and starting a drag.
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Index 1 is drawn above index 0 in a RelativeLayout, so it is the sliding foreground;
        // with fewer than two children these are null.
        foregroundView = getChildAt(1);
        backgroundView = getChildAt(0);
        roundLayouts = new ArrayList<>();
        collectRoundLayouts(this);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Raw getAction() can be compared with ACTION_MOVE because move events carry no pointer
        // index bits; once dragging, moves are claimed without further checks.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // getPointerCount includes the pointer going up, so 1 here means the last finger
                // left and the drag state can be reset; a secondary pointer going up leaves it as
                // it is.
                if (event.getPointerCount() == 1) {
                    mIsBeingDragged = false;
                    activePointerId = -1;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Drag baseline: the new translation is computed relative to where the foreground
                // already was.
                if (foregroundView != null) {
                    //记录上次的位置
                    startTranslationX = foregroundView.getTranslationX();
                }
                if (event.getPointerCount() == 1) {
                    dragAnchorX = event.getX();
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();
                    lastTouchX = x;
                    activePointerId = event.getPointerId(0);
                    // Hit testing is repeated here because onTouchEvent only gets the down when no
                    // child consumed it; over a child that handles touches, this is the only place
                    // pressedView is set.
                    pressedView = findRoundLayoutAt(event.getX(), event.getY());
                    touchedTargetView = findTargetAt(event.getX(), event.getY());
                    if (touchedTargetView != null) {
                        pressedView = touchedTargetView;
                    }
                    // A down during a running snap is claimed at once, so children never see a
                    // touch while the foreground is moving.
                    mIsBeingDragged = snapAnimator.isRunning();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                final int activePointerId = this.activePointerId;
                // Moves are ignored until a single-pointer down has set the tracked pointer id.
                if (activePointerId == -1) {
                    break;
                }

                final int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    Log.e(TAG, "Invalid pointerId=" + activePointerId
                            + " in onInterceptTouchEvent");
                    break;
                }

                final int x = (int) event.getX(pointerIndex);
                final int y = (int) event.getY(pointerIndex);
                // xDiff is measured from the down point, not from the last move: with slop 16 and
                // a down at x 200, the gesture is claimed once the finger is left of 184, and the
                // parent is told not to take it.
                final int xDiff = (int) (x - dragAnchorX);
                Log.e(TAG, "f -- cnnn: " + xDiff);
                // Only a leftward move intercepts. The slop counts the total distance from the
                // down point.
                if (xDiff < -mTouchSlop) {
                    mIsBeingDragged = true;
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                lastTouchX = x;
                break;
            }
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (event.getPointerCount() == 1) {
                    final int x = (int) event.getX();
                    // Positive xDiff means the finger moved left. Before a drag starts, lastTouchX
                    // holds the down point or the last intercepted move.
                    int xDiff = lastTouchX - x;

                    if (!mIsBeingDragged && Math.abs(xDiff) > mTouchSlop) {
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        mIsBeingDragged = true;
                        // Shifts the anchor by the slop toward the motion so the foreground starts
                        // from where the slop was crossed instead of jumping: anchor 200, slop 16
                        // and x 180 give anchor 184 and translation -4 rather than -20.
                        if (xDiff > 0) {
                            dragAnchorX = dragAnchorX - mTouchSlop;
                        } else {
                            dragAnchorX = dragAnchorX + mTouchSlop;
                        }
                    }
                    if (mIsBeingDragged) {
                        // Scroll to follow the motion event
                        lastTouchX = x;
                        // Follows the finger from the anchor plus the offset at the down, then
                        // clamps, so moving right from the closed position stays at 0.
                        translation = x - dragAnchorX + startTranslationX;
                        translation = translation < maxOffset ? maxOffset : translation;
                        translation = translation > 0 ? 0 : translation;
                        foregroundView.setTranslationX(translation);
                        backgroundView.setTranslationX(translation - maxOffset);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (event.getPointerCount() == 1) {
                    if (mIsBeingDragged) {
                        mIsBeingDragged = false;
                        // Opens only when pulled past 80% of maxOffset. With density 2, maxOffset
                        // is -92 and the threshold is -73.6, so a release at -70 snaps back to 0
                        // and a release at -80 snaps to -92 and sets isOpened.
                        if (translation > maxOffset * 0.8f) {
                            settleTo = 0;
                            isOpened = false;
                        } else {
                            settleTo = maxOffset;
                            isOpened = true;
                        }
                        settleFrom = translation;
                        snapAnimator.start();
                    } else {
                        // A non-drag release counts as a tap only on ACTION_UP; a cancel clears
                        // the flag so the scale end stays silent.
                        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                            isDragPressed = false;
                        } else {
                            isDragPressed = true;
                        }
                    }
                    // The scale back to 1 starts from the current scale for both drags and taps,
                    // so an interrupted press-down animation does not jump.
                    if (scaleAnimator.isRunning()) {
                        scaleAnimator.cancel();
                    }
                    scaleFrom = currentScale;
                    scaleTo = 1.f;
                    scaleAnimator.start();
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Both flags are cleared before the animators are cancelled, because cancelling
                // fires their end listeners, which would otherwise notify for the previous
                // gesture.
                isDragPressed = false;
                isOpened = false;
                if (event.getPointerCount() == 1) {
                    if (snapAnimator.isRunning()) {
                        snapAnimator.cancel();
                    }
                    if (scaleAnimator.isRunning()) {
                        scaleAnimator.cancel();
                    }
                    pressedView = findRoundLayoutAt(event.getX(), event.getY());
                    touchedTargetView = findTargetAt(event.getX(), event.getY());
                    if (touchedTargetView != null) {
                        pressedView = touchedTargetView;
                    }

                    // The press-down scale goes from wherever the previous animation left the
                    // scale to 0.95.
                    scaleFrom = currentScale;

                    scaleTo = 0.95f;
                    scaleAnimator.start();
                    lastTouchX = (int) event.getX();
                    activePointerId = event.getPointerId(0);
                }
                break;
            }

        }
        // Returning true for every event keeps the rest of the gesture coming to this view,
        // including downs on areas without a touchable child.
        return true;
    }


    // 定义触摸事件监听器接口
    public interface OnTargetTouchListener {
        /**
         * Called with the pressed view and its registered tag; either may be null.
         */
        void onTargetTouched(View view, String tag);
    }

    // 设置监听器的方法
    public void setListener(OnTargetTouchListener listener) {
        this.listener = listener;
    }

}
