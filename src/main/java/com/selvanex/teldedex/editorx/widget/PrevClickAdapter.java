/*
 * Forwards taps on the title bar's stopButton to dispatchUndoClick, casting the untyped click
 * argument to View.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

import unnamed.ClickBinder;

class PrevClickAdapter implements ClickBinder.ClickListener {
    private final EditorTitleBar titleBar;

    public PrevClickAdapter(EditorTitleBar bar) {
        this.titleBar = bar;
    }

    @Override
    public void onClick(Object view) {
        EditorTitleBar.dispatchUndoClick(this.titleBar, (View) view);
    }
}
