package com.selvanex.teldedex.app.school.api;

import com.selvanex.mobile.platform.school.api.model.CommonResponseResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface TutorialApi {

    /**
     * SchoolApiClient sends its puid request, signed for this endpoint, through this method.
     */
    @POST(value = "api/rest/sc/medi/learnTutorialVideo")
    Single<CommonResponseResult<String>>
    learnTutorialVideo(@Body RequestBody body);

}
