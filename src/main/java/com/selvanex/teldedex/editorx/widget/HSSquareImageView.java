/*
 * An image view that keeps its measured width and forces its height to match.
 */
package com.selvanex.teldedex.editorx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HSSquareImageView extends AppCompatImageView {
    public HSSquareImageView(Context context) {
        super(context);
    }

    public HSSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HSSquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's height constraint is overridden: a measured width of 120 gives a 120 by 120
        // view.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
