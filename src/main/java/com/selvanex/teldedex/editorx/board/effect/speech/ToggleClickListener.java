/*
 * Click listener that routes a click to SpeechRecognitionPanel.forwardSecondTab, which selects the
 * second tab when the panel allows it.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    private final SpeechRecognitionPanel panel;

    public ToggleClickListener(SpeechRecognitionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        SpeechRecognitionPanel.forwardSecondTab(panel, v);
    }
}
