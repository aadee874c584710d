package com.selvanex.teldedex.datacenter;

import android.content.Context;

/**
 * The social data provider's set-up: its content URIs (authority and tables) come from
 * DataCenterUris.
 */
final class SocialProvider {

    private SocialProvider() {
    }

    static void init(Context context) {
        DataCenterUris.init(context);
    }
}
