package com.selvanex.teldedex.ads;

import com.selvanex.teldedex.ads.config.ConfigStore;
import com.selvanex.teldedex.ads.position.AdPositionConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The ad configuration of each numbered position: a JSON object kept in ConfigStore under
 * "ad_position_&lt;position&gt;" ("providers" in load order, "providerIndex", "displayType",
 * "wait" seconds, "disabled", the display limits and any other value). A position without
 * configuration has no providers, so it is disabled.
 */
public final class AdConfig {

    public static final String KEY_PREFIX = "ad_position_";

    private AdConfig() {
    }

    private static JSONObject config(int position) {
        String json = ConfigStore.getInstance().get(KEY_PREFIX + position);
        if (json == null || json.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The provider ids of the position, in the order they are tried. */
    public static List<Integer> getProviderOrder(int position) {
        JSONArray array = config(position).optJSONArray("providers");
        if (array == null) {
            return Collections.emptyList();
        }
        List<Integer> providers = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            providers.add(array.optInt(i));
        }
        return providers;
    }

    /** The index in the provider order that loading starts from. */
    public static int getProviderIndex(int position) {
        return config(position).optInt("providerIndex", 0);
    }

    public static int getDisplayType(int position) {
        return config(position).optInt("displayType", 0);
    }

    /** Seconds to wait for a provider before the next one is tried; 0 waits for its answer. */
    public static long getWaitSeconds(int position) {
        return config(position).optLong("wait", 0);
    }

    public static boolean isAdDisabled(int position) {
        JSONObject config = config(position);
        return config.optBoolean("disabled", false) || getProviderOrder(position).isEmpty();
    }

    /** Any other value of the position's configuration, or null. */
    public static String getValue(int position, String key) {
        JSONObject config = config(position);
        return config.has(key) ? config.optString(key) : null;
    }

    public static long getActivationTime(int position) {
        return config(position).optLong("activationTime", 0);
    }

    public static int getDisplayCount(int position) {
        return config(position).optInt("displayCount", 0);
    }

    public static int getCloseCount(int position) {
        return config(position).optInt("closeCount", 0);
    }

    public static int getTriggerCount(int position) {
        return config(position).optInt("triggerCount", 0);
    }

    /**
     * Rebuilds the provider orders from a list of ad entries: the mapper turns each entry into its
     * position and provider; entries it maps to null are skipped.
     */
    public static void transform(List<?> list, Function1<Object, ? extends AdPositionConfig> mapper) {
        Map<Integer, JSONArray> providers = new LinkedHashMap<>();
        for (Object item : list) {
            AdPositionConfig position = mapper.invoke(item);
            if (position == null) {
                continue;
            }
            JSONArray order = providers.get(position.position);
            if (order == null) {
                order = new JSONArray();
                providers.put(position.position, order);
            }
            order.put(position.providerOrder);
        }
        for (Map.Entry<Integer, JSONArray> entry : providers.entrySet()) {
            JSONObject config = config(entry.getKey());
            try {
                config.put("providers", entry.getValue());
            } catch (JSONException e) {
                continue;
            }
            ConfigStore.getInstance().put(KEY_PREFIX + entry.getKey(), config.toString());
        }
    }
}
