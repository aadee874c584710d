/*
 * Retrofit service with two short-link calls, each returning an RxJava Observable of
 * ShortLinkResponse.
 */
package com.selvanex.mobile.platform.link;

import com.selvanex.mobile.platform.link.model.ShortLinkResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

import okhttp3.RequestBody;

public interface QLinkApi {
    @GET("/app/{sid}")
    Observable<ShortLinkResponse> short2Long(@Path("sid") String sid, @QueryMap Map<String, Object> queryMap);

    /**
     * Posts a caller-built request body to create a short link.
     */
    @POST("/app/url")
    Observable<ShortLinkResponse> long2Short(@Body RequestBody jsonObject);
}
