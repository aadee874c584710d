/*
 * Gives RecyclerView items in a four-column grid horizontal offsets chosen so that the outer edges
 * and each gap between columns are all equal to spacing. Rows after the first get spacing on top,
 * and the last row gets three times spacing below it. The column and row come only from the
 * adapter position, so the offsets assume a layout with four items per row, filled in order.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        final int maxSeckemo = 4;
        // If position is NO_POSITION (-1), rowIndex is 0 and columnIndex is -1. No column branch
        // matches, so left and right keep the values set by super.
        int rowIndex = position / maxSeckemo;

        int columnIndex = position % maxSeckemo;
        // Each column's left plus right is 5s/4, so every cell has the same width. Adjacent
        // columns share a gap of s. Example s = 20: column 0 is 20/5, column 1 is 15/10, column 2
        // is 10/15, and column 3 is 5/20. Integer division can trim a pixel when s is not a
        // multiple of 4.
        if (columnIndex == 0) {
            outRect.left = spacing;
            outRect.right = outRect.left / maxSeckemo;
        }

        if (columnIndex == 1) {
            outRect.left = this.spacing * 3 / maxSeckemo;
            outRect.right = spacing * 2 / maxSeckemo;
        }

        if (columnIndex == 2) {
            outRect.left = this.spacing * 2 / maxSeckemo;
            outRect.right = spacing * 3 / maxSeckemo;
        }

        if (columnIndex == 3) {
            outRect.left = spacing / maxSeckemo;
            outRect.right = spacing;
        }

        if (rowIndex == 0) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }

        // extra bottom space below the last row
        int totalRow = ((state.getItemCount() - 1) / maxSeckemo);
        // With 9 items, totalRow is 8 / 4 = 2, so positions 8 and up get the extra bottom. With 0
        // items, totalRow is 0.
        if (rowIndex == totalRow) {
            outRect.bottom = spacing * 3;
        }
    }
}
