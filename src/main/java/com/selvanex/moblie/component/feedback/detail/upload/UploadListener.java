package com.selvanex.moblie.component.feedback.detail.upload;

/**
 * Result of one file upload by the app, keyed by the file name.
 */
public interface UploadListener {
    void onProgress(String fileName, int progress);

    void onSuccess(String fileName, String result);

    void onFailure(String fileName, int code, String result);
}
