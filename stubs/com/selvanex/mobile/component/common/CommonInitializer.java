// Stand-in for the maker's AI component (native AI runtime): files and settings only, loads no native code.
package com.selvanex.mobile.component.common;

/** Sets up the AI component; no native runtime is present. */
public final class CommonInitializer {
    private static volatile boolean initialized;

    private CommonInitializer() {
    }

    public static synchronized void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
