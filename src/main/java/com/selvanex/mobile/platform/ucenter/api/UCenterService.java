package com.selvanex.mobile.platform.ucenter.api;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.httpcore.HttpHost;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.mobile.platform.ucenter.api.model.LoginResponse;
import com.selvanex.mobile.platform.ucenter.api.model.UserInfoResponse;
import com.selvanex.mobile.platform.ucenter.api.model.UserRouterResponse;

import android.text.TextUtils;

import org.json.JSONObject;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The user center calls. Each goes to the api host, or to the zone's own domain when one is given.
 */
interface UCenterService {
    String LOGIN = "api/rest/user/login";
    String USER_INFO = "api/rest/user/info";
    String REFRESH_TOKEN = "api/rest/user/token/refresh";
    String ROUTER = "api/rest/user/router";
    String SEND_PHONE_CODE = "api/rest/user/code/phone";
    String SEND_MAIL_CODE = "api/rest/user/code/mail";
    String VERIFY_CODE = "api/rest/user/code/verify";

    @POST
    Single<LoginResponse> login(@Url String url, @Body RequestBody body);

    @POST
    Single<UserInfoResponse> userInfo(@Url String url, @Body RequestBody body);

    @POST
    Single<UserRouterResponse> router(@Url String url, @Body RequestBody body);

    @POST
    Single<BaseResponse> send(@Url String url, @Body RequestBody body);

    static UCenterService get(String path) {
        return ApiServiceFactory.createService(UCenterService.class, path);
    }

    /** The path itself (relative to the api host), or the path under the given domain. */
    static String url(String domain, String path) {
        return TextUtils.isEmpty(domain) ? path : new HttpHost(domain).getBaseUrl() + path;
    }

    static RequestBody body(String path, JSONObject content) {
        return RequestBuilder.buildRequestBody(path, content);
    }
}
