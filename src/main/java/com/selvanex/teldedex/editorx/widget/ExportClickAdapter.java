/*
 * Forwards taps on the title bar's iconView to dispatchStopClick, casting the untyped click
 * argument to View.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

import unnamed.ClickBinder;

class ExportClickAdapter implements ClickBinder.ClickListener {
    private final EditorTitleBar titleBar;

    public ExportClickAdapter(EditorTitleBar bar) {
        this.titleBar = bar;
    }

    @Override
    public void onClick(Object view) {
        EditorTitleBar.dispatchStopClick(this.titleBar, (View) view);
    }
}
