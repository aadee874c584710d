/*
 * Opens a web page inside WeChat through the open SDK's OpenWebview request. It also wraps that in
 * a NetCallback whose result opens the returned URL and whose error runs an optional failure
 * action. When the SDK classes are absent, opening a page does nothing.
 */
package com.selvanex.plugin.payclient.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvanex.plugin.net.NetCallback;

/**
 * 微信唤醒
 */

public final class WechatLauncher {

    /**
     * 获取weChat {@link NetCallback} 实例.
     *
     * @return weChat callback
     */
    public static NetCallback createCallback(final Runnable onFailure) {
        return new NetCallback() {
            @Override
            public void onResult(Context context, String s, String s1) {
                // The second argument is used as the URL and the third is ignored.
                openUrl(context, s);
            }

            @Override
            public void onError(Throwable error) {
                // With a null onFailure, errors are dropped without any action.
                if (onFailure != null) {
                    onFailure.run();
                }
            }
        };
    }


    public static void openUrl(Context context, String url) {
        launchWebview(context, url);
    }

    /**
     * 使用微信开放平台打开指定页面.
     */
    private static void launchWebview(Context context, String url) {
        // Without the SDK it returns quietly, and no failure callback runs.
        boolean available = WechatSdkChecker.isWechatSdkAvailable();
        if (!available) {
            return;
        }

        String wxAppId = WechatConfigProvider.getAppId(context);
        // Only null is replaced with the fixed literal; an empty id is passed to the factory as it
        // is.
        if (wxAppId == null) {
            wxAppId = "YOUR_WECHAT_APP_ID";
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = url;
        api.sendReq(req);
    }
}
