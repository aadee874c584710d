package com.selvanex.mobile.engine.project.export;

/** Told how an export goes, on the main thread. */
public interface ExportCallback {
    void onExportReady();

    /** Progress in percent. */
    void onExportRunning(float progress);

    void onExportSuccess(String filePath);

    void onExportFailed(int errorCode, String errorMsg);

    void onExportCancel();

    void onExportReleased();
}
