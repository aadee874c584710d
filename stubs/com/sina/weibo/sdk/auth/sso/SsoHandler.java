// Stand-in for the Weibo SDK 4.x (not served): with no Weibo SDK the login fails through the listener.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        this.listener = null;
        listener.onFailure(new WbConnectErrorMessage("-1", "Weibo login is not available"));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        WbAuthListener pending = listener;
        listener = null;
        if (pending != null && resultCode == Activity.RESULT_CANCELED) {
            pending.cancel();
        }
    }
}
