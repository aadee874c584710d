/*
 * Uploads a local file to S3 with the AWS mobile TransferUtility, signing requests with the
 * session credentials carried in the upload token. upload() builds the client settings, then runs
 * prepareUpload and doUpload. doUpload either resumes the transfer whose id was saved for this
 * task or starts a new one and saves its id. One shared listener forwards the SDK's state,
 * progress and error events to the callback. The stopped and done flags silence those events after
 * stop() or after completion, and handleError retries once before reporting a failure.
 */
package com.selvanex.mobile.component.oss.aws;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.selvanex.mobile.component.oss.OssUploadTask;
import com.selvanex.mobile.component.oss.UploadFileEntity;
import com.selvanex.mobile.component.oss.task.TaskStateHandler;
import com.selvanex.mobile.component.oss.callback.ErrorCallback;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

public class AwsUploadTask extends OssUploadTask {

    /**
     * Built in upload() and read by doUpload(), so doUpload depends on upload() having run first.
     */
    private ClientConfiguration clientConfiguration;

    private volatile TransferUtility transferUtility;
    private volatile TransferObserver transferObserver;
    private TransferListener transferListener = new TransferListener() {
        @Override
        public void onStateChanged(int id, TransferState state) {
            // This locks the anonymous listener object, not the task, so state and progress events
            // are handled one at a time.
            synchronized (this) {
                if (stopped || done) {
                    return;
                }

                // Setting done before the success callback makes later progress or state events
                // return early, so success is reported once.
                if (state == TransferState.COMPLETED) {
                    done = true;
                    taskStateHandler.removeTask(taskId);
                    errorCallback.onUploadSuccess(taskId, uploadFileEntity.ossUploadToken.accessUrl);
                } else if (state == TransferState.CANCELED) {
                    taskStateHandler.removeTask(taskId);
                }
            }

        }

        @Override
        public void onProgressChanged(int id, final long bytesCurrent, final long bytesTotal) {
            synchronized (this) {
                if (done) return;

                // The percentage is computed in floating point before the cast, so 512 of 2048
                // bytes gives 25 without long-division truncation.
                final int process = (int) (bytesCurrent * 100.0 / bytesTotal);

                // The stored value is later embedded in error messages by handleError.
                AwsUploadTask.this.process = process;

                if (errorCallback != null) {
                    errorCallback.onUploadProgress(taskId, process);
                }
            }
        }

        @Override
        public void onError(int id, Exception ex) {
            handleError(id, ex);
        }
    };

    public AwsUploadTask(String taskId) {
        super(taskId);
    }

    @Override
    public void upload() {
        // The token decides HTTP or HTTPS. Connection and socket timeouts are 60 seconds, and the
        // client retries a failed request up to 2 times.
        clientConfiguration = new ClientConfiguration()
                .withProtocol(uploadFileEntity.ossUploadToken.useHttps ?
                        Protocol.HTTPS : Protocol.HTTP)
                .withConnectionTimeout(60 * 1000)
                .withMaxErrorRetry(2)
                .withSocketTimeout(60 * 1000);

        try {
            prepareUpload(taskId);
            doUpload();
        } catch (Exception e) {
            e.printStackTrace();
            errorCallback.onUploadFailed(taskId, 5009, "create upload failure");
        }
    }

    @Override
    public void doUpload() {
        String objKey = uploadFileEntity.ossUploadToken.filePath;
        AmazonS3Client amazonS3Client = new AmazonS3Client(
                new BasicSessionCredentials(uploadFileEntity.ossUploadToken.accessKey,
                        uploadFileEntity.ossUploadToken.accessSecret,
                        uploadFileEntity.ossUploadToken.securityToken), clientConfiguration);

        try {
            // Regions.fromName rejects an unknown region name. That is reported as code 5007, and
            // no transfer is started.
            amazonS3Client.setRegion(Region.getRegion(Regions.fromName(uploadFileEntity.ossUploadToken.region)));
        } catch (Exception e) {
            errorCallback.onUploadFailed(taskId, 5007, "regions fail;;detail=" + e.getMessage());
            return;
        }

        transferUtility =
                TransferUtility.builder()
                        .s3Client(amazonS3Client)
                        .context(mContext)
                        .build();

        configureTransferUtility();

        File f = new File(uploadFileEntity.localFilePath);

        // A saved id of 0 is treated as "none saved", which forces a fresh upload.
        int transferId = getTransferId(taskId, 5);

        // getTransferById can also return null when the SDK no longer knows the saved id, and that
        // case falls through to a new upload.
        transferObserver = transferId == 0 ? null : transferUtility.getTransferById(transferId);
        if (transferObserver == null) {
            transferObserver = transferUtility.upload(uploadFileEntity.ossUploadToken.bucket, objKey, f);
            // The new id is saved so that a later run of this task can resume the same transfer.
            saveTransferId(taskId, transferObserver.getId(), 5);
        } else {
            try {
                transferObserver = transferUtility.resume(transferId);
            } catch (Exception e) {
                // The stored transfer could not be resumed; start a new upload
                taskStateHandler.removeTask(taskId);
                transferObserver = transferUtility.upload(uploadFileEntity.ossUploadToken.bucket, objKey, f);
                saveTransferId(taskId, transferObserver.getId(), 5);
            }
        }

        // The listener is attached after the resume or new upload, so events from every path reach
        // the same handler.
        transferObserver.setTransferListener(transferListener);
    }

