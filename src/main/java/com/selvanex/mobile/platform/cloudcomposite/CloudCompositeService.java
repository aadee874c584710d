/*
 * Builds JSON bodies for the make and queryResult endpoints and returns the Retrofit Observables
 * that send them. Each method logs the body, creates a CloudCompositeApi service for its path,
 * wraps the JSON through RequestBuilder.buildRequestBody and subscribes on the io scheduler.
 * Nothing is sent until the caller subscribes.
 */
package com.selvanex.mobile.platform.cloudcomposite;

import com.google.gson.Gson;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeMakeRequest;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeMakeResponse;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeQueryResponse;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.mobile.platform.util.HttpLog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class CloudCompositeService {

    private final static String TAG = "a";

    /**
     * Exceptions while building the call are logged and returned through Observable.error instead of thrown.
     */
    public static Observable<CloudCompositeMakeResponse> make(CloudCompositeMakeRequest request) {
        try {
            // Gson turns the request into a JSON string, which is parsed again into a JSONObject
            // because buildRequestBody takes one; a default Gson leaves null fields out of the
            // body.
            String raw = new Gson().toJson(request);
            JSONObject content = new JSONObject(raw);

            HttpLog.d("MivoViaHttpCore", TAG +"->api/rest/cfc/file/make->content="+content);

            // subscribeOn moves the network work onto the io scheduler; callers still choose the
            // thread they observe results on.
            return ApiServiceFactory.createService(CloudCompositeApi.class, "api/rest/cfc/file/make")
                    .make(RequestBuilder.buildRequestBody("api/rest/cfc/file/make", content, true))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", TAG +"->api/rest/cfc/file/make->e="+e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * Errors while building the body are logged and returned as in make. lastQuery is sent as a
     * JSON boolean.
     */
    public static Observable<CloudCompositeQueryResponse> queryResult(String businessId, boolean lastQuery) {
        try {

            JSONObject content = new JSONObject();
            content.put("businessId", businessId);
            content.put("lastQuery", lastQuery);

            HttpLog.d("MivoViaHttpCore", TAG +"->api/rest/cfc/file/queryResult->content="+content);

            return ApiServiceFactory.createService(CloudCompositeApi.class, "api/rest/cfc/file/queryResult")
                    .queryResult(RequestBuilder.buildRequestBody("api/rest/cfc/file/queryResult", content, true))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", TAG +"->api/rest/cfc/file/queryResult->e="+e.getMessage(), e);
            return Observable.error(e);
        }
    }
}
