package com.selvanex.teldedex.events;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Requests of server data whose completion is announced as an app event: request asks for the
 * banners of the given pages and then posts "activity.banner.page". No banner server is set up
 * in this build, so the event carries RESULT_UNAVAILABLE and the banners stored before are used.
 */
public final class RemoteEvents {
    public static final String EVENT_BANNER_PAGE = "activity.banner.page";
    public static final int RESULT_OK = 131072;
    public static final int RESULT_UNAVAILABLE = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RemoteEvents() {
    }

    public static void request(Context context, int type, String countryCode, String pageIds,
                               String mediaState, String mediaSource) {
        Log.d("RemoteEvents", "banner request type=" + type + " country=" + countryCode + " pages=" + pageIds);
        Bundle result = new Bundle();
        result.putString("pageIds", pageIds);
        MAIN.post(() -> EventManager.getInstance().post(context, EVENT_BANNER_PAGE, RESULT_UNAVAILABLE, result));
    }
}