    /**
     * The SDK pauses and resumes transfers on network loss only once its network-loss handler is
     * registered with the context.
     */
    private void configureTransferUtility() {
        TransferNetworkLossHandler.getInstance(mContext);
    }

    private void handleError(int id, Exception e) {
        // Errors after stop() are ignored so that a paused transfer is not reported as failed.
        if (stopped) {
            return;
        }
        int errorMsg = 5000;
        long timeout = getTimeOffset(taskId, 5);
        String msg;
        // These checks run in order and the first match wins. A missing network overrides every
        // exception type, and a message containing "expired" overrides the socket and IO classes.
        if (!isNetworkAvailable()) {
            errorMsg = 5001;
        } else if (e.getMessage() != null && e.getMessage().toLowerCase().contains("expired")) {
            errorMsg = 5008;
        } else if (e instanceof SocketException) {
            errorMsg = 5004;
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = 5005;
        } else if (e instanceof IOException) {
            errorMsg = 5002;
        }

        msg = e != null && e.getMessage() != null ? e.getMessage().toLowerCase() : "error";
        // With process 40, a time offset of 1200 and the message "Connection reset", this gives
        // ":process:40:[timeoffset:1200]:connection reset".
        msg = ":process:" + process + ":[timeoffset:" + timeout + "]:" + msg;

        if (errorMsg == 5001) {
            msg = "network is not available";
        }

        // Only one retry is allowed per task. Its code is kept so that a later final failure can
        // report both codes through notifyRetry.
        if (!hasRetryed && shouldRetry(msg)) {
            hasRetryed = true;
            retryErrorCode = errorMsg;
            retry(errorMsg, msg);
            return;
        }

        // The task is removed before the failure callback, so the handler no longer tracks it when
        // listeners run.
        taskStateHandler.removeTask(taskId);

        errorCallback.onUploadFailed(taskId, errorMsg, msg);
        if (hasRetryed) {
            notifyRetry(retryErrorCode, errorMsg);
        }
    }

    @Override
    public void releaseResources() {
        if (transferObserver != null) {
            // The listener is detached before the references are dropped, so the SDK stops
            // delivering events to this task.
            transferObserver.cleanTransferListener();
            transferObserver = null;
        }

        if (transferListener != null) {
            transferListener = null;
        }

        if (transferUtility != null) {
            transferUtility = null;
        }
    }

    @Override
    public String getErrorTag() {
        return "AWSERROR";
    }

    @Override
    public void checkPendingUploads() {
        // The type is reported idle only when the utility exists and holds no upload transfers at
        // all.
        taskStateHandler.checkType(5);
        if (transferUtility != null) {
            List<TransferObserver> observers = transferUtility.getTransfersWithType(TransferType.UPLOAD);
            if (observers == null || observers.size() == 0) {
                // No pending upload operations.
                taskStateHandler.onTypeIdle(5);
            }
        }
    }

    @Override
    public void stop() {
        // stopped is set before pausing, so callbacks raised by the pause are ignored by the
        // listener.
        stopped = true;
        if (transferUtility != null && transferObserver != null) {
            // The transfer is paused, not cancelled, so its saved id can still be resumed later by
            // doUpload.
            transferUtility.pause(transferObserver.getId());
            transferUtility = null;
            transferObserver.cleanTransferListener();
            transferObserver = null;
        }
    }
}
