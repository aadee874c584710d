/*
 * Declares the Retrofit HTTP endpoints for template, category, scene, package and audio data, each
 * returning an RxJava Single that emits one result or an error. Every GET takes its query
 * parameters from a map built by the caller, and the single POST sends a prepared request body. No
 * request is made until a Single is subscribed, and each subscription sends its own request.
 */
package com.selvanex.teldedex.template.data.api;

import com.selvanex.teldedex.template.data.api.model.SearchAudioInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategoryList;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioInfoList;
import com.selvanex.teldedex.template.data.api.model.TemplateCategoryInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateDownloadInfo;
import com.selvanex.teldedex.template.data.api.model.TemplatePackageInfoList;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseList;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseRoll;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseScene;
import com.selvanex.teldedex.template.data.api.model.TemplateSceneTemplateList;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.Response;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

/**
 * Endpoint paths have no leading slash, so Retrofit resolves each one relative to the base URL's
 * path instead of replacing it.
 */
public interface TemplateApi {

    /**
     * With encoded set to true, Retrofit does not percent-encode the map's keys and values again,
     * so callers must pass values that are already URL-safe; a raw space or ampersand would break
     * the query.
     */
    @GET(value = "ta")
    Single<Response<List<TemplateCategoryInfo>>> getTemplateCategoryList(
            @QueryMap(encoded = true) Map<String, String> map);


    @GET(value = "td")
    Single<Response<String>> confirmTemplateDownload(
            @QueryMap(encoded = true) Map<String, String> map);


    /**
     * Without the Response wrapper, a non-2xx status fails the Single with an HTTP error; the
     * wrapped methods still emit, so callers must check the status code and the body themselves.
     */
    @GET(value = "tc")
    Single<TemplateDownloadInfo> getTemplateDownloadInfo(
            @QueryMap(encoded = true) Map<String, String> map);


    @GET(value = "ts")
    Single<Response<TemplatePackageInfoList>> getTemplatePackageList(
            @QueryMap(encoded = true) Map<String, String> map);


    /**
     * The JSON array is converted straight into a list, with no access to status or headers.
     */
    @GET(value = "tb")
    Single<List<TemplateResponseInfo>> getSpecifiedTemplateList(
            @QueryMap(encoded = true) Map<String, String> map);


    @GET(value = "tz")
    Single<List<TemplateResponseRoll>> getSpecifiedCategoryTemplateRoll(
            @QueryMap(encoded = true) Map<String, String> map);


    /**
     * Its counterpart, tz, returns a bare list of rolls; this one wraps a single roll in Response.
     */
    @GET(value = "tza")
    Single<Response<TemplateResponseRoll>> getSpecifiedCategoryRollTemplate(
            @QueryMap(encoded = true) Map<String, String> map);


    @GET(value = "tg")
    Single<Response<TemplateResponseInfo>> getSpecifiedCategoryTemplate(
            @QueryMap(encoded = true) Map<String, String> map);

    @GET(value = "tr")
    Single<Response<TemplateResponseList>> getSpecifiedCategoryPushTemplateList(
            @QueryMap(encoded = true) Map<String, String> map);


    @GET(value = "th")
    Single<Response<TemplateResponseScene>> getSpecifiedCategoryScene(
            @QueryMap(encoded = true) Map<String, String> map);


    @GET(value = "ti")
    Single<Response<TemplateSceneTemplateList>> getSpecifiedCategorySceneTemplateList(
            @QueryMap(encoded = true) Map<String, String> map);


    @GET(value = "tu")
    Single<Response<TemplateResponseList>> getSpecifiedPackageTemplateList(
            @QueryMap(encoded = true) Map<String, String> map);

    @GET(value = "tac")
    Single<Response<TemplateAudioInfoList>> getRecommendAudioList(
            @QueryMap(encoded = true) Map<String, String> map);


    @GET(value = "getCate")
    Single<Response<TemplateAudioCategoryList>> getAudioCategoryList(
            @QueryMap(encoded = true) Map<String, String> map);


    @GET(value = "getDetail")
    Single<Response<TemplateAudioInfoList>> getSpecifiedCategoryAudioList(
            @QueryMap(encoded = true) Map<String, String> map);


    /**
     * Search terms in the map must be encoded by the caller because encoding is turned off.
     */
    @GET(value = "searchaudio")
    Single<Response<List<SearchAudioInfo>>> searchAudio(@QueryMap(encoded = true) Map<String, String> map);


    /**
     * The RequestBody goes out unchanged without passing through a converter, and the reply is
     * parsed into a generic Gson JsonObject rather than a model class.
     */
    @POST(value = "updateAudioInfoDownCount")
    Single<JsonObject> updateAudioDownCount(@Body RequestBody body);
}
