/*
 * Click listener that routes a click to SpeechRecognitionPanel.forwardAction, which dismisses the
 * given panel.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    private final SpeechRecognitionPanel panel;

    public ActionClickListener(SpeechRecognitionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        SpeechRecognitionPanel.forwardAction(panel, v);
    }
}
