/*
 * Process-wide holder of the engine's start-up state. getInstance returns one lazily created
 * instance. init stores the application context and EngineConfig, registers asset access with
 * QStreamAssets, creates the ResourceManager, and then links the engine to QStyle's template id
 * helper. Most getters call checkInit first and throw QENoInitException until init has finished,
 * so init must run before them.
 */
package com.selvanex.mobile.engine;

import teldedex.engine.base.IQFilePathModifier;
import teldedex.engine.base.QStyle;
import teldedex.utils.QStreamAssets;

import android.content.Context;
import android.content.res.AssetManager;

import com.selvanex.mobile.component.facelandmark.FaceLandmarkInitializer;
import com.selvanex.mobile.engine.config.EngineSettings;
import com.selvanex.mobile.engine.context.EngineContext;
import com.selvanex.mobile.engine.error.QENoInitException;
import com.selvanex.mobile.engine.resource.ResourceManager;

class EngineRuntime {
    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile EngineRuntime instance;
    private EngineConfig config;
    private ResourceManager resourceManager;
    private Context mContext;
    private boolean initialized = false;
    private boolean assetsInitialized = false;

    public void init(Context context, EngineConfig engineConfig) {
        synchronized (this) {
            // Second and later calls do nothing, even when they pass a different config.
            if (!initialized) {
                // The application context is kept, so the runtime does not hold the caller's
                // context, such as an Activity.
                mContext = context.getApplicationContext();
                EngineContext.getInstance().init(mContext);
                SubtitleEffectUtil.setMask(0xFFFF);
                config = engineConfig;
                initAssets(mContext.getAssets());
                resourceManager = new ResourceManager(context, config.resourceRoot);
                // Set before the next call, so any code reached from it that reads this runtime's
                // getters passes checkInit instead of throwing.
                initialized = true;
                QStyle.QTemplateIDUtils.setEngine(EngineHolder.getEngine());
                FaceLandmarkInitializer.initialize(context);
            }
        }
    }

    private void initAssets(AssetManager mAssetManager) {
        // Re-entrant: init already holds this lock when it calls here.
        synchronized (this) {
            if (!assetsInitialized) {
                QStreamAssets.mAssetManager = mAssetManager;
                try {
                    // If native init throws, the error is only printed, assetsInitialized stays
                    // false and init carries on. The AssetManager field has already been assigned
                    // at this point.
                    QStreamAssets.native_Init("assets_android://", mAssetManager);
                    assetsInitialized = true;
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    private EngineRuntime() {
    }

    public static EngineRuntime getInstance() {
        if (instance == null) {
            synchronized (EngineRuntime.class) {
                if (instance == null) {
                    instance = new EngineRuntime();
                }
            }
        }
        return instance;
    }

    public boolean isEnableHardware() {
        checkInit();
        return config.enableHardware;
    }

    public boolean isEnableLogging() {
        checkInit();
        return config.enableLogging;
    }

    public String getWorkDir() {
        checkInit();
        return config.workDir;
    }

    public EngineSettings getSettings() {
        checkInit();
        return config.settings;
    }

    /**
     * Has no checkInit, so it returns null before init instead of throwing.
     */
    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    /**
     * The root is read from the ResourceManager, not directly from config.resourceRoot.
     */
    public String getResourceRoot() {
        checkInit();
        return resourceManager.getRootPath();
    }

    public IQFilePathModifier getPathModifier() {
        checkInit();
        return config.pathModifier;
    }

    public void checkInit() {
        if (!initialized) {
            throw new QENoInitException();
        }
    }

    public Context getContext() {
        checkInit();
        return mContext;
    }
}
