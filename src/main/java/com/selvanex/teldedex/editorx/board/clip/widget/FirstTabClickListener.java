/*
 * Forwards a click on the select bar's left tab to that bar's private first-tab handler, which
 * reports true to its select listener.
 */
package com.selvanex.teldedex.editorx.board.clip.widget;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    private final SelectActionBottomBar bottomBar;

    public FirstTabClickListener(SelectActionBottomBar selectActionBottomBar) {
        this.bottomBar = selectActionBottomBar;
    }

    @Override
    public void onClick(View view) {
        SelectActionBottomBar.dispatchFirstTabClick(this.bottomBar, view);
    }
}
