package com.selvanex.teldedex.router;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the account flows (bind account, WeChat sign-in) and keeps each caller's listener under
 * its request id until releaseResource. No account module is in this build, so each flow ends at
 * once with onLoginFail.
 */
public final class LoginRouter {
    private static final Map<Long, OnLoginListener> LISTENERS = new ConcurrentHashMap<>();

    public interface OnLoginListener {
        void onLoginSuccess();

        void onLoginFail();

        void onLoginCancel();
    }

    private LoginRouter() {
    }

    public static void startSettingBindAccountActivity(long requestId, OnLoginListener listener) {
        start(requestId, listener, "bind account");
    }

    public static void startAccountWechatActivity(long requestId, OnLoginListener listener, boolean forceBind) {
        start(requestId, listener, "wechat sign-in" + (forceBind ? " (force bind)" : ""));
    }

    private static void start(long requestId, OnLoginListener listener, String flow) {
        if (listener == null) {
            return;
        }
        LISTENERS.put(requestId, listener);
        Log.w("LoginRouter", flow + " is not available in this build");
        listener.onLoginFail();
    }

    public static void releaseResource(long requestId) {
        LISTENERS.remove(requestId);
    }

    /** Opens the bind-account flow for a page (from): no account module here, so nothing opens. */
    public static void startSettingBindAccountActivity(android.app.Activity activity, String from) {
        Log.w("LoginRouter", "bind account from " + from + " is not available in this build");
    }
}
