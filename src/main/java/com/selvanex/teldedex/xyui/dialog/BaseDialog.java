/*
 * Shows a dialog as a plain Fragment added over the activity content, animating it in and out.
 * Subclasses supply the content view and, optionally, an inner container. onCreateView builds both
 * and makes Back dismiss the dialog. On entry the content fades in while the container scales up
 * with overshoot. dismissAnimated plays the reverse, removes the fragment when the fade ends, then
 * runs the caller's callback and the dismiss listener.
 */
package com.selvanex.teldedex.xyui.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialog extends Fragment implements DialogControl {

    private View contentView;

    private View containerView;

    private DialogControl.OnDismissListener dismissListener;

    /**
     * True from the start of an animated dismissal until its fade ends; dismiss calls made in that
     * window are ignored.
     */
    private boolean dismissing;

    public static DialogControl.OnDismissListener getDismissListener(BaseDialog baseDialog) {
        return baseDialog.dismissListener;
    }

    public void setOnDismissListener(DialogControl.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Static setter used from the fade-out listener; returns the value it stored.
     */
    public static boolean setDismissing(BaseDialog baseDialog, boolean dismissing) {
        baseDialog.dismissing = dismissing;
        return dismissing;
    }

    /**
     * Must return a non-null view, since onActivityCreated and dismissAnimated animate it without
     * a null check.
     */
    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    /**
     * May return null, in which case only the fade is played.
     */
    public abstract View getContainerLayout();

    public void show(FragmentManager fragmentManager) {
        try {
            // android.R.id.content places the dialog over the whole activity layout.
            // commitAllowingStateLoss lets the add proceed even after state is saved. Any
            // exception is dropped, so the dialog simply does not appear.
            fragmentManager.beginTransaction().add(android.R.id.content, this).commitAllowingStateLoss();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void dismiss() {
        dismissAnimated(null);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (containerView != null) {
            // Scales from 80% to full size around the view's centre: pivot type 1 is
            // relative-to-self, and 0.5 is its midpoint.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration(200);
            scaleAnimation.setInterpolator(new OvershootInterpolator());
            containerView.startAnimation(scaleAnimation);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(200);
        contentView.startAnimation(alphaAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView = createContentView(layoutInflater, viewGroup, bundle);
        // Focus is taken so the key listener below receives the Back key.
        this.contentView.setFocusableInTouchMode(true);
        this.contentView.requestFocus();
        final BaseDialog baseDialog = this;
        this.contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Back key: handle on key down and consume both down and up events
                if (i == KeyEvent.KEYCODE_BACK) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        baseDialog.onBackKeyPressed();
                    }
                    return true;
                }
                return false;
            }
        });
        // Runs after createContentView, so a subclass can return a view it looked up there.
        this.containerView = getContainerLayout();
        return this.contentView;
    }

    @Override
    public void dismissAnimated(final Runnable runnable) {
        if (this.dismissing) {
            return;
        }
        this.dismissing = true;
        View view = this.containerView;
        if (view != null) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration(200);
            scaleAnimation.setInterpolator(new AnticipateInterpolator());
            view.startAnimation(scaleAnimation);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        this.contentView.startAnimation(alphaAnimation);
        final BaseDialog dialog = this;
        // The fragment is removed only when the fade completes, so the exit animation stays
        // visible. The flag is cleared next, and the caller's runnable runs before the dismiss
        // listener.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.getFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
                BaseDialog.setDismissing(dialog, false);
                if (runnable != null) {
                    runnable.run();
                }
                if (BaseDialog.getDismissListener(dialog) != null) {
                    BaseDialog.getDismissListener(dialog).onDismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    /**
     * Subclasses can override this to keep the dialog open on Back.
     */
    public void onBackKeyPressed() {
        dismiss();
    }
}
