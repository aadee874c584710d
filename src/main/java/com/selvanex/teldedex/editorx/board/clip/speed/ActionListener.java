/*
 * Forwards action events from the bottom bar to the owning SpeedSubView through its static
 * dispatchAction hook, which ends in the panel callback's onConfirm.
 */
package com.selvanex.teldedex.editorx.board.clip.speed;

import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

class ActionListener implements BaseActionBottomBar.OnActionListener {

    private final SpeedSubView panel;

    public ActionListener(SpeedSubView view) {
        this.panel = view;
    }

    @Override
    public void onAction(View view) {
        SpeedSubView.dispatchAction(panel, view);
    }
}
