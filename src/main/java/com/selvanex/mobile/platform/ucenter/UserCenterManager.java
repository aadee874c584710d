/*
 * Singleton that runs login and token refresh through RxJava and keeps the resulting user in
 * LoginUserCache objects: one default cache for a null productId and one per productId in a map.
 * init4 stores the context and the global status callback and must come before any cache is made,
 * because caches open their storage with that context. Network calls and cache writes run on the
 * io scheduler, and callbacks are delivered on the Android main thread. Logout and a server
 * kick-out both clear the cache; a kick-out also reports status 3 to the callback passed in.
 */
package com.selvanex.mobile.platform.ucenter;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.platform.ucenter.api.LoginRequestParams;
import com.selvanex.mobile.platform.ucenter.api.UserApi;
import com.selvanex.mobile.platform.ucenter.api.model.LoginResponse;
import com.selvanex.mobile.platform.ucenter.api.model.UserInfoResponse;
import com.selvanex.mobile.platform.ucenter.model.SwitchZoneEx;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;
import com.selvanex.mobile.platform.util.HttpLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class UserCenterManager {

    /**
     * Per-product caches; entries are added only through getCache and removed on logout or
     * kick-out.
     */
    private final Map<String, LoginUserCache> caches = new ConcurrentHashMap<>();
    /**
     * Cache for calls with a null productId; it is created lazily and cleared, never removed.
     */
    private LoginUserCache defaultCache;
    private static volatile UserCenterManager uiManager = null;
    /**
     * Status callback from init4; login success reports 1 to it.
     */
    private StatusCallback callback;

    private Context context;

    public void refreshToken(final String productId, final String token, final StatusCallback vipModuleImpl) {
        // Starting from just(true) moves the login check and the refresh request onto the io
        // scheduler instead of the caller's thread.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<LoginResponse>>() {
                    @Override
                    public ObservableSource<LoginResponse> apply(Boolean aBoolean) throws Exception {
                        if (isLoggedIn(productId)) {
                            // The uid and stored token come from the cached user; the token
                            // argument is sent alongside them as a separate value.
                            long uid = getLoginUser(productId).uid;
                            String authToken = getLoginUser(productId).token;
                            return UserApi.refreshToken(productId, token, uid, authToken);
                        }
                        // This error, like any network error, ends in the empty onError, so a
                        // caller with no logged-in user gets no callback.
                        return Observable.error(new IllegalArgumentException("No Login User"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void handleResult(LoginResponse loginResponse) {
                        if (!loginResponse.success) {
                            // the server rejected the token: clear login cache
                            if (loginResponse.code == 10101004 || loginResponse.code == 10103002) {
                                HttpLog.d("UserCenter:", "SampleUserCenter refreshToken TYPE_kICK_OUT");
                                clearCache(productId, vipModuleImpl);
                            }
                        } else {
                            // refresh vip callback
                            if (vipModuleImpl != null) {
                                // Status 4 is sent only when the refresh response reports success.
                                vipModuleImpl.onStatusChanged(4);
                            }
                            HttpLog.d("UserCenter:", "SampleUserCenter TYPE_TOKEN_REFRESH_SUCCESS");
                        }
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        handleResult(loginResponse);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void init4(Context context, StatusCallback _callback){
        this.context = context;
        this.callback = _callback;
        HttpLog.d("UserCenter:", "init()");
        // 刷新本地token
        refreshToken(null, null, _callback);
    }

    public void login(LoginRequestParams requestParams, final LoginCallback loginCallback, final ZoneSwitchListener zoneSwitchListener){
        // An empty country code fails at once with -999 on the calling thread, before any request
        // is made.
        if (TextUtils.isEmpty(requestParams.getCountryCode())) {
            loginCallback.onFailure(-999, "LoginRequestParams need Country");
            return;
        }
        // Filled in stages: the flatMap copies request and login data, then doOnNext merges the
        // profile and saves it, one after the other within this stream.
        final UserInfo userInfo = new UserInfo();
        final String productId = requestParams.getProductId();

        UserApi.login(productId, requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<LoginResponse, ObservableSource<UserInfoResponse>>() {

                    @Override
                    public ObservableSource<UserInfoResponse> apply(LoginResponse response) throws Exception {
                        // the user belongs to another zone
                        if (response.code == 10103007) {
                            SwitchZoneEx re = new SwitchZoneEx();
                            re.zone = response.data.zone;
                            // Emitting SwitchZoneEx as an error skips doOnNext and reaches
                            // onError, which hands the zone to zoneSwitchListener.
                            return Observable.error(re);
                        } else if (response.success && response.data != null) {
                            HttpLog.d("UserCenter:", "login success uid=" + response.data.uid);
                            userInfo.uid = response.data.uid;
                            userInfo.accountId = requestParams.getAccountId();
                            userInfo.accountToken = requestParams.getAccessToken();
                            userInfo.zoneCode = requestParams.getZoneCode();
                            userInfo.zone = requestParams.getZone();
                            userInfo.countryCode = requestParams.getCountryCode();
                            userInfo.accountType = requestParams.getSnsType().value;
                            userInfo.token = response.data.token;
                            // retry(3L) resubscribes up to three times on error, so the profile
                            // request is tried up to four times before the error reaches onError.
                            return UserApi.getUserInfo(requestParams.getDomain(), productId, response.data.uid, response.data.token)
                                    .retry(3L);
                        } else {
                            HttpLog.d("UserCenter:", "login failed code=" + response.code + " msg= " + response.message);
                            // The login failure is rewrapped as an unsuccessful UserInfoResponse
                            // so it flows through onNext to onFailure with the server's code and
                            // message.
                            UserInfoResponse re = new UserInfoResponse();
                            re.success = false;
                            re.code = response.code;
                            re.message = response.message;
                            return Observable.just(re);
                        }
                    }
                })
                .doOnNext(new Consumer<UserInfoResponse>() {
                    @Override
                    public void accept(UserInfoResponse userInfoResponse) throws Exception {
                        if (userInfoResponse.success) {
                            // save user info
                            applyUserInfo(userInfoResponse.data, userInfo);
                            HttpLog.d("UserCenter:", "get user info success ,userInfo save uid=" + userInfo.uid);
                            // Saving happens here on the io thread, before observeOn moves to the
                            // main thread, so getLoginUser already returns the new user when
                            // onSuccess runs.
                            LoginUserCache cache = productId != null ? getCache(productId) : getDefaultCache();
                            cache.save(userInfo);
                        } else {
                            HttpLog.d("UserCenter:", "get user info failed code=" + userInfoResponse.code + " msg= " + userInfoResponse.message);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void handleResult(UserInfoResponse userInfoResponse) {
                        if (userInfoResponse.success) {
                            if (loginCallback != null) {
                                loginCallback.onSuccess();
                            }
                            if (callback != null) {
                                // Status 1 goes to the callback from init4, not to any callback
                                // passed to refreshToken.
                                callback.onStatusChanged(1);
                            }
                        } else {
                            if (loginCallback != null) {
                                loginCallback.onFailure(userInfoResponse.code, userInfoResponse.message);
                            }
                        }
                    }

                    @Override
                    public void onNext(UserInfoResponse userInfoResponse) {
                        handleResult(userInfoResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SwitchZoneEx) {
                            if (zoneSwitchListener != null) {
                                // A listener takes precedence over loginCallback; when one is set,
                                // loginCallback gets nothing for this case.
                                zoneSwitchListener.onSwitchZone(((SwitchZoneEx) e).zone);
                            } else if (loginCallback != null) {
                                loginCallback.onFailure(-999, "The user is not in the current zone");
                            }
                        } else if (e instanceof HttpException) {
                            HttpException he = (HttpException) e;
                            HttpLog.d("MivoViaHttpCore", "HttpException code="
                                    + ((HttpException) e).code() + ",msg=" + he.message(), e);
                            if (loginCallback != null) {
                                // HTTP errors pass the HTTP status code, while other exceptions
                                // use -999 with the exception message.
                                loginCallback.onFailure(((HttpException) e).code(), ((HttpException) e).message());
                            }
                        } else {
                            HttpLog.e("MivoViaHttpCore", "LoginResponse=", e);
                            if (loginCallback != null) {
                                loginCallback.onFailure(-999, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // copy 接口响应信息到本地bean
    private void applyUserInfo(UserInfoResponse.Data userInfo, UserInfo info) {
        // Fields from nickname to gender, and address, are always overwritten, even with null.
        // accountId, countryCode, language, birthday and extendInfo keep their earlier values when
        // the server sends them empty, so the account id and country code from the login request
        // survive.
        info.nickname = userInfo.nickname;
        info.unionId = userInfo.unionId;
        info.userUniqueId = userInfo.userUniqueId;
        info.platformUserId = userInfo.platformUserId;
        info.productId = userInfo.productId;
        info.avatarUrl = userInfo.avatarUrl;
        info.gender = userInfo.gender;
        if (!TextUtils.isEmpty(userInfo.accountId)) {
            info.accountId = userInfo.accountId;
        }
        info.address = userInfo.address;
        if (!TextUtils.isEmpty(userInfo.countryCode)) {
            info.countryCode = userInfo.countryCode;
        }
        if (!TextUtils.isEmpty(userInfo.language)) {
            info.language = userInfo.language;
        }
        if (!TextUtils.isEmpty(userInfo.birthday)) {
            info.birthday = userInfo.birthday;
        }
        if (!TextUtils.isEmpty(userInfo.extendInfo)) {
            info.extendInfo = userInfo.extendInfo;
        }
        // Bindings are merged into any existing map, keyed by accountType as text. Bindings with
        // an empty snsId are skipped, and a later binding with the same type replaces an earlier
        // one, so two bindings of type 2 leave only the second under "2".
        if (userInfo.mSnsBindResponseList != null) {
            if (info.mSnsBindList == null) {
                info.mSnsBindList = new HashMap<>();
            }
            for (UserInfoResponse.SnsBindResponse sns : userInfo.mSnsBindResponseList) {
                if (TextUtils.isEmpty(sns.snsId)) {
                    continue;
                }
                UserInfo.SnsBindInfo bindInfo = new UserInfo.SnsBindInfo();
                bindInfo.snsId = sns.snsId;
                bindInfo.accountType = sns.accountType;
                bindInfo.accessToken = sns.accessToken;
                bindInfo.refreshToken = sns.refreshToken;
                info.mSnsBindList.put(String.valueOf(sns.accountType), bindInfo);
            }
        }
    }

    /**
     * clear the cached user after the server rejected its token
     */
    private void clearCache(String productId, StatusCallback vipModuleImpl) {
        // Same clearing as logout, plus status 3 to vipModuleImpl.
        if (productId == null) {
            getDefaultCache().clear();
        } else {
            LoginUserCache cache = caches.get(productId);
            if (cache != null) {
                cache.clear();
            }
            // Removing the entry means the next getCache builds a fresh cache, which finds no
            // "info" in storage and so reports no user.
            caches.remove(productId);
        }
        //token expire refresh vip
        if (vipModuleImpl != null) {
            vipModuleImpl.onStatusChanged(3);
        }
    }

    private UserCenterManager() {

    }

    public static UserCenterManager getInstance() {
        // Double-checked locking; the volatile field lets other threads see a fully built
        // instance.
        if (uiManager == null) {
            synchronized (UserCenterManager.class) {
                if (uiManager == null) {
                    uiManager = new UserCenterManager();
                }
            }
        }
        return uiManager;
    }

    private synchronized LoginUserCache getDefaultCache() {
        if (defaultCache == null) {
            // Built with the context from init4, so init4 must have run first.
            defaultCache = new LoginUserCache(context);
        }
        return defaultCache;
    }

    /**
     * 获取 productId 对应的 LoginUserCache 对象
     */
    private synchronized LoginUserCache getCache(String productId) {
        // Synchronized so the get-then-put cannot create two caches for one productId, which the
        // ConcurrentHashMap alone would not stop.
        LoginUserCache cache = caches.get(productId);
        if (cache == null) {
            cache = new LoginUserCache(context, productId);
            caches.put(productId, cache);
        }
        return cache;
    }

    /**
     * 登出
     */
    public void logout(String productId) {
        // Unlike clearCache, logout reports no status change to any callback.
        if (productId == null) {
            getDefaultCache().clear();
        } else {
            LoginUserCache cache = caches.get(productId);
            if (cache != null) {
                cache.clear();
            }
            caches.remove(productId);
        }
    }

    /**
     * 是否已登录
     */
    public boolean isLoggedIn(String productId) {
        if (productId == null) {
            // Logged in means a stored user with a non-zero uid and a non-empty token; once a user
            // is loaded, repeated getUserInfo calls return the same memoized object.
            return getDefaultCache().getUserInfo() != null &&
                    getDefaultCache().getUserInfo().uid != 0 &&
                    !TextUtils.isEmpty(getDefaultCache().getUserInfo().token);
        }
        // getCache here creates and maps a cache for an unseen productId, so this check is not
        // free of side effects.
        LoginUserCache cache = getCache(productId);
        return cache.getUserInfo() != null
                && cache.getUserInfo().uid != 0
                && !TextUtils.isEmpty(cache.getUserInfo().token);
    }

    /**
     * 获取登录用户信息
     */
    public UserInfo getLoginUser(String productId) {
        if (productId == null) {
            // Returns null when nothing is stored for the chosen cache.
            return getDefaultCache().getUserInfo();
        }
        return getCache(productId).getUserInfo();
    }

}
