/*
 * Turns animation time into eased progress on a cubic Bezier curve from (0,0) to (1,1) by scanning
 * x at fixed steps of t until it reaches the input, then returning y at that t.
 */
package com.selvanex.moblie.component.feedback.detail.upload;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class BezierInterpolator implements Interpolator {
    private final PointF controlPoint1;
    private final PointF controlPoint2;
    private int cachedIndex = 0;
    /**
     * Equals 1/4096, so t = i * step for i from 0 to 4095.
     */
    private final float sampleStep = 0.00024414062F;

    public BezierInterpolator(float x1, float y1, float x2, float y2) {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.controlPoint1.x = x1;
        this.controlPoint1.y = y1;
        this.controlPoint2.x = x2;
        this.controlPoint2.y = y2;
    }

    /**
     * Both x controls at 0.5 give x(0.5) = 0.375 + 0.125 = 0.5, matched at i = 2048.
     */
    private final double bezierCalculate(double t, double p1, double p2) {
        return (3 * t * p1 * ((1 - t) * (1 - t))) + (3 * (1 - t) * (t * t) * p2) + (t * t * t);
    }

    @Override
    public float getInterpolation(float input) {
        double bezierCalculate;
        // The scan only moves forward from the last match, so inputs must rise between the resets
        // at 0 and 1.
        if (input == 0.0f) {
            this.cachedIndex = 0;
        }
        // Samples the curve from the last matched index until its x reaches the input.
        int i = this.cachedIndex;
        float t = input;
        while (true) {
            if (i > 4095) {
                break;
            }
            t = this.sampleStep * i;
            if (bezierCalculate(t, this.controlPoint1.x, this.controlPoint2.x) >= input) {
                this.cachedIndex = i;
                break;
            }
            i++;
        }
        bezierCalculate = bezierCalculate(t, this.controlPoint1.y, this.controlPoint2.y);
        if (input == 1.0f) {
            this.cachedIndex = 0;
        }
        return (float) bezierCalculate;
    }
}
