package com.selvanex.mobile.platform.report.api;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.mobile.platform.report.api.model.ChangeLinkResponse;
import com.selvanex.mobile.platform.report.api.model.ReportCrashResponse;
import com.selvanex.mobile.platform.report.api.model.ReportErrorResponse;
import com.selvanex.mobile.platform.report.api.model.ReportSourceResponse;
import com.selvanex.mobile.platform.report.api.model.ReportThirdtResponse;
import com.selvanex.mobile.platform.report.api.model.ReportUACResponse;
import com.selvanex.mobile.platform.report.api.model.ReportVCMResponse;
import com.selvanex.mobile.platform.util.HttpLog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Calls of ReportApi with a JSON content. Each one builds the body for its path and runs on the
 * io scheduler; a failure while building comes back as an error Observable.
 */
public class ReportApi2 {

    public static Observable<ReportUACResponse> reportUac(JSONObject content) {
        try {
            String path = "api/rest/report/v3/uacs2s";
            return ApiServiceFactory.createService(ReportApi.class, path).uacs2s(RequestBuilder.buildRequestBody(path, content)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "ReportApi2->reportUac e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<ReportSourceResponse> reportSource(JSONObject content) {
        try {
            String path = "api/rest/report/sourcereport";
            return ApiServiceFactory.createService(ReportApi.class, path).sourcereport(RequestBuilder.buildRequestBody(path, content)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "ReportApi2->reportSource e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<ReportVCMResponse> reportVcm(JSONObject content) {
        try {
            String path = "api/rest/report/vcmdeeplink";
            return ApiServiceFactory.createService(ReportApi.class, path).vcmdeepLink(RequestBuilder.buildRequestBody(path, content)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "ReportApi2->reportVcm e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<ReportThirdtResponse> reportThirdParty(JSONObject content) {
        try {
            String path = "api/rest/report/link/record";
            return ApiServiceFactory.createService(ReportApi.class, path).thirdLinkRecord(RequestBuilder.buildRequestBody(path, content)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "ReportApi2->reportThirdParty e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<ChangeLinkResponse> changeLink(JSONObject content) {
        try {
            String path = "/api/rest/report/change/deeplink";
            return ApiServiceFactory.createService(ReportApi.class, path).changeDeepLink(RequestBuilder.buildRequestBody(path, content)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "ReportApi2->changeLink e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<ReportCrashResponse> reportCrash(JSONObject content) {
        try {
            String path = "api/rest/report/crash";
            return ApiServiceFactory.createService(ReportApi.class, path).crash(RequestBuilder.buildRequestBody(path, content)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "ReportApi2->reportCrash e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<ReportErrorResponse> reportError(JSONObject content) {
        try {
            String path = "api/rest/report/app/error";
            return ApiServiceFactory.createService(ReportApi.class, path).error(RequestBuilder.buildRequestBody(path, content)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "ReportApi2->reportError e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }
}
