// Stand-in for the Alipay SDK launcher (the Alipay SDK is not served): it never opens Alipay, so every charge ends as not paid.
package com.selvanex.plugin.payclient.alipay;

import android.content.Context;

import com.selvanex.plugin.net.NetCallback;

public final class AlipayLauncher {
    private AlipayLauncher() {
    }

    /** A charge callback that cannot hand the order to Alipay, so it always reports the failure. */
    public static NetCallback createCallback(final Runnable onFailure) {
        return new NetCallback() {
            @Override
            public void onResult(Context context, String url, String extra) {
                if (onFailure != null) {
                    onFailure.run();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (onFailure != null) {
                    onFailure.run();
                }
            }
        };
    }
}
