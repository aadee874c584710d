/*
 * Retrofit interface for requests whose full address comes with each call: a GET with query
 * parameters or a POST with a prepared body, each yielding a String.
 */
package com.selvanex.mobile.platform.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

import okhttp3.RequestBody;

public interface MediProxyApi {
    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, Object> params);

    @POST
    Observable<String> post(@Url String url, @Body RequestBody body);
}
