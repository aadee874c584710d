/*
 * Builds the form-encoded body for an API call. The payload is serialised to JSON with Gson, or
 * taken as given, and sent as field i alongside app, user, device, timestamp and platform fields.
 * A signature from XYSignJni is added when signing is on. Per-call overrides for device id, app
 * key and user token take precedence over values from UserManager's current user.
 */
package com.selvanex.teldedex.apicore;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.teldedex.jni.XYSignJni;

import java.util.List;
import java.util.Map;

public class SignedRequestBuilder {

    private okhttp3.HttpUrl request;
    private String body;
    private String appKey = null;
    private String userToken = null;
    private boolean signEnabled = true;
    private String deviceId = null;

    public SignedRequestBuilder(okhttp3.HttpUrl url, Object params) {
        request = url;
        // Gson serialises a null params object as the text "null".
        body = new Gson().toJson(params);
    }

    public SignedRequestBuilder(okhttp3.HttpUrl url, Map<String, Object> params) {
        request = url;
        body = new Gson().toJson(params);
    }

    public SignedRequestBuilder(okhttp3.HttpUrl url, String jsons) {
        request = url;
        body = jsons;
    }

    public SignedRequestBuilder setSignEnabled(boolean mode) {
        signEnabled = mode;
        return this;
    }

    public SignedRequestBuilder withAppKey(String v) {
        appKey = v;
        return this;
    }

    public SignedRequestBuilder withDeviceId(String v) {
        deviceId = v;
        return this;
    }

    public SignedRequestBuilder withUserToken(String v) {
        userToken = v;
        return this;
    }

    private static String sign(String appKey, String httpMethod, String apiName, String body, String timestamp) {
        XYSignJni jni = new XYSignJni();
        String sign = jni.getReqSign(appKey, httpMethod, body, apiName, timestamp);
        return sign;
    }

    public okhttp3.RequestBody build() {
        okhttp3.FormBody.Builder formBuilder = new okhttp3.FormBody.Builder();
        // Without a url there is no call to name, so an empty form is returned.
        if (request == null) {
            return formBuilder.build();
        }


        //common params
        List<String> segments = request.pathSegments();
        // Uses the last element of request.pathSegments(). An empty list would throw
        // IndexOutOfBoundsException.
        formBuilder.add("a", segments.get(segments.size() - 1));
        formBuilder.add("b", "1.0");
        formBuilder.add("c", AppInfo.getInstance().getAppKey());

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // An exception while reading user data is printed and skipped, so whichever of e, f and h
        // were not yet added stay absent; the payload and timestamp fields still follow.
        try {

            if (!TextUtils.isEmpty(deviceId)) {
                formBuilder.add("e", deviceId);
            } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getDeviceId())) {
                formBuilder.add("e", userInfo.getDeviceId());
            }
            if (!TextUtils.isEmpty(appKey)) {
                formBuilder.add("f", appKey);
            } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getAppKey())) {
                formBuilder.add("f", userInfo.getAppKey());
            }
            // The h field prefers the explicit token, then the user's token, then the user's name.
            if (!TextUtils.isEmpty(userToken)) {
                formBuilder.add("h", userToken);
            } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                formBuilder.add("h", userInfo.getToken());

            }else if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserName())){
                formBuilder.add("h", userInfo.getUserName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        formBuilder.add("i", body);
        // Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000; the same string feeds
        // both the signature and the l field.
        String timestamp = "" + System.currentTimeMillis()/1000;
        if (signEnabled) {
            // The signature uses AppInfo's app key and the encoded path, not the appKey override
            // sent as f.
            String sign = sign(AppInfo.getInstance().getAppKey(), "POST", request.encodedPath(), body, timestamp);
            formBuilder.add("j", sign);
        }

        formBuilder.add("k", "1.0");
        formBuilder.add("l", timestamp);
        formBuilder.add("m", AppInfo.getInstance().getPlatformCode());
        if(!TextUtils.isEmpty(AppInfo.getInstance().extraInfo)) {
            formBuilder.add("n", AppInfo.getInstance().extraInfo);
        }

        return formBuilder.build();
    }
}
