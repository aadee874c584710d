/*
 * Forwards taps on the title bar's undoButton to dispatchPrevClick, casting the untyped click
 * argument to View.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

import unnamed.ClickBinder;

class RedoClickAdapter implements ClickBinder.ClickListener {
    private final EditorTitleBar titleBar;

    public RedoClickAdapter(EditorTitleBar bar) {
        this.titleBar = bar;
    }

    @Override
    public void onClick(Object view) {
        EditorTitleBar.dispatchPrevClick(this.titleBar, (View) view);
    }
}
