package com.selvanex.mobile.component.utils.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Builds scale animations that change scaleX and scaleY of a view together.
 */
public class AnimatorFactory {

    /**
     * Scales from the view's scale at the moment the animation starts to endScale.
     */
    public static AnimatorSet createScaleAnimator(View view, float endScale, long duration, TimeInterpolator interpolator) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, endScale),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, endScale));
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        return set;
    }

    /**
     * Scales from startScale to endScale.
     */
    public static AnimatorSet createScaleAnimator(View view, float endScale, float startScale, long duration, TimeInterpolator interpolator) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, startScale, endScale),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, startScale, endScale));
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        return set;
    }
}
