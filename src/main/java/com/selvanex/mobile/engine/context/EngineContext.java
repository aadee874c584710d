package com.selvanex.mobile.engine.context;

import android.content.Context;

import java.io.File;

/** The application context of the engine layer and the engine's resource directory. */
public class EngineContext {
    public static final String RESOURCE_DIR = "engine";
    private static final EngineContext INSTANCE = new EngineContext();
    private volatile Context context;

    public static EngineContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The engine's resource root under the app's files, ending with a separator. */
    public static String create(Context context) {
        File dir = new File(context.getFilesDir(), RESOURCE_DIR);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
