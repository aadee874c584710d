/*
 * Retrofit declarations for the support config endpoints. SupportApiProxy builds the JSON bodies
 * for the brand, page element and efficacy queries, and each reply is parsed into its own model
 * class.
 */
package com.selvanex.mobile.platform.support.api;

import com.selvanex.mobile.platform.support.api.model.AppConfigResponse;
import com.selvanex.mobile.platform.support.api.model.AppDialogResponse;
import com.selvanex.mobile.platform.support.api.model.AppInfoResponse;
import com.selvanex.mobile.platform.support.api.model.BannerConfig;
import com.selvanex.mobile.platform.support.api.model.HDConfigResponse;
import com.selvanex.mobile.platform.support.api.model.PageElementResp;
import com.selvanex.mobile.platform.support.api.model.brand.AppBrand;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Support config endpoints, and every path here starts with a slash. queryElement returns Single while
 * the others return Observable, so their callers chain different operators.
 */
public interface SupportApi {
    /**
     * Because these paths are absolute, Retrofit resolves them from the host root and ignores any
     * path segment in the base URL.
     */
    @POST("/api/rest/support/appConfig/queryBanner")
    Observable<BannerConfig> appBanner(@Body RequestBody requestBody);

    @POST("/api/rest/support/appConfig/queryBrand")
    Observable<AppBrand> appBrand(@Body RequestBody requestBody);

    /**
     * Although the method is named appConfig, it is served from the efficacy path; fetchAppConfig
     * in SupportApiProxy calls it.
     */
    @POST("/api/rest/support/efficacy/queryEfficacy")
    Observable<AppConfigResponse> appConfig(@Body RequestBody requestBody);

    @POST("/api/rest/support/appConfig/queryDialog")
    Observable<AppDialogResponse> queryAppDialog(@Body RequestBody requestBody);

    @POST("/api/rest/support/versionInfo/queryAppInfo")
    Observable<AppInfoResponse> queryAppInfo(@Body RequestBody requestBody);

    /**
     * Called by queryPageElements, which also passes this exact path string to the factory and to
     * the body builder.
     */
    @POST("/api/rest/support/app_page_info/query_element")
    Single<PageElementResp> queryElement(@Body RequestBody requestBody);

    @POST("/api/rest/support/appConfig/queryHdConfig")
    Observable<HDConfigResponse> queryHdConfig(@Body RequestBody requestBody);
}
