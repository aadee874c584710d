/*
 * Observer of the view model's upload results that hands each result to
 * WatermarkVideoActivity.onUploadResult, which dismisses the dialog, broadcasts the outcome and
 * then finishes or shows an error.
 */
package com.selvanex.teldedex.editor.export.watermark;

import androidx.lifecycle.Observer;

class UploadResultObserver implements Observer<UploadResult> {
    private final WatermarkVideoActivity activity;

    public UploadResultObserver(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UploadResult result) {
        WatermarkVideoActivity.onUploadResult(activity, result);
    }
}
