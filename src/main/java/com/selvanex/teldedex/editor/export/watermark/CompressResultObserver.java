/*
 * Observer of the view model's compress results that hands each result to
 * WatermarkVideoActivity.onCompressResult, which starts the upload on success or shows an error.
 */
package com.selvanex.teldedex.editor.export.watermark;

import androidx.lifecycle.Observer;

class CompressResultObserver implements Observer<CompressResult> {
    private final WatermarkVideoActivity activity;

    public CompressResultObserver(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CompressResult result) {
        WatermarkVideoActivity.onCompressResult(activity, result);
    }
}
