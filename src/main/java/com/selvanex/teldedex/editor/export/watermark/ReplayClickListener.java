/*
 * Click listener for the play image that forwards to WatermarkVideoActivity.onReplayClicked, which
 * hides the clicked view and starts the preview video again.
 */
package com.selvanex.teldedex.editor.export.watermark;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {

    private final WatermarkVideoActivity activity;

    public ReplayClickListener(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WatermarkVideoActivity.onReplayClicked(activity, v);
    }
}
