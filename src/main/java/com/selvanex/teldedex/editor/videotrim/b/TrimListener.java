/*
 * Callbacks through which TrimExporter reports a batch trim export: when each clip starts,
 * succeeds or fails, the overall progress, and whether the run finished, stopped incomplete,
 * failed or was cancelled.
 */
package com.selvanex.teldedex.editor.videotrim.b;

import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import java.util.List;

public interface TrimListener {
    void onExportCancelled();

    void onExportError(List<TrimedClipItemDataModel> list, String errorMessage);

    void onExportFinished(List<TrimedClipItemDataModel> list);

    void onExportIncomplete(List<TrimedClipItemDataModel> list);

    void onItemError(TrimedClipItemDataModel trimedClipItemDataModel);

    void onItemExported(TrimedClipItemDataModel trimedClipItemDataModel);

    void onItemStarted(TrimedClipItemDataModel trimedClipItemDataModel);

    void onProgress(int progress);
}
