/*
 * Base for template handlers that keep a Handler and a Context, storing the application context
 * instead of an Activity.
 */
package com.selvanex.teldedex.template.effect;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public abstract class BaseTemplateHandler {
    private static final String TAG = "a";

    protected Context appContext;
    protected Handler mHandler;

    public BaseTemplateHandler(Context context, Handler handler) {
        mHandler = handler;
        if (context != null) {
            // Swapping an Activity for its application context avoids keeping the Activity alive;
            // a null context leaves appContext null.
            appContext = (context instanceof Activity) ? context.getApplicationContext() : context;
        }
    }

}
