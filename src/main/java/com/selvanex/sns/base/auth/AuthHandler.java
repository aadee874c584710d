/*
 * Base class for one login provider. A caller first calls attach() to set a listener, which then
 * runs onPrepare. It then calls start() with an AuthConfig, or calls startWithCallback. Subclasses
 * implement launch, launchFor and onActivityResult, and report back through the stored callback.
 * config, callback and listener are shared across these calls, and each start overwrites them.
 */
package com.selvanex.sns.base.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selvanex.sns.base.AuthListener;

public abstract class AuthHandler {
    protected AuthConfig config;
    protected AuthCallback callback;
    protected AuthListener listener;
    protected Context context;

    public AuthHandler(Context context) {
        // Keeps only the application context, so the handler holds no reference to the passed
        // Activity or to another short-lived context.
        this.context = context.getApplicationContext();
    }

    public final void start(Activity activity, AuthConfig config) {
        this.config = config;
        this.callback = config.callback;
        // When autoFinish is set, control goes to the onStartActivity hook, which does nothing
        // unless overridden; otherwise the subclass's launch runs.
        if (config.autoFinish) {
            onStartActivity(activity);
        } else {
            launch(activity);
        }
    }

    public void onStartActivity(Activity activity) {
    }

    public abstract void launch(Activity activity);

    public final void startWithCallback(Context context, int requestCode, AuthCallback callback) {
        this.callback = callback;
        launchFor(context, requestCode);
    }

    public abstract void launchFor(Context context, int requestCode);

    public void onPrepare(Context context) {
    }

    public final void attach(Context context, AuthListener listener) {
        this.listener = listener;
        onPrepare(context);
    }

    /**
     * Subclasses override this to report true; the base answer is false.
     */
    public boolean isAvailable() {
        return false;
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
