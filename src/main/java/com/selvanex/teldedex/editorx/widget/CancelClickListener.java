/*
 * Forwards clicks on SpeechToTextView's cancel text to dispatchCancelClick, which stops
 * recognition and hides that view.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final SpeechToTextView owner;

    public CancelClickListener(SpeechToTextView v) {
        this.owner = v;
    }

    @Override
    public void onClick(View v) {
        SpeechToTextView.dispatchCancelClick(this.owner, v);
    }
}
