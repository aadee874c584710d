package com.selvanex.auth.instagram.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Runs an Instagram login for InstagramLogin: shows the authorization page, trades the code for
 * a token, stores the login and finishes with the result extras InstagramLogin reads. The API
 * host is a setting (preferences "sns_settings", key "instagram_api_host").
 */
public class InstagramActivity extends Activity {
    private static final String DEFAULT_HOST = "api.instagram.com";

    private String clientId;
    private String clientSecret;
    private String callbackUrl;
    private String host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finishWithError("missing login parameters");
            return;
        }
        clientId = extras.getString("instagram_client_id");
        clientSecret = extras.getString("instagram_client_secret");
        callbackUrl = extras.getString("instagram_callback_url");
        host = getSharedPreferences("sns_settings", Context.MODE_PRIVATE).getString("instagram_api_host", DEFAULT_HOST);
        new InstagramDialog(this, InstagramClient.authorizeUrl(host, clientId, callbackUrl), new DialogCallback() {
            @Override
            public void onCodeReceived(String code) {
                exchange(code);
            }

            @Override
            public void onError(String description) {
                finishWithError(description);
            }

            @Override
            public void onCancel() {
                finishWithError("canceled");
            }
        }).show();
    }

    private void exchange(final String code) {
        new Thread(() -> {
            final JSONObject reply = InstagramClient.exchangeCode(host, clientId, clientSecret, callbackUrl, code);
            runOnUiThread(() -> {
                if (reply == null || reply.optString("access_token").isEmpty()) {
                    finishWithError("token exchange failed");
                    return;
                }
                String token = reply.optString("access_token");
                String igid = reply.optString("user_id");
                String username = reply.optString("username", igid);
                new InstagramPrefs(this).saveLoginInfo(token, igid, username, username, "");
                Intent data = new Intent();
                data.putExtra("instagram_username", username);
                data.putExtra("instagram_userinfo", reply.toString());
                data.putExtra("instagram_igid", igid);
                setResult(RESULT_OK, data);
                finish();
            });
        }).start();
    }

    private void finishWithError(String message) {
        Intent data = new Intent();
        data.putExtra("instagram_result_info", message);
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
