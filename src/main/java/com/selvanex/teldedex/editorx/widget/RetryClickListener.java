/*
 * Forwards clicks on SpeechToTextView's retry text to dispatchRetryClick, which restarts
 * recognition with the stored arguments.
 */
package com.selvanex.teldedex.editorx.widget;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    private final SpeechToTextView owner;

    public RetryClickListener(SpeechToTextView v) {
        this.owner = v;
    }

    @Override
    public void onClick(View v) {
        SpeechToTextView.dispatchRetryClick(this.owner, v);
    }
}
