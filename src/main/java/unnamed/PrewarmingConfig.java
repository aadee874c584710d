/*
 * Immutable pair of a prewarming flag and a prefetch URL.
 */
package unnamed;

import org.json.JSONObject;

public final class PrewarmingConfig {
    public final boolean enablePrewarming;
    public final String prefetchUrl;

    public PrewarmingConfig(boolean enable, String prefetchUrl) {
        this.enablePrewarming = enable;
        this.prefetchUrl = prefetchUrl;
    }

    /**
     * Missing keys fall back to false and an empty URL, so an empty JSON object gives a disabled
     * config.
     */
    public static PrewarmingConfig fromJson(JSONObject json) {
        boolean enable = json.optBoolean("enable_prewarming", false);
        String prefetchUrl = json.optString("prefetch_url", "");
        return new PrewarmingConfig(enable, prefetchUrl);
    }
}
