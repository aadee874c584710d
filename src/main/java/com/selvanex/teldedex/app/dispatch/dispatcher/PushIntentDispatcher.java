/*
 * Routes a launching activity's intent. If the intent carries a non-empty PushService extra, its
 * extras and parsed event go to PushHandler. Otherwise a scheme URL found in the extras is split
 * into a target and query parameters and opened through the video module service. The method
 * returns true only on one of these two handled paths.
 */
package com.selvanex.teldedex.app.dispatch.dispatcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.app.PushHandler;
import com.selvanex.teldedex.AppDialogManager;
import com.selvanex.teldedex.VideoModuleService;
import com.selvanex.teldedex.route.DispatchConstants;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * 推送消息和 scheme 跳转处理分发器
 */
public class PushIntentDispatcher implements com.selvanex.teldedex.app.dispatch.ActivityDispatcher {

    /**
     * Returns false unless the intent has extras, a video module service is available and the push
     * URL starts with the scheme prefix.
     */
    private static boolean handleSchemeIntent(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return false;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return false;
        }

        VideoModuleService videoModuleService = AppDialogManager.getInstance().getVideoModuleService();
        if (videoModuleService == null) {
            return false;
        }
        String url = bundle.getString(DispatchConstants.pushUrlKey);
        if (url != null && url.startsWith(DispatchConstants.schemePrefix)) {
            String target = null;
            URI uri;
            try {
                uri = URI.create(url);
                target = uri.getHost();
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    target += path;
                }
            } catch (Throwable e) {
                return false;
            }
            Map<String, String> params = new HashMap<>();
            String query = uri.getQuery();
            if (!TextUtils.isEmpty(query)) {
                // Every slash is stripped from the query first, so "id=5/" yields id=5.
                query = query.replace("/", "");
                String[] queryArray = query.split("&");
                for (String qu : queryArray) {
                    String[] kv = qu.split("=");
                    // A pair is kept only if it splits into exactly two parts, so "flag" and
                    // "a=b=c" are dropped; for a repeated key, the later value wins.
                    if (kv.length == 2) {
                        params.put(kv[0], kv[1]);
                    }
                }
            }
            videoModuleService.openPage(activity, target, params);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatch(FragmentActivity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return false;
        }
        // The push check runs before the scheme check, so an intent with both is treated as a
        // push.
        if (!TextUtils.isEmpty(intent.getStringExtra("PushService"))) {
            String event = intent.getStringExtra("event");
            String pushMessageId = intent.getStringExtra("pushMessageId");
            Bundle extras = intent.getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString("pushMessageId", pushMessageId);
            // Returns true once the push is handed off, whatever PushHandler does with it.
            PushHandler.handlePush(activity, activity.getIntent().getExtras(), PushHandler.parseEvent(event));
            return true;
        } else {
            return handleSchemeIntent(activity);
        }
    }
}
