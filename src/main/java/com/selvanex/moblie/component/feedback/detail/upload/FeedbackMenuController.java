/*
 * Drives a pop-up menu overlay with draft, video and image buttons. show() fades the whole overlay
 * in and slides the buttons in from below-left, and a tap on the overlay background runs hide(),
 * which plays the reverse and sets the overlay GONE when the fade ends. Each button forwards to
 * one MenuListener callback and then makes the overlay GONE at once, with no exit animation. The
 * draft button takes part only when hasDraft was true at construction. Both slide distances come
 * from one 15dp value converted once in the constructor.
 */
package com.selvanex.moblie.component.feedback.detail.upload;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.selvanex.moblie.component.feedback.binding.UploadMenuBinding;
import com.selvanex.moblie.component.feedback.file.DensityUtil;

public final class FeedbackMenuController {
    private UploadMenuBinding binding;
    /**
     * Fixed at construction; it decides both whether show() reveals the draft button and whether
     * hide() animates it.
     */
    private boolean hasDraft;
    /**
     * Slide distance in pixels. menuHeight copies it, so the buttons move along a 45-degree
     * diagonal: if dpToPx returns 45, they start 45px to the left of and 45px below their resting
     * place.
     */
    private int menuWidth;
    private int menuHeight;
    private MenuListener menuListener;

    public interface MenuListener {
        void onFeedbackClick();

        void onFaqClick();

        void onDraftClick();

    }

    public FeedbackMenuController(UploadMenuBinding binding, boolean hasDraft, MenuListener menuListener) {
        super();
        this.binding = binding;
        this.hasDraft = hasDraft;
        this.menuListener = menuListener;
        DensityUtil densityUtil = DensityUtil.Instance;
        this.menuWidth = densityUtil.dpToPx(binding.getRoot().getContext(), 15);
        this.menuHeight = this.menuWidth;
        // Taps that reach the overlay root itself, outside the buttons, close the menu with the
        // animated hide().
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedbackMenuController.this.hide();
            }
        });
        binding.btnDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener runs before the overlay is hidden, and hiding here is immediate,
                // unlike the fade in hide().
                FeedbackMenuController.this.menuListener.onDraftClick();
                View view = FeedbackMenuController.this.binding.getRoot();
                view.setVisibility(View.GONE);
            }
        });
        binding.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The video button maps to onFeedbackClick.
                FeedbackMenuController.this.menuListener.onFeedbackClick();
                View view = FeedbackMenuController.this.binding.getRoot();
                view.setVisibility(View.GONE);
            }
        });
        binding.btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The image button maps to onFaqClick.
                FeedbackMenuController.this.menuListener.onFaqClick();
                View view = FeedbackMenuController.this.binding.getRoot();
                view.setVisibility(View.GONE);
            }
        });
    }

    public final void show() {
        Animation animAlpha1To0 = new AlphaAnimation(0f, 1f);
        animAlpha1To0.setInterpolator(new BezierInterpolator(0.4f, 0f, 0.02f, 1f));
        animAlpha1To0.setDuration(300);
        // Starts offset by -menuWidth on x and +menuHeight on y and ends at 0,0, so the buttons
        // slide up and right into place. One instance is shared by every button, so they move in
        // step.
        TranslateAnimation translateAnim = new TranslateAnimation(-1f * menuWidth, 0f, 1f * menuHeight, 0f);
        translateAnim.setDuration(300);
        translateAnim.setInterpolator(new BezierInterpolator(0.4f, 0f, 0.02f, 1f));
        View view = this.binding.getRoot();
        // The root must be VISIBLE before its animation starts. This also undoes the GONE left by
        // hide() or a button tap.
        view.setVisibility(View.VISIBLE);
        // Cancels any animation still attached to the buttons before the shared entrance animation
        // is started on them.
        this.binding.btnVideo.clearAnimation();
        this.binding.btnImage.clearAnimation();
        this.binding.getRoot().startAnimation(animAlpha1To0);
        this.binding.btnImage.startAnimation(translateAnim);
        this.binding.btnVideo.startAnimation(translateAnim);
        // Only when a draft exists is the draft button shown and animated; otherwise it is forced
        // GONE so it takes no space in the layout.
        if (this.hasDraft) {
            View draftButton = this.binding.btnDraft;
            draftButton.setVisibility(View.VISIBLE);
            this.binding.btnDraft.clearAnimation();
            this.binding.btnDraft.startAnimation(translateAnim);
        } else {
            View draftButton = this.binding.btnDraft;
            draftButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses show(): it fades the root from opaque to transparent and slides the buttons back
     * out by the same offsets. No Bezier interpolator is set here, so the exit uses the default
     * interpolation.
     */
    private final void hide() {
        Animation animAlpha0To1 = new AlphaAnimation(1f, 0f);
        animAlpha0To1.setDuration(300);
        animAlpha0To1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set only once the 300ms fade finishes, so the exit animation stays
                // visible until it ends.
                View view = FeedbackMenuController.this.binding.getRoot();
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        TranslateAnimation translateAnim = new TranslateAnimation(0f, -1f * menuWidth, 0f, 1f * menuHeight);
        translateAnim.setDuration(300);
        this.binding.btnImage.clearAnimation();
        this.binding.btnVideo.clearAnimation();
        this.binding.getRoot().clearAnimation();
        this.binding.getRoot().startAnimation(animAlpha0To1);
        this.binding.btnImage.startAnimation(translateAnim);
        this.binding.btnVideo.startAnimation(translateAnim);
        // When hasDraft is false the draft button was made GONE by show(), so only the other two
        // buttons animate.
        if (this.hasDraft) {
            this.binding.btnDraft.clearAnimation();
            this.binding.btnDraft.startAnimation(translateAnim);
        }
    }
}
