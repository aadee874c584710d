package com.selvanex.mobile.component.videoring.api;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The ring server's upload endpoint.
 */
public interface KDVideoRingApi {
    @Multipart
    @POST("api/video/upload")
    Observable<BaseResponse> upload(@Part List<MultipartBody.Part> parts);
}
