/*
 * Forwards taps on the title bar's prevButton to dispatchTitleClick, casting the untyped click
 * argument to View.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

import unnamed.ClickBinder;

class TitleClickAdapter implements ClickBinder.ClickListener {
    private final EditorTitleBar titleBar;

    public TitleClickAdapter(EditorTitleBar bar) {
        this.titleBar = bar;
    }

    @Override
    public void onClick(Object view) {
        EditorTitleBar.dispatchTitleClick(this.titleBar, (View) view);
    }
}
