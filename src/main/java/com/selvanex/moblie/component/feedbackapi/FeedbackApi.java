/*
 * Declares the feedback backend calls for Retrofit. Each method POSTs a prebuilt OkHttp
 * RequestBody to a path relative to the Retrofit base URL, and returns an RxJava Single of the
 * parsed reply. The paths must match the strings FeedbackApiClient passes when it creates this
 * service and builds each body. submitFeedback and updateIssue return only the shared
 * BaseResponse, with no result model of their own.
 */
package com.selvanex.moblie.component.feedbackapi;

import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.moblie.component.feedbackapi.model.FAQResult;
import com.selvanex.moblie.component.feedbackapi.model.HistoryLogResult;
import com.selvanex.moblie.component.feedbackapi.model.NewIssueResult;
import com.selvanex.moblie.component.feedbackapi.model.NewMessageStateResult;
import com.selvanex.moblie.component.feedbackapi.model.PhoneInfoResult;
import com.selvanex.moblie.component.feedbackapi.model.QuestionResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface FeedbackApi {
    @POST("api/rest/workorder/checkNewMessage")
    Single<NewMessageStateResult> checkNewMessage(@Body RequestBody body);

    @POST("api/rest/workorder/createIssue")
    Single<NewIssueResult> createIssue(@Body RequestBody body);

    @POST("api/rest/workorder/feedback")
    Single<BaseResponse> submitFeedback(@Body RequestBody body);

    @POST("api/rest/workorder/getPhone")
    Single<PhoneInfoResult> getPhoneInfo(@Body RequestBody body);

    @POST("api/rest/support/appConfig/queryConfiguration")
    Single<FAQResult> queryConfiguration(@Body RequestBody body);

    @POST("api/rest/workorder/getHistoryLog")
    Single<HistoryLogResult> getHistoryLog(@Body RequestBody body);

    @POST("api/rest/workorder/getQuestionList")
    Single<QuestionResult> getQuestionList(@Body RequestBody body);

    @POST("api/rest/workorder/updateIssue")
    Single<BaseResponse> updateIssue(@Body RequestBody body);
}
