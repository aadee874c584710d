package com.selvanex.mobile.component.videoring;

import java.util.Map;

/**
 * Event sink the host app gives the ring component in its config.
 */
public interface Analytics {
    void onEvent(String eventName, Map<String, ?> params);
}
