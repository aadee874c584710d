/*
 * Singleton front end for third-party login and sharing. Each public entry point records the
 * application context on first use, then hands the work to an AuthHandler looked up through
 * getHandler by platform id or request code. The static handleWxResponse works separately,
 * relaying a Tencent open SDK auth response to local broadcast listeners as an intent.
 */
package com.selvanex.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.selvanex.sns.base.AuthListener;
import com.selvanex.sns.base.SdkPresence;
import com.selvanex.sns.base.auth.AuthCallback;
import com.selvanex.sns.base.auth.AuthConfig;
import com.selvanex.sns.base.auth.AuthHandler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SnsAuthManager {
    private static SnsAuthManager instance;
    protected Context appContext;

    private SparseArray<AuthHandler> handlers = new SparseArray<AuthHandler>();

    private SnsAuthManager() {

    }

    public static SnsAuthManager getInstance() {
        if (null == instance) {
            instance = new SnsAuthManager();
        }
        return instance;
    }

    public void onActivityResult(Activity activity, int lAuthId, int requestCode, int resultCode, Intent data) {
        if (appContext == null) {
            // Only the first caller's context is kept, and it is the application context, so the
            // singleton holds no activity.
            appContext = activity.getApplicationContext();
        }
        getHandler(activity, lAuthId).onActivityResult(requestCode, resultCode, data);
    }

    public void login(Activity activity, AuthConfig.AuthConfigBuilder builder) {
        if (activity == null) {
            return;
        }

        if (appContext == null) {
            appContext = activity.getApplicationContext();
        }
        // The handler is picked by the built config's request code, not by a platform id as in the
        // other entry points.
        getHandler(activity, builder.build().requestCode).launch(activity);
    }

    public void loginWithCallback(Context context, int lAuthId, AuthCallback callback) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        getHandler(context, lAuthId).startWithCallback(context, lAuthId, callback);
    }

    public void share(Context context, AuthListener authListener) {
        if (context == null) {
            return;
        }
        // Sharing always goes through the handler for id 52, whatever the listener targets.
        getHandler(context, 52).attach(context, authListener);
    }

    public boolean isAvailable(Context context, int lAuthId) {
        if (context == null) {
            return false;
        }
        // Only ids 31, 28 and 3 reach a lookup; any other id, and a null context, report false.
        if (lAuthId == 31 || lAuthId == 28
                || lAuthId == 3) {
            return getHandler(context, lAuthId).isAvailable();
        }
        return false;
    }

    private AuthHandler getHandler(Context context, int lAuthId) {
        // No handler implementation is available, so every lookup fails.
        throw new NullPointerException();
    }

    public static boolean handleWxResponse(Context context, BaseResp resp) {
        if (!SdkPresence.isSdkAvailable(7)) {
            return false;
        }
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = ((SendAuth.Resp) resp);
            // Listeners registered for this action read the error code, error string and auth code
            // from these three extras. Other response types are not broadcast and return false.
            Intent intent = new Intent("action.intent.wx.auth.resp");
            intent.putExtra("action_intent_wx_auth_errcode", resp.errCode);
            intent.putExtra("action_intent_wx_auth_errstr", resp.errStr);
            intent.putExtra("action_intent_wx_auth_token_code", authResp.code);
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
            return true;
        }
        return false;
    }
}
