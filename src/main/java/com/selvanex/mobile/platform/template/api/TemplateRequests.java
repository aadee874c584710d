/*
 * Static helpers that turn a JSONObject of parameters into an RxJava request on TemplateApi. Most
 * follow one order: log the path and content, create the service through ApiServiceFactory keyed
 * by the path, build the query map from that same path with RequestParams.build, call the matching
 * endpoint and subscribe on the IO scheduler. An exception while building the call is logged and
 * handed back as Observable.error instead of thrown. requestTemplateClassList builds an
 * authenticated body and posts to the audio country search, optionally at a caller-given base URL;
 * requestTemplateByTtids first joins its ids into the content.
 */
package com.selvanex.mobile.platform.template.api;

import android.text.TextUtils;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestAuthParams;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.mobile.platform.httpcore.RequestParams;
import com.selvanex.mobile.platform.template.api.model.AudioClassListResponse;
import com.selvanex.mobile.platform.template.api.model.AudioInfoClassListResponse;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateInfoV2Response;
import com.selvanex.mobile.platform.template.api.model.TemplateByTTidResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupListResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateSearchResponse1;
import com.selvanex.mobile.platform.util.HttpLog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

import okhttp3.RequestBody;

public class TemplateRequests {
    /**
     * Prepended to each log line, giving text such as a->getCate->content={...}.
     */
    private static final String TAG = "a";
    public static Observable<SpecificTemplateInfoV2Response> requestSpecificTemplateInfoV2(JSONObject content){
        String apiPath = "api/rest/tc/getSpecificTemplateInfoV2";
        // The full content goes to the debug log before any request is built, so every parameter
        // passed in is written there.
        HttpLog.d("MivoViaHttpCore", TAG + "->"+ apiPath + "->content=" + content);
        try {
            TemplateApi api = ApiServiceFactory.createService(TemplateApi.class, apiPath);
            return api.getSpecificTemplateInfoV2(RequestParams.build(apiPath, content, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            // The exception is logged with its stack and then returned as the stream's error, so
            // the caller still receives it.
            HttpLog.e("MivoViaHttpCore", TAG + "->"+ apiPath + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<TemplateGroupListResponse> requestTemplateGroupList(JSONObject content) {
        // A relative path without the api prefix that matches TemplateApi's @GET value exactly;
        // the helper depends on the two strings being identical.
        String apiPath = "getCate";
        HttpLog.d("MivoViaHttpCore", TAG + "->"+ apiPath + "->content=" + content);
        try {
            TemplateApi api = ApiServiceFactory.createService(TemplateApi.class, apiPath);
            return api.getTemplateGroupList(RequestParams.build(apiPath, content, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", TAG + "->"+ apiPath + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<SpecificTemplateGroupResponse> requestSpecificTemplateGroup(JSONObject content) {
        String apiPath = "getDetail";
        HttpLog.d("MivoViaHttpCore", TAG + "->"+ apiPath + "->content=" + content);
        try {
            TemplateApi api = ApiServiceFactory.createService(TemplateApi.class, apiPath);
            return api.getSpecificTemplateGroup(RequestParams.build(apiPath, content, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", TAG + "->"+ apiPath + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<AudioClassListResponse> requestAudioClassList(JSONObject content){
        String apiPath = "api/rest/tc/getAudioClassList";
        HttpLog.d("MivoViaHttpCore", TAG + "->"+ apiPath + "->content=" + content);
        try {
            TemplateApi api = ApiServiceFactory.createService(TemplateApi.class, apiPath);
            return api.getAudioClassList(RequestParams.build(apiPath, content, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", TAG + "->"+ apiPath + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<AudioInfoClassListResponse> requestAudioInfoClassList(JSONObject content){
        String apiPath = "api/rest/tc/getAudioInfoClassList";
        HttpLog.d("MivoViaHttpCore", TAG + "->"+ apiPath + "->content=" + content);
        try {
            TemplateApi api = ApiServiceFactory.createService(TemplateApi.class, apiPath);
            return api.getAudioInfoClassList(RequestParams.build(apiPath, content, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", TAG + "->"+ apiPath + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<TemplateSearchKeyResponse> requestSearchKeyword(JSONObject content){
        // Keeps the leading slash so it equals the @GET value of getSearchKeyWord;
        // RequestParams.build receives this exact string.
        String apiPath = "/api/rest/tc/getSearchKeyword";
        HttpLog.d("MivoViaHttpCore", TAG + "->"+ apiPath + "->content=" + content);
        try {
            TemplateApi api = ApiServiceFactory.createService(TemplateApi.class, apiPath);
            return api.getSearchKeyWord(RequestParams.build(apiPath, content, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", TAG + "->"+ apiPath + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

   /**
    * apiPath names getTemplateClassList and is used for logging, service creation and the auth
    * body, but the request sent is the audio country search POST, which returns
    * TemplateSearchResponse1.
    */
   public static Observable<TemplateSearchResponse1> requestTemplateClassList(JSONObject content, RequestAuthParams authParams, String url){
       String apiPath = "api/rest/tc/getTemplateClassList";
       HttpLog.d("MivoViaHttpCore", TAG + "->"+ apiPath + "->content=" + content);
       try {
           TemplateApi api = ApiServiceFactory.createService(TemplateApi.class, apiPath);
           // Unlike the other helpers, the parameters go into a body built with authParams rather
           // than into a query map.
           RequestBody body = RequestBuilder.buildAuthRequestBody(apiPath, content, authParams);
           Observable<TemplateSearchResponse1> v3Observable;
           // TextUtils.isEmpty is true for both a null and an empty url, and either selects the
           // relative search path on the service's base URL.
           if (TextUtils.isEmpty(url)) {
               v3Observable = api.searchTemplate(body);
           } else {
               // A base URL was given: append the search path to it
               if (url.endsWith("/")) {
                   v3Observable = api.searchTemplate(url + "api/rest/tc/audio/country/search", body);
               } else {
                   // Exactly one slash joins the two parts: base becomes
                   // base/api/rest/tc/audio/country/search, the same result that base/ gets from
                   // the branch above.
                   v3Observable = api.searchTemplate(url + "/" + "api/rest/tc/audio/country/search", body);
               }
           }
           // One subscribeOn covers whichever branch chose the call.
           return v3Observable.subscribeOn(Schedulers.io());
       } catch (Exception e) {
           HttpLog.e("MivoViaHttpCore", TAG + "->"+ apiPath + "->e=" + e.getMessage(), e);
           return Observable.error(e);
       }
   }

    /**
     * Fetches templates for several ids at once by sending them as a single comma-joined ttids
     * parameter.
     */
    public static Observable<TemplateByTTidResponse> requestTemplateByTtids(List<String> ttidList){

        JSONObject jsonObject = new JSONObject();
        try {
            StringBuilder builder = new StringBuilder();
            // A comma goes only between items: x, y, z give "x,y,z", one item stays as it is and
            // an empty list gives an empty string.
            for (int i = 0; i < ttidList.size(); i++) {
                builder.append(ttidList.get(i));
                if (i != ttidList.size() - 1) {
                    builder.append(",");
                }
            }
            jsonObject.put("ttids", builder.toString());
        }catch (Exception e){
            // A failure here, such as a null ttidList, returns an error stream without logging and
            // before any service is created.
            return Observable.error(e);
        }

        String apiPath = "/api/rest/tc/getTemplateByTtid";
        HttpLog.d("MivoViaHttpCore", TAG + "->"+ apiPath + "->content=" + jsonObject);
        try {
            TemplateApi api = ApiServiceFactory.createService(TemplateApi.class, apiPath);
            // Unlike the other helpers, the content logged and sent is the JSONObject built here,
            // not one passed in.
            return api.getTemplateByTtid(RequestParams.build(apiPath, jsonObject, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", TAG + "->"+ apiPath + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }
}
