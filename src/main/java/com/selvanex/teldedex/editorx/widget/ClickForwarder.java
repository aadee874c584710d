/*
 * Adapts ClickBinder's listener to BottomPopupDialog. Each click target is cast to View and handed
 * to forwardClick, which hides the owning dialog.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

import unnamed.ClickBinder;

/**
 * Forwards clicks to the dialog
 */
class ClickForwarder implements ClickBinder.ClickListener {
    private final BottomPopupDialog owner;

    public ClickForwarder(BottomPopupDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(Object targetView) {
        BottomPopupDialog.forwardClick(owner, (View) targetView);
    }
}
