package com.selvanex.teldedex;

import android.content.Context;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.teldedex.common.LorvovioPathConfig;

/**
 * Readies the engine once the app may use external storage: its folders, then the shared engine.
 */
public final class EngineInitializer {

    private EngineInitializer() {
    }

    /** Creates the app's storage folders that are missing. */
    public static void prepare() {
        LorvovioPathConfig.getInstance().createDirs();
    }

    /** Creates the shared engine if it is not created yet. */
    public static void init(Context context) {
        EngineHolder.getEngine();
    }
}
