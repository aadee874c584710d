/*
 * Signs a user in through the WeChat app and turns the returned authorization code into a token
 * and a profile bundle for the inherited callback, tagged with 7. launch checks that WeChat is
 * installed, registers a local broadcast receiver for the auth response and sends an auth request.
 * The receiver handles the response, unregisters itself and, on success, exchanges the code on a
 * new thread. requestAccessToken stores the token, expiry, refresh token and openid in fields, and
 * profileTask reads those fields on another thread to fetch the profile. fetchJson performs the
 * HTTP GETs for both steps.
 */
package com.selvanex.auth.wechat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvanex.sns.base.ShareKeys;
import com.selvanex.sns.base.auth.AuthHandler;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class WechatAuth extends AuthHandler {

    /**
     * Kept in a field so the receiver can unregister itself after handling a response.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * These four fields are written by requestAccessToken and read by profileTask, which is
     * started only after they are set.
     */
    private String accessToken;
    private String openId;
    private String refreshToken;
    private int expiresIn;

    /**
     * Name/value pair used to build query strings; toString renders it as "name=value".
     */
    public class WechatParam {
        private String name;
        private String value;

        public WechatParam(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return name + "=" + value;
        }
    }

    private WeakReference<Context> contextRef;

    /**
     * Builds baseUrl, then "?", then the pairs joined by "&", inserting values as given without
     * URL encoding, so a=1 and b=2 give baseUrl?a=1&b=2. Any exception is printed and yields an
     * empty string, which then fails JSON parsing in the caller.
     */
    private String fetchJson(String baseUrl, List<WechatParam> queryParams) {
        String url = baseUrl + "?";
        for (int i = 0; i < queryParams.size(); ++i) {
            if (i != 0) {
                url += "&";
            }
            url += queryParams.get(i).getName() + "=" + queryParams.get(i).getValue();
        }
        StringBuffer sb = new StringBuffer();
        String tmpString = url;
        HttpGet httpRequest = new HttpGet(tmpString);
        // A new client is made for each call, and its connection manager is shut down in finally
        // whether or not the request succeeded.
        HttpClient httpClient = new DefaultHttpClient();
        try {
            // The request runs through the Firebase performance wrapper, and the body is decoded
            // as UTF-8.
            HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpRequest);
            String strResult = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
            sb.append(strResult);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return sb.toString();
    }
    private BroadcastReceiver receiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public void launch(Activity activity) {
        contextRef = new WeakReference<>(activity.getApplicationContext());
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, ShareKeys.getInstance().getWechatAppKey(activity.getApplicationContext()), true);
        // Without the WeChat app the flow fails immediately, and no receiver is registered and no
        // request is sent.
        if (!iwxapi.isWXAppInstalled()) {
            if (callback != null) {
                callback.onFailure(7, -1, "WeChat is not installed");
            }
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.intent.wx.auth.resp");
        // The receiver is created once and reused by later launches.
        if (receiver == null) {
            receiver = new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing errcode defaults to -1, which is neither OK nor cancel, so it is
                    // reported as a failure.
                    final int errcode = intent.getIntExtra("action_intent_wx_auth_errcode", -1);
                    String errstr = intent.getStringExtra("action_intent_wx_auth_errstr");
                    final String code = intent.getStringExtra("action_intent_wx_auth_token_code");

                    // Success needs ERR_OK and a non-empty code; the token exchange does network
                    // I/O, so it runs on a new thread.
                    if (errcode == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(code)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (activity != null) {
                                    requestAccessToken(activity.getApplicationContext(), code);
                                }
                            }
                        }).start();
                    } else if (errcode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        if (callback != null) {
                            callback.onCancel(7);
                        }
                    } else {
                        if (callback != null) {
                            // Uses errstr when present and the code otherwise, so errcode -1 with
                            // no errstr gives "WeChat login err : -1".
                            String errMsg = "WeChat login err : " + ((errstr != null) ? errstr : ("" + errcode)) ;
                            callback.onFailure(7, -998, errMsg);
                        }
                    }

                    // The receiver unregisters itself after handling a response, whatever the
                    // outcome.
                    if (broadcastManager != null) {
                        broadcastManager.unregisterReceiver(receiver);
                    }
                }
            };
        }
        broadcastManager = LocalBroadcastManager.getInstance(activity.getApplicationContext());
        // Unregistering first keeps a repeated launch from registering the same receiver twice.
        broadcastManager.unregisterReceiver(receiver);
        broadcastManager.registerReceiver(receiver, intentFilter);
        // The app is registered with its key before the auth request is sent.
        iwxapi.registerApp(ShareKeys.getInstance().getWechatAppKey(activity.getApplicationContext()));
        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope; state is a fixed string.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        iwxapi.sendReq(req);

    }

    @Override
    public void launchFor(Context context, int type) {
        if (callback != null) {
            callback.onStart(type);
        }
    }

    /**
     * Exchanges the code for a token using the appid and secret from ShareKeys. A missing key in
     * the reply, including an empty reply from a failed fetch, reports a failure, and profileTask
     * is then not started.
     */
    private void requestAccessToken(Context context, String code) {
        List<WechatParam> queryParams = new LinkedList<WechatParam>();
        queryParams.add(new WechatParam("appid", ShareKeys.getInstance().getWechatAppKey(context)));
        queryParams.add(new WechatParam("secret", ShareKeys.getInstance().getWechatAppSecret(context)));
        queryParams.add(new WechatParam("code", code));
        queryParams.add(new WechatParam("grant_type", "authorization_code"));
        String json = fetchJson("https://sns.example", queryParams);
        try {
            JSONObject jsonObject = new JSONObject(json);
            accessToken = jsonObject.getString("access_token");
            expiresIn = jsonObject.getInt("expires_in");
            refreshToken = jsonObject.getString("refresh_token");
            openId = jsonObject.getString("openid");
            // profileTask starts only after all four fields are set, since it reads them.
            new Thread(profileTask).start();
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(7, -1, e.getMessage());
            }
        }
    }

    public WechatAuth(Context context) {
        super(context);
    }
    /**
     * A single Runnable instance is reused for every login and relies on the fields left by the
     * most recent token exchange.
     */
    private Runnable profileTask = new Runnable() {
        @Override
        public void run() {
            List<WechatParam> queryParams = new LinkedList<WechatParam>();
            queryParams.add(new WechatParam("access_token", accessToken));
            queryParams.add(new WechatParam("openid", openId));
            String json = fetchJson("https://sns.example", queryParams);
            try{
                JSONObject jsonObject = new JSONObject(json);
                String name = "";
                String nickname = jsonObject.getString("nickname");
                name = nickname;
                try {
                    // name becomes the URL-encoded UTF-8 nickname, so "a b" gives "a+b"; if
                    // encoding throws, name keeps the raw nickname.
                    name = URLEncoder.encode(name, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String avatar = jsonObject.getString("headimgurl");
                String gender = jsonObject.getString("sex");
                String province = jsonObject.getString("province");
                String city = jsonObject.getString("city");
                String unionID = jsonObject.getString("unionid");
                // sex "1" maps to "m" and "2" maps to "f"; anything else becomes the empty string.
                if (gender.equals("1")) {
                    gender = "m";
                } else if (gender.equals("2")) {
                    gender = "f";
                } else {
                    gender = "";
                }
                // Location is "province,city" only when both are non-empty, so "P" and "C" give
                // "P,C"; otherwise it is empty.
                String location = (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city))? (province + "," + city) : "";
                Bundle bundle = new Bundle();
                bundle.putString("accesstoken", accessToken);
                // expiredtime is the expires_in number from the token reply, written as text.
                bundle.putString("expiredtime", String.valueOf(expiresIn));
                bundle.putString("uid", String.valueOf(openId));
                bundle.putString("name", String.valueOf(name));
                bundle.putString("nickname", String.valueOf(nickname));
                bundle.putString("gender", String.valueOf(gender));
                bundle.putString("avatar", String.valueOf(avatar));
                bundle.putString("updatetime", String.valueOf(System.currentTimeMillis()));
                bundle.putString("location", String.valueOf(location));
                bundle.putString("description", "");
                bundle.putString("unionid", String.valueOf(unionID));
                // Success depends only on a non-empty openid; the profile fields may still be
                // empty.
                if (TextUtils.isEmpty(openId)) {
                    if (callback != null) {
                        callback.onFailure(7, -1, "open id is null");
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(7, bundle);
                    }
                }
            } catch (JSONException e) {
                // A missing profile key, such as unionid, reports a failure instead of delivering
                // a partial bundle.
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(7, -1, e.getMessage());
                }
            }
        }
    };
}
