package com.selvanex.mobile.component.oss.callback;

/**
 * Per-upload outcome: progress in percent, failure with an error code and message, success with
 * the uploaded file's access url.
 */
public interface ErrorCallback {
    void onUploadProgress(String taskId, int progress);

    void onUploadFailed(String taskId, int code, String message);

    void onUploadSuccess(String taskId, String accessUrl);
}
