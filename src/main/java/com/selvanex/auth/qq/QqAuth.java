/*
 * Signs a user in through the QQ SDK and reports the result to the inherited callback, tagged with
 * 5, including a profile bundle on success. The constructor creates the Tencent instance and one
 * shared listener. launch starts login with that listener, and onActivityResult hands the
 * returning activity data back to the SDK so the listener fires. When login completes, a
 * background thread stores the token and openid on the Tencent instance and then requests user
 * info. That reply is parsed on the main thread into a bundle of string fields, and each callback
 * call is skipped when callback is null.
 */
package com.selvanex.auth.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.selvanex.sns.base.ShareKeys;
import com.selvanex.sns.base.auth.AuthHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class QqAuth extends AuthHandler {
    /**
     * Read by the worker thread started in onComplete as well as by the caller of launch; volatile
     * makes the reference written in the constructor visible to that thread.
     */
    private volatile Tencent tencent;
    /**
     * One listener object serves every login, and onActivityResult passes this same object to the
     * SDK so the results reach it.
     */
    private IUiListener uiListener;


    /**
     * Base for the login listener; it keeps only the application context of whatever context it is
     * given.
     */
    public abstract class QqListener implements IUiListener {
        private Context context;

        public QqListener(Context context) {
            this.context = context.getApplicationContext();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ SDK request codes for the app bar and for login
        if (requestCode == 10100 || requestCode == 11101) {
            // The SDK then calls back into uiListener; any other request code is ignored here.
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

    @Override
    public void launch(Activity activity) {
        // An already valid session is logged out first, so each launch runs a fresh login and the
        // listener receives new token data.
        if (tencent.isSessionValid()) {
            tencent.logout(activity);
        }

        // Requests the two listed scopes; the outcome returns through onActivityResult and then
        // uiListener.
        tencent.login(activity, "get_simple_userinfo,add_share", uiListener);
    }

    @Override
    public void launchFor(Context context, int type) {
        // Only notifies the callback that a flow of the given type is starting; it does not start
        // QQ login itself.
        if (callback != null) {
            callback.onStart(type);
        }
    }

    public QqAuth(Context context) {
        super(context);
        // Creates the SDK instance with the QQ app key from ShareKeys; this must happen before
        // launch, which dereferences tencent.
        tencent = Tencent.createInstance(ShareKeys.getInstance().getQqAppKey(context), context.getApplicationContext());
        uiListener = new QqListener(context){
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel(5);
                }

            }

            @Override
            public void onComplete(final Object o) {
                // The login reply is parsed and the profile is requested off the calling thread;
                // the user-info reply is moved back to the main thread by the listener below.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = (JSONObject) o;
                        // A null reply ends the flow here without calling the callback at all.
                        if (jsonObject == null) {
                            return;
                        }
                        String accesstoken = null;
                        String expiredtime = null;
                        String uid = null;
                        try {
                            String ret = jsonObject.getString("ret");
                            // Only ret 0 stores the token, expiry and openid on the SDK instance;
                            // any other value leaves the session as it was, so the validity check
                            // below decides the outcome.
                            if (0 == Integer.parseInt(ret)) {
                                accesstoken = jsonObject.getString("access_token");
                                expiredtime = jsonObject.getString("expires_in");
                                uid = jsonObject.getString("openid");
                                tencent.setAccessToken(accesstoken, expiredtime);
                                tencent.setOpenId(uid);
                            }
                            // Fails with the whole reply text when no valid session resulted, for
                            // example after a nonzero ret, since launch has already logged out any
                            // earlier session.
                            if (!tencent.isSessionValid()) {
                                if (callback != null) {
                                    callback.onFailure(5, -1, "login failed:" + jsonObject.toString());
                                }
                                return;
                            }
                            // Built from the QQToken, which now carries the token and openid just
                            // stored.
                            UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
                            IUiListener getUserInfoUiListener = new IUiListener() {
                                @Override
                                public void onComplete(final Object values) {
                                    // Parsing and callback delivery happen on the main thread: off
                                    // it, the reply is posted to a main-looper Handler; on it, the
                                    // reply is parsed directly.
                                    if(Looper.myLooper() != Looper.getMainLooper()) {
                                        Handler handle = new Handler(Looper.getMainLooper());
                                        handle.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                parseResponseMessage(values);
                                            }
                                        });
                                    } else {
                                        parseResponseMessage(values);
                                    }

                                }

                                @Override
                                public void onCancel() {
                                    if (callback != null) {
                                        callback.onCancel(5);
                                    }
                                }

                                @Override
                                public void onError(UiError uiError) {
                                    if (callback != null) {
                                        callback.onFailure(5, uiError.errorCode, uiError.toString());
                                    }
                                }
                            };
                            // Starts the asynchronous profile request; its reply reaches
                            // getUserInfoUiListener.
                            userInfo.getUserInfo(getUserInfoUiListener);


                        } catch (JSONException e) {
                            // A missing key in the login reply throws JSONException, which is
                            // reported as a failure with the exception message.
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFailure(5, -1, e.getMessage());
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onError(UiError uiError) {
                if (callback != null) {
                    callback.onFailure(5, uiError.errorCode, uiError.toString());
                }
            }

            @Override
            public void onWarning(int i) {
                if (callback != null) {
                    callback.onWarning(5, i);
                }
            }

            // Builds the success bundle; token, expiry and openid come from the SDK instance, and
            // the remaining fields come from the profile JSON in values.
            public void parseResponseMessage(final Object values) {
                JSONObject jsonObject = (JSONObject) values;
                String accesstoken = null;
                String expiredtime = null;
                String uid = null;
                String name = null;
                String nickname = null;
                String gender = null;
                String avatar = null;
                String location = null;
                String updatetime = null;
                String unionID = null;
                try {
                    accesstoken = tencent.getAccessToken();
                    // The SDK's expiry value is rendered as decimal text.
                    expiredtime = String.valueOf(tencent.getExpiresIn());
                    uid = tencent.getOpenId();

                    nickname = jsonObject.getString("nickname");
                    name = nickname;
                    try {
                        // name becomes the URL-encoded UTF-8 nickname, so a nickname "a b" gives
                        // name "a+b", while nickname stays raw; if encoding throws, name keeps the
                        // raw nickname.
                        name = URLEncoder.encode(name, "UTF-8");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    gender = jsonObject.getString("gender");
                    avatar = jsonObject.getString("figureurl_2");
                    String province = jsonObject.getString("province");
                    String city = jsonObject.getString("city");
                    // The gender text is compared with two fixed strings and becomes "m", "f", or
                    // the empty string for anything else.
                    if (gender.equals("ç”·")) {
                        gender = "m";
                    } else if (gender.equals("å¥³")) {
                        gender = "f";
                    } else {
                        gender = "";
                    }

                    // Location is "province,city" only when both are non-empty, so "P" and "C"
                    // give "P,C"; otherwise it is empty.
                    if (!TextUtils.isEmpty(province)
                            && !TextUtils.isEmpty(city)) {
                        location = province + "," + city;
                    } else {
                        location = "";
                    }
                    // updatetime is the local clock in milliseconds at parse time, not a value
                    // from the server.
                    updatetime = String.valueOf(System.currentTimeMillis());
                    // unionid is required here: a reply without it throws, and the catch below
                    // reports a failure.
                    unionID = jsonObject.getString("unionid");

                    // Every field is stored as a string, and String.valueOf turns a null value
                    // into the text "null".
                    Bundle bundle = new Bundle();
                    bundle.putString("accesstoken",
                            String.valueOf(accesstoken));
                    bundle.putString("expiredtime",
                            String.valueOf(expiredtime));
                    bundle.putString("uid",
                            String.valueOf(uid));
                    bundle.putString("name",
                            String.valueOf(name));
                    bundle.putString("nickname",
                            String.valueOf(nickname));
                    bundle.putString("gender",
                            String.valueOf(gender));
                    bundle.putString("avatar",
                            String.valueOf(avatar));
                    bundle.putString("updatetime",
                            String.valueOf(updatetime));
                    bundle.putString("location",
                            String.valueOf(location));
                    bundle.putString("unionid",
                            String.valueOf(unionID));

                    // Success needs a non-empty token, openid and nickname, checked on the raw
                    // values rather than on the bundle strings.
                    if (!TextUtils.isEmpty(accesstoken)
                            && !TextUtils.isEmpty(uid)
                            && !TextUtils.isEmpty(nickname)) {
                        if (callback != null) {
                            callback.onSuccess(5, bundle);

                        }
                    } else {
                        String errMsg = "can't get user info:" + jsonObject.toString();
                        if (callback != null) {
                            callback.onFailure(5, -1, errMsg);
                        }
                    }
                } catch (JSONException e) {
                    // Any missing profile key ends here as a failure carrying the exception
                    // message.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(5, -1, e.getMessage());
                    }
                }
            }

        };

    }
}
