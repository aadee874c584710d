/*
 * Click listener for the back image that forwards each click to
 * WatermarkVideoActivity.onCloseClicked, which finishes the activity it was built with.
 */
package com.selvanex.teldedex.editor.export.watermark;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    private final WatermarkVideoActivity activity;

    public CloseClickListener(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WatermarkVideoActivity.onCloseClicked(activity, v);
    }
}
