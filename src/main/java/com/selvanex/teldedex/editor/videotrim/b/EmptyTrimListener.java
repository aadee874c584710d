/*
 * Implements every TrimListener callback as an empty method, so it can be passed wherever a
 * listener is required, or extended to override only the callbacks a caller cares about.
 */
package com.selvanex.teldedex.editor.videotrim.b;

import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import java.util.List;

public class EmptyTrimListener implements TrimListener {
    @Override
    public void onItemExported(TrimedClipItemDataModel trimedClipItemDataModel) {

    }

    @Override
    public void onItemError(TrimedClipItemDataModel trimedClipItemDataModel) {

    }

    @Override
    public void onItemStarted(TrimedClipItemDataModel clipModel) {

    }


    @Override
    public void onExportIncomplete(List<TrimedClipItemDataModel> list) {

    }

    @Override
    public void onExportError(List<TrimedClipItemDataModel> list, String errorMessage) {

    }

    @Override
    public void onExportCancelled() {

    }

    @Override
    public void onExportFinished(List<TrimedClipItemDataModel> list) {

    }

    /**
     * Receives the percentage TrimExporter reports: overall when its scaleProgress is set, per
     * clip otherwise.
     */
    @Override
    public void onProgress(int progress) {

    }
}
