/*
 * Adapts a ClickBinder click for MoreView: it casts the clicked object to View and hands it to
 * MoreView.onAlignClick with the stored view.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.more;

import android.view.View;

import unnamed.ClickBinder;

class AlignClickListener implements ClickBinder.ClickListener {
    private final MoreView view;

    public AlignClickListener(MoreView moreView) {
        this.view = moreView;
    }

    @Override
    public void onClick(Object target) {
        MoreView.onAlignClick(view, (View)target);
    }
}
