/*
 * Adapts HttpClientHelper to the core's SessionLookup interface, keeping the Context given at
 * registration and passing it, with the requested name, to createClient on every lookup.
 */
package com.selvanex.teldedex.app;

import android.content.Context;

import com.selvanex.mobile.platform.httpcore.session.SessionInfo;
import com.selvanex.mobile.platform.httpcore.session.SessionLookup;

class HttpClientProvider implements SessionLookup {

    private final Context context;

    public HttpClientProvider(Context context) {
        this.context = context;
    }

    @Override
    public SessionInfo findSession(String sessionName) {
        return HttpClientHelper.createClient(context, sessionName);
    }

}
