/*
 * FrameLayout whose width and height can each be pinned to a pixel size through setTargetWidth and
 * setTargetHeight; a non-null target replaces the parent's spec with an EXACTLY spec, and null
 * leaves that dimension to the parent.
 */
package com.bradalio.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomSizeFrameLayout1 extends FrameLayout {

    public Integer targetWidth;

    public Integer targetHeight;

    public CustomSizeFrameLayout1(Context context, AttributeSet attributeSet) {
        // Mask 4 makes the masked constructor pass 0 as the style attribute while keeping the
        // given attributeSet.
        this(context, attributeSet, 0, 4, null);
    }

    public CustomSizeFrameLayout1(Context context, AttributeSet attributeSet, int defaultSize) {
        super(context, attributeSet, defaultSize);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defaultSize with 0;
     * defaultSize is passed to FrameLayout as its style attribute.
     */
    public CustomSizeFrameLayout1(Context context, AttributeSet attributeSet, int defaultSize, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defaultSize);
    }

    public final Integer getTargetHeight() {
        return this.targetHeight;
    }

    public final Integer getTargetWidth() {
        return this.targetWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.targetWidth != null) {
            Integer width = this.targetWidth;
            Intrinsics.checkNotNull(width);
            // Example: a targetWidth of 300 makes the child measure exactly 300 px wide, whatever
            // the parent offered.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }

        if (this.targetHeight != null) {
            Integer height = this.targetHeight;
            Intrinsics.checkNotNull(height);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setTargetHeight(Integer targetHeight) {
        this.targetHeight = targetHeight;
    }

    public final void setTargetWidth(Integer targetWidth) {
        this.targetWidth = targetWidth;
    }
}
