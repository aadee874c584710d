/*
 * Horizontal RecyclerView for the function row that pads the first and last cells so the row
 * starts inset from the screen edge. The padding is computed once in init from the screen width.
 * An item decoration applies it on the leading side of the first cell and the trailing side of the
 * last, swapping sides when ClickGuard.isRtl() is true.
 */
package com.selvanex.teldedex.editorx.board.clip.main;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;

public class FuncListView extends RecyclerView {
    private static final int itemWidth = DimenUtils.dpToPx(64);
    private static final int itemSpacing = DimenUtils.dpToPx(10);

    public static int getItemSpacing() {
        return itemSpacing;
    }

    public FuncListView(Context context) {
        super(context);
        init();
    }

    public FuncListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FuncListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Half the screen width, minus two and a half item widths, minus one spacing, truncated to
     * int. Example: a width of 1080, itemWidth of 192 and itemSpacing of 30 give 540 - 384 - 96 -
     * 30 = 30. A narrow enough screen makes the result negative.
     */
    private int computeHorizontalPadding() {
        ScreenMetrics dimens = ScreenMetrics.instance();
        return (int) (dimens.width/2 - itemWidth*2 - itemWidth*0.5f - (itemSpacing));
    }

    private void init() {
        int padding = computeHorizontalPadding();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                boolean rtl = ClickGuard.isRtl();
                // A single-item list gets only the leading padding, since position 0 takes this
                // branch first. Cells in the middle get no offset from this decoration.
                if (parent.getChildAdapterPosition(view) == 0) {
                    if (!rtl)
                        outRect.left = padding;
                    else
                        outRect.right = padding;
                }
                else if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    if (!rtl)
                        outRect.right = padding + getItemSpacing();
                    else
                        outRect.left = padding + getItemSpacing();
                }
            }
        });
    }
}
