/*
 * Forwards a click on the bottom bar's done button to that bar, which passes the view to its
 * action listener if one is set.
 */
package com.selvanex.teldedex.editorx.board.clip.widget;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
    private final BaseActionBottomBar bottomBar;

    public DoneClickListener(BaseActionBottomBar baseActionBottomBar) {
        this.bottomBar = baseActionBottomBar;
    }

    @Override
    public void onClick(View view) {
        BaseActionBottomBar.dispatchClick(this.bottomBar, view);
    }
}
