package com.selvanex.mobile.component.oss;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.selvanex.mobile.component.oss.callback.ErrorCallback;
import com.selvanex.mobile.component.oss.task.TaskStateHandler;

/**
 * One upload of one task to the storage named by the entity's token. UploadTask hands it the
 * entity and starts it; OssManager stops it.
 */
public abstract class OssUploadTask {
    protected final String taskId;
    protected volatile UploadFileEntity uploadFileEntity;
    protected volatile ErrorCallback errorCallback;
    protected volatile boolean stopped;
    protected volatile boolean done;
    protected volatile int process;
    protected boolean hasRetryed;
    protected int retryErrorCode;
    protected Context mContext;
    protected TaskStateHandler taskStateHandler;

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

    /** Starts the transfer once prepareUpload has run; uploaders with a single step do it in upload(). */
    public void doUpload() {
        upload();
    }

    /** Frees what the uploader holds for the transfer; the base holds nothing of its own. */
    public void releaseResources() {
    }

    /** Tag the task's errors are logged under. */
    public String getErrorTag() {
        return "OSSERROR";
    }

    /** Lets the state handler forget storage types with no pending uploads; the base keeps none. */
    public void checkPendingUploads() {
    }

    /** Resets the per-run state. */
    protected void prepareUpload(String taskId) {
        mContext = OssManager.getInstance().mContext;
        if (taskStateHandler == null) {
            taskStateHandler = new TaskStateHandler(mContext);
        }
        done = false;
        stopped = false;
        process = 0;
    }

    protected int getTransferId(String taskId, int type) {
        return taskStateHandler.getTransferId(taskId, type);
    }

    protected void saveTransferId(String taskId, int transferId, int type) {
        taskStateHandler.saveTransferId(taskId, transferId, type);
    }

    /** Milliseconds between the device clock and the token's expiry time (negative once expired). */
    protected long getTimeOffset(String taskId, int type) {
        UploadFileEntity entity = uploadFileEntity;
        if (entity == null || entity.ossUploadToken == null) {
            return 0;
        }
        return entity.ossUploadToken.expirySeconds - System.currentTimeMillis();
    }

    protected boolean isNetworkAvailable() {
        if (mContext == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Transient failures (expired token, timeouts, dropped connections) are worth one more try. */
    protected boolean shouldRetry(String msg) {
        if (msg == null) {
            return false;
        }
        String m = msg.toLowerCase();
        return m.contains("expired") || m.contains("timeout") || m.contains("timed out")
                || m.contains("reset") || m.contains("abort");
    }

    /** Drops the current transfer and its saved state and uploads again from the start. */
    protected void retry(int errorCode, String msg) {
        Log.w(getErrorTag(), "retry taskId=" + taskId + " code=" + errorCode + " msg=" + msg);
        taskStateHandler.removeTask(taskId);
        upload();
    }

    /** Logs that the retried upload still failed: the code that caused the retry and the final one. */
    protected void notifyRetry(int retryErrorCode, int errorCode) {
        Log.w(getErrorTag(), "retry failed taskId=" + taskId + " retryCode=" + retryErrorCode + " code=" + errorCode);
    }

    public abstract void stop();
}
