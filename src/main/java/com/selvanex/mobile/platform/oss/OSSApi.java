/*
 * Retrofit interface with a single POST to the upload endpoint: the caller supplies the raw
 * RequestBody and receives an Observable OSSUploadResponse.
 */
package com.selvanex.mobile.platform.oss;

import com.selvanex.mobile.platform.oss.model.OSSUploadResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * OSS Api 定义
 */

public interface OSSApi
{
    @POST("api/rest/oss/base/upload")
    Observable<OSSUploadResponse> getOSSToken(
            @Body RequestBody requestBody);
}
