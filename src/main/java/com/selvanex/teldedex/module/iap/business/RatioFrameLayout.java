/*
 * Sizes a frame layout from its own width. The constructor reads a height-to-width ratio, a width
 * multiplier and a pixel offset from attributes. onMeasure turns them into exact measure specs and
 * then hands those to the frame layout, or measures normally when neither ratio is set.
 */
package com.selvanex.teldedex.module.iap.business;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AttrIds;

public class RatioFrameLayout extends FrameLayout {
    private float ratio;
    private float widthRatio;
    private int offset;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds.offsetAttrs);
        // -1 marks an unset value, and onMeasure compares against exactly this number.
        this.ratio = obtainStyledAttributes.getFloat(AttrIds.ratioFrameLayoutRatio, -1.0f);
        this.widthRatio = obtainStyledAttributes.getFloat(AttrIds.ratioFrameLayoutWidthRatio, -1.0f);
        this.offset = obtainStyledAttributes.getDimensionPixelOffset(AttrIds.ratioFrameLayoutOffset, 0);
        obtainStyledAttributes.recycle();
    }

    @Override
    public void onMeasure(int i, int i2) {
        if (this.ratio == -1.0f && this.widthRatio == -1.0f) {
            super.onMeasure(i, i2);
            return;
        }
        // Width is scaled by widthRatio; height follows from ratio only when it is set.
        int defaultSize = (int) (((float) getDefaultSize(getSuggestedMinimumWidth(), i)) * (this.widthRatio < 0.0f ? 1.0f : this.widthRatio));
        // Example: a 400px width spec with widthRatio 0.5 and offset 10 gives 200, so the width is
        // fixed at 190. With ratio 1.5 the height becomes 300 - 10 = 290, taken from the width
        // before the offset. When only widthRatio is set, the height keeps the parent's spec.
        i = MeasureSpec.makeMeasureSpec(defaultSize - this.offset, 1073741824);
        if (this.ratio != -1.0f) {
            i2 = MeasureSpec.makeMeasureSpec(((int) (((float) defaultSize) * this.ratio)) - this.offset, 1073741824);
        }
        super.onMeasure(i, i2);
    }
}
