package com.selvanex.mobile.component.oss;

import com.selvanex.mobile.component.oss.callback.ErrorCallback;

/**
 * Registers an upload with the manager: the entity's callback is wrapped so the listener given to
 * init hears every outcome too, and a finished or failed task leaves the uploader map.
 */
final class IapModuleHost {
    private IapModuleHost() {
    }

    static void register(final String taskId, UploadFileEntity entity) {
        final ErrorCallback own = entity.ossConfig;
        entity.ossConfig = new ErrorCallback() {
            @Override
            public void onUploadProgress(String id, int progress) {
                if (own != null) {
                    own.onUploadProgress(id, progress);
                }
                if (OssManager.getInstance().uploadListener != null) {
                    OssManager.getInstance().uploadListener.onUploadProgress(id, progress);
                }
            }

            @Override
            public void onUploadFailed(String id, int code, String message) {
                OssManager.getInstance().removeListener.onRemoved(taskId);
                if (own != null) {
                    own.onUploadFailed(id, code, message);
                }
                if (OssManager.getInstance().uploadListener != null) {
                    OssManager.getInstance().uploadListener.onUploadFailed(id, code, message);
                }
            }

            @Override
            public void onUploadSuccess(String id, String accessUrl) {
                OssManager.getInstance().removeListener.onRemoved(taskId);
                if (own != null) {
                    own.onUploadSuccess(id, accessUrl);
                }
                if (OssManager.getInstance().uploadListener != null) {
                    OssManager.getInstance().uploadListener.onUploadSuccess(id, accessUrl);
                }
            }
        };
    }
}
