package com.selvanex.teldedex.app.youngermode.api;

import com.google.gson.JsonObject;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;

import io.reactivex.Single;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Server side of the younger mode: the password the user sets is checked and the mode switched on
 * the account, so it holds on every device. The answer carries a boolean "state".
 */
public final class YoungerModeApi {
    private static final String URL_STATE = "api/rest/support/youngerMode/state";

    interface Service {
        @POST(URL_STATE)
        Single<JsonObject> requestState(@Body RequestBody body);
    }

    private YoungerModeApi() {
    }

    /** flag "1" turns the mode on with this password, "0" turns it off if the password matches. */
    public static Single<JsonObject> requestState(String password, String flag) {
        try {
            JSONObject params = new JSONObject();
            params.put("password", password);
            params.put("flag", flag);
            return ApiServiceFactory.createService(Service.class, URL_STATE)
                    .requestState(RequestBuilder.buildRequestBody(URL_STATE, params));
        } catch (JSONException e) {
            return Single.error(e);
        }
    }
}
