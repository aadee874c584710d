package com.selvanex.teldedex.apicore;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.teldedex.jni.XYSignJni;

import java.util.List;
import java.util.Map;

/**
 * Builds a form of fixed fields around the params serialized to JSON. An explicit appKey, deviceId
 * or userToken overrides the value taken from the current user.
 */
public class SignedRequestBuilder {

    private vi.c.z request;
    private String body;
    private String appKey = null;
    private String userToken = null;
    private boolean signEnabled = true;
    private String deviceId = null;

    public SignedRequestBuilder(vi.c.z url, Object params) {
        request = url;
        body = new Gson().toJson(params);
    }

    public SignedRequestBuilder(vi.c.z url, Map<String, Object> params) {
        request = url;
        body = new Gson().toJson(params);
    }

    public SignedRequestBuilder(vi.c.z url, String jsons) {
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

    /**
     * With no URL an empty form is returned.
     */
    public vi.c.c build() {
        vi.c.w.a_2 formBuilder = new vi.c.w.a_2();
        if (request == null) {
            return formBuilder.a();
        }


        //common params
        List<String> segments = request.i();
        // Uses the last element of request.i(). An empty list would throw
        // IndexOutOfBoundsException.
        formBuilder.a("a", segments.get(segments.size() - 1));
        formBuilder.a("b", "1.0");
        formBuilder.a("c", AppInfo.getInstance().getAppKey());

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        try {

            // For "e", "f" and "h" the builder value wins, then the user's value, otherwise the
            // field is omitted. For "h" the user token is preferred over the user name.
            if (!TextUtils.isEmpty(deviceId)) {
                formBuilder.a("e", deviceId);
            } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getDeviceId())) {
                formBuilder.a("e", userInfo.getDeviceId());
            }
            if (!TextUtils.isEmpty(appKey)) {
                formBuilder.a("f", appKey);
            } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getAppKey())) {
                formBuilder.a("f", userInfo.getAppKey());
            }
            if (!TextUtils.isEmpty(userToken)) {
                formBuilder.a("h", userToken);
            } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                formBuilder.a("h", userInfo.getToken());

            }else if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserName())){
                formBuilder.a("h", userInfo.getUserName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        formBuilder.a("i", body);
        // Seconds since the epoch as text. The same string is both signed and sent in "l", so both
        // must use this one variable.
        String timestamp = "" + System.currentTimeMillis()/1000;
        if (signEnabled) {
            // Signs with AppInfo's app key, not the withAppKey override, over the exact body sent
            // in "i".
            String sign = sign(AppInfo.getInstance().getAppKey(), "POST", request.g(), body, timestamp);
            formBuilder.a("j", sign);
        }

        formBuilder.a("k", "1.0");
        formBuilder.a("l", timestamp);
        formBuilder.a("m", AppInfo.getInstance().getPlatformCode());
        // "n" is added only when extraInfo is non-empty.
        if(!TextUtils.isEmpty(AppInfo.getInstance().extraInfo)) {
            formBuilder.a("n", AppInfo.getInstance().extraInfo);
        }

        return formBuilder.a();
    }
}
