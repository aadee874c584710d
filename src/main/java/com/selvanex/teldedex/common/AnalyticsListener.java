package com.selvanex.teldedex.common;

import java.util.Map;

/**
 * Told of every event Analytics records, after it is written.
 */
public interface AnalyticsListener {
    default void onEventRecorded(String eventId, Map<String, ?> params) {
    }
}
