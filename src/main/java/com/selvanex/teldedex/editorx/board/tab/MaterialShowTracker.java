package com.selvanex.teldedex.editorx.board.tab;

import android.text.TextUtils;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Singleton class for tracking material show events
 */
public class MaterialShowTracker {
    /**
     * Created lazily on first use and then shared by every caller.
     */
    private static MaterialShowTracker instance;
    /**
     * Time in ms of the last logged show for each type+ttid key; entries are never removed.
     */
    private HashMap<String, Long> lastShowTimes = new HashMap<>();
    
    /**
     * Material type enumeration for different material categories
     */
    public enum MaterialType {
        colorfilter,
        effectfilter,
        theme,
        unknow,
        transition,
        bgpic,
        title,
        sticker,
        fx,
        text_animation
    }
    
    /**
     * Gets the singleton instance of MaterialShowTracker
     * @return instance of MaterialShowTracker
     */
    public static MaterialShowTracker getInstance() {
        if (instance == null) {
            synchronized (MaterialShowTracker.class) {
                if (instance == null) {
                    instance = new MaterialShowTracker();
                }
            }
        }
        return instance;
    }

    
    private MaterialShowTracker() {
        // Private constructor to prevent instantiation
    }
    
    /**
     * Reports a material show event analytics, at most once per minute
     * for the same type and ttid
     * @param ttidHexStr The ttidHexStr of the material
     * @param category The category of the material
     * @param type The type of the material
     */
    public void reportShow(String ttidHexStr, String category, MaterialType type) {
        // A null or empty ttid is dropped without logging or recording a time.
        if (TextUtils.isEmpty(ttidHexStr)) {
            return;
        }
        // The same ttid under two types is throttled separately; category is not part of the key.
        String key = type.name() + ttidHexStr;
        Long lastTime = lastShowTimes.get(key);
        // The first show for a key always logs. Later ones log only once 60000 ms (one minute)
        // have passed since the last logged show. Skipped shows do not refresh the time.
        if (lastTime == null || (System.currentTimeMillis() - lastTime) >= 60000) {
            HashMap<String, String> params = new HashMap<>();
            params.put("ttid", ttidHexStr);
            params.put("category", category);
            params.put("type", type.name());
            Analytics.logEvent("VE_Material_Detail_Show", params);
            lastShowTimes.put(key, System.currentTimeMillis());
        }
    }
}
