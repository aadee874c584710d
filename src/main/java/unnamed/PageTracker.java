package unnamed;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Remembers which entrance the gallery was opened from ("gallery", "pip", "watermark") and
 * reports where a sign-in was started, tagged with that entrance.
 */
public final class PageTracker {
    public static final PageTracker INSTANCE = new PageTracker();

    private String entrance = "";

    private PageTracker() {
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance == null ? "" : entrance;
    }

    public String getEntrance() {
        return entrance;
    }

    public void reportLoginEntry(String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", from);
        params.put("entrance", entrance);
        Analytics.logEvent("Eeyeful_Login_Entry", params);
    }
}
