/*
 * Forwards ClickBinder clicks to MoreView.onShadowOffClick, casting the target to View; that entry
 * point applies the shadow-on state and reports true.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.more;

import android.view.View;

import unnamed.ClickBinder;

class ShadowOffClickListener implements ClickBinder.ClickListener {
    private final MoreView view;

    public ShadowOffClickListener(MoreView moreView) {
        this.view = moreView;
    }

    @Override
    public void onClick(Object target) {
        MoreView.onShadowOffClick(view, (View)target);
    }
}
