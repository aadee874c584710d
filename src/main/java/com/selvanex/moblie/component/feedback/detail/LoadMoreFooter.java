/*
 * Footer view for the list's load-more feature. It supplies the layout qv_faq_view_load_more and
 * maps the loading, failure and end states all to the same viewEmpty view.
 */
package com.selvanex.moblie.component.feedback.detail;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public final class LoadMoreFooter extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return LayoutIds2.qv_faq_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return ViewIds.viewEmpty;
    }

    @Override
    public int getLoadFailViewId() {
        return ViewIds.viewEmpty;
    }

    @Override
    public int getLoadEndViewId() {
        return ViewIds.viewEmpty;
    }
}
