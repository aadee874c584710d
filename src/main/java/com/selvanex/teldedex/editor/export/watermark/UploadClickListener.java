/*
 * Click listener for the next button that forwards to WatermarkVideoActivity.onUploadClicked,
 * which shows a loading dialog and begins the compress-then-upload chain.
 */
package com.selvanex.teldedex.editor.export.watermark;

import android.view.View;

class UploadClickListener implements View.OnClickListener {

    private final WatermarkVideoActivity activity;

    public UploadClickListener(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WatermarkVideoActivity.onUploadClicked(activity, v);
    }
}
