/*
 * Passes a swipe-to-refresh gesture to TemplateFragment's private refresh through the static
 * refreshFromSwipe helper, using the fragment given at construction.
 */
package com.selvanex.teldedex.app.home8.template.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final TemplateFragment fragment;

    public RefreshListener(TemplateFragment templateFragment) {
        fragment = templateFragment;
    }

    @Override
    public void onRefresh() {
        TemplateFragment.refreshFromSwipe(fragment);
    }
}
