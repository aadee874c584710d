package com.selvanex.mobile.platform.mcenter;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.mobile.platform.mcenter.model.PushClientResponse;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports the device's push tokens and tags to the message centre.
 */
public final class PushClientApi {

    private static final String PATH_REPORT_TOKEN = "api/rest/mc/push/reportToken/v2";

    private PushClientApi() {
    }

    /** Sends the payload ("registerParam", "tags", ...); a failure to build the request comes back as an error. */
    public static Observable<PushClientResponse> reportPushClient(JSONObject payload) {
        try {
            MCenterApi api = ApiServiceFactory.createService(MCenterApi.class, PATH_REPORT_TOKEN);
            return api.reportToken(RequestBuilder.buildRequestBody(PATH_REPORT_TOKEN, payload)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
