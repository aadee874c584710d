/*
 * Retrofit interface for the cloud file composite endpoints: making a file, polling its result,
 * and listing, detailing, retitling or deleting files. Every call is a POST whose body the caller
 * builds in advance, and each relative path resolves against the Retrofit base URL.
 */
package com.selvanex.mobile.platform.cloudcomposite;

import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeMakeResponse;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeQueryListResponse;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeQueryResponse;
import com.selvanex.mobile.platform.httpcore.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface CloudCompositeApi {

    @POST("api/rest/cfc/file/make")
    Observable<CloudCompositeMakeResponse> make(@Body RequestBody body);

    @POST("api/rest/cfc/file/queryResult")
    Observable<CloudCompositeQueryResponse> queryResult(@Body RequestBody body);

    @POST("api/rest/cfc/file/delete")
    Observable<BaseResponse> delete(@Body RequestBody body);

    /**
     * Decodes the body straight into one list entry type, not into a BaseResponse wrapper.
     */
    @POST("api/rest/cfc/file/queryDetail")
    Observable<CloudCompositeQueryListResponse.Data> queryDetail(@Body RequestBody body);

    @POST("api/rest/cfc/file/queryList")
    Observable<CloudCompositeQueryListResponse> queryList(@Body RequestBody body);

    @POST("api/rest/cfc/file/updateTitle")
    Observable<BaseResponse> updateTitle(@Body RequestBody body);
}
