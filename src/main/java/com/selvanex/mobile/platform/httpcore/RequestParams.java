package com.selvanex.mobile.platform.httpcore;

import com.selvanex.mobile.platform.httpcore.session.HttpCoreConfig;
import com.selvanex.mobile.platform.util.HttpLog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds the query map of the GET api calls: every entry of the caller's content plus, when asked,
 * the product id and app key of the http core config (as RequestBuilder does for bodies).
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
