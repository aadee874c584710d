/*
 * Starts the Instagram login screen and relays its result to a LoginCallback through one
 * process-wide instance. login stores the client id, secret, callback URL and activity, then
 * starts InstagramActivity for a result with request code 4660, passing the three values as
 * extras. The host activity must forward its onActivityResult here, and setCallback must have been
 * called by then, or the result is dropped.
 */
package com.selvanex.auth.instagram.sns;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

public class InstagramLogin {
    private static volatile InstagramLogin instance;
    private Activity activity;
    private String callbackUrl;
    private String clientId;
    private String clientSecret;
    private LoginCallback callback;

    public interface LoginCallback {
        void onSuccess(String username, String userInfo, String igid);

        void onError(String message);
    }

    public interface ResultLauncher {
        void launch(Intent i, int code);
    }

    public static InstagramLogin getInstance() {
        // Double-checked locking on the volatile field makes concurrent first calls share one
        // instance.
        if (instance == null) {
            synchronized (InstagramLogin.class) {
                if (instance == null) {
                    instance = new InstagramLogin();
                }
            }
        }
        return instance;
    }

    public static class ActivityResultLauncher implements ResultLauncher {
        private final Activity activity;

        public ActivityResultLauncher(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void launch(Intent i, int requestCode) {
            activity.startActivityForResult(i, requestCode);
        }
    }

    private Intent createIntent() {
        Intent intent = new Intent();
        intent.setClass(activity, InstagramActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("instagram_client_id", clientId);
        bundle.putString("instagram_client_secret", clientSecret);
        bundle.putString("instagram_callback_url", callbackUrl);
        intent.putExtras(bundle);

        return intent;
    }

    private boolean launchActivity(ResultLauncher c) {
        Intent intent = createIntent();
        try {
            // If no activity matches the intent, the resulting ActivityNotFoundException turns
            // into false.
            c.launch(intent, 4660);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    public void login(Activity activity, String clientId, String clientSecret, String callbackUrl) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.callbackUrl = callbackUrl;
        // The activity is stored before start because createIntent uses it as the intent's source
        // context.
        this.activity = activity;
        start(new ActivityResultLauncher(activity));
    }

    public void setCallback(LoginCallback c) {
        this.callback = c;
    }

    private void start(ResultLauncher c) {
        if (!launchActivity(c)) {
            new Exception("Log in attempt failed: InstagramActivity could not be started");
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false for any other request code or for a missing callback, intent or extras, so
        // the caller can pass the result on; it returns true only once a callback method has run.
        if (requestCode != 4660) {
            return false;
        } else if (this.callback == null || data == null) {
            return false;
        } else {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return false;
            }
            // RESULT_OK reads the username, user info and id extras. Any other result code,
            // including a cancel, goes to onError with the instagram_result_info extra, which may
            // be null.
            if (Activity.RESULT_OK == resultCode) {
                String username = bundle.getString("instagram_username");
                String userinfo = bundle.getString("instagram_userinfo");
                String igid = bundle.getString("instagram_igid");
                this.callback.onSuccess(username, userinfo, igid);
            } else {
                String resultInfo = bundle.getString("instagram_result_info");
                this.callback.onError(resultInfo);
            }
            return true;
        }
    }
}
