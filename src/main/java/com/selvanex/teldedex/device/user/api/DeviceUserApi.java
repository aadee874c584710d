/*
 * Retrofit declarations for the device user endpoints, each returning an RxJava Single; only the
 * device config request is deserialized into a typed response, while the others yield raw Gson
 * JSON objects.
 */
package com.selvanex.teldedex.device.user.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import okhttp3.RequestBody;

import com.google.gson.JsonObject;

interface DeviceUserApi {

    @POST("di")
    Single<JsonObject> registerDevice(@Body RequestBody body);

    @POST("deleteDeviceForAndroid")
    Single<JsonObject> deleteDevice(@Body RequestBody body);

    @POST("dg")
    Single<DeviceConfigResponse> fetchDeviceConfig(@Body RequestBody body);

    @GET("freezeReason")
    Single<JsonObject> getFreezeReason(@QueryMap(encoded = true) Map<String, String> params);
}
