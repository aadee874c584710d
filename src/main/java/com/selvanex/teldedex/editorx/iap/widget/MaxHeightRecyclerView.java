/*
 * A RecyclerView whose measured height is capped by a maximum read from a layout attribute at
 * construction. onMeasure replaces the parent's height spec with an AT_MOST spec when a positive
 * cap is set.
 */
package com.selvanex.teldedex.editorx.iap.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AttrIds;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * This is in pixels and stays 0 when the attribute is absent, because the field's own value is
     * the default. The MATCH_PARENT (-1) and WRAP_CONTENT (-2) values are not positive, so they
     * also leave the cap off.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.maxHeightAttrs);
        maxHeight = typedArray.getLayoutDimension(AttrIds.maxHeight, maxHeight);
        // The TypedArray is returned to the system once the single value has been read.
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec;
        if (maxHeight > 0) {
            int height = maxHeight;
            // Under UNSPECIFIED the parent's size means nothing, so maxHeight alone becomes the
            // limit.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // The parent's height spec is narrowed by maxHeight. With maxHeight 600 and a parent
            // offering 400, this view measures up to 400.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        } else {
            // With no cap, the parent's spec passes through unchanged, and the view measures like
            // a plain RecyclerView.
            newHeightMeasureSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
