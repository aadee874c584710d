/*
 * Click listener that routes a click to SpeechTipPanel.forwardPrimary, which dismisses the panel
 * and then calls onPrimary if a callback is set.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.view.View;

class PanelButtonClickListener implements View.OnClickListener {

    private final SpeechTipPanel panel;

    public PanelButtonClickListener(SpeechTipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        SpeechTipPanel.forwardPrimary(panel, v);
    }
}
