/*
 * Static helpers that turn plain arguments into a JSON body for three support endpoints and return
 * the Retrofit stream. Each one builds a JSONObject and passes the endpoint path to both
 * ApiServiceFactory.createService and RequestBuilder.buildRequestBody. It then calls the matching
 * SupportApi method with subscribeOn(Schedulers.io()), so results arrive off the main thread
 * unless the caller adds observeOn. Exceptions thrown while building are logged and returned as an
 * error stream.
 */
package com.selvanex.mobile.platform.support.api;

import android.text.TextUtils;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.mobile.platform.support.api.model.AppConfigResponse;
import com.selvanex.mobile.platform.support.api.model.PageElementReq;
import com.selvanex.mobile.platform.support.api.model.PageElementResp;
import com.selvanex.mobile.platform.support.api.model.brand.AppBrand;
import com.selvanex.mobile.platform.util.HttpLog;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

public class SupportApiProxy {
    /**
     * Builds the queryBrand request and never throws. Any failure is logged and returned through
     * Observable.error instead.
     */
    public static Observable<AppBrand> fetchAppBrand(String country, String lang, String modelCode) {
        try {
            JSONObject params = new JSONObject();
            // With Android's org.json, putting a null value removes the key, so a null country or
            // lang is left out of the body.
            params.put("country", country);
            params.put("lang", lang);
            // A null or empty modelCode is omitted, so the body matches one sent with no model at
            // all.
            if (!TextUtils.isEmpty(modelCode)) {
                params.put("modelCode", modelCode);
            }
            // The same path literal goes to the factory, the body builder and the @POST annotation
            // on appBrand, so a path change touches all three.
            return ApiServiceFactory.createService(SupportApi.class, "/api/rest/support/appConfig/queryBrand").appBrand(RequestBuilder.buildRequestBody("/api/rest/support/appConfig/queryBrand", params)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "SupportApiProxy->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * This follows the same pattern as fetchAppBrand. A null req throws inside the try and comes
     * back through Single.error.
     */
    public static Single<PageElementResp> queryPageElements(PageElementReq req) {
        try {
            JSONObject params = new JSONObject();
            // The key here is countryCode, where fetchAppBrand sends country.
            params.put("countryCode", req.countryCode);
            params.put("deliveryType", req.deliveryType);
            if (!TextUtils.isEmpty(req.detailDelivery)) {
                params.put("detailDelivery", req.detailDelivery);
            }
            String[] pageKeys = req.pageKeys;
            // Null or empty pageKeys leave the key out; for example, {"home","me"} becomes
            // "pageKeys":["home","me"].
            if (pageKeys != null && pageKeys.length > 0) {
                JSONArray keyArray = new JSONArray();
                for (String key : req.pageKeys) {
                    keyArray.put(key);
                }
                params.put("pageKeys", keyArray);
            }
            return ApiServiceFactory.createService(SupportApi.class, "/api/rest/support/app_page_info/query_element").queryElement(RequestBuilder.buildRequestBody("/api/rest/support/app_page_info/query_element", params)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "getPageElementConfig->e=" + e.getMessage(), e);
            return Single.error(e);
        }
    }

    /**
     * The app's remote configuration (efficacy list) for a country and language; failures come
     * back through Observable.error, like fetchAppBrand.
     */
    public static Observable<AppConfigResponse> fetchAppConfig(String country, String lang) {
        try {
            JSONObject params = new JSONObject();
            // Both keys are sent as given, with no optional field; a null value is dropped as in
            // fetchAppBrand.
            params.put("countryCode", country);
            params.put("lang", lang);
            return ApiServiceFactory.createService(SupportApi.class, "/api/rest/support/efficacy/queryEfficacy").appConfig(RequestBuilder.buildRequestBody("/api/rest/support/efficacy/queryEfficacy", params)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "fetchAppConfig->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }
}
