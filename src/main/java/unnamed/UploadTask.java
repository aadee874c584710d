/*
 * Runs one file upload as a background task: upload validates the entity passed as the first
 * argument, picks an uploader from its storage type and starts it. A zero result means the upload
 * was handed off or the task was cancelled; progress, success and failure then arrive through the
 * wrapped callback. A nonzero result reaches onPostExecute, which reports the failure through
 * handleResult. The static flags remember across tasks that an optional storage SDK class was
 * found.
 */
package unnamed;

import com.selvanex.teldedex.common.BackgroundTask;
import android.content.Context;

public class UploadTask extends BackgroundTask {

    public UploadCallback callback;
    public Uploader uploader = null;

    public TaskFinishListener finishListener;
    public Context context;
    public static volatile boolean s3Available = false;
    public static volatile boolean ossAvailable = false;
    public String remotePath;

    public static class PrepareResult {
        public int code;
        public UploadEntity entity;

        public PrepareResult() {
        }
    }

    public UploadTask(Context context, String str, UploadCallback callback, TaskFinishListener finishListener) {
        // Keeps the application context so the task does not hold a shorter-lived context such as
        // an activity.
        this.context = context.getApplicationContext();
        this.remotePath = str;
        this.callback = callback;
        this.finishListener = finishListener;
    }

    public static String getRemotePath(UploadTask task) {
        return task.remotePath;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        return upload(objArr);
    }

    @Override
    public void onPostExecute(Object result) {
        handleResult((Integer) result);
    }

    @Override
    public void onPreExecute() {
    }

    public final PrepareResult prepare(Context context, UploadEntity entity) {
        PrepareResult result = new PrepareResult();
        result.entity = entity;
        result.code = entity.validate();
        // A nonzero code from validate stops preparation and is returned unchanged, with no
        // uploader created.
        if (result.code != 0) {
            return result;
        }
        if (result.entity.getStorageType() == null) {
            result.code = 2007;
            return result;
        }
        int parseInt;
        try {
            // Storage type is a numeric string: 0 picks DefaultUploader, 4 OssUploader and 5
            // S3Uploader; anything else, a null or a non-number gives 2007, which handleResult
            // reports as "unsupported api".
            parseInt = Integer.parseInt(result.entity.getStorageType());
        } catch (Exception e) {
            e.printStackTrace();
            result.code = 2007;
            return result;
        }
        if (parseInt != 0) {
            if (parseInt != 4) {
                if (parseInt != 5) {
                    result.code = 2007;
                    return result;
                } else if (s3Available || isClassAvailable("com.amazonaws.services.s3.AmazonS3Client")) {
                    s3Available = true;
                    this.uploader = new S3Uploader(context, this.remotePath);
                } else {
                    result.code = 2007;
                    return result;
                }
            } else if (ossAvailable || isClassAvailable("com.alibaba.sdk.android.oss.OSSClient")) {
                ossAvailable = true;
                this.uploader = new OssUploader(context, this.remotePath);
            } else {
                result.code = 2007;
                return result;
            }
        } else {
            this.uploader = new DefaultUploader(context, this.remotePath);
        }
        return result;
    }

    public void handleResult(Integer num) {
        if (num.intValue() != 0) {
            if (this.finishListener != null) {
                this.finishListener.onFinish(this.remotePath);
            }
            // Only 2007 gets its own text; every other nonzero code is reported as a missing file.
            String str = num.intValue() == 2007 ? "unsupported api" : "file not exist";
            if (this.callback != null) {
                this.callback.onFailure("", this.remotePath, num.intValue(), str);
            }
        }
    }

    public final boolean isClassAvailable(String str) {
        try {
            Class.forName(str);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void cancelUpload(boolean z) {
        if (this.uploader != null) {
            this.uploader.cancel();
        }
        // The uploader is cancelled before the task, and only if prepare created one.
        super.cancel(z);
    }

    public Integer upload(Object... objArr) {
        if (isCancelled()) {
            // Returning 0 here makes handleResult do nothing, so a cancelled task reports no
            // outcome.
            return 0;
        }
        UploadEntity entity = (UploadEntity) objArr[0];
        PrepareResult result = prepare(this.context, entity);
        // A null uploader means prepare failed, so its code becomes the task result.
        if (this.uploader == null) {
            return Integer.valueOf(result.code);
        }
        // Each outcome first notifies finishListener, then forwards to callback with the task's
        // remotePath in place of the uploader's own path; failure text gets the entity appended.
        this.uploader.setCallback(new UploadCallback() {

            @Override
            public void onFailure(String str, String str2, int i, String str3) {
                if (UploadTask.this.finishListener != null) {
                    UploadTask.this.finishListener.onFinish(UploadTask.this.remotePath);
                }
                StringBuilder append = new StringBuilder(str3).append(":");
                append.append("uploadEntity=").append(entity);
                if (UploadTask.this.callback != null) {
                    UploadTask.this.callback.onFailure(str, UploadTask.this.remotePath, i, append.toString());
                }
            }

            @Override
            public void onSuccess(String str, String str2) {
                if (UploadTask.this.finishListener != null) {
                    UploadTask.this.finishListener.onFinish(UploadTask.this.remotePath);
                }
                if (UploadTask.this.callback != null) {
                    UploadTask.this.callback.onSuccess(str, UploadTask.this.remotePath);
                }
            }

            @Override
            public void onProgress(String str, int i) {
                if (UploadTask.this.callback != null) {
                    UploadTask.this.callback.onProgress(UploadTask.this.remotePath, i);
                }
            }
        });
        this.uploader.upload(entity);
        // 0 tells handleResult the upload is under way; its outcome comes through the callback
        // above.
        return 0;
    }
}
