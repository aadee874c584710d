/*
 * Draws a one-pixel divider above each visible row except the adapter's first row, and instead
 * gives that first row a 10dp top offset.
 */
package com.selvanex.teldedex.component.videofetcher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.component.videofetcher.utils.DimensionUtils;

import unnamed.ColorResources;
import androidx.core.content.ContextCompat;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    /**
     * Horizontal start of each divider, 15dp past the child's own left padding.
     */
    private int leftInset;

    public ListDividerDecoration(Context context) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(context, ColorResources.colorEeeeee));
        mPaint.setStrokeWidth(1.0f);
        leftInset = DimensionUtils.dpToPx(context, 15);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int childPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only position 0 is pushed down, by 10dp; other rows keep zero offsets, so each divider
        // lands in the pixel row just above its child's top.
        if (childPosition == 0) {
            outRect.top = DimensionUtils.dpToPx(view.getContext(), 10);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Children are checked by adapter position, so after scrolling only the row for
            // position 0 skips its divider.
            if (parent.getChildPosition(child) != 0) {
                int top = child.getTop();
                c.drawRect(child.getPaddingLeft() + leftInset, top - 1, child.getWidth() - child.getPaddingRight(), child.getTop(), mPaint);
            }

        }
    }
}
