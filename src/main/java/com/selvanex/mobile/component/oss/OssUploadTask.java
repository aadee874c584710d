package com.selvanex.mobile.component.oss;

import com.selvanex.mobile.component.oss.callback.ErrorCallback;

/**
 * One upload of one task to the storage named by the entity's token. UploadTask hands it the
 * entity and starts it; OssManager stops it.
 */
public abstract class OssUploadTask {
    protected final String taskId;
    protected volatile UploadFileEntity uploadFileEntity;
    protected volatile ErrorCallback errorCallback;
    protected volatile boolean stopped;

    protected OssUploadTask(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Takes the entity and its per-upload callback.
     */
    public void setFileEntity(UploadFileEntity entity) {
        this.uploadFileEntity = entity;
        this.errorCallback = entity != null ? entity.ossConfig : null;
    }

    public abstract void upload();

    public abstract void stop();
}
