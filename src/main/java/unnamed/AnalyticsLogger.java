package unnamed;

import com.selvanex.teldedex.module.ad.manager.AdAnalytics;

import java.util.HashMap;

/**
 * Logs ad events through the host app's analytics (set up by AdInitializer).
 */
public final class AnalyticsLogger {

    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    private AnalyticsLogger() {
    }

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    /** Sends the event with the screen (placement) it happened on; dropped before AdInitializer.init. */
    public void logEvent(String eventId, String screenName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("screen", screenName);
        AdAnalytics.getInstance().reportEvent(eventId, params);
    }
}
