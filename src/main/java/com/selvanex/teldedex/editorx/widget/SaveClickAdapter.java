/*
 * Forwards taps on the title bar's subtitleText to dispatchSaveClick, casting the untyped click
 * argument to View.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

import unnamed.ClickBinder;

class SaveClickAdapter implements ClickBinder.ClickListener {
    private final EditorTitleBar titleBar;

    public SaveClickAdapter(EditorTitleBar bar) {
        this.titleBar = bar;
    }

    @Override
    public void onClick(Object view) {
        EditorTitleBar.dispatchSaveClick(this.titleBar, (View) view);
    }
}
