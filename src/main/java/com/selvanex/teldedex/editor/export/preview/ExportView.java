package com.selvanex.teldedex.editor.export.preview;

import com.selvanex.teldedex.common.mvp.BaseView;

/**
 * View of an export run, told by ExportManager as the export starts, advances and ends.
 */
public interface ExportView extends BaseView {

    default void onExportStart() {
    }

    /** The percent done, the progress text and the estimated time left. */
    void onExportProgress(int progress, String progressText, String remainingTime);

    default void onExportPaused() {
    }

    void onExportCancelled();

    void onExportFail(int exportType, int errorCode, String errorMsg);

    void onExportDone(String path);
}
