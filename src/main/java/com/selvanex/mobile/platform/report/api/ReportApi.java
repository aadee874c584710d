/*
 * Retrofit declarations for the report endpoints. Each method POSTs a RequestBody built by the
 * caller and maps the JSON reply into its own BaseResponse subclass. The result is an Observable,
 * and the request is sent only once it is subscribed.
 */
package com.selvanex.mobile.platform.report.api;

import com.selvanex.mobile.platform.report.api.model.ChangeLinkResponse;
import com.selvanex.mobile.platform.report.api.model.ReportChannelResponse;
import com.selvanex.mobile.platform.report.api.model.ReportCrashResponse;
import com.selvanex.mobile.platform.report.api.model.ReportErrorResponse;
import com.selvanex.mobile.platform.report.api.model.ReportSourceResponse;
import com.selvanex.mobile.platform.report.api.model.ReportThirdtResponse;
import com.selvanex.mobile.platform.report.api.model.ReportUACResponse;
import com.selvanex.mobile.platform.report.api.model.ReportVCMResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the relative paths below.
     */
    @POST("/api/rest/report/change/deeplink")
    Observable<ChangeLinkResponse> changeDeepLink(@Body RequestBody requestBody);

    /**
     * This is a relative path, so Retrofit appends it to the base URL's own path.
     */
    @POST("api/rest/report/channel")
    Observable<ReportChannelResponse> channel(@Body RequestBody requestBody);

    @POST("api/rest/report/crash")
    Observable<ReportCrashResponse> crash(@Body RequestBody requestBody);

    @POST("api/rest/report/app/error")
    Observable<ReportErrorResponse> error(@Body RequestBody requestBody);

    @POST("api/rest/report/sourcereport")
    Observable<ReportSourceResponse> sourcereport(@Body RequestBody requestBody);

    @POST("api/rest/report/link/record")
    Observable<ReportThirdtResponse> thirdLinkRecord(@Body RequestBody requestBody);

    @POST("api/rest/report/v3/uacs2s")
    Observable<ReportUACResponse> uacs2s(@Body RequestBody requestBody);

    @POST("api/rest/report/vcmdeeplink")
    Observable<ReportVCMResponse> vcmdeepLink(@Body RequestBody requestBody);
}
