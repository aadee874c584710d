package com.selvanex.teldedex.sdk.export.task.listener;

/**
 * An export manager listener that reports start, progress, success, error and cancel under the
 * names the clip exporter uses.
 */
public abstract class ExportCallback implements com.selvanex.mobile.engine.project.export.ExportCallback {

    public abstract void onStart();

    public abstract void onProgress(float progress);

    public abstract void onExportSuccess(String path);

    public abstract void onError(int errCode, String errMsg);

    public abstract void onCancel();

    @Override
    public void onExportReady() {
        onStart();
    }

    @Override
    public void onExportRunning(float progress) {
        onProgress(progress);
    }

    @Override
    public void onExportFailed(int errCode, String errMsg) {
        onError(errCode, errMsg);
    }

    @Override
    public void onExportCancel() {
        onCancel();
    }

    @Override
    public void onExportReleased() {
    }
}
