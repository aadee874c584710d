/*
 * Retrofit interface for the template centre: template groups and info, audio classes and lists,
 * search, captions, new-group counts and audio updates, each returned as an RxJava Observable of a
 * Gson model. Most calls are GETs whose query string comes from an options map, while the POST
 * searches and updateAudioInfoById take a ready RequestBody. The static getTemplateCenter ties the
 * service and its parameters to one path string and moves the call onto the IO scheduler, the same
 * pattern TemplateRequests follows for the other calls.
 */
package com.selvanex.mobile.platform.template.api;

import com.selvanex.mobile.platform.template.api.model.AudioClassListResponse;
import com.selvanex.mobile.platform.template.api.model.AudioInfoClassListResponse;
import com.selvanex.mobile.platform.template.api.model.AudioInfoListResponse;
import com.selvanex.mobile.platform.template.api.model.AudioInfoListWithFuzzyMatchResponse;
import com.selvanex.mobile.platform.template.api.model.AudioInfoRecommendListResponse;
import com.selvanex.mobile.platform.template.api.model.CustomCaptionsResp;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateInfoResponse;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateInfoV2Response;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateRollResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateByTTidResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateCenterResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateClassListResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupListResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupNewCountResp;
import com.selvanex.mobile.platform.template.api.model.TemplateInfoListV3Response;
import com.selvanex.mobile.platform.template.api.model.TemplateRollListResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateSearchResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateSearchResponse1;
import com.selvanex.mobile.platform.template.api.model.UpdateAudioResponse;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestParams;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

import okhttp3.RequestBody;

public interface TemplateApi {
   /**
    * A path without a leading slash: Retrofit appends it to the base URL's own path, whereas paths
    * that start with a slash resolve from the host root.
    */
   @GET(value = "getDetail")
   Observable<SpecificTemplateGroupResponse> getSpecificTemplateGroup(@QueryMap Map<String, Object> options);

   @GET(value = "getCate")
   Observable<TemplateGroupListResponse> getTemplateGroupList(@QueryMap Map<String, Object> options);

   @GET(value = "api/rest/tc/getSpecificTemplateInfo")
   Observable<SpecificTemplateInfoResponse> getSpecificTemplateInfo(@QueryMap Map<String,Object> options);

   @GET(value = "api/rest/tc/getSpecificTemplateInfoV2")
   Observable<SpecificTemplateInfoV2Response> getSpecificTemplateInfoV2(@QueryMap Map<String,Object> options);

   @GET(value = "api/rest/tc/getSpecificTemplateRoll")
   Observable<SpecificTemplateRollResponse> getSpecificTemplateRoll(@QueryMap Map<String,Object> options);

   @GET(value = "api/rest/tc/getAudioClassList")
   Observable<AudioClassListResponse> getAudioClassList(@QueryMap Map<String,Object> options);

   @GET(value = "api/rest/tc/getAudioInfoClassList")
   Observable<AudioInfoClassListResponse> getAudioInfoClassList(@QueryMap Map<String,Object> options);

   @GET(value = "api/rest/tc/getAudioInfoList")
   Observable<AudioInfoListResponse> getAudioInfoList(@QueryMap Map<String,Object> options);

   @GET(value = "api/rest/tc/getAudioInfoListWithFuzzyMatch")
   Observable<AudioInfoListWithFuzzyMatchResponse> getAudioInfoListWithFuzzyMatch(@QueryMap Map<String,Object> options);

    @GET(value = "api/rest/tc/getAudioInfoRecommendList")
    Observable<AudioInfoRecommendListResponse> getAudioInfoRecommendList(@QueryMap Map<String,Object> options);

   /**
    * Leading slash: resolved from the host root, not under the base URL's path.
    */
   @GET(value = "/api/rest/tc/getSearchKeyword")
   Observable<TemplateSearchKeyResponse> getSearchKeyWord(@QueryMap Map<String,Object> options);

   @GET(value = "/api/rest/tc/getTemplateByTtid")
   Observable<TemplateByTTidResponse> getTemplateByTtid(@QueryMap Map<String,Object> options);

    /**
     * searchTemplate is overloaded: this GET takes a query map and returns TemplateSearchResponse,
     * while the POST forms below take a RequestBody and return TemplateSearchResponse1.
     */
    @GET(value = "/api/rest/tc/searchTemplate")
    Observable<TemplateSearchResponse> searchTemplate(@QueryMap Map<String,Object> options);

    @GET(value = "api/rest/tc/getTemplateClassList")
    Observable<TemplateClassListResponse> getTemplateClassList(@QueryMap Map<String,Object> options);

    @GET(value = "api/rest/tc/getTemplateInfoListV3")
    Observable<TemplateInfoListV3Response> getTemplateInfoListV3(@QueryMap Map<String,Object> options);

    @GET(value = "api/rest/tc/getTemplateRollList")
    Observable<TemplateRollListResponse> getTemplateRollList(@QueryMap Map<String,Object> options);

    /**
     * Posts to the audio country search path relative to the base URL; TemplateRequests uses this
     * form when no base URL is supplied.
     */
    @POST(value = "api/rest/tc/audio/country/search")
    Observable<TemplateSearchResponse1> searchTemplate(@Body RequestBody body);
    // Same search, posted to a full URL given by the caller
    @POST
    Observable<TemplateSearchResponse1> searchTemplate(@Url String url, @Body RequestBody body);

    @GET(value = "/api/rest/tc/getCustomCaptions")
    Observable<CustomCaptionsResp> getCustomCaptions(@QueryMap Map<String,Object> options);

   @GET(value = "/api/rest/tc/getTemplateGroupNewCount")
   Observable<TemplateGroupNewCountResp> getTemplateGroupNewCount(@QueryMap Map<String,Object> options);

    @POST(value = "/api/rest/tc/updateAudioInfoById")
    Observable<UpdateAudioResponse> updateAudioInfoById(@Body RequestBody body);

    @GET(value = "api/rest/tc/getTemplateCenter")
    Observable<TemplateCenterResponse> getTemplateCenterList(@QueryMap Map<String,Object> options);

    /**
     * The template centre's groups for the content's country, language and models, requested on
     * the IO scheduler; a failure while building the call becomes an error stream.
     */
    static Observable<TemplateCenterResponse> getTemplateCenter(JSONObject content) {
        // The same string keys ApiServiceFactory and RequestParams.build and matches the @GET
        // value of getTemplateCenterList, so changing one means changing all three.
        String apiPath = "api/rest/tc/getTemplateCenter";
        try {
            // Creating the service and building the map can throw, hence the try; the request
            // itself runs only once the Observable is subscribed.
            TemplateApi api = ApiServiceFactory.createService(TemplateApi.class, apiPath);
            // subscribeOn(Schedulers.io()) puts the request on the IO pool; no observeOn is
            // applied, so results arrive on an IO thread unless the caller switches.
            return api.getTemplateCenterList(RequestParams.build(apiPath, content, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            // Returning the failure as a stream lets callers handle build errors in onError, the
            // same way as network errors.
            return Observable.error(e);
        }
    }
}
