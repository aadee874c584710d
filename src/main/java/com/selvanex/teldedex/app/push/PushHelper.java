package com.selvanex.teldedex.app.push;

import android.content.Context;

import com.selvanex.mobile.component.push.PushManager2;

/**
 * Turns the push channels off and on after a consent change.
 */
public final class PushHelper {
    private PushHelper() {
    }

    public static void stop(Context context) {
        PushManager2.getInstance().setDisabled(true);
    }

    public static void enable(Context context, boolean enable) {
        PushManager2.getInstance().setDisabled(!enable);
    }
}
