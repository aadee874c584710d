package com.selvanex.teldedex.app.homepage.pop;

import com.selvanex.teldedex.common.Analytics;

import java.util.Collections;

/**
 * Records which home pop has been shown to the user.
 */
final class IapModuleHost {
    private IapModuleHost() {
    }

    static void record(String popName) {
        Analytics.track("Home_Pop_Show", Collections.singletonMap("pop", popName));
    }
}
