package com.selvanex.mobile.component.oss.callback;

/**
 * Upload listener given to OssUploader.init or to one upload through
 * UploadFileEntity.Builder.setUploadListener; it receives the same outcomes as ErrorCallback.
 */
public interface UploadListener extends ErrorCallback {
}
