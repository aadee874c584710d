package com.selvanex.teldedex.app.school;

import android.util.Log;

import com.selvanex.mobile.platform.school.api.SchoolRemoteApi;
import com.selvanex.mobile.platform.school.api.model.CommonResponseResult;
import com.selvanex.mobile.platform.school.api.model.VideoListResult;
import com.selvanex.teldedex.app.home8.course.callback.LoadCallback;
import com.selvanex.teldedex.app.school.api.model.VideoLabelInfo;
import com.selvanex.teldedex.app.school.callback.SchoolListCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The school (course) page's requests, with results delivered on the main thread.
 */
public final class SchoolApi {
    private static final String TAG = "SchoolApi";
    private static final int PAGE_SIZE = 20;
    private static final SchoolApi INSTANCE = new SchoolApi();

    private SchoolApi() {
    }

    public static SchoolApi getInstance() {
        return INSTANCE;
    }

    /** The video labels; a failed request or a reply without success reports onError. */
    public void requestVideoLabels(LoadCallback callback, String lang, String countryCode) {
        SchoolRemoteApi.getVideoLabels(lang, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CommonResponseResult<List<VideoLabelInfo>> result) -> {
                    if (result != null && result.success) {
                        callback.onSuccess(result.data);
                    } else {
                        callback.onError(result == null ? null : result.message);
                    }
                }, e -> callback.onError(e.getMessage()));
    }

    /** Page pageNum of the label's videos; a failure is logged and reports nothing. */
    public void requestVideoList(int categoryId, int pageNum, SchoolListCallback callback, String lang, String countryCode) {
        SchoolRemoteApi.getVideoList(categoryId, pageNum, PAGE_SIZE, lang, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CommonResponseResult<VideoListResult> result) -> {
                    if (result == null || !result.success || result.data == null) {
                        Log.w(TAG, "video list of " + categoryId + " failed: " + (result == null ? null : result.message));
                        return;
                    }
                    VideoListResult page = result.data;
                    callback.onLoaded(categoryId, page.pageNum, page.totalCount,
                            page.list == null ? new ArrayList<>() : page.list);
                }, e -> Log.w(TAG, "video list of " + categoryId + " failed", e));
    }
}
