package com.selvanex.teldedex.apicore;

import com.selvanex.teldedex.jni.XYSignJni;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signed query maps: the common parameters, a timestamp in seconds and a signature over the
 * parameters in key order.
 */
public class RequestParams {

    public static Map<String, String> toSignedParams(Map<String, String> params) {
        Map<String, String> signed = new TreeMap<>(CommonParams.build(params));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        signed.put("timestamp", timestamp);
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        signed.put("sign", new XYSignJni().getReqSign(AppInfo.getInstance().getAppKey(), "GET", content.toString(), "", timestamp));
        return signed;
    }
}
