/*
 * Retrofit calls taking a full URL per call and emitting the response body as a String.
 */
package com.selvanex.teldedex.apicore.request;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface ApiService {
    @POST
    Observable<String> postBody(@Url String url, @Body RequestBody body);

    @GET
    Observable<String> getWithParams(@Url String url, @QueryMap(encoded = true) HashMap<String, String> params);
}
