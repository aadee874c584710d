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

import d.d.Single;

import org.json.JSONObject;

import vi.a.e.b.Intrinsics;
import vi.c.c;

public final class FeedbackApiClient {
    public static final FeedbackApiClient INSTANCE = new FeedbackApiClient();

    private FeedbackApiClient() {
    }

    /**
     * Gson serializes the request, and the result is reparsed into a JSONObject. The body field
     * names are therefore the ones Gson produces for NewIssueRequest. A serialization or parse
     * failure becomes Single.error.
     */
    public final Single<NewIssueResult> createIssue(NewIssueRequest newIssueRequest) {
        Intrinsics.c(newIssueRequest, "newIssueRequest");
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(newIssueRequest));
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/createIssue");
            c requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/createIssue", jsonObject);
            Intrinsics.a(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.createIssue(requestBody);
        } catch (Exception e) {
            Single<NewIssueResult> failed = Single.error(e);
            Intrinsics.a(failed, "Single.error(e)");
            return failed;
        }
    }

    /**
     * requestParam goes into the body as given; this method adds no fields.
     */
    public final Single<BaseResponse> submitFeedback(JSONObject requestParam) {
        Intrinsics.c(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/feedback");
            c requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/feedback", requestParam);
            Intrinsics.a(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.submitFeedback(requestBody);
        } catch (Exception e) {
            Single<BaseResponse> failed = Single.error(e);
            Intrinsics.a(failed, "Single.error(e)");
            return failed;
        }
    }

    public final Single<QuestionResult> getQuestionList(JSONObject requestParam) {
        Intrinsics.c(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/getQuestionList");
            c requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/getQuestionList", requestParam);
            Intrinsics.a(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.getQuestionList(requestBody);
        } catch (Exception e) {
            Single<QuestionResult> failed = Single.error(e);
            Intrinsics.a(failed, "Single.error(e)");
            return failed;
        }
    }

    public final Single<FAQResult> queryConfiguration(JSONObject requestParam) {
        Intrinsics.c(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/support/appConfig/queryConfiguration");
            c requestBody = RequestBuilder.buildRequestBody("api/rest/support/appConfig/queryConfiguration", requestParam);
            Intrinsics.a(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.queryConfiguration(requestBody);
        } catch (Exception e) {
            Single<FAQResult> failed = Single.error(e);
            Intrinsics.a(failed, "Single.error(e)");
            return failed;
        }
    }

    public final Single<HistoryLogResult> getHistoryLog(JSONObject requestParam) {
        Intrinsics.c(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/getHistoryLog");
            c requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/getHistoryLog", requestParam);
            Intrinsics.a(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.getHistoryLog(requestBody);
        } catch (Exception e) {
            Single<HistoryLogResult> failed = Single.error(e);
            Intrinsics.a(failed, "Single.error(e)");
            return failed;
        }
    }

    /**
     * Only this method passes false as the third argument of buildRequestBody. The others use the
     * two-argument form.
     */
    public final Single<PhoneInfoResult> getPhoneInfo(JSONObject requestParam) {
        Intrinsics.c(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/getPhone");
            c requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/getPhone", requestParam, false);
            Intrinsics.a(requestBody, "PostParamsBuilder.buildR\u2026url, requestParam, false)");
            return feedbackApi.getPhoneInfo(requestBody);
        } catch (Exception e) {
            Single<PhoneInfoResult> failed = Single.error(e);
            Intrinsics.a(failed, "Single.error(e)");
            return failed;
        }
    }

    public final Single<BaseResponse> updateIssue(JSONObject requestParam) {
        Intrinsics.c(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/updateIssue");
            c requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/updateIssue", requestParam);
            Intrinsics.a(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.updateIssue(requestBody);
        } catch (Exception e) {
            Single<BaseResponse> failed = Single.error(e);
            Intrinsics.a(failed, "Single.error(e)");
            return failed;
        }
    }

    /**
     * The result type differs from the other workorder calls, but the body is built the same way
     * as in submitFeedback.
     */
    public final Single<NewMessageStateResult> checkNewMessage(JSONObject requestParam) {
        Intrinsics.c(requestParam, "requestParam");
        try {
            FeedbackApi feedbackApi = ApiServiceFactory.createService(FeedbackApi.class, "api/rest/workorder/checkNewMessage");
            c requestBody = RequestBuilder.buildRequestBody("api/rest/workorder/checkNewMessage", requestParam);
            Intrinsics.a(requestBody, "PostParamsBuilder.buildR\u2026stBody(url, requestParam)");
            return feedbackApi.checkNewMessage(requestBody);
        } catch (Exception e) {
            Single<NewMessageStateResult> failed = Single.error(e);
            Intrinsics.a(failed, "Single.error(e)");
            return failed;
        }
    }
}
