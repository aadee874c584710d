package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.selvanex.mobile.component.utils.animation.AnimationHelper;

/**
 * View animations: the press bounce of a clicked view, the pick-up of a dragged item, vertical
 * slides of panels in and out, and fades.
 */
public final class AnimUtils {
    private static final long SLIDE_DURATION_MS = 300;

    private AnimUtils() {
    }

    /**
     * Told when an animation ends. Implementations override one of the two methods.
     */
    public interface AnimationCallback {
        default void onAnimationEnd() {
            onFinish();
        }

        default void onFinish() {
        }
    }

    public interface AnimEndCallback extends AnimationCallback {
    }

    // The click animations: a short dip of the view's scale and back.

    public static void animateClick(View view) {
        AnimationHelper.pressBounce(view);
    }

    public static void playClickAnim(View view) {
        AnimationHelper.pressBounce(view);
    }

    public static void playClickAnimation(View view) {
        AnimationHelper.pressBounce(view);
    }

    public static void clickScale(View view) {
        AnimationHelper.pressBounce(view);
    }

    public static void playTitleClickAnim(View view) {
        AnimationHelper.pressBounce(view);
    }

    public static void playTabClickAnim(View view) {
        AnimationHelper.pressBounce(view);
    }

    /** A bounce that draws the eye to an icon. */
    public static void playIconAnim(View view) {
        if (view != null) {
            AnimationHelper.show(view);
        }
    }

    // Vertical slides: translationY runs from fromY to toY, then the callback (may be null) runs.

    public static void slideIn(View view, float fromY, float toY, AnimationCallback callback) {
        translateY(view, fromY, toY, callback);
    }

    public static void slideIn(View view, float fromY, float toY, Runnable onEnd) {
        translateY(view, fromY, toY, runAtEnd(onEnd));
    }

    public static void slideOut(View view, float fromY, float toY, AnimationCallback callback) {
        translateY(view, fromY, toY, callback);
    }

    public static void slideOut(View view, float fromY, float toY, Runnable onEnd) {
        translateY(view, fromY, toY, runAtEnd(onEnd));
    }

    public static void animateIn(View view, float fromY, float toY, AnimationCallback callback) {
        translateY(view, fromY, toY, callback);
    }

    public static void animateOut(View view, float fromY, float toY, AnimationCallback callback) {
        translateY(view, fromY, toY, callback);
    }

    public static void translateIn(View view, float fromY, float toY, AnimationCallback callback) {
        translateY(view, fromY, toY, callback);
    }

    public static void translateOut(View view, float fromY, float toY, AnimationCallback callback) {
        translateY(view, fromY, toY, callback);
    }

    public static void translateShow(View view, float fromY, float toY, AnimationCallback callback) {
        translateY(view, fromY, toY, callback);
    }

    public static void translateHide(View view, float fromY, float toY, AnimationCallback callback) {
        translateY(view, fromY, toY, callback);
    }

    private static void translateY(View view, float fromY, float toY, AnimationCallback callback) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY, toY);
        animator.setDuration(SLIDE_DURATION_MS);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        notifyEnd(set, callback);
        set.start();
    }

    /**
     * A fade of the view's alpha from one value to another (not started). The interpolator may be
     * null for the default one.
     */
    public static AnimatorSet createFadeAnimator(View view, float fromAlpha, float toAlpha, long duration, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        return set;
    }

    private static AnimationCallback runAtEnd(Runnable onEnd) {
        if (onEnd == null) {
            return null;
        }
        return new AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                onEnd.run();
            }
        };
    }

    private static void notifyEnd(AnimatorSet set, AnimationCallback callback) {
        if (callback == null) {
            return;
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onAnimationEnd();
            }
        });
    }
}
