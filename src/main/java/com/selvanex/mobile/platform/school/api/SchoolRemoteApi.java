package com.selvanex.mobile.platform.school.api;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.mobile.platform.httpcore.RequestParams;
import com.selvanex.mobile.platform.school.api.model.CommonResponseResult;
import com.selvanex.mobile.platform.school.api.model.VideoListResult;
import com.selvanex.teldedex.app.school.api.model.VideoLabelInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import org.json.JSONObject;

/**
 * The tutorial (school) server: video labels, a label's videos by page, and the report that a
 * video was watched. Calls run on the IO scheduler; a failure to build one becomes its error.
 */
public final class SchoolRemoteApi {
    private static final String LABELS = "api/rest/sc/medi/getTutorialVideoLabelList";
    private static final String VIDEOS = "api/rest/sc/medi/getTutorialVideoList";
    private static final String LEARN = "api/rest/sc/medi/learnTutorialVideo";

    interface SchoolService {
        @GET(LABELS)
        Single<CommonResponseResult<List<VideoLabelInfo>>> getLabels(@QueryMap Map<String, Object> options);

        @GET(VIDEOS)
        Single<CommonResponseResult<VideoListResult>> getVideos(@QueryMap Map<String, Object> options);

        @POST(LEARN)
        Single<CommonResponseResult<String>> learn(@Body RequestBody body);
    }

    private SchoolRemoteApi() {
    }

    public static Single<CommonResponseResult<List<VideoLabelInfo>>> getVideoLabels(String lang, String countryCode) {
        try {
            JSONObject content = new JSONObject().put("lang", lang).put("countryCode", countryCode);
            return ApiServiceFactory.createService(SchoolService.class, LABELS)
                    .getLabels(RequestParams.build(LABELS, content, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public static Single<CommonResponseResult<VideoListResult>> getVideoList(long labelId, int pageNum, int pageSize,
                                                                             String lang, String countryCode) {
        try {
            JSONObject content = new JSONObject().put("labelId", labelId).put("pageNum", pageNum)
                    .put("pageSize", pageSize).put("lang", lang).put("countryCode", countryCode);
            return ApiServiceFactory.createService(SchoolService.class, VIDEOS)
                    .getVideos(RequestParams.build(VIDEOS, content, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public static Single<CommonResponseResult<String>> reportVideoView(Long puid) {
        try {
            JSONObject content = new JSONObject().put("puid", puid);
            return ApiServiceFactory.createService(SchoolService.class, LEARN)
                    .learn(RequestBuilder.buildRequestBody(LEARN, content)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Single.error(e);
        }
    }
}
