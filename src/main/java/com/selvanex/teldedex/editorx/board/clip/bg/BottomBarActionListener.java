/*
 * Routes the bottom bar's action button to ClipBgPanel, where it runs the VIP purchase check
 * before the chosen background is applied.
 */
package com.selvanex.teldedex.editorx.board.clip.bg;

import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

class BottomBarActionListener implements BaseActionBottomBar.OnActionListener {
    private final ClipBgPanel panel;

    public BottomBarActionListener(ClipBgPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAction(View view) {
        ClipBgPanel.handleSelectBarClick(panel, view);
    }
}
