/*
 * Routes the bottom bar's action callback to the panel's done handler, which asks the board to
 * apply the chosen length and close.
 */
package com.selvanex.teldedex.editorx.board.clip.trim;

import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

class ActionBarListener implements BaseActionBottomBar.OnActionListener
{
    private final ImageDurationPanel panel;

    public ActionBarListener(ImageDurationPanel owner) {
        panel = owner;
    }

    @Override
    public void onAction(View v) {
        ImageDurationPanel.forwardClick(panel, v);
    }
}
