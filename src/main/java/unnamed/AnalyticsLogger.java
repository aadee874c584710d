package unnamed;

import com.selvanex.teldedex.module.ad.host.AdHostService;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;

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
        AdHostService host = AdInitializer.getHost();
        if (host == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("screen", screenName);
        host.logEvent(eventId, params);
    }
}
