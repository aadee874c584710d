/*
 * Retrofit service with one call that posts a prepared body to report a push token and returns the
 * parsed reply as an Observable.
 */
package com.selvanex.mobile.platform.mcenter;

import com.selvanex.mobile.platform.mcenter.model.PushClientResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface MCenterApi {

    @POST("api/rest/mc/push/reportToken/v2")
    Observable<PushClientResponse> reportToken(@Body RequestBody jsonObject);
}
