package com.selvanex.teldedex;

import android.content.Context;

import com.selvanex.teldedex.common.model.AppStateModel;

import unnamed.AppConfig;

/**
 * Sets up the shared components that need the stores and paths initialised before them: the
 * user's region (AppStateModel). Also tells the media-source component whether it may check
 * its dynamic configuration, which only the Google Play build does.
 */
public final class ComponentInitializer {
    private static volatile boolean initialized;
    private static boolean initConfig;

    private ComponentInitializer() {
    }

    public static void init(Context context) {
        AppStateModel.getInstance().init(context);
        initConfig = AppConfig.getInstance().isGoogleChannel();
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean getInitConfig() {
        return initConfig;
    }
}
