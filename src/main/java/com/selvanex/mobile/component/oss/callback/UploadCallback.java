package com.selvanex.mobile.component.oss.callback;

import com.selvanex.mobile.component.oss.UploadFileEntity;

/**
 * Told when an upload's token and configId are replaced, with a copy of the updated entity.
 */
public interface UploadCallback {
    void onUploadConfigUpdated(String taskId, UploadFileEntity entity);
}
