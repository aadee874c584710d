/*
 * Overlay for loading text animations with three states: 0 hides it, 1 shows a spinning loading
 * icon, and 2 shows a failure message with a retry text. Tapping the retry text calls the
 * OnRetryListener if one is set. The rotation animator is created on demand and cancelled and
 * discarded when the state leaves loading or the view is detached.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SubtitleAnimStateView extends ConstraintLayout {

    private ImageView loadingIcon;
    private LinearLayout contentLayout;
    private TextView retryText;
    private ObjectAnimator rotateAnimator;
    private OnRetryListener stateCallback;

    public SubtitleAnimStateView(Context context) {
        super(context);
        init(context);
    }

    public SubtitleAnimStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubtitleAnimStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SubtitleAnimStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void startAnimation() {
        // stopAnimation discards the animator, so it may need to be created again before it can
        // start.
        ensureAnimator();
        rotateAnimator.start();
    }

    /**
     * Rotates from 0 to 360 every 200 ms, repeating until cancelled. The animator is created lazily
     * again after stopAnimation() discards it.
     */
    private void ensureAnimator() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
            rotateAnimator.setDuration(200);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        }
    }

    private void stopAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }


    /**
     * The layout is inflated into this view. The retry listener is checked at click time, so
     * setStateCallback may be called after construction.
     */
    private void init(Context context) {
        View containerView = LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectTextAnimStateView, this, true);
        loadingIcon = containerView.findViewById(ViewIds.animStateLoading);
        contentLayout = containerView.findViewById(ViewIds.animStateFail);
        retryText = containerView.findViewById(ViewIds.lastId);

        ensureAnimator();

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClicked(Object o) {
                onClick((View) o);
            }

            public void onClick(View v) {
                if (stateCallback != null) {
                    stateCallback.onRetry();
                }
            }
        }, retryText);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * Does nothing until init has found the views. States 1 and 2 act only when not already shown,
     * so repeated calls do not restart the spinner, and any other value is ignored.
     */
    public void setState(int state) {
        if (loadingIcon == null || contentLayout == null) {
            return;
        }

        if (state == 0) {
            stopAnimation();
            setVisibility(GONE);
        } else if (1 == state && (getVisibility() != VISIBLE || loadingIcon.getVisibility() != VISIBLE)) {
            startAnimation();
            setVisibility(VISIBLE);
            loadingIcon.setVisibility(VISIBLE);
            contentLayout.setVisibility(GONE);
        } else if (2 == state && (getVisibility() != VISIBLE || contentLayout.getVisibility() != VISIBLE)) {
            stopAnimation();
            setVisibility(VISIBLE);
            loadingIcon.setVisibility(GONE);
            contentLayout.setVisibility(VISIBLE);
        }
    }

    public void setStateCallback(OnRetryListener stateCallback) {
        this.stateCallback = stateCallback;
    }

    /**
     * Called when the retry text is tapped in the failure state.
     */
    public interface OnRetryListener {
        /**
         * callback when retry
         */
        void onRetry();
    }
}
