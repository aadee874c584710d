package com.selvanex.teldedex.route;

import android.util.SparseArray;

/**
 * Names of the pages a user action comes from, by their numeric page code (reported with
 * events and share links), and the keys of pushed links.
 */
public final class DispatchConstants {
    /** The bundle key of the link a push notification carries. */
    public static final String pushUrlKey = "url";
    /** Links the app opens itself start with this scheme. */
    public static final String schemePrefix = "videomaker://";

    private static final SparseArray<String> NAMES = new SparseArray<>();

    static {
        NAMES.put(1, "home");
        NAMES.put(2, "explore");
        NAMES.put(3, "studio");
        NAMES.put(4, "share");
        NAMES.put(5, "push");
        NAMES.put(6, "search");
        NAMES.put(49, "creator_page");
        NAMES.put(50, "course_list");
        NAMES.put(57, "export_share");
    }

    private DispatchConstants() {
    }

    /** The name of a page code; the code itself as text when it has none. */
    public static String get(int code) {
        String name = NAMES.get(code);
        return name != null ? name : String.valueOf(code);
    }

    public static String getFromName(int code) {
        return get(code);
    }

    public static String getPositionName(int code) {
        return get(code);
    }

    public static String getRouteKey(int code) {
        return get(code);
    }
}
