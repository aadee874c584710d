/*
 * Persists one logged-in UserInfo as JSON under the key "info" in a store opened from PrefsHelper,
 * and keeps the parsed copy in memory so later reads skip parsing. A product id, when given,
 * prefixes the store's file name so each product keeps its own login. Reads and writes lock on the
 * class object, so every instance shares one lock.
 */
package com.selvanex.mobile.platform.ucenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;

import unnamed.PrefsHelper;
import unnamed.PrefsStore;

public class LoginUserCache {

    private PrefsStore storage;
    private UserInfo userInfo = null;
    private String productId;

    public LoginUserCache(Context context){
        if (storage == null) {
            storage = PrefsHelper.getStore(context, getFileName());
        }
    }

    public LoginUserCache(Context context, String productId){
        if (storage == null) {
            this.productId = productId;
            storage = PrefsHelper.getStore(context, getFileName());
        }
    }

    private String getFileName() {
        // For productId "abc" this gives "abcqv_login_user", while null or empty gives
        // "qv_login_user"; the one-argument constructor always gets the latter because productId
        // is still null there.
        return !TextUtils.isEmpty(productId) ? productId + "qv_login_user" : "qv_login_user";
    }

    public void save(UserInfo userInfo) {
        if (null == userInfo) return;
        if (null == userInfo.uid) return;
        synchronized (LoginUserCache.class) {
            this.userInfo = userInfo;
            String jsonStr = new Gson().toJson(userInfo);
            storage.putString("info", jsonStr);
        }
    }

    public UserInfo getUserInfo() {

        if (null != userInfo) {
            return userInfo;
        }

        synchronized (LoginUserCache.class) {
            String jsonStr = storage.getString("info", null);
            if (TextUtils.isEmpty(jsonStr)) return null;
            userInfo = new Gson().fromJson(jsonStr, UserInfo.class);
            return userInfo;
        }
    }

    public void clear() {
        synchronized (LoginUserCache.class) {
            storage.remove("info");
            userInfo = null;
        }
    }
}
