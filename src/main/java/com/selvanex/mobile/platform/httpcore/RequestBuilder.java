package com.selvanex.mobile.platform.httpcore;

import com.selvanex.mobile.platform.httpcore.session.HttpCoreConfig;
import com.selvanex.mobile.platform.util.HttpLog;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON bodies of the api calls: the caller's content plus, unless turned off, the
 * product id and app key of the http core config; auth requests also carry the user's identity.
 */
public class RequestBuilder {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody buildRequestBody(String apiPath, JSONObject content) {
        return buildRequestBody(apiPath, content, true);
    }

    public static RequestBody buildRequestBody(String apiPath, JSONObject content, boolean withCommonParams) {
        JSONObject body = copy(content);
        try {
            HttpCoreConfig config = ApiServiceFactory.getConfig();
            if (withCommonParams && config != null) {
                body.put("productId", config.productId);
                if (config.appKey != null) {
                    body.put("appKey", config.appKey);
                }
            }
        } catch (Exception e) {
            HttpLog.e("MivoViaHttpCore", "buildRequestBody " + apiPath, e);
        }
        HttpLog.d("MivoViaHttpCore", "request " + apiPath + " body=" + body);
        return RequestBody.create(JSON, body.toString());
    }

    public static RequestBody buildAuthRequestBody(String apiPath, JSONObject content, RequestAuthParams authParams) {
        JSONObject body = copy(content);
        if (authParams != null) {
            try {
                body.put("uid", authParams.uid);
                body.put("token", authParams.token);
                body.put("produceId", authParams.produceId);
            } catch (Exception e) {
                HttpLog.e("MivoViaHttpCore", "buildAuthRequestBody " + apiPath, e);
            }
        }
        return buildRequestBody(apiPath, body, true);
    }

    private static JSONObject copy(JSONObject content) {
        if (content == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(content.toString());
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
