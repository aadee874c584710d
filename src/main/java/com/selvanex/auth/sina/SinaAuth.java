/*
 * Signs a user in through the Weibo SDK's SSO flow and reports a profile bundle or an error to the
 * inherited callback, tagged with 3. The constructor installs the SDK with the app key, redirect
 * address and scopes. launch creates an SsoHandler for the activity and starts authorization, and
 * onActivityResult forwards results to that handler so SinaAuthListener is called. On success a
 * background thread looks up the user by uid and token and fills the bundle, using empty strings
 * for anything missing.
 */
package com.selvanex.auth.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.selvanex.sns.base.ShareKeys;
import com.selvanex.sns.base.auth.AuthHandler;

public class SinaAuth extends AuthHandler {
    /**
     * Replaced on each launch and null until the first one, which onActivityResult checks for.
     */
    private SsoHandler ssoHandler;


    /**
     * Receives the SDK's authorization outcome and keeps the given context for the profile lookup.
     */
    public class SinaAuthListener implements WbAuthListener {
        private Context context;

        public SinaAuthListener(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(final com.sina.weibo.sdk.auth.Oauth2AccessToken oauth2AccessToken) {
            // An invalid token fails at once, before any thread or network work starts.
            if (!oauth2AccessToken.isSessionValid()) {
                if (callback != null) {
                    callback.onFailure(3, -1, "sina weibo response error: session is not valid!");
                }
                return;
            }

            // The profile lookup runs off the caller's thread, so the callbacks below are
            // delivered from this worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String uid = oauth2AccessToken.getUid();
                    IWeiboAPI weibo = WeiboAPIFactory.createWeiboAPI(context,
                            ShareKeys.getInstance().getSinaAppKey(context));
                    User user = weibo.getUserInfo(oauth2AccessToken.getUid(),
                            oauth2AccessToken.getToken());
                    String nickName = "";
                    String location = "";
                    String description = "";
                    String gender = "";
                    String name = "";
                    String profileImageUrl = "";
                    // A null user still yields a bundle with empty profile fields; only the uid
                    // decides success below.
                    if (user != null) {
                        nickName = user.screen_name;
                        name = nickName;
                        location = user.location != null ? user.location : "";
                        description = user.description != null ? user.description : "";
                        // Only "m" and "f" are kept; any other non-null gender becomes empty, and
                        // a null gender leaves the empty default.
                        if (null != user.gender) {
                            gender = user.gender;
                            if (gender.equals("m")) {
                                gender = "m";
                            } else if (gender.equals("f")) {
                                gender = "f";
                            } else {
                                gender = "";
                            }
                        }
                        profileImageUrl = user.profile_image_url != null ? user.profile_image_url : "";
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("accesstoken", oauth2AccessToken.getToken());
                    bundle.putString("expiredtime",
                            String.valueOf(oauth2AccessToken.calculateRemindTime()));
                    bundle.putString("uid", String.valueOf(uid));
                    bundle.putString("name", String.valueOf(name));
                    bundle.putString("nickname", String.valueOf(nickName));
                    bundle.putString("gender", String.valueOf(gender));
                    bundle.putString("avatar", String.valueOf(profileImageUrl));
                    bundle.putString("updatetime", String.valueOf(System.currentTimeMillis()));
                    bundle.putString("location", String.valueOf(location));
                    bundle.putString("description", String.valueOf(description));
                    bundle.putString("unionid", String.valueOf(""));

                    // Success depends only on a non-empty uid from the token, not on whether the
                    // profile was found.
                    if (TextUtils.isEmpty(uid)) {
                        String errMsg = "sina weibo response error: parse oauth2AccessInfo failed!";
                        if (callback != null) {
                            callback.onFailure(3, -1, errMsg);
                        }
                    } else {
                        if (callback != null) {
                            callback.onSuccess(3, bundle);
                        }
                    }
                }
            }).start();
        }

        @Override
        public void cancel() {
            if (callback != null) {
                callback.onCancel(3);
            }
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            if (callback != null) {
                // SDK connection errors use the fixed code -998 together with the SDK's message.
                callback.onFailure(3, -998, wbConnectErrorMessage.getErrorMessage());
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any launch has created a handler are ignored.
        if (null != ssoHandler) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void launch(Activity activity) {
       // A new handler for each launch binds authorization to this activity and replaces the
       // previous one.
       ssoHandler = new SsoHandler(activity);
       ssoHandler.authorize(new SinaAuthListener(activity));

    }

    /**
     * Called from the constructor; registers the app key, redirect address and scopes with the SDK
     * while holding this instance's lock.
     */
    public void initSdk(Context mContext) {
        synchronized (this) {
            AuthInfo authInfo = new AuthInfo(mContext,
                    ShareKeys.getInstance().getSinaAppKey(mContext),
                    "https://sns.example/default.html", "statuses/upload, friendships/friends");
            WbSdk.install(mContext.getApplicationContext(), authInfo);
        }
    }



    @Override
    public void launchFor(Context context, int type) {
        if (callback != null) {
            callback.onStart(type);
        }
    }

    public SinaAuth(Context context) {
        super(context);
        initSdk(context);
    }
}
