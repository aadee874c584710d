/*
 * Forwards a click on the select bar's right tab to its private second-tab handler, which reports
 * false and marks the right tab selected.
 */
package com.selvanex.teldedex.editorx.board.clip.widget;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    private final SelectActionBottomBar bottomBar;

    public SecondTabClickListener(SelectActionBottomBar selectActionBottomBar) {
        this.bottomBar = selectActionBottomBar;
    }

    @Override
    public void onClick(View view) {
        SelectActionBottomBar.dispatchSecondTabClick(this.bottomBar, view);
    }
}
