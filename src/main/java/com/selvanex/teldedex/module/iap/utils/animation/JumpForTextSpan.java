/*
 * A superscript span that makes its character hop over and over by animating the paint's baseline
 * shift. The first measure or draw pass starts one endless ValueAnimator, sized from the paint's
 * ascent. Each update stores the new shift and invalidates the TextView, so the next pass applies
 * it. The view is held only weakly. The animator is cancelled once the view is gone or release()
 * is called.
 */
package com.selvanex.teldedex.module.iap.utils.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

class JumpForTextSpan extends SuperscriptSpan {

    private ValueAnimator pulseAnimator;
    private WeakReference<TextView> viewRef;

    private int baselineShift = 0;
    private long duration;
    private long startDelay;
    //0->1
    private float pulseWidth;

    public JumpForTextSpan(TextView textView, long duration, long startDelay, float pulseWidth) {
        this.viewRef = new WeakReference<>(textView);
        this.duration = duration;
        this.startDelay = startDelay;
        this.pulseWidth = pulseWidth;
    }

    private void startPulse(float baselineShiftMax) {
        // Only the first pass creates the animator, so the hop height is fixed by the first paint
        // seen.
        if (pulseAnimator != null) {
            return;
        }
        // Ascent is negative, so the target shift is negative, which lifts the glyph. For example,
        // an ascent of -30 animates 0 → -15 → 0 px.
        baselineShiftMax /= 2;
        pulseAnimator = ValueAnimator.ofInt(0, (int) baselineShiftMax);
        // The start delay staggers each character's cycle, which makes the characters hop as a
        // wave.
        pulseAnimator.setDuration(duration).setStartDelay(startDelay);
        pulseAnimator.setInterpolator(new PulseInterpolator(pulseWidth));
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.addUpdateListener(updateListener);
        pulseAnimator.start();
    }

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            View view = viewRef.get();
            if (view != null) {
                updateBaseline(animation, view);
            } else {
                release();
            }
        }
    };

    private void updateBaseline(ValueAnimator animation, View view) {
        // While the view is detached, updates are skipped but the animator keeps running.
        if (!isViewAttached(view)) return;
        baselineShift = (int) animation.getAnimatedValue();
        view.invalidate();
    }

    private boolean isViewAttached(View view) {
        return view.isAttachedToWindow();
    }

    public void release() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator.removeAllUpdateListeners();
        }
        if (viewRef.get() != null) viewRef.clear();
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        startPulse(tp.ascent());
        // Measure and draw both apply the latest shift, so layout and drawing agree on the glyph's
        // position.
        tp.baselineShift = baselineShift;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        startPulse(tp.ascent());
        tp.baselineShift = baselineShift;
    }

    /**
     * 在每个周期的前 width（0~1）部分按正弦起落一次，其余时间为 0
     */
    public static class PulseInterpolator implements TimeInterpolator {

        private final float pulseWidth;

        public PulseInterpolator(float width) {
            this.pulseWidth = Math.abs(width);
        }

        @Override
        public float getInterpolation(float v) {
            // With width 0.65, v = 0.325 gives ratio 0.5 and sin = 1, the peak. Any v above 0.65
            // gives 0, so the character rests for the last 35% of each cycle.
            if (v > pulseWidth) {
                return 0;
            }
            float ratio = v / pulseWidth;
            return (float) Math.sin(ratio * Math.PI);
        }
    }
}
