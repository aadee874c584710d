package com.selvanex.mobile.platform.ucenter.api;

import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.ucenter.api.model.LoginResponse;
import com.selvanex.mobile.platform.ucenter.api.model.UserInfoResponse;

import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * Login, the user's profile, token refresh and code check. Requests that cannot be built end the
 * stream with the error.
 */
public class UserApi {

    public static Observable<LoginResponse> login(String productId, LoginRequestParams params) {
        try {
            JSONObject content = new JSONObject();
            content.put("productId", productId);
            content.put("accountId", params.getAccountId());
            content.put("accessToken", params.getAccessToken());
            content.put("accountType", params.getSnsType().value);
            content.put("countryCode", params.getCountryCode());
            content.put("zone", params.getZone());
            String path = UCenterService.LOGIN;
            return UCenterService.get(path).login(UCenterService.url(params.getDomain(), path), UCenterService.body(path, content)).toObservable();
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public static Observable<UserInfoResponse> getUserInfo(String domain, String productId, long uid, String token) {
        try {
            JSONObject content = new JSONObject();
            content.put("productId", productId);
            content.put("uid", uid);
            content.put("token", token);
            String path = UCenterService.USER_INFO;
            return UCenterService.get(path).userInfo(UCenterService.url(domain, path), UCenterService.body(path, content)).toObservable();
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public static Observable<LoginResponse> refreshToken(String productId, String token, long uid, String authToken) {
        try {
            JSONObject content = new JSONObject();
            content.put("productId", productId);
            content.put("token", token);
            content.put("uid", uid);
            content.put("authToken", authToken);
            String path = UCenterService.REFRESH_TOKEN;
            return UCenterService.get(path).login(path, UCenterService.body(path, content)).toObservable();
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public static Observable<BaseResponse> verifyCode(String countryCode, String email, String code) {
        try {
            JSONObject content = new JSONObject();
            content.put("countryCode", countryCode);
            content.put("account", email);
            content.put("code", code);
            String path = UCenterService.VERIFY_CODE;
            return UCenterService.get(path).send(path, UCenterService.body(path, content)).toObservable();
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
