/*
 * Runs LINE login and logout for the shared AuthHandler flow. launch looks up the LINE channel id
 * and starts the SDK's login activity with request code 5428. The result must be passed to
 * onActivityResult, which decodes it and reports success, cancel or failure to the inherited
 * callback, always tagged 38. Given a channel id, launchFor logs the user out through a LINE API
 * client. A missing channel id is reported as failure -100 by launch and silently skipped by
 * launchFor.
 */
package com.selvanex.auth.line;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.selvanex.sns.base.ShareKeys;
import com.selvanex.sns.base.auth.AuthHandler;

import java.security.InvalidParameterException;

public class LineLoginProvider extends AuthHandler {
    private static final String TAG;

    static {
        TAG = "a";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        try {
            handleLoginResult(i);
        } catch (NullPointerException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onFailure(38, -100, "");
            }
        }
    }

    @Override
    public void launch(Activity activity) {
        try {
            String channelId = ShareKeys.getInstance().getLineChannelId(activity);
            if (channelId != null) {
                activity.startActivityForResult(LineLoginApi.getLoginIntent(activity, channelId), 5428);
                return;
            }
            // The exception is caught right below, so a missing channel id prints a stack
            // trace and is reported through the failure callback.
            throw new InvalidParameterException("ChannelId can not be null");
        } catch (InvalidParameterException invalidParameterException) {
            invalidParameterException.printStackTrace();
            if (this.callback != null) {
                this.callback.onFailure(38, -100, invalidParameterException.getMessage());
            }
        }
    }

    @Override
    public void launchFor(Context context, int sns) {
        String channelId = ShareKeys.getInstance().getLineChannelId(context);
        // Without a channel id nothing is logged out and no callback is made.
        if (channelId != null) {
            new LineApiClientBuilder(context, channelId).build().logout();
        }
    }

    private void handleLoginResult(Intent dataIntent) {
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(dataIntent);
        com.linecorp.linesdk.LineApiResponseCode status = result.getResponseCode();
        // CANCEL and AUTHENTICATION_AGENT_ERROR both count as a cancel. Every other status except SUCCESS, including ones not
        // listed, is reported as a failure with the SDK error's code and message.
        switch (status) {
            case SUCCESS:
                onLoginSuccess(result.getLineProfile(), result.getLineCredential().getAccessToken());
                return;
            case CANCEL:
            case AUTHENTICATION_AGENT_ERROR:
                if (this.callback != null) {
                    this.callback.onCancel(38);
                }
                Log.e(TAG, "ERROR ------LINE Login Canceled by user!!");
                return;
            default:
                // The failure code is the SDK error's HTTP response code rather than a fixed
                // value, and its message is passed on unchanged.
                int code = result.getErrorData().getHttpResponseCode();
                String errorMessage = result.getErrorData().getMessage();
                Throwable throwable = new Exception(errorMessage);
                Log.d(TAG, TAG + "   ------  " + throwable.toString() + "     " + status);
                if (this.callback != null) {
                    this.callback.onFailure(38, code, errorMessage);
                }
                Log.e("ERROR", "Login FAILED!");
                Log.e("ERROR", result.getErrorData().toString());
                return;
        }
    }

    private void onLoginSuccess(LineProfile lineProfile, LineAccessToken accessToken) {
        String name;
        Log.e(TAG, "onSuccess profile=" + lineProfile);
        // A missing profile leaves the display name empty for both name and nickname.
        if (lineProfile != null) {
            name = lineProfile.getDisplayName();
            Log.e(TAG, "onSuccess name=" + name);
        } else {
            name = "";
        }
        String token = accessToken.getAccessToken();
        // Stored as a decimal string of getExpiresInMillis(), for example 2592000 becomes "2592000".
        String tokenExpire = "" + accessToken.getExpiresInMillis();
        String userId = lineProfile.getUserId();
        // A missing picture URL stores null under avatar.
        String avatarUrl = lineProfile.getPictureUrl() != null ? lineProfile.getPictureUrl().toString() : null;
        Log.d(TAG, TAG + "   token received");
        Log.d(TAG, TAG + "   tokenExpire : " + tokenExpire);
        Log.d(TAG, TAG + "   userId : " + userId);
        Log.d(TAG, TAG + "   avatar : " + avatarUrl);
        // Fields the LINE result does not provide here, namely gender, location and description,
        // are empty strings; updatetime is the current time in milliseconds as a string.
        Bundle bundle = new Bundle();
        bundle.putString("accesstoken", token);
        bundle.putString("expiredtime", tokenExpire);
        bundle.putString("uid", userId);
        bundle.putString("name", name);
        bundle.putString("nickname", name);
        bundle.putString("gender", "");
        bundle.putString("avatar", avatarUrl);
        bundle.putString("updatetime", String.valueOf(System.currentTimeMillis()));
        bundle.putString("location", "");
        bundle.putString("description", "");
        // Success is delivered only when a callback is set; otherwise the built bundle is dropped.
        if (this.callback != null) {
            this.callback.onSuccess(38, bundle);
        }
    }

    public LineLoginProvider(Context context) {
        super(context);
    }
}
