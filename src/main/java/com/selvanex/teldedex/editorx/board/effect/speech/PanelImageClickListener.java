/*
 * Click listener that routes a click to SpeechTipPanel.forwardSecondary, which dismisses the panel
 * and then calls onSecondary if a callback is set.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.view.View;

class PanelImageClickListener implements View.OnClickListener {

    private final SpeechTipPanel panel;

    public PanelImageClickListener(SpeechTipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        SpeechTipPanel.forwardSecondary(panel, v);
    }
}
