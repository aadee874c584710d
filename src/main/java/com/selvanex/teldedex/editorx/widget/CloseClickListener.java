/*
 * Forwards clicks on SpeechToTextView's close text to dispatchCloseClick, which only hides that
 * view.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final SpeechToTextView owner;

    public CloseClickListener(SpeechToTextView v) {
        this.owner = v;
    }

    @Override
    public void onClick(View v) {
        SpeechToTextView.dispatchCloseClick(this.owner, v);
    }
}
