/*
 * A custom RelativeLayout holding a left and a right view group plus four image views, with one
 * group shown at a time. The constructor inflates the children into this layout and caches them.
 * bindListeners then records a mode, fades one group in and the other out, and wires two caller
 * functions to that side's buttons. Each side's show and hide helpers share a pending hide
 * animator, so a show that interrupts a running hide can stop it from setting the group GONE.
 */
package com.selvanex.teldedex.editorx.widget.trimBar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.LayoutIds2;
import unnamed.AnimUtils;
import unnamed.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrimBarView extends RelativeLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays -1 until bindListeners runs; bindListeners also stores values other than 0 and 1, and
     * those leave panels and listeners untouched.
     */
    private int mode = -1;
    private ViewGroup leftLayout;
    private ViewGroup rightLayout;
    private ImageView leftBtn;
    private ImageView leftCursorBtn;
    private ImageView rightBtn;
    private ImageView rightCursorBtn;
    /**
     * The hide animation most recently started on the left group; its end callback sets GONE only
     * while it is still this value, and showLeftLayout clears it to null.
     */
    private AnimatorSet leftHideSet;
    /**
     * The right-side counterpart of leftHideSet, used the same way by hideRightLayout and
     * showRightLayout.
     */
    private AnimatorSet rightHideSet;

    /**
     * Hides the whole bar at once, without the group fades and without changing the mode or
     * listeners.
     */
    public final void hide() {
        setVisibility(View.GONE);
    }

    /**
     * In mode 0, leftClick goes to leftBtn and rightClick to leftCursorBtn; in mode 1, leftClick
     * goes to rightCursorBtn and rightClick to rightBtn. Listeners set earlier on the now-hidden
     * side's buttons are not removed.
     */
    public final void bindListeners(int mode, Function0<Unit> leftClick, Function0<Unit> rightClick) {
        Intrinsics.checkNotNullParameter(leftClick, "leftClick");
        Intrinsics.checkNotNullParameter(rightClick, "rightClick");
        // This is assigned before the mode check, so bindListeners(2, ...) leaves getMMode() at 2,
        // and setCursorBtnEnable then targets leftCursorBtn.
        this.mode = mode;
        View targetView;
        View.OnClickListener listener;
        if (mode != 0) {
            if (mode != 1) {
                return;
            }
            showRightLayout();
            hideLeftLayout();
            rightCursorBtn.setOnClickListener(new RightCursorClickListener(leftClick));
            targetView = rightBtn;
            listener = new RightBtnClickListener(rightClick);
        } else {
            showLeftLayout();
            hideRightLayout();
            leftBtn.setOnClickListener(new LeftBtnClickListener(leftClick));
            targetView = leftCursorBtn;
            listener = new LeftCursorClickListener(rightClick);
        }
        targetView.setOnClickListener(listener);
    }

    /**
     * This is the two-argument constructor that the framework calls when the view is inflated from
     * XML.
     */
    public TrimBarView(Context context, AttributeSet set) {
        super(context, set);
        // With attachToRoot set to true, the inflated children are added directly to this layout,
        // so the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxEffectTrimBar, this, true);
        View leftLayoutView = findViewById(ViewIds.layoutLeft);
        // Each check throws if the inflated layout lacks the id, and each cast throws on a
        // different view type, so a layout mismatch fails at construction rather than at first
        // use.
        Intrinsics.checkNotNullExpressionValue(leftLayoutView, "findViewById(R.id.layout_left)");
        leftLayout = (ViewGroup) leftLayoutView;
        View rightLayoutView = findViewById(ViewIds.layoutRight);
        Intrinsics.checkNotNullExpressionValue(rightLayoutView, "findViewById(R.id.layout_right)");
        rightLayout = (ViewGroup) rightLayoutView;
        View leftImageView = findViewById(ViewIds.imLeft);
        Intrinsics.checkNotNullExpressionValue(leftImageView, "findViewById(R.id.im_left)");
        leftBtn = (ImageView) leftImageView;
        View leftCursorImageView = findViewById(ViewIds.imLeftCursor);
        Intrinsics.checkNotNullExpressionValue(leftCursorImageView, "findViewById(R.id.im_left_cursor)");
        leftCursorBtn = (ImageView) leftCursorImageView;
        View rightImageView = findViewById(ViewIds.imRight);
        Intrinsics.checkNotNullExpressionValue(rightImageView, "findViewById(R.id.im_right)");
        rightBtn = (ImageView) rightImageView;
        View rightCursorImageView = findViewById(ViewIds.imRightCursorId);
        Intrinsics.checkNotNullExpressionValue(rightCursorImageView, "findViewById(R.id.im_right_cursor)");
        rightCursorBtn = (ImageView) rightCursorImageView;
    }

    /**
     * Skipped when already VISIBLE and not fading out, so a GONE, INVISIBLE or fading layout fades
     * in. Visibility is set at animation start, so the whole fade-in can be seen.
     */
    private final void showLeftLayout() {
        AnimatorSet pendingHide = leftHideSet;
        leftHideSet = null;
        // A running hide is cancelled rather than returning, because the group is still VISIBLE
        // while it fades out; leftHideSet was cleared first, so the cancelled set's end callback
        // no longer matches and does not set GONE.
        if (pendingHide != null && pendingHide.isStarted()) {
            pendingHide.cancel();
        } else if (leftLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        AnimatorSet set = AnimUtils.createFadeAnimator(leftLayout, 0.0f, 1.0f, 100, null);
        TrimBarView trimBarView = this;
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                trimBarView.getLeftLayout().setVisibility(View.VISIBLE);
            }
        });
        set.start();
    }

    /**
     * This returns early only for GONE, so a VISIBLE or INVISIBLE group, even one that is
     * mid-fade-in, gets a new fade-out.
     */
    private final void hideLeftLayout() {
        if (leftLayout.getVisibility() == View.GONE) {
            return;
        }
        AnimatorSet set = AnimUtils.createFadeAnimator(leftLayout, 1.0f, 0.0f, 100, null);
        // The set is stored before it starts so a later showLeftLayout can cancel it; a second
        // hide overwrites it, and then only the newer set's end callback sets GONE.
        leftHideSet = set;
        TrimBarView trimBarView = this;
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // onAnimationEnd also fires after cancel, and by then a show or a newer hide has
                // replaced leftHideSet, so a stale set must not hide the group.
                if (trimBarView.leftHideSet == animator) {
                    trimBarView.getLeftLayout().setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        set.start();
    }

    /**
     * Mirrors showLeftLayout for the right group, with rightHideSet as the pending hide to cancel.
     */
    private final void showRightLayout() {
        AnimatorSet pendingHide = rightHideSet;
        rightHideSet = null;
        if (pendingHide != null && pendingHide.isStarted()) {
            pendingHide.cancel();
        } else if (rightLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        AnimatorSet set = AnimUtils.createFadeAnimator(rightLayout, 0.0f, 1.0f, 100, null);
        TrimBarView trimBarView = this;
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                trimBarView.getRightLayout().setVisibility(View.VISIBLE);
            }
        });
        set.start();
    }

    /**
     * Mirrors hideLeftLayout for the right group, recording its animation in rightHideSet for the
     * same end-of-animation check.
     */
    private final void hideRightLayout() {
        if (rightLayout.getVisibility() == View.GONE) {
            return;
        }
        AnimatorSet set = AnimUtils.createFadeAnimator(rightLayout, 1.0f, 0.0f, 100, null);
        rightHideSet = set;
        TrimBarView trimBarView = this;
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (trimBarView.rightHideSet == animator) {
                    trimBarView.getRightLayout().setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        set.start();
    }

    /**
     * Restores the whole bar; the group visibilities left by earlier animations are not touched.
     */
    public final void show() {
        setVisibility(View.VISIBLE);
    }

    public final ImageView getLeftBtn() {
        return leftBtn;
    }

    public final ImageView getLeftCursorBtn() {
        return leftCursorBtn;
    }

    public final ViewGroup getLeftLayout() {
        return leftLayout;
    }

    public final int getMMode() {
        return mode;
    }

    public final ImageView getRightBtn() {
        return rightBtn;
    }

    public final ImageView getRightCursorBtn() {
        return rightCursorBtn;
    }

    public final ViewGroup getRightLayout() {
        return rightLayout;
    }

    /**
     * Mode 1 picks rightCursorBtn; any other value, including -1 before binding, picks
     * leftCursorBtn.
     */
    public final void setCursorBtnEnable(boolean enabled) {
        (mode == 1 ? rightCursorBtn : leftCursorBtn).setEnabled(enabled);
    }

    /**
     * Like the other view setters, this rejects null and only replaces the cached reference;
     * listeners bound earlier stay on the old view, while later bindListeners or enable calls use
     * the new one.
     */
    public final void setLeftBtn(ImageView leftBtn) {
        Intrinsics.checkNotNullParameter(leftBtn, "<set-?>");
        this.leftBtn = leftBtn;
    }

    public final void setLeftCursorBtn(ImageView leftCursorBtn) {
        Intrinsics.checkNotNullParameter(leftCursorBtn, "<set-?>");
        this.leftCursorBtn = leftCursorBtn;
    }

    /**
     * This acts on leftBtn in any mode, even while the left group is hidden.
     */
    public final void setLeftEnable(boolean enabled) {
        leftBtn.setEnabled(enabled);
    }

    public final void setLeftLayout(ViewGroup leftLayout) {
        Intrinsics.checkNotNullParameter(leftLayout, "<set-?>");
        this.leftLayout = leftLayout;
    }

    /**
     * Changes the mode that setCursorBtnEnable reads, without rebinding listeners or animating
     * either group.
     */
    public final void setMMode(int mMode) {
        mode = mMode;
    }

    public final void setRightBtn(ImageView rightBtn) {
        Intrinsics.checkNotNullParameter(rightBtn, "<set-?>");
        this.rightBtn = rightBtn;
    }

    public final void setRightCursorBtn(ImageView rightCursorBtn) {
        Intrinsics.checkNotNullParameter(rightCursorBtn, "<set-?>");
        this.rightCursorBtn = rightCursorBtn;
    }

    public final void setRightEnable(boolean enabled) {
        rightBtn.setEnabled(enabled);
    }

    public final void setRightLayout(ViewGroup rightLayout) {
        Intrinsics.checkNotNullParameter(rightLayout, "<set-?>");
        this.rightLayout = rightLayout;
    }

    /**
     * This class has no members; its public constructor takes a marker that it ignores and
     * forwards to the private one, and its instance lives in the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
