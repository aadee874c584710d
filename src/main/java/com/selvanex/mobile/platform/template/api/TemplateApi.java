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
import com.selvanex.mobile.platform.template.api.model.TemplateClassListResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupListResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupNewCountResp;
import com.selvanex.mobile.platform.template.api.model.TemplateInfoListV3Response;
import com.selvanex.mobile.platform.template.api.model.TemplateRollListResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateSearchResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateSearchResponse1;
import com.selvanex.mobile.platform.template.api.model.UpdateAudioResponse;

import rx.core.RxObservable;
import rx.core.RxStream;

import rest.http.Body;
import rest.http.Get;
import rest.http.Post;
import rest.http.QueryMap;
import rest.http.Url;

import java.util.Map;

import httpclient.body.RequestBody;

/**
 * Template and audio endpoints. GET calls take a map that supplies the query parameters.
 * TemplateRequests passes each call's path string, unchanged, to its factory and params builder,
 * so edit both together.
 */
public interface TemplateApi {
   /**
    * getDetail and getCate carry no api/rest/tc prefix, so they resolve against whatever base the
    * factory supplies for those paths.
    */
   @Get(value = "getDetail")
   RxStream<SpecificTemplateGroupResponse> getSpecificTemplateGroup(@QueryMap Map<String, Object> options);

   @Get(value = "getCate")
   RxStream<TemplateGroupListResponse> getTemplateGroupList(@QueryMap Map<String, Object> options);

   @Get(value = "api/rest/tc/getSpecificTemplateInfo")
   RxStream<SpecificTemplateInfoResponse> getSpecificTemplateInfo(@QueryMap Map<String,Object> options);

   @Get(value = "api/rest/tc/getSpecificTemplateInfoV2")
   RxStream<SpecificTemplateInfoV2Response> getSpecificTemplateInfoV2(@QueryMap Map<String,Object> options);

   @Get(value = "api/rest/tc/getSpecificTemplateRoll")
   RxStream<SpecificTemplateRollResponse> getSpecificTemplateRoll(@QueryMap Map<String,Object> options);

   @Get(value = "api/rest/tc/getAudioClassList")
   RxStream<AudioClassListResponse> getAudioClassList(@QueryMap Map<String,Object> options);

   @Get(value = "api/rest/tc/getAudioInfoClassList")
   RxStream<AudioInfoClassListResponse> getAudioInfoClassList(@QueryMap Map<String,Object> options);

   @Get(value = "api/rest/tc/getAudioInfoList")
   RxStream<AudioInfoListResponse> getAudioInfoList(@QueryMap Map<String,Object> options);

   @Get(value = "api/rest/tc/getAudioInfoListWithFuzzyMatch")
   RxStream<AudioInfoListWithFuzzyMatchResponse> getAudioInfoListWithFuzzyMatch(@QueryMap Map<String,Object> options);

    @Get(value = "api/rest/tc/getAudioInfoRecommendList")
    RxStream<AudioInfoRecommendListResponse> getAudioInfoRecommendList(@QueryMap Map<String,Object> options);

   /**
    * Paths with and without a leading '/' are mixed. Each is passed on exactly as written, so keep
    * each one as it is.
    */
   @Get(value = "/api/rest/tc/getSearchKeyword")
   RxStream<TemplateSearchKeyResponse> getSearchKeyWord(@QueryMap Map<String,Object> options);

   @Get(value = "/api/rest/tc/getTemplateByTtid")
   RxStream<TemplateByTTidResponse> getTemplateByTtid(@QueryMap Map<String,Object> options);

    @Get(value = "/api/rest/tc/searchTemplate")
    RxStream<TemplateSearchResponse> searchTemplate(@QueryMap Map<String,Object> options);

    @Get(value = "api/rest/tc/getTemplateClassList")
    RxStream<TemplateClassListResponse> getTemplateClassList(@QueryMap Map<String,Object> options);

    @Get(value = "api/rest/tc/getTemplateInfoListV3")
    RxStream<TemplateInfoListV3Response> getTemplateInfoListV3(@QueryMap Map<String,Object> options);

    @Get(value = "api/rest/tc/getTemplateRollList")
    RxStream<TemplateRollListResponse> getTemplateRollList(@QueryMap Map<String,Object> options);

    /**
     * searchTemplate is overloaded. A query map gives an RxStream GET, a body alone posts to this
     * fixed path, and a body with a URL posts to that URL.
     */
    @Post(value = "api/rest/tc/audio/country/search")
    RxObservable<TemplateSearchResponse1> searchTemplate(@Body RequestBody body);
    // Same search, posted to a full URL given by the caller
    @Post
    RxObservable<TemplateSearchResponse1> searchTemplate(@Url String url, @Body RequestBody body);

    @Get(value = "/api/rest/tc/getCustomCaptions")
    RxStream<CustomCaptionsResp> getCustomCaptions(@QueryMap Map<String,Object> options);

   @Get(value = "/api/rest/tc/getTemplateGroupNewCount")
   RxStream<TemplateGroupNewCountResp> getTemplateGroupNewCount(@QueryMap Map<String,Object> options);

    /**
     * The only update call here; it posts a JSON body rather than a query map.
     */
    @Post(value = "/api/rest/tc/updateAudioInfoById")
    RxStream<UpdateAudioResponse> updateAudioInfoById(@Body RequestBody body);
}
