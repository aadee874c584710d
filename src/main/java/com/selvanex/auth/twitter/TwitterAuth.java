/*
 * Signs a user in with the Twitter SDK and reports the session's token and user id to the
 * inherited callback, tagged with 29. The constructor initializes the SDK with the configured key
 * and secret and creates the auth client. launch starts authorization, and onActivityResult must
 * forward the activity result so the SDK can complete it. Only accesstoken and uid carry data; the
 * other bundle keys are present but empty.
 */
package com.selvanex.auth.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.selvanex.sns.base.ShareKeys;
import com.selvanex.sns.base.auth.AuthHandler;

public class TwitterAuth extends AuthHandler {
    private static final String TAG = "a";

    /**
     * Created in the constructor; onActivityResult compares its request code to recognise results
     * that belong to this client.
     */
    public TwitterAuthClient authClient;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != authClient && requestCode == authClient.getRequestCode()) {
            // A cancelled result is handled here: the client's authorization is cancelled and a
            // cancel is reported, without passing the result to the SDK.
            if (resultCode == Activity.RESULT_CANCELED) {
                authClient.cancelAuthorize();
                if (callback != null) {
                    callback.onCancel(29);
                }

                return;
            }
            // Any other result for this request code goes to the SDK, which then calls success or
            // failure below.
            authClient.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    public void launch(Activity activity) {
        authClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                if (callback != null) {
                    // The bundle is built only when a callback exists; uid is the numeric user id
                    // as decimal text.
                    long userId = result.data.getUserId();
                    Bundle bundle = new Bundle();
                    bundle.putString("accesstoken", result.data.getAuthToken().token);
                    bundle.putString("expiredtime", "");
                    bundle.putString("uid", String.valueOf(userId));
                    bundle.putString("name", "");
                    bundle.putString("nickname", "");
                    bundle.putString("gender", "");
                    bundle.putString("avatar", "");
                    bundle.putString("updatetime", "");
                    bundle.putString("location", "");
                    bundle.putString("description", "");
                    bundle.putString("unionid", "");
                    callback.onSuccess(29, bundle);

                }
            }

            @Override
            public void failure(TwitterException error) {
                if (callback != null) {
                    // SDK failures use the fixed code -998 together with the exception message.
                    callback.onFailure(29, -998, error.getMessage());
                }
            }
        });

    }

    @Override
    public void launchFor(Context context, int type) {

    }

    public TwitterAuth(Context context) {
        super(context);
        String apiKey = ShareKeys.getInstance().getFabricApiKey(context);
        String secretKey = ShareKeys.getInstance().getFabricSecret(context);

        TwitterAuthConfig authConfig = new TwitterAuthConfig(apiKey, secretKey);
        // Built on the application context, with debug output turned off.
        TwitterConfig.Builder buildnext = new TwitterConfig.Builder(context.getApplicationContext()).logger(new DefaultLogger(3))
                .twitterAuthConfig(authConfig).debug(false);
        // The SDK is initialized before the TwitterAuthClient is created on the next line, because
        // the client depends on the initialized SDK.
        Twitter.initialize(buildnext.build());
        authClient = new TwitterAuthClient();
    }
}
