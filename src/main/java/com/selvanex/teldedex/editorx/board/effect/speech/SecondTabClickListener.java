/*
 * Click listener that routes a click to SpeechRecognitionPanel.forwardToggle, which flips the
 * panel's toggle flag and its icon.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {

    private final SpeechRecognitionPanel panel;

    public SecondTabClickListener(SpeechRecognitionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        SpeechRecognitionPanel.forwardToggle(panel, v);
    }
}
