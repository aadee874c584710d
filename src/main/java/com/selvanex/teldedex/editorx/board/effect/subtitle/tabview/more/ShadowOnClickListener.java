/*
 * Forwards ClickBinder clicks to MoreView.onShadowOnClick, casting the target to View; that entry
 * point applies the shadow-off state and reports false.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.more;

import android.view.View;

import unnamed.ClickBinder;

class ShadowOnClickListener implements ClickBinder.ClickListener {
    private final MoreView view;

    public ShadowOnClickListener(MoreView moreView) {
        this.view = moreView;
    }

    @Override
    public void onClick(Object target) {
        MoreView.onShadowOnClick(view, (View)target);
    }
}
