/*
 * Click listener that routes a click to SpeechRecognitionPanel.forwardFirstTab, which selects the
 * panel's first tab.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {

    private final SpeechRecognitionPanel panel;

    public FirstTabClickListener(SpeechRecognitionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        SpeechRecognitionPanel.forwardFirstTab(panel, v);
    }
}
