/*
 * Holds the video path read from the launching intent and runs the two steps behind the activity's
 * upload button. compressVideo checks the path and emits it on compressResults; the activity then
 * calls uploadVideo, whose OssUploader callbacks post to uploadResults. The activity observes both
 * streams through the read-only LiveData getters.
 */
package com.selvanex.teldedex.editor.export.watermark;

import android.app.Application;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvanex.teldedex.common.HashUtils;
import com.selvanex.mobile.component.oss.OssUploader;
import com.selvanex.mobile.component.oss.UploadFileEntity;
import com.selvanex.mobile.component.oss.callback.ErrorCallback;

import unnamed.LiveEvent;

public class WatermarkViewModel extends AndroidViewModel {

    private static final String TAG = "WatermarkViewModel";
    private static final String KEY_EXTRA_DATA = "KEY_EXTRA_DATA";

    private LiveEvent<CompressResult> compressResults = new LiveEvent<>();
    private LiveEvent<UploadResult> uploadResults = new LiveEvent<>();

    private String videoPath;
    private String extraData;

    public WatermarkViewModel(Application application) {
        super(application);
    }

    /**
     * Reads the path and optional extra data; if the intent has no extras both stay null, so
     * compressVideo later reports failure.
     */
    public void loadIntentExtras(Intent intent) {
        BaseBundle extras = intent.getExtras();
        if (null != extras) {
            this.videoPath = extras.getString("intent_key_video_file_path");
            this.extraData = extras.getString(KEY_EXTRA_DATA, null);

            Log.d(TAG, "[init] " + videoPath + " " + extraData);
        }
    }

    public LiveData<CompressResult> getCompressLiveData() {
        return compressResults;
    }

    public LiveData<UploadResult> getUploadLiveData() {
        return uploadResults;
    }

    /**
     * Processes no file: a null or empty path yields CompressResult(false), otherwise the
     * unchanged path is emitted for upload.
     */
    public void compressVideo() {
        if (TextUtils.isEmpty(videoPath)) {
            Log.e(TAG, "[compress] video path is null");
            compressResults.setData(new CompressResult(false));
        } else {
            compressResults.setData(new CompressResult(true, videoPath));
        }
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Builds an upload entity for the local file whose callbacks report the returned value as the
     * url on success, or a failure without url.
     */
    public void uploadVideo(final String path) {
        final WatermarkViewModel viewModel = this;
        UploadFileEntity fileEntity = (new UploadFileEntity.Builder())
                .setUploadListener(new ErrorCallback() {
                    @Override
                    public void onUploadSuccess(String key, String value) {
                        Log.d(TAG, "[onUploadSuccess] " + value);
                        viewModel.uploadResults.postData((new UploadResult(true, value)));
                    }

                    @Override
                    public void onUploadFailed(String key, int status, String error) {
                        Log.e(TAG, "[onUploadFailed] " + status + " " + error);
                        viewModel.uploadResults.postData((new UploadResult(false)));
                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {
                    }
                })
                .setLocalFilePath(path)
                .build();

        // the remote object name is a hash of the path plus the current time
        String name = HashUtils.hash(path + System.currentTimeMillis());
        // Mixing in the time gives repeated uploads of the same path distinct names.
        OssUploader.upload(name, fileEntity);
    }
}
