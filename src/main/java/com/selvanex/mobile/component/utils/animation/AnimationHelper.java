/*
 * Plays short scale animations on a view. Each one is built from AnimatorFactory steps and started
 * at once, and no reference to it is kept.
 */
package com.selvanex.mobile.component.utils.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Arrays;

public class AnimationHelper {
    /**
     * Shrinks to 0.92, then to 0.88, then returns to 1.0. playSequentially starts each step only
     * after the previous one ends, so the view settles back at full size.
     */
    public static void pressBounce(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(Arrays.asList(new Animator[]{AnimatorFactory.createScaleAnimator(view, 0.92f, 50, new AccelerateDecelerateInterpolator()), AnimatorFactory.createScaleAnimator(view, 0.88f, 50, new AccelerateDecelerateInterpolator()), AnimatorFactory.createScaleAnimator(view, 1.0f, 50, new AccelerateDecelerateInterpolator())}));
        animatorSet.start();
    }

    /**
     * Overshoots twice before settling, going through 1.1, 1.0, 1.2, 0.85 and then 1.0. The third
     * step is given 70 instead of 50.
     */
    public static void show(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(Arrays.asList(new Animator[]{AnimatorFactory.createScaleAnimator(view, 1.1f, 50, new AccelerateDecelerateInterpolator()), AnimatorFactory.createScaleAnimator(view, 1.0f, 50, new AccelerateDecelerateInterpolator()), AnimatorFactory.createScaleAnimator(view, 1.2f, 70, new AccelerateDecelerateInterpolator()), AnimatorFactory.createScaleAnimator(view, 0.85f, 50, new AccelerateDecelerateInterpolator()), AnimatorFactory.createScaleAnimator(view, 1.0f, 50, new AccelerateDecelerateInterpolator())}));
        animatorSet.start();
    }

    /**
     * endScale comes before startScale in the arguments. The callback runs from onAnimationEnd,
     * which an AnimatorSet also fires after cancel(), so it can run before the end scale is
     * reached. A null callback is skipped.
     */
    public static void animateScaleTo(final View view, float endScale, float startScale, final AnimationCallback callback) {
        AnimatorSet scaleSet = AnimatorFactory.createScaleAnimator(view, endScale, startScale, 300, new AccelerateDecelerateInterpolator());
        scaleSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        scaleSet.start();
    }
}
