package com.selvanex.mobile.platform.monitor;

import java.util.HashMap;

/**
 * Receives the key-value events of the http layer (request timing, failures) and uploads them.
 */
public interface EventSink {
    void onKVEvent(String eventId, HashMap<String, String> keyValueMap);
}
