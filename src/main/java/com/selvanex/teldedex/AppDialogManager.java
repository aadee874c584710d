package com.selvanex.teldedex;

/**
 * Holds the application-level callback through which modules reach app services (such as the
 * tag reporter), and the base intent of the first task recorded at start.
 */
public final class AppDialogManager {
    private static final AppDialogManager INSTANCE = new AppDialogManager();
    public static volatile String baseIntent;
    private Callback callback;

    /** App services handed to the modules. */
    public interface Callback {
        Reporter getReporter();
    }

    /** Reports a tag (an install or conversion milestone) once until reset. */
    public interface Reporter {
        void reportWithTag(android.content.Context context, String tag);

        void resetReport(android.content.Context context, boolean keepReported);
    }

    private AppDialogManager() {
    }

    public static AppDialogManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Reporter getReporter() {
        return callback == null ? null : callback.getReporter();
    }

    /** The video module's page opener, registered with ARouter as an IProvider (null when none is). */
    public VideoModuleService getVideoModuleService() {
        return com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(VideoModuleService.class);
    }
}
