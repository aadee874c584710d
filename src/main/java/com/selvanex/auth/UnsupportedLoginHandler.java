/*
 * AuthHandler that rejects every login attempt: launching it shows a short toast and reports
 * failure code 10000 to the callback, while activity results are ignored.
 */
package com.selvanex.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.selvanex.sns.base.auth.AuthHandler;

class UnsupportedLoginHandler extends AuthHandler {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void launch(Activity activity) {
        // context and callback are inherited fields; with a null context neither the toast nor the
        // failure callback happens.
        if (context != null) {
            Toast.makeText(context, "not support this login !", Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onFailure(PlatformType.UNSUPPORTED,
                        10000,
                        "not support this login !");
            }
        }
    }

    @Override
    public void launchFor(Context context, int requestCode) {
        // The context parameter is ignored here; the toast uses the handler's own context.
        if (this.context != null) {
            Toast.makeText(this.context, "not support this unlogin !", Toast.LENGTH_SHORT).show();
        }
    }

    public UnsupportedLoginHandler(Context context) {
        super(context);
    }
}
