package com.selvanex.teldedex.router.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.router.user.model.LoginUserInfo;

import io.reactivex.Observable;

/**
 * The signed-in user, as saved by the account module under "login_user_info" (JSON). No account
 * module is in this build, so normally nobody is signed in.
 */
public final class UserServiceProxy {
    private static final String KEY_USER = "login_user_info";

    private UserServiceProxy() {
    }

    public static LoginUserInfo getUserInfo() {
        String json = PreferenceStore.getInstance().getString(KEY_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, LoginUserInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks the account module whether the user still has to bind a phone number; null when no
     * account module is in the build, so callers skip the check.
     */
    public static Observable<Boolean> checkUserBindPhone(boolean forceRefresh) {
        return null;
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * The signed-in user's number id as text, or null when nobody is signed in.
     */
    public static String getUserId() {
        LoginUserInfo info = getUserInfo();
        return info == null ? null : String.valueOf(info.numberId);
    }

    /** The signed-in user's token, or null when nobody is signed in. */
    public static String getUserToken() {
        LoginUserInfo info = getUserInfo();
        return info == null ? null : info.token;
    }

    /** The phone bound to the signed-in account of that id, or null. */
    public static String getAccountBindPhone(String userId) {
        LoginUserInfo info = getUserInfo();
        return info == null || userId == null || !userId.equals(String.valueOf(info.numberId)) ? null : info.phone;
    }

    /** True when the account of that id is not the signed-in one (nobody signed in, or another user). */
    public static boolean checkAccountInvalid(String userId, boolean showTip) {
        boolean invalid = TextUtils.isEmpty(userId) || !userId.equals(getUserId());
        if (invalid && showTip) {
            android.util.Log.w("UserServiceProxy", "account " + userId + " is not signed in");
        }
        return invalid;
    }
}
