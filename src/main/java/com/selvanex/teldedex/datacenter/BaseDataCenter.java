package com.selvanex.teldedex.datacenter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvanex.teldedex.event.EventDispatcher;

/**
 * Base of the data centres that turn results (shares, interactions) into events for the
 * DataCenterService's listeners, plus the network checks the app uses.
 */
public abstract class BaseDataCenter {

    /** Local broadcast sent for each interaction result. */
    public static final String ACTION_INTERACTION_RESULT = "com.selvanex.teldedex.datacenter.INTERACTION_RESULT";

    public abstract void onReceive(Context context, Intent intent);

    public abstract void onShareResult(Context context, String method, Object result, int type, int errorCode,
                                       Intent intent, EventDispatcher dispatcher);

    /** Hands the result on to the dispatcher, if there is one. */
    protected void dispatchResult(Context context, String method, int type, Bundle data, EventDispatcher dispatcher) {
        if (dispatcher != null) {
            dispatcher.dispatch(method, type, data);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** Puts the method, error code and transferred/total sizes of a result into the extras. */
    public static void fillExtras(Bundle extras, String method, int errorCode, long current, long total) {
        extras.putString("social_method", method);
        extras.putInt("errCode", errorCode);
        extras.putLong("current", current);
        extras.putLong("total", total);
    }

    /** Tells the app's screens, by a local broadcast, about an interaction result. */
    public static void notifyInteraction(Context context, String method, int errorCode, long current, long total) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ACTION_INTERACTION_RESULT);
        Bundle extras = new Bundle();
        fillExtras(extras, method, errorCode, current, total);
        intent.putExtras(extras);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
