/*
 * Forwards the bottom action bar's action to TransitionTab.handleBottomClick, which runs the VIP
 * check and then closes the transition board when no purchase prompt takes over.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

class TransitionActionListener implements BaseActionBottomBar.OnActionListener {
    private final TransitionTab owner;

    public TransitionActionListener(TransitionTab owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(View v) {
        TransitionTab.handleBottomClick(owner, v);
    }
}
