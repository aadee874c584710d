/*
 * Commits the current tab's edit when the done icon is clicked, after a purchase check covering
 * the filter and parameter products.
 */
package com.selvanex.teldedex.editorx.board.filter;

import android.view.View;

import com.selvanex.teldedex.module.iap.IapProduct;

class FilterVipClickListener implements View.OnClickListener {
    final FilterBoard board;

    public FilterVipClickListener(FilterBoard filterBoard) {
        this.board = filterBoard;
    }

    @Override
    public void onClick(View view) {
        // If the check returns false, the current tab's sub-view commits with the mode tab flag;
        // otherwise nothing more happens in this method.
        if (!FilterBoard.getVipControllerForClick(this.board).checkPurchase(FilterBoard.getContextFromBoard(this.board), new FilterVipCallback(this), IapProduct.VIP_FILTER, IapProduct.VIP_VIDEO_PARAM)) {
            int currentTab = FilterBoard.getCurrentTab(this.board);
            if (currentTab == 0) {
                FilterBoard.getNormalSubView(this.board).commitFilter(FilterBoard.isLocalTab(this.board));
            } else if (currentTab == 1) {
                FilterBoard.getSpecificSubView(this.board).confirmEdit(FilterBoard.isLocalTab(this.board));
            } else if (currentTab == 2) {
                FilterBoard.getParamAdjustSubView(this.board).finishEditing(FilterBoard.isLocalTab(this.board));
            }
        }
    }
}
