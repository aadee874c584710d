package com.selvanex.plugin.payclient.alipay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.selvanex.plugin.net.NetCallback;

import java.util.Map;

/**
 * 支付宝唤醒: hands the charge the server answered with to the Alipay SDK, as WechatLauncher hands
 * its URL to WeChat.
 */
public final class AlipayLauncher {
    private AlipayLauncher() {
    }

    public static NetCallback createCallback(final Runnable onFailure) {
        return new NetCallback() {
            @Override
            public void onResult(Context context, String url, String extra) {
                openUrl(context, url, onFailure);
            }

            @Override
            public void onError(Throwable error) {
                if (onFailure != null) {
                    onFailure.run();
                }
            }
        };
    }

    /**
     * Pays the order through the Alipay SDK off the main thread (the SDK blocks until the payment
     * ends); anything but a paid result ("9000") runs onFailure.
     */
    public static void openUrl(Context context, final String url, final Runnable onFailure) {
        if (!(context instanceof Activity)) {
            if (onFailure != null) {
                onFailure.run();
            }
            return;
        }
        final Activity activity = (Activity) context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(url, true);
                if (!"9000".equals(result.get("resultStatus")) && onFailure != null) {
                    onFailure.run();
                }
            }
        }, "AlipayLauncher").start();
    }
}
