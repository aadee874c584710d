/*
 * Shows an overlay for one guide step: a text bubble plus a finger, an arrow or a two-handle scale
 * frame, placed around a target point. show() sets the text and adds the gesture views at margins
 * centred on the point. It then waits for one global layout pass, so the bubble's measured size
 * can be used to place it beside the finger and to start the GuideAnimator. The overlay leaves its
 * parent when the close button is tapped or when its children do not handle a touch, and the
 * animator is released in both cases.
 */
package com.selvanex.teldedex.editorx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;

import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class GuideView extends RelativeLayout {
    public static final String TAG = "GuideView";
    private View closeView;
    private AppCompatTextView titleView;
    private ConstraintLayout container;
    private AppCompatImageView arrowImage;
    private AppCompatImageView handImage;
    /**
     * handSize is both the width and the height of the finger image, and half of it is the step
     * used to centre views on the target point.
     */
    private int handSize = DimenUtils.dp(40);
    private int arrowWidth = DimenUtils.dp(16);
    /**
     * arrowGapLarge is the space between the arrow's top and the finger's top; arrowGapSmall is
     * the extra space between the arrow's top and the bubble's edge.
     */
    private int arrowGapLarge = DimenUtils.dp(24);
    private int arrowGapSmall = DimenUtils.dp(6);
    private com.selvanex.teldedex.editorx.controller.guide.GuideAnimator controller;
    /**
     * The step last passed to show(); the close button reports it to the listener.
     */
    private com.selvanex.teldedex.editorx.board.guide.GuideManager.BoardStep currentGuide;
    private OnGuideSelectListener listener;
    private AppCompatImageView scaleHandleTop;
    private AppCompatImageView scaleHandleBottom;
    /**
     * scaleSize is the side of the square scale frame, and in SCALE mode it also sets how far
     * above the point the bubble goes.
     */
    private int scaleSize = DimenUtils.dp(134);
    private FrameLayout scaleFrame;

    public enum Corner {
        LT,
        LB,
        RT,
        RB
    }

    public interface OnGuideSelectListener {
        void onGuideSelected(com.selvanex.teldedex.editorx.board.guide.GuideManager.BoardStep item);
    }

    /**
     * item.gesture chooses which views show() adds: CLICK and MOVE add the finger with different
     * images, SCALE adds the scale frame, and only CLICK adds the arrow.
     */
    public enum GuideMode {
        CLICK,
        MOVE,
        SCALE
    }

    /**
     * The arrow, finger and scale frame are inflated without a parent so that show() can add them
     * with its own layout params, and they start invisible.
     */
    private void initViews(Context context) {
        controller = new com.selvanex.teldedex.editorx.controller.guide.GuideAnimator();

        LayoutInflater.from(context).inflate(LayoutIds2.editorxLayoutGuideView, this, true);
        container = findViewById(ViewIds.gvBgLayoutId);
        titleView = findViewById(ViewIds.gvTextview);

        closeView = findViewById(ViewIds.ivClose);
        // The listener is called first, while currentGuide and the view are still in place; only
        // then does the overlay hide, release its animator and leave its parent.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onGuideSelected(currentGuide);
                }
                GuideView.this.setVisibility(GONE);
                controller.release();
                detachFromParent();
            }
        });

        arrowImage = (AppCompatImageView) LayoutInflater.from(context).inflate(LayoutIds2.editorxGuidePointImgView, null, false);

        handImage = (AppCompatImageView) LayoutInflater.from(context).inflate(LayoutIds2.editorxGuideFingerImgView, null, false);

        scaleFrame = (FrameLayout) LayoutInflater.from(context).inflate(LayoutIds2.editorxGuideScaleLayout, null, false);
        scaleHandleTop = scaleFrame.findViewById(ViewIds.gvScaleFirstImgId);
        scaleHandleBottom = scaleFrame.findViewById(ViewIds.gvScaleSecondImgId);

        arrowImage.setVisibility(INVISIBLE);
        handImage.setVisibility(INVISIBLE);
        scaleFrame.setVisibility(INVISIBLE);

        setBackgroundColor(ContextCompat.getColor(context, ColorResources.transparent));
    }

    private void bindGuideText(final com.selvanex.teldedex.editorx.board.guide.GuideManager.BoardStep item) {
        titleView.setText(item.text);
    }

    /**
     * A null item is ignored. x is used directly as a left margin, while y is a screen coordinate
     * and is converted below. Each gesture view is first removed from any earlier parent, so
     * calling show() again moves it instead of failing on a second add.
     */
    public void show(final com.selvanex.teldedex.editorx.board.guide.GuideManager.BoardStep item, final int x, final int y) {
        if (item == null) return;
        currentGuide = item;
        // For highlighted steps the close button is hidden; the touch handling in
        // dispatchTouchEvent can still dismiss the overlay.
        if (item.highlight)
            closeView.setVisibility(GONE);
        else
            closeView.setVisibility(VISIBLE);
        // 获取GuideView的位置信息，y是相对于GuideView的，因为tip是加到GuideView上的
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        // Example: with this view's top at screen y 200 and a target at screen y 700, yGuide is
        // 500.
        final int yGuide = y - loc[1];
        LayoutParams layoutParams;

        // 1、根据内容获取设置文字
        bindGuideText(item);

        setVisibility(VISIBLE);

        // 2、hand和tip的位置
        if (item.gesture == GuideMode.CLICK) {
            // 点击型
            // hand
            if (handImage.getParent() != null)
                ((ViewGroup) handImage.getParent()).removeView(handImage);
            // The margins centre the finger on the point: with handSize 80, x 300 and yGuide 500,
            // the finger's box starts at left 260 and top 460.
            layoutParams = new LayoutParams(handSize, handSize);
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.topMargin = yGuide - handSize / 2;
            layoutParams.leftMargin = x - handSize / 2;
            handImage.setImageResource(EditorDrawableIds.guideClickHand);
            addView(handImage, layoutParams);
        } else if (item.gesture == GuideMode.MOVE) {
            // hand
            if (handImage.getParent() != null)
                ((ViewGroup) handImage.getParent()).removeView(handImage);
            layoutParams = new LayoutParams(handSize, handSize);
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.topMargin = yGuide - handSize / 2;
            layoutParams.leftMargin = x - handSize / 2;
            handImage.setImageResource(EditorDrawableIds.guideMoveHand);
            addView(handImage, layoutParams);
        } else if (item.gesture == GuideMode.SCALE) {
            // scale frame
            if (scaleFrame.getParent() != null)
                ((ViewGroup) scaleFrame.getParent()).removeView(scaleFrame);
            // The same centring, using the larger scaleSize square.
            layoutParams = new LayoutParams(scaleSize, scaleSize);
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.topMargin = yGuide - scaleSize / 2;
            layoutParams.leftMargin = x - scaleSize / 2;
            addView(scaleFrame, layoutParams);
        }

        // arrow
        if (arrowImage.getParent() != null)
            ((ViewGroup) arrowImage.getParent()).removeView(arrowImage);
        // Only CLICK mode gets an arrow; in MOVE and SCALE it stays detached, because it was just
        // removed.
        if (item.gesture == GuideMode.CLICK) {
            // 方向性
            switch (item.position) {
                case LT:
                    layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(ALIGN_PARENT_LEFT);
                    // The arrow's top sits arrowGapLarge above the finger's top, it is centred on
                    // the finger's left edge, and scaleX -1 mirrors it. With handSize 80,
                    // arrowWidth 32, arrowGapLarge 48, x 300 and yGuide 500, that gives top 412
                    // and left 244.
                    layoutParams.topMargin = yGuide - (handSize / 2) - arrowGapLarge;
                    layoutParams.leftMargin = x - (handSize / 2) - (arrowWidth / 2);
                    arrowImage.setScaleX(-1);
                    arrowImage.setScaleY(1);
                    // When ClickGuard.isClickBlocked() is true, the arrow moves to the finger's
                    // right edge and is unmirrored, which matches the RT layout; RT, LB and RB
                    // swap sides in the same way.
                    if (ClickGuard.isClickBlocked()) {
                        arrowImage.setScaleX(1);
                        layoutParams.leftMargin = x + (handSize / 2) - (arrowWidth / 2);
                    }
                    addView(arrowImage, layoutParams);
                    arrowImage.setVisibility(VISIBLE);
                    break;

                case RT:
                    layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(ALIGN_PARENT_LEFT);
                    layoutParams.topMargin = yGuide - (handSize / 2) - arrowGapLarge;
                    layoutParams.leftMargin = x + (handSize / 2) - (arrowWidth / 2);
                    arrowImage.setScaleX(1);
                    arrowImage.setScaleY(1);
                    if (ClickGuard.isClickBlocked()) {
                        arrowImage.setScaleX(-1);
                        layoutParams.leftMargin = x - (handSize / 2) - (arrowWidth / 2);
                    }
                    addView(arrowImage, layoutParams);
                    arrowImage.setVisibility(VISIBLE);
                    break;

                case LB:
                    layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(ALIGN_PARENT_LEFT);
                    // LB and RB put the arrow's top at the finger's bottom edge, and scaleY -1
                    // flips it vertically.
                    layoutParams.topMargin = yGuide + (handSize / 2);
                    layoutParams.leftMargin = x - (handSize / 2) - (arrowWidth / 2);
                    arrowImage.setScaleX(-1);
                    arrowImage.setScaleY(-1);

                    if (ClickGuard.isClickBlocked()) {
                        arrowImage.setScaleX(1);
                        layoutParams.leftMargin = x + (handSize / 2) - (arrowWidth / 2);
                    }

                    addView(arrowImage, layoutParams);
                    arrowImage.setVisibility(VISIBLE);
                    break;

                case RB:
                    layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(ALIGN_PARENT_LEFT);
                    layoutParams.topMargin = yGuide + (handSize / 2);
                    layoutParams.leftMargin = x + (handSize / 2) - (arrowWidth / 2);
                    arrowImage.setScaleX(1);
                    arrowImage.setScaleY(-1);

                    if (ClickGuard.isClickBlocked()) {
                        arrowImage.setScaleX(-1);
                        layoutParams.leftMargin = x - (handSize / 2) - (arrowWidth / 2);
                    }

                    addView(arrowImage, layoutParams);
                    arrowImage.setVisibility(VISIBLE);
                    break;
            }
        }
        // tip
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除布局变化监听 保证只执行一次
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The finger's margins anchor the bubble; in SCALE mode they are read but not
                // used.
                LayoutParams handLayoutParams = (LayoutParams) handImage.getLayoutParams();
                if (item.gesture == GuideMode.CLICK) {
                    switch (item.position) {
                        case LT:
                            // This aligns the bubble's right edge with the finger's right edge:
                            // with leftMargin 260, finger width 80 and bubble width 400,
                            // translationX is -60. The bubble's bottom ends arrowGapSmall above
                            // the arrow's top.
                            container.setTranslationX(handLayoutParams.leftMargin + handImage.getWidth() - container.getWidth());
                            container.setTranslationY(handLayoutParams.topMargin - arrowGapLarge - container.getHeight() - arrowGapSmall);
                            if (ClickGuard.isClickBlocked()) {
                                container.setTranslationX(handLayoutParams.leftMargin);
                            }
                            break;

                        case RT:
                            // RT aligns the bubble's left edge with the finger's left edge
                            // instead.
                            container.setTranslationX(handLayoutParams.leftMargin);
                            container.setTranslationY(handLayoutParams.topMargin - arrowGapLarge - container.getHeight() - arrowGapSmall);
                            if (ClickGuard.isClickBlocked()) {
                                container.setTranslationX(handLayoutParams.leftMargin + handImage.getWidth() - container.getWidth());
                            }
                            break;

                        case LB:
                            container.setTranslationX(handLayoutParams.leftMargin + handImage.getWidth() - container.getWidth());
                            // LB and RB place the bubble below the finger, at the finger's bottom
                            // plus arrowGapLarge plus arrowGapSmall.
                            container.setTranslationY(handLayoutParams.topMargin + handImage.getHeight() + arrowGapLarge + arrowGapSmall);
                            if (ClickGuard.isClickBlocked()) {
                                container.setTranslationX(handLayoutParams.leftMargin);
                            }
                            break;

                        case RB:
                            container.setTranslationX(handLayoutParams.leftMargin);
                            container.setTranslationY(handLayoutParams.topMargin + handImage.getHeight() + arrowGapLarge + arrowGapSmall);
                            if (ClickGuard.isClickBlocked()) {
                                container.setTranslationX(handLayoutParams.leftMargin + handImage.getWidth() - container.getWidth());
                            }
                            break;
                    }
                    // The offsets passed here come from the bubble's measured width, which is why
                    // the call must stay inside this callback.
                    controller.startGuideStepAnimation(container, arrowImage, handImage, container.getWidth() - handSize, 0, -handSize, 0);
                } else {
                    switch (item.gesture) {
                        case MOVE:
                            container.setTranslationX(handLayoutParams.leftMargin + handImage.getWidth() - container.getWidth());
                            container.setTranslationY(handLayoutParams.topMargin - arrowGapLarge - container.getHeight() - arrowGapSmall);

                            controller.startGuideEntryAnimation(container, handImage, 0, -container.getWidth() + handSize);
                            break;

                        case SCALE:
                            // The bubble is centred on x; its vertical position is computed from
                            // yGuide and scaleSize, not from the frame's measured size.
                            container.setTranslationX(x - container.getWidth() / 2);
                            container.setTranslationY(yGuide - arrowGapLarge - scaleSize - arrowGapSmall);
                            controller.startGuideLastAnimation(container, scaleFrame, scaleHandleTop, scaleHandleBottom, container.getWidth() / 2 - handSize);
                            break;
                    }
                }

            }
        });

    }

    public void setListener(OnGuideSelectListener listener) {
        // The listener is called only from the close button, with the current step.
        this.listener = listener;
    }

    private static final int ARROW_SIZE = DimenUtils.dp(16);
    private static final int ARROW_MARGIN = DimenUtils.dp(24);
    private static final int OFFSET_SMALL = DimenUtils.dp(12);
    private static final int FRAME_SIZE = DimenUtils.dp(134);
    private static final int STROKE_WIDTH = DimenUtils.dp(6);
    private static final int ARROW_GAP = DimenUtils.dp(6);

    private static final int OFFSET_LARGE = DimenUtils.dp(28);
    private static final int PADDING_SMALL = DimenUtils.dp(12);
    private static final int ZERO_OFFSET = DimenUtils.dp(0);
    private static final int ICON_SIZE = DimenUtils.dp(24);
    private static final int MAX_WIDTH = DimenUtils.dp(200);

    public GuideView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Removes the overlay from its parent; when it has no parent, hiding it is all this can do.
     */
    private void detachFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            // not attached: just hide the view
            setVisibility(GONE);
        } else {
            parent.removeView(this);
        }
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // A touch that a child handles, such as a tap on the close button, keeps its normal path.
        // An unhandled touch dismisses the overlay and returns false, so this view does not
        // consume the gesture.
        if (super.dispatchTouchEvent(ev)) return true;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.setVisibility(View.GONE);
            controller.release();
            // The down goes on to the views below, so no up comes here: leave the parent after it.
            post(this::detachFromParent);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            detachFromParent();
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the animator whenever the overlay leaves the window, including when
        // detachFromParent removes it.
        super.onDetachedFromWindow();
        if (controller != null) {
            controller.release();
        }
    }
}
