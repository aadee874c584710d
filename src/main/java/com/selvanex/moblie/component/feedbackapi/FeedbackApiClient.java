/*
 * Wraps each FeedbackApi call in one step: ask ApiServiceFactory for a service keyed by the
 * endpoint path, turn the JSON parameters into a RequestBody with RequestBuilder for that same
 * path, and return the Single from the matching interface method. Failures while setting up,
 * including a null body, come back as a failed Single instead of being thrown, so callers see them
 * in onError. A null argument is the exception: it is checked before the try and throws
 * NullPointerException straight to the caller. The object keeps no state, so INSTANCE can be
 * shared.
 */
package com.selvanex.moblie.component.feedbackapi;

import com.google.gson.Gson;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.moblie.component.feedbackapi.model.FAQResult;
import com.selvanex.moblie.component.feedbackapi.model.HistoryLogResult;
import com.selvanex.moblie.component.feedbackapi.model.NewIssueRequest;
import com.selvanex.moblie.component.feedbackapi.model.NewIssueResult;
import com.selvanex.moblie.component.feedbackapi.model.NewMessageStateResult;
import com.selvanex.moblie.component.feedbackapi.model.PhoneInfoResult;
import com.selvanex.moblie.component.feedbackapi.model.QuestionResult;

import io.reactivex.Single;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

public final class FeedbackApiClient {
    public static final FeedbackApiClient INSTANCE = new FeedbackApiClient();

    private FeedbackApiClient() {
    }

    /**
     * The request object goes through Gson to a JSON string and then into a JSONObject, so the
     * body holds only what Gson writes; by default Gson leaves out null fields.
     */
    public final Single<NewIssueResult> createIssue(NewIssueRequest newIssueRequest) {
        Intrinsics.checkNotNullParameter(newIssueRequest, "newIssueRequest");
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(newIssueRequest));
            // The same path string goes to the factory, to the body builder and to the @POST on
            // FeedbackApi.
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/createIssue");
            RequestBody requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/createIssue", jsonObject);
            // If buildRequestBody returns null, this throws NullPointerException, which the catch
            // below turns into a failed Single.
            Intrinsics.checkNotNullExpressionValue(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            // The Single comes straight from Retrofit with no scheduler applied here, so the
            // caller picks threads with subscribeOn and observeOn.
            return feedbackApi.createIssue(requestBody);
        } catch (Exception e) {
            // Single.error holds the failure until subscription, so the caller's error handler
            // receives it the same way as a network failure.
            Single<NewIssueResult> failed = Single.error(e);
            Intrinsics.checkNotNullExpressionValue(failed, "Single.error(e)");
            return failed;
        }
    }

    /**
     * The parameters are passed to RequestBuilder unchanged.
     */
    public final Single<BaseResponse> submitFeedback(JSONObject requestParam) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/feedback");
            RequestBody requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/feedback", requestParam);
            Intrinsics.checkNotNullExpressionValue(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.submitFeedback(requestBody);
        } catch (Exception e) {
            Single<BaseResponse> failed = Single.error(e);
            Intrinsics.checkNotNullExpressionValue(failed, "Single.error(e)");
            return failed;
        }
    }

    public final Single<QuestionResult> getQuestionList(JSONObject requestParam) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/getQuestionList");
            RequestBody requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/getQuestionList", requestParam);
            Intrinsics.checkNotNullExpressionValue(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.getQuestionList(requestBody);
        } catch (Exception e) {
            Single<QuestionResult> failed = Single.error(e);
            Intrinsics.checkNotNullExpressionValue(failed, "Single.error(e)");
            return failed;
        }
    }

    /**
     * Unlike the others, this endpoint sits under support/appConfig, and its reply parses into
     * FAQResult.
     */
    public final Single<FAQResult> queryConfiguration(JSONObject requestParam) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/support/appConfig/queryConfiguration");
            RequestBody requestBody = RequestBuilder.buildRequestBody("api/rest/support/appConfig/queryConfiguration", requestParam);
            Intrinsics.checkNotNullExpressionValue(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.queryConfiguration(requestBody);
        } catch (Exception e) {
            Single<FAQResult> failed = Single.error(e);
            Intrinsics.checkNotNullExpressionValue(failed, "Single.error(e)");
            return failed;
        }
    }

    /**
     * The same steps apply here; a setup failure still yields a Single, never null.
     */
    public final Single<HistoryLogResult> getHistoryLog(JSONObject requestParam) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/getHistoryLog");
            RequestBody requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/getHistoryLog", requestParam);
            Intrinsics.checkNotNullExpressionValue(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.getHistoryLog(requestBody);
        } catch (Exception e) {
            Single<HistoryLogResult> failed = Single.error(e);
            Intrinsics.checkNotNullExpressionValue(failed, "Single.error(e)");
            return failed;
        }
    }

    public final Single<PhoneInfoResult> getPhoneInfo(JSONObject requestParam) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/getPhone");
            // This is the only call that passes a third argument, false, to buildRequestBody; the
            // other methods use the two-argument form.
            RequestBody requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/getPhone", requestParam, false);
            Intrinsics.checkNotNullExpressionValue(requestBody, "PostParamsBuilder.buildR\u2026url, requestParam, false)");
            return feedbackApi.getPhoneInfo(requestBody);
        } catch (Exception e) {
            Single<PhoneInfoResult> failed = Single.error(e);
            Intrinsics.checkNotNullExpressionValue(failed, "Single.error(e)");
            return failed;
        }
    }

    public final Single<BaseResponse> updateIssue(JSONObject requestParam) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/updateIssue");
            RequestBody requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/updateIssue", requestParam);
            Intrinsics.checkNotNullExpressionValue(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.updateIssue(requestBody);
        } catch (Exception e) {
            Single<BaseResponse> failed = Single.error(e);
            Intrinsics.checkNotNullExpressionValue(failed, "Single.error(e)");
            return failed;
        }
    }

    /**
     * A Retrofit Single makes no request until it is subscribed, so calling this method alone
     * sends nothing.
     */
    public final Single<NewMessageStateResult> checkNewMessage(JSONObject requestParam) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/checkNewMessage");
            RequestBody requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/checkNewMessage", requestParam);
            Intrinsics.checkNotNullExpressionValue(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.checkNewMessage(requestBody);
        } catch (Exception e) {
            Single<NewMessageStateResult> failed = Single.error(e);
            Intrinsics.checkNotNullExpressionValue(failed, "Single.error(e)");
            return failed;
        }
    }
}
