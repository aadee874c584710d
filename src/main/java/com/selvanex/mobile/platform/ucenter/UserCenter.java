/*
 * Static entry points for the user center. Login, logout, login state, user lookup and token
 * refresh go to the UserCenterManager singleton, code sending goes to SendCodeUtil, and code
 * checks call UserApi directly. init should run first, because the manager keeps the context and
 * status callback passed there and opens its caches with that context. A null productId selects
 * the manager's default cache rather than a per-product one.
 */
package com.selvanex.mobile.platform.ucenter;

import android.content.Context;

import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.ucenter.api.LoginRequestParams;
import com.selvanex.mobile.platform.ucenter.api.SendCodeParams;
import com.selvanex.mobile.platform.ucenter.api.UserApi;
import com.selvanex.mobile.platform.ucenter.api.model.SendMailReq;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;

import io.reactivex.Observable;

public class UserCenter {

    /**
     * 初始化
     */
    public static void init(Context context, StatusCallback vipModuleImpl) {
        UserCenterManager.getInstance().init4(context, vipModuleImpl);
    }
    
    
    /**
     * 登录接口
     *
     * @param requestParams 登录参数
     */
    public static void login(LoginRequestParams requestParams, LoginCallback loginCallback, ZoneSwitchListener zoneSwitchListener) {
        UserCenterManager.getInstance().login(requestParams,loginCallback,zoneSwitchListener);
    }

    /**
     * 手机号码发送验证码
     */
    public static void sendCodeToPhone(SendCodeParams mReq) {
        SendCodeUtil.INSTANCE.sendCode2Phone(mReq);
    }

    /**
     * 邮箱发送验证码
     */

    public static void sendCodeByEmail(SendMailReq mReq) {
        SendCodeUtil.INSTANCE.sendCodeByEmail(mReq);
    }



    /**
     * 刷新用户信息、VIP
     */
    public static void refreshToken(String productId, String token, StatusCallback vipModuleImpl) {
        // Only the kick-out and success results reach vipModuleImpl; errors, including having no
        // logged-in user, produce no callback.
        UserCenterManager.getInstance().refreshToken(productId, token, vipModuleImpl);
    }

    public static Observable<BaseResponse> verifyCode(String countryCode, String mEmail, String code){
        return UserApi.verifyCode(countryCode, mEmail, code);
    }

    /**
     * 登出
     */
    public static void logout(String productId) {
        UserCenterManager.getInstance().logout(productId);
    }

    /**
     * 是否已登录
     */
    public static boolean isLoggedIn(String productId) {
        // With a non-null productId this also creates and keeps a cache for that product if none
        // exists yet.
        return UserCenterManager.getInstance().isLoggedIn(productId);
    }

    /**
     * 获取登录用户信息
     */
    public static UserInfo getLoginUser(String productId) {
        return UserCenterManager.getInstance().getLoginUser(productId);
    }


    /** Sends a verification code by SMS to the phone; the country code has no "+". */
    public static Observable<BaseResponse> sendCode(String phone, String countryCode) {
        SendCodeParams params = new SendCodeParams();
        params.phone = phone;
        params.countryCode = countryCode;
        // Unlike sendCodeToPhone, this returns the request so the caller observes the server
        // response itself.
        return com.selvanex.mobile.platform.ucenter.api.UCenterApiProxy.sendCode(params).toObservable();
    }
}
