package com.selvanex.mobile.engine;

import android.content.Context;
import android.util.DisplayMetrics;

import com.selvanex.mobile.engine.listener.EngineTraceListener;
import java.io.File;

import teldedex.engine.QEngine;

/**
 * The app's entry to the engine: set-up, the shared QEngine, the template provider and the
 * flags that say the open project has changed.
 */
public class EngineHolder {
    /** Looks up template IDs and music titles for the engine layer. */
    public interface TemplateProvider {
        long getTemplateId(String templatePath);

        String getMusicTitle(Context context, String mediaPath, String title);
    }

    /** Reads the ID from a template file named by its hex ID, and a title from a music file's name. */
    private static final TemplateProvider FILE_NAME_PROVIDER = new TemplateProvider() {
        @Override
        public long getTemplateId(String templatePath) {
            if (templatePath == null) {
                return 0;
            }
            String name = new File(templatePath).getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(0, dot);
            }
            if (name.startsWith("0x") || name.startsWith("0X")) {
                name = name.substring(2);
            }
            try {
                return Long.parseUnsignedLong(name, 16);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @Override
        public String getMusicTitle(Context context, String mediaPath, String title) {
            if (title != null && !title.isEmpty()) {
                return title;
            }
            if (mediaPath == null) {
                return "";
            }
            String name = new File(mediaPath).getName();
            int dot = name.lastIndexOf('.');
            return dot > 0 ? name.substring(0, dot) : name;
        }
    };

    private static final EngineHolder INSTANCE = new EngineHolder();
    private static volatile TemplateProvider templateProvider = FILE_NAME_PROVIDER;
    private static volatile EngineTraceListener traceListener;
    private static volatile boolean dirty;
    private static volatile boolean projectChanged;

    private EngineHolder() {
    }

    public static EngineHolder getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, EngineConfig config) {
        EngineRuntime.getInstance().init(context, config);
    }

    /** The shared engine, created on first use; null when it cannot be created. */
    public static QEngine getEngine() {
        return QEngineHolder.getInstance().getEngine();
    }

    public static Context getContext() {
        return EngineRuntime.getInstance().getContext();
    }

    public static boolean isHardwareEnabled() {
        return EngineRuntime.getInstance().isEnableHardware();
    }

    public static boolean isAvailable() {
        return getContext() != null && getEngine() != null;
    }

    public static TemplateProvider getTemplateProvider() {
        return templateProvider;
    }

    public static void setTraceListener(EngineTraceListener listener) {
        traceListener = listener;
    }

    /** Whether the screen is closer to 4:3 than to 16:9. */
    public static boolean isAspectRatio4To3() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        if (shortSide == 0) {
            return false;
        }
        float ratio = longSide / (float) shortSide;
        return Math.abs(ratio - 4f / 3f) < Math.abs(ratio - 16f / 9f);
    }

    public static void markDirty(boolean value) {
        dirty = value;
    }

    public static boolean isDirty() {
        return dirty;
    }

    public static void setModified(boolean value) {
        dirty = value;
    }

    public static void setProjectChanged(boolean value) {
        projectChanged = value;
    }
}
