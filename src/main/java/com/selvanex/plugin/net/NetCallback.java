package com.selvanex.plugin.net;

import android.content.Context;

/**
 * Result of a server charge that a pay client completes: onResult gets the pay url and the whole
 * reply, onError the failure.
 */
public interface NetCallback {
    void onResult(Context context, String payUrl, String response);

    void onError(Throwable error);
}
