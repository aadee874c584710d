package com.selvanex.auth.instagram.sns;

import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Instagram OAuth: the authorize page address and the code-for-token exchange. The redirect URI
 * is the one the login was started with; the API host is a setting passed in by the activity.
 */
final class InstagramClient {
    /** Redirect URI of the running login; pages starting with it carry the authorization code. */
    static String redirectUri = "";

    private InstagramClient() {
    }

    static String authorizeUrl(String host, String clientId, String callbackUrl) {
        redirectUri = callbackUrl;
        return new Uri.Builder().scheme("https").authority(host).path("oauth/authorize")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", callbackUrl)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "user_profile,user_media")
                .build().toString();
    }

    /** Blocks; returns the token reply (access_token, user_id) or null when the exchange fails. */
    static JSONObject exchangeCode(String host, String clientId, String clientSecret, String callbackUrl, String code) {
        HttpURLConnection connection = null;
        try {
            String body = new Uri.Builder()
                    .appendQueryParameter("client_id", clientId)
                    .appendQueryParameter("client_secret", clientSecret)
                    .appendQueryParameter("grant_type", "authorization_code")
                    .appendQueryParameter("redirect_uri", callbackUrl)
                    .appendQueryParameter("code", code)
                    .build().getEncodedQuery();
            connection = (HttpURLConnection) new URL("https://" + host + "/oauth/access_token").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return new JSONObject(buffer.toString("UTF-8"));
        } catch (Exception e) {
            Log.w("InstagramClient", "token exchange failed", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
