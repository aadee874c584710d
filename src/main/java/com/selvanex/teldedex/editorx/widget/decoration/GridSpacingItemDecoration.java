package com.selvanex.teldedex.editorx.widget.decoration;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewIds;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;//Columns
    private int spacing;//Spacing, used for both horizontal and vertical directions
    private boolean reverse;/*Whether outer edges and every row's bottom get spacing*/
    private int lastRowExtra;//The bottom line extra spacing

    public GridSpacingItemDecoration(int spanCount, int spacingInPixels, boolean reverse) {
        this.spanCount = spanCount;
        this.spacing = spacingInPixels;
        this.reverse = reverse;
    }


    public GridSpacingItemDecoration(int spanCount, int spacingInPixels, boolean reverse, int lastRowExtra) {
        this.spanCount = spanCount;
        this.spacing = spacingInPixels;
        this.reverse = reverse;
        this.lastRowExtra = lastRowExtra;
    }




    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//Item position
        int column = position % spanCount; //Item columns
        int row = position / spanCount; //Item rows
        // Rounds count/spanCount up, e.g. 7 items in 3 spans gives 6/3+1 = 3 rows. The adapter
        // must not be null.
        int totalRow = (parent.getAdapter().getItemCount() - 1) / spanCount + 1;//Total rows

        // A missing or empty tag becomes "", so untagged views are laid out as grid items. A
        // non-String tag throws ClassCastException.
        String type = TextUtils.isEmpty((String) view.getTag(ViewIds.recyclerview_non_item_id)) ? "" : (String) view.getTag(ViewIds.recyclerview_non_item_id);
        //Header, footer, empty and error views get no offsets
        if (type.equals("head") || type.equals("foot")|| type.equals("empty")|| type.equals("error")) {
            return;
        }

        if (reverse) {
            // Outer edges get full spacing and adjacent items share it. With spacing 30 and 3
            // spans, columns get left/right 30/10, 20/20, 10/30, so each inner gap is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // Outer edges get nothing. With spacing 30 and 3 spans, columns get 0/20, 10/10, 20/0,
            // so each inner gap is still 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }



        if (reverse) {
            if (position < spanCount) {//The top line
                outRect.top = spacing;
            }
            //Extra bottom offset on the last row
            if (row + 1 == totalRow) {
                if (lastRowExtra != 0) {
                    // The last row keeps the base spacing and adds lastRowExtra below it, so
                    // bottom is spacing+lastRowExtra.
                    outRect.bottom = spacing + lastRowExtra;
                } else {
                    outRect.bottom = spacing;
                }
            } else {
                outRect.bottom = spacing;
            }

        } else {
            // Only rows after the first get top spacing and no row gets bottom spacing, so rows
            // are separated by exactly spacing.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }

    }




}
