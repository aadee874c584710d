/*
 * Reports the outcome of one video upload to the tracker from VideoRingLauncher's config. Each
 * BaseResponse passed to onNext is sent as a "Video_Ring_Upload_Result" event with its success,
 * code and message plus the request's values. An error sends the same event with the same keys, so
 * both outcomes share one shape. Subscription and completion need no handling.
 */
package com.selvanex.mobile.component.videoring.ui;

import com.selvanex.mobile.component.videoring.VideoRingConfig;
import com.selvanex.mobile.component.videoring.VideoRingLauncher;
import com.selvanex.mobile.component.videoring.api.UploadRequest;
import com.selvanex.mobile.component.videoring.util.Logger;
import com.selvanex.mobile.platform.httpcore.BaseResponse;

import io.reactivex.Observer;

import java.util.HashMap;

public final class UploadObserver implements Observer {
    /**
     * The request that was submitted; its values tag every event so results can be matched to a
     * tid.
     */
    final UploadRequest request;

    public UploadObserver(UploadRequest request) {
        this.request = request;
    }

    /**
     * Tracking is skipped when there is no config or no tracker.
     */
    public void reportUpload(BaseResponse response) {
        HashMap<String, String> localMap = new HashMap<>();
        localMap.put("success", String.valueOf(response.success));
        localMap.put("code", String.valueOf(response.code));
        localMap.put("errorMsg", response.message);
        localMap.put("tid", request.tid);
        localMap.put("phone", request.phone);
        localMap.put("v_name", request.videoName);
        localMap.put("v_file", request.videoPath);
        localMap.put("v_img", request.imagePath);

        VideoRingConfig config = VideoRingLauncher.getConfig();
        if (config != null && config.tracker != null) {
            config.tracker.trackEvent("Video_Ring_Upload_Result", localMap);
        }
    }

    public void onComplete() {
    }

    public void onError(Throwable error) {
        HashMap<String, String> localMap = new HashMap<>();
        localMap.put("success", "false");
        // Errors are reported with success "false" and the fixed code -99999 in place of response
        // values.
        localMap.put("code", String.valueOf(-99999));
        localMap.put("errorMsg", error.getMessage());
        localMap.put("tid", this.request.tid);
        localMap.put("phone", this.request.phone);
        localMap.put("v_name", this.request.videoName);
        localMap.put("v_file", this.request.videoPath);
        localMap.put("v_img", this.request.imagePath);
        VideoRingConfig config = VideoRingLauncher.getConfig();
        if (config != null && config.tracker != null) {
            config.tracker.trackEvent("Video_Ring_Upload_Result", localMap);
        }

        // An error is also logged with its class name, which reportUpload does not do.
        Logger.e(QRingPreviewActivity.companion.getTAG(), "onError=" + error.getClass().getSimpleName(), error);

    }

    public void onNext(Object t) {
        // Each emitted item is cast to BaseResponse, so the upload stream must emit only that
        // type.
        reportUpload((BaseResponse) t);
    }

    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }
}
