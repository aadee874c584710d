package unnamed;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Logs named app events without parameters to the analytics service.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventId) {
        Analytics.logEvent(eventId, new HashMap<>());
    }
}
