/*
 * Forwards taps on the title bar's titleText to dispatchIconClick, casting the untyped click
 * argument to View.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

import unnamed.ClickBinder;

class NextClickAdapter implements ClickBinder.ClickListener {
    private final EditorTitleBar titleBar;

    public NextClickAdapter(EditorTitleBar bar) {
        this.titleBar = bar;
    }

    @Override
    public void onClick(Object view) {
        EditorTitleBar.dispatchIconClick(this.titleBar, (View) view);
    }
}
