/*
 * Round image view with three display states that toggles overlay views and spins the image.
 * setState drives it: 1 hides the overlays and stops the rotation, resetting it; 2 shows them and
 * starts or resumes spinning; 3 shows them and pauses. The animator is created on the first start
 * and dropped on stop, so a pause followed by state 2 resumes from the paused angle.
 */
package com.selvanex.teldedex.xyui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class CustomRoundImageView extends FrameLayout {

    /**
     * This holds the last value given to setState. Values outside 1 to 3 are stored here but
     * change nothing else.
     */
    public int state = 1;
    private View contentView;
    private View progressView;
    private ImageView iconView;
    private DynamicLoadingImageView loadingImageView;
    private ObjectAnimator rotateAnimator;

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicLoadingImageView getImageView() {
        return loadingImageView;
    }

    public void setState(int state) {
        switch (state) {
            case 1:
                setViewState(false);
                stopRotation();
                break;
            case 2:
                setViewState(true);
                startRotation();
                break;
            case 3:
                setViewState(true);
                pauseRotation();
                break;
            default:
                break;
        }
        this.state = state;
    }

    private void stopRotation() {
        if (rotateAnimator != null) {
            // The rotation is reset before cancel because cancel alone leaves the image at its
            // current angle.
            loadingImageView.setRotation(0.0f);
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    private void startRotation() {
        // The icon is unselected while spinning and selected while paused, so a state-list
        // drawable on it can tell the two apart.
        iconView.setSelected(false);

        if (rotateAnimator == null) {
            // One full turn every 5000 ms at constant speed, restarting from 0 forever.
            rotateAnimator = ObjectAnimator.ofFloat(loadingImageView, "rotation", 0f, 360f);
            rotateAnimator.setDuration(5000);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.start();
        } else {
            rotateAnimator.resume();
        }
    }

    private void pauseRotation() {
        iconView.setSelected(true);

        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
    }

    private void init() {
        inflateViews();
    }

    private void inflateViews() {
        final View rootView = inflate(getContext(), LayoutIds2.xyuiViewCustomRoundImage,
                CustomRoundImageView.this);
        // Later methods use these views without null checks, so the layout must contain all four
        // ids.
        contentView = rootView.findViewById(ViewIds.xyuiRoundImgAvatarBgId);
        loadingImageView = (DynamicLoadingImageView) rootView.findViewById(ViewIds.xyuiRoundImgAvatarId);
        progressView = rootView.findViewById(ViewIds.xyuiRoundImgPlayMaskId);
        iconView = (ImageView) rootView.findViewById(ViewIds.xyuiRoundImgPlayId);

        loadingImageView.setOval(true);
    }

    private void setViewState(boolean status) {
        contentView.setVisibility(status ? VISIBLE : GONE);
        progressView.setVisibility(status ? VISIBLE : GONE);
        iconView.setVisibility(status ? VISIBLE : GONE);
    }
}
