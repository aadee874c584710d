package com.selvanex.teldedex.sdk.util.export.callback;

/**
 * An export manager listener that reports progress, success, failure, cancel and the end of the
 * export (the engine's release) under the names the trim exporter uses.
 */
public abstract class ExportListener implements com.selvanex.mobile.engine.project.export.ExportCallback {

    public abstract void onExportProgress(float progress);

    public abstract void onExportSuccess(String path);

    public abstract void onExportFailed(int errCode, String errMsg);

    public abstract void onExportCancelled();

    public abstract void onExportFinished();

    @Override
    public void onExportReady() {
        onExportProgress(0f);
    }

    @Override
    public void onExportRunning(float progress) {
        onExportProgress(progress);
    }

    @Override
    public void onExportCancel() {
        onExportCancelled();
    }

    @Override
    public void onExportReleased() {
        onExportFinished();
    }
}
