package com.selvanex.teldedex.datacenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

/**
 * Sends a data-centre result to the app component that handles its action, if there is one.
 */
final class ActionRouter {

    private ActionRouter() {
    }

    /** True when a receiver of this app takes the action; the result is then broadcast to it. */
    static boolean tryHandle(Context context, String action, String method, int errorCode, Bundle extras) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("social_method", method);
        intent.putExtra("errCode", errorCode);
        if (extras != null) {
            intent.putExtras(extras);
        }
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers == null || receivers.isEmpty()) {
            return false;
        }
        context.sendBroadcast(intent);
        return true;
    }
}
