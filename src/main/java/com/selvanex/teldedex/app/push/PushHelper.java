package com.selvanex.teldedex.app.push;

import android.content.Context;

import com.selvanex.mobile.component.push.PushConfig;
import com.selvanex.mobile.component.push.PushManager;
import com.selvanex.mobile.component.push.PushManager2;

/**
 * Turns the push channels off and on after a consent change. Push starts through PushManager.init;
 * the hub's disable is for good, so only enable(false) uses it.
 */
public final class PushHelper {
    private PushHelper() {
    }

    /** Nothing to tear down before a restart: PushManager.init keeps channels already registered. */
    public static void stop(Context context) {
    }

    public static void enable(Context context, boolean enable) {
        if (enable) {
            PushManager.init(context, new PushConfig.PushConfigBuilder().setPushEnabled(true).setPushCallback(new PushMessageHandler()).build());
        } else {
            PushManager2.getInstance().setDisabled(true);
        }
    }
}
