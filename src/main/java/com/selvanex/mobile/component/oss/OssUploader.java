/*
 * Entry point for uploads. upload checks that the manager was initialised and tries to restore a
 * cached token for the task. It then either starts at once or first requests a token from the
 * server and starts after that. Starting picks an uploader by the token's storage type and hands
 * it to OssManager to be queued. A numeric error code goes to the entity's error callback when the
 * file is invalid or no matching uploader can be made. Failures are reported only when the entity
 * has an error callback; without one they end silently.
 */
package com.selvanex.mobile.component.oss;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.component.oss.a.AliUploader;
import com.selvanex.mobile.component.oss.aws.AwsUploadTask;
import com.selvanex.mobile.component.oss.callback.ErrorCallback;
import com.selvanex.mobile.component.oss.callback.UploadListener;
import com.selvanex.mobile.platform.oss.model.OSSUploadResponse;

public class OssUploader {
    /**
     * Cached results of the class checks in createUpload. They are static, so one successful check
     * serves every later upload.
     */
    private static volatile boolean awsAvailable = false;
    private static volatile boolean aliAvailable = false;

    public static void init(Context context, UploadListener uploadListener) {
        OssManager.getInstance().init(context, uploadListener);
    }

    public static void upload(final String taskId, final UploadFileEntity entity) {
        // Code 2013 means the manager was not initialised.
        if (!OssManager.getInstance().initialized) {
            ErrorCallback errorCallback = entity.ossConfig;
            if (errorCallback != null) {
                errorCallback.onUploadFailed(taskId, 2013, "upload not init fail");
                return;
            }
            return;
        }
        IapModuleHost.register(taskId, entity);
        // Tries to reuse a cached token; updateUploadConfig fills ossUploadToken only when a
        // record exists for the task and the file is unchanged.
        if (entity.ossUploadToken == null) {
            OssManager.getInstance().updateUploadConfig(taskId, entity);
        }
        if (entity.ossUploadToken != null) {
            startUploadTask(taskId, entity);
        } else {
            OssManager.requestUploadUrlDefault(entity.localFilePath, entity.overwrite, entity.multipart, entity.countryCode, new UploadCallback() {
                @Override
                public void onResponse(OSSUploadResponse response, String errorMsg) {
                    // A failed token request reports code 2012. With no response, the message is
                    // the error message or a fixed text. With a response that lacks data, the
                    // message holds its code and message: code 500 with message "busy" gives
                    // "responseCode:500,msg:busy", with ",errorMsg:" and the error message added
                    // when one is present.
                    if (response == null || response.data == null) {
                        if (entity.ossConfig != null) {
                            if (response == null) {
                                ErrorCallback errorCallback = entity.ossConfig;
                                String id = taskId;
                                if (errorMsg == null) {
                                    errorMsg = "ossUploadResponse result error";
                                }
                                errorCallback.onUploadFailed(id, 2012, errorMsg);
                                return;
                            }
                            String detail = "responseCode:" + response.code + ",msg:" + response.message;
                            if (errorMsg != null) {
                                detail = detail + ",errorMsg:" + errorMsg;
                            }
                            entity.ossConfig.onUploadFailed(taskId, 2012, detail);
                            return;
                        }
                        return;
                    }
                    // The token must be on the entity before starting, because createUpload reads
                    // info.ossUploadToken.
                    OssManager.applyUploadResponse(taskId, entity, response);
                    OssUploader.dispatchUpload(taskId, entity);
                }
            });
        }
    }

    private static void startUploadTask(String taskId, UploadFileEntity entity) {
        UploadHolder holder = createUpload(taskId, entity);
        if (UploadHolder.getErrorCode(holder) != 0) {
            if (entity.ossConfig != null) {
                entity.ossConfig.onUploadFailed(taskId, UploadHolder.getErrorCode(holder), "create upload fail");
                return;
            }
            return;
        }
        OssManager.getInstance().submitTask(taskId, entity, UploadHolder.getUploader(holder));
    }

    /**
     * Returns a holder with either an uploader or a non-zero error code. The file check runs
     * first, and its own code is returned unchanged. After that, a null or unknown ossType, or an
     * uploader whose class could not be found, gives 2007. Callers must have set ossUploadToken;
     * both routes in this class do so before calling.
     */
    private static UploadHolder createUpload(String taskId, UploadFileEntity info) {
        UploadHolder holder = new UploadHolder();
        UploadHolder.setErrorCode(holder, info.validateFile());
        if (UploadHolder.getErrorCode(holder) != 0) {
            return holder;
        }
        String validateOssType = info.ossUploadToken.ossType;
        if (validateOssType == null) {
            UploadHolder.setErrorCode(holder, 2007);
            return holder;
        }
        OssUploadTask uploader = null;
        if (validateOssType.equals("ali")) {
            // The Ali uploader is optional; check once that its class is present
            if (!aliAvailable) {
                // If the class lookup throws, the flag stays false and the check runs again on the
                // next upload.
                try {
                    if (!TextUtils.isEmpty(AliUploader.class.getSimpleName())) {
                        aliAvailable = true;
                    }
                } catch (Throwable th) {
                }
            }
            if (aliAvailable) {
                uploader = new AliUploader(taskId);
            }
        } else if (validateOssType.equals("aws")) {
            // The AWS uploader is optional; check once that its class is present
            if (!awsAvailable) {
                try {
                    if (!TextUtils.isEmpty(AwsUploadTask.class.getSimpleName())) {
                        awsAvailable = true;
                    }
                } catch (Throwable th2) {
                }
            }
            if (awsAvailable) {
                uploader = new AwsUploadTask(taskId);
            }
        }
        if (uploader == null) {
            UploadHolder.setErrorCode(holder, 2007);
            return holder;
        }
        UploadHolder.setUploader(holder, uploader);
        return holder;
    }

    /**
     * Public route used once a token has been obtained; it does the same as startUploadTask.
     */
    public static void dispatchUpload(String taskId, UploadFileEntity entity) {
        startUploadTask(taskId, entity);
    }

    /**
     * Carries the two results of createUpload; an errorCode of 0 means the uploader is set. The
     * setters return the value they assign.
     */
    public static class UploadHolder {
        private OssUploadTask uploader;
        private int errorCode;

        private UploadHolder() {
        }

        public static int getErrorCode(UploadHolder holder) {
            return holder.errorCode;
        }

        public static OssUploadTask getUploader(UploadHolder holder) {
            return holder.uploader;
        }

        public static int setErrorCode(UploadHolder holder, int errorCode) {
            holder.errorCode = errorCode;
            return errorCode;
        }

        public static OssUploadTask setUploader(UploadHolder holder, OssUploadTask ossUploadTask) {
            holder.uploader = ossUploadTask;
            return ossUploadTask;
        }
    }
}
