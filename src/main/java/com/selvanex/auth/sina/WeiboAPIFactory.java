package com.selvanex.auth.sina;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Creates the Weibo open API client. The API host is a setting (preferences "sns_settings", key
 * "weibo_api_host").
 */
final class WeiboAPIFactory {
    private static final String DEFAULT_HOST = "api.weibo.com";

    private WeiboAPIFactory() {
    }

    static IWeiboAPI createWeiboAPI(Context context, String appKey) {
        final String host = context.getSharedPreferences("sns_settings", Context.MODE_PRIVATE)
                .getString("weibo_api_host", DEFAULT_HOST);
        return (uid, accessToken) -> {
            HttpURLConnection connection = null;
            try {
                Uri uri = new Uri.Builder().scheme("https").authority(host).path("2/users/show.json")
                        .appendQueryParameter("uid", uid)
                        .appendQueryParameter("access_token", accessToken)
                        .appendQueryParameter("source", appKey)
                        .build();
                connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                JSONObject json = new JSONObject(out.toString("UTF-8"));
                User user = new User();
                user.id = json.optString("idstr", json.optString("id"));
                user.screen_name = json.optString("screen_name");
                user.location = json.optString("location");
                user.description = json.optString("description");
                user.gender = json.optString("gender", null);
                user.profile_image_url = json.optString("profile_image_url");
                return user;
            } catch (Exception e) {
                Log.w("WeiboAPI", "user info request failed", e);
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        };
    }
}
