// Stand-in for the maker's AI component base (native AI runtime): keeps the context, loads no native code.
package com.selvanex.mobile.component.common;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class _QAIBaseManager {
    private static Context appContext;
    private static final Set<String> requestedLibraries = new HashSet<>();

    private _QAIBaseManager() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Records the library the caller asked for; the native code itself is not loaded here.
     */
    public static synchronized void loadLibrary(String name) {
        requestedLibraries.add(name);
    }
}
