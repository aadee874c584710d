/*
 * Shows loading as a centred image spinning inside a FrameLayout. setLoadImg picks the image,
 * startLoading begins an endless rotation and stopLoading ends it.
 */
package com.selvanex.moblie.component.feedback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingView extends FrameLayout {
    private ImageView loadImgView;

    protected LoadingView() {
        super(null);
    }

    /** Inflated from a layout: the spinning image sits centred in the view. */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loadImgView = new ImageView(context);
        addView(this.loadImgView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public final ImageView getLoadImgView() {
        return this.loadImgView;
    }

    /**
     * Only the field changes: the new view is not added as a child, and the old one stays in the
     * layout, while later calls act on the new one.
     */
    public final void setLoadImgView(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.loadImgView = imageView;
    }

    public final void setLoadImg(int i) {
        this.loadImgView.setImageResource(i);
    }

    public final void startLoading() {
        // A pivot of 0.5 relative to self is the view centre. It spins forever at one turn per
        // 1000 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // Clearing first makes a second startLoading restart the spin from zero instead of
        // layering animations.
        this.loadImgView.clearAnimation();
        this.loadImgView.startAnimation(rotateAnimation);
    }

    public final void stopLoading() {
        // With the animation removed, the image is drawn at its untransformed angle again.
        this.loadImgView.clearAnimation();
    }
}
