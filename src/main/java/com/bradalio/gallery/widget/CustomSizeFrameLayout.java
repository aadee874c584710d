/*
 * FrameLayout whose height is derived from its measured width whenever rate is positive, with rate
 * set through setMRate. A rate of zero or below leaves the parent's height spec untouched.
 * Companion holds nothing.
 */
package com.bradalio.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomSizeFrameLayout extends FrameLayout {
    public static final Companion companion = new Companion(null);
    public static final float MAX_RATE;
    public float rate;

    static {
        MAX_RATE = 2.0F;
    }

    public CustomSizeFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final float getMRate() {
        return this.rate;
    }

    // the height follows the width divided by the rate, which is capped at MAX_RATE
    @Override
    public void onMeasure(int widthMetureSpec, int hightMeasureSpec) {
        if (this.rate > 0.0F) {
            float maxRate;
            // The clamp is written back into rate, so getMRate afterwards reports the capped
            // value. Example: width 1000 with rate 4 clamps to 2, giving an exact height of 500.
            if (this.rate > MAX_RATE) {
                maxRate = MAX_RATE;
                this.rate = maxRate;
            }

            hightMeasureSpec = MeasureSpec.makeMeasureSpec((int) ((float) MeasureSpec.getSize(widthMetureSpec) / this.rate), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMetureSpec, hightMeasureSpec);
    }

    public final void setMRate(float rate) {
        this.rate = rate;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
