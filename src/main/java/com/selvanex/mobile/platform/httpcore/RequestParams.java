package com.selvanex.mobile.platform.httpcore;

import com.selvanex.mobile.platform.httpcore.session.HttpCoreConfig;
import com.selvanex.mobile.platform.util.HttpLog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Query parameters of a GET request: the content's fields, plus the common ones (as in
 * RequestBuilder) when withCommonParams is set.
 */
public class RequestParams {

    public static Map<String, Object> build(String apiPath, JSONObject content, boolean withCommonParams) {
        Map<String, Object> params = new HashMap<>();
        if (content != null) {
            Iterator<String> keys = content.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = content.opt(key);
                if (value != null && value != JSONObject.NULL) {
                    params.put(key, value);
                }
            }
        }
        HttpCoreConfig config = ApiServiceFactory.getConfig();
        if (withCommonParams && config != null) {
            params.put("productId", config.productId);
            if (config.appKey != null) {
                params.put("appKey", config.appKey);
            }
        }
        HttpLog.d("MivoViaHttpCore", "request " + apiPath + " params=" + params);
        return params;
    }
}
