/*
 * Forwards taps on the title bar's nextButton to dispatchPlayClick, casting the untyped click
 * argument to View.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

import unnamed.ClickBinder;

class UndoClickAdapter implements ClickBinder.ClickListener {
    private final EditorTitleBar titleBar;

    public UndoClickAdapter(EditorTitleBar bar) {
        this.titleBar = bar;
    }

    @Override
    public void onClick(Object view) {
        EditorTitleBar.dispatchPlayClick(this.titleBar, (View) view);
    }
}
