/*
 * Supplies the layout and child view ids that the adapter library's load-more footer uses to
 * switch between its loading, failed and finished views.
 */
package com.selvanex.teldedex.xyui.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class LoadMoreFooterView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return LayoutIds2.xyuiCustomRefreshLayout;
    }

    @Override
    public int getLoadingViewId() {
        return ViewIds.loadMoreLoaddingView;
    }

    @Override
    public int getLoadFailViewId() {
        return ViewIds.loadMoreLoadFailView;
    }

    @Override
    public int getLoadEndViewId() {
        return ViewIds.loadMoreLoadEndView;
    }
}
