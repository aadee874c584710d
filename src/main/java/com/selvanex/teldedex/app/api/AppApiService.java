/*
 * Retrofit interface for the app endpoints, whose relative paths resolve against the base url of
 * the Retrofit that AppApiClient builds from the site url. Each GET method takes its whole query
 * from a map marked encoded = true, so Retrofit adds the names and values without percent-encoding
 * them again. Every method returns its typed result in an RxJava Single.
 */
package com.selvanex.teldedex.app.api;

import com.selvanex.teldedex.app.api.model.AppVersionInfo;
import com.selvanex.teldedex.app.api.model.SnsConfigResult;
import com.selvanex.teldedex.app.api.model.SplashRequestResult;
import com.selvanex.teldedex.router.banner.BannerResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

public interface AppApiService {
    @GET("sa")
    Single<AppVersionInfo> getAppVersionInfo(@QueryMap(encoded = true) Map<String, String> map);

    @GET("yx")
    Single<List<BannerResult>> getBanners(@QueryMap(encoded = true) Map<String, String> map);

    @GET("configuration")
    Single<JsonObject> getConfiguration(@QueryMap(encoded = true) Map<String, String> map);

    @GET("sj")
    Single<JsonObject> getExtraInfo(@QueryMap(encoded = true) Map<String, String> map);

    @GET("sh")
    Single<JsonObject> getShareInfo(@QueryMap(encoded = true) Map<String, String> map);

    @GET("si")
    Single<List<SplashRequestResult>> getSplashList(@QueryMap(encoded = true) Map<String, String> map);

    @GET("st")
    Single<JsonObject> getStatus(@QueryMap(encoded = true) Map<String, String> map);

    @GET("su")
    Single<List<SnsConfigResult>> getSnsConfigList(@QueryMap(encoded = true) Map<String, String> map);

    @GET("uploadfilerecord")
    Single<JsonObject> uploadFileRecord(@QueryMap(encoded = true) Map<String, String> map);

    /**
     * The two POST methods take a finished RequestBody, which AppApiClient builds with
     * ApiRequests.createSignedRequest, so no query parameters are added here.
     */
    @POST("so")
    Single<JsonObject> postAppRecord(@Body RequestBody body);

    @POST("sw")
    Single<JsonObject> postSnsConfig(@Body RequestBody body);
}
