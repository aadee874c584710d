/*
 * Starts the app process: attachBaseContext prepares process info and, on API 28 and up in
 * non-main processes, gives WebView its own data directory; onCreate then runs init on the main
 * thread (router tables, preferences, config, HTTP, module lifecycles, ads, uploads) and
 * afterwards hands handlerCode to TaskExecutor2. Steps in init run strictly in order, and the
 * first exception skips every later step and the background task, since onCreate catches it and
 * only logs it. Static volatile flags publish progress across threads, and a static counter tracks
 * how many foreground entries are open.
 */
package com.selvanex.teldedex.app;

import androidx.work.Configuration;

import com.selvanex.teldedex.router.ServiceRegistry;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.router.editorx.EditorXService;
import com.selvanex.teldedex.router.setting.ISettingRouter;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.router.app.device.IDeviceUserService;
import com.selvanex.teldedex.config.AppConfigManager;
import com.selvanex.teldedex.device.user.DeviceUserManager;
import com.selvanex.teldedex.device.user.DeviceUserServiceImpl;
import com.selvanex.teldedex.router.common.ICommonFuncRouter;
import com.selvanex.teldedex.router.lifecycle.BaseApplicationLifeCycle;
import com.selvanex.teldedex.editorx.impl.EditorXApplicationLifeCycle;
import com.selvanex.teldedex.editor.service.EditorServiceImpl;
import com.selvanex.teldedex.module.ad.AdServiceImpl;
import com.selvanex.teldedex.router.ad.IAdService;
import com.selvanex.teldedex.router.banner.IBannerService;
import com.selvanex.teldedex.router.editor.EditorRouter;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.template.ITemplateService;
import com.selvanex.teldedex.template.TemplateServiceImpl;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.editor.fast.LegacyEditorRouteGroup;
import com.selvanex.teldedex.editor.gallery.GalleryRouteGroup;
import com.selvanex.teldedex.explorer.ExplorerRouteGroup;
import com.selvanex.teldedex.AppDialogManager;
import com.selvanex.teldedex.ComponentInitializer;
import com.selvanex.teldedex.DebugLog;
import com.selvanex.teldedex.PathProvider;
import com.selvanex.teldedex.ProcessUtils;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.iaputils.IapDelegate;
import com.selvanex.teldedex.app.receiver.ReceiverRegistrar;
import com.selvanex.teldedex.app.school.db.SchoolDatabase;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.CommonInitializer;
import com.selvanex.teldedex.common.CommonSetup;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.storage.FileStore;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.router.lifecycle.BizAppLifeCycleManager;
import com.selvanex.mobile.component.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppConfig;
import unnamed.TaskExecutor2;

public class ApplicationBase extends VideoMasterBaseApplication implements Configuration.Provider {
    public static volatile boolean initFinished = false;
    public static volatile boolean initStarted = false;
    /**
     * Set by handlerCode after logging setup and base-intent recording but before the school
     * database is initialized, so true does not mean the database is ready.
     */
    public static volatile boolean handlerCodeDone = false;
    /**
     * Net count of incrementForeground minus decrementForeground calls; two increments and one
     * decrement leave 1, so isForeground returns true.
     */
    private static int foregroundCount = 0;

    /**
     * Runs through TaskExecutor2, only after init has completed without throwing.
     */
    private void handlerCode() {
        // Replaces the logging setup that init applied with logging off, now following DebugLog's
        // flag.
        AppLog.configure(DebugLog.isLoggingEnabled(), "VIDEO_MASTER");
        recordBaseIntent();
        handlerCodeDone = true;
        SchoolDatabase.getInstance().init(this);
    }

    /**
     * Stores the base intent of the first task whose info is non-null and stops there; any
     * exception, including a null baseIntent, is printed and leaves AppDialogManager.baseIntent
     * unchanged.
     */
    private void recordBaseIntent() {
        try {
            for (ActivityManager.AppTask appTask : getAppTasks()) {
                ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                if (taskInfo != null) {
                    AppDialogManager.baseIntent = taskInfo.baseIntent.toString();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<ActivityManager.AppTask> getAppTasks() {
        ArrayList arrayList = new ArrayList();
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        ActivityManager activityManager = (ActivityManager) getSystemService("activity");
        if (activityManager != null) {
            return activityManager.getAppTasks();
        }
        // The empty list makes recordBaseIntent's loop run zero times when the service is
        // unavailable.
        return arrayList;
    }

    /**
     * ARouter.init must come before any getInstance().addRouteGroup call; the whole registration
     * is timed and logged.
     */
    private void initRouter() {
        long currentTimeMillis = System.currentTimeMillis();
        ARouter.init(this);
        ServiceRegistry.startInterceptors();
        // Route tables are not generated here: the groups in the build are added by hand.
        ARouter.getInstance().addRouteGroup(new GalleryRouteGroup());
        ARouter.getInstance().addRouteGroup(new LegacyEditorRouteGroup());
        ARouter.getInstance().addRouteGroup(new ExplorerRouteGroup());
        // Classes compiled into this module are registered by Class reference, unlike the
        // string-named ones below.
        ServiceRegistry.register(CommonFuncRouterImpl.PATH, ICommonFuncRouter.class, CommonFuncRouterImpl.class);
        ServiceRegistry.register(AppServiceImpl.PATH, IAppService.class, AppServiceImpl.class);
        ServiceRegistry.register(DeviceUserServiceImpl.PATH, IDeviceUserService.class, DeviceUserServiceImpl.class);
        // The modules built apart from the start are named by class: what is not built stays out.
        ServiceRegistry.addGroup("com.selvanex.teldedex.templatex.TemplateXRouteGroup");
        ServiceRegistry.addGroup("com.selvanex.teldedex.editor.export.ExportRouteGroup");
        ServiceRegistry.addRoute("/AppRouter/ShareResult", RouteType.ACTIVITY, "com.selvanex.teldedex.editor.share.ShareResultActivity");
        ServiceRegistry.addRoute(EditorXRouter.EDITOR_URL, RouteType.ACTIVITY, "com.selvanex.teldedex.editorx.EditorActivity");
        ServiceRegistry.addRoute(EditorXRouter.EDITORX_VIDEO_TRIM_V2, RouteType.ACTIVITY, "com.selvanex.teldedex.editorx.trim.VideoTrimActivityV2");
        ServiceRegistry.register(EditorXRouter.SERVICE, EditorXService.class, "com.selvanex.teldedex.editorx.impl.EditorXServiceImpl");
        ServiceRegistry.register("/AppRouter/SettingRouter", ISettingRouter.class, "com.selvanex.teldedex.app.setting.AppSettingRouter");
        // Interceptors are added as PROVIDER routes rather than ACTIVITY routes.
        ServiceRegistry.addRoute(TemplateXRouter.TEMPLATE_TODO_INTERCEPTOR, RouteType.PROVIDER, "com.selvanex.teldedex.templatex.todo.TemplateXTodoInterceptorImpl");
        ServiceRegistry.addRoute("/XYVideoEditor/todoInterceptor", RouteType.PROVIDER, "com.selvanex.teldedex.editor.launch.EditorTodoInterceptor");
        // Both PROXY_MAIN_APP lifecycle entries are registered here, which init runs before it
        // creates BizAppLifeCycleManager.
        ServiceRegistry.register(EditorXRouter.PROXY_MAIN_APP, BaseApplicationLifeCycle.class, EditorXApplicationLifeCycle.class);
        ServiceRegistry.addRoute(EditorRouter.PROXY_MAIN_APP, RouteType.PROVIDER, "com.selvanex.teldedex.editor.impl.EditorAppLifeCycle");
        // The module services the jobs look up by interface (BizServiceManager, ARouter).
        ServiceRegistry.register(EditorServiceImpl.PATH, IEditorService.class, EditorServiceImpl.class);
        ServiceRegistry.register(TemplateServiceImpl.PATH, ITemplateService.class, TemplateServiceImpl.class);
        ServiceRegistry.register(BannerServiceImpl.PATH, IBannerService.class, BannerServiceImpl.class);
        ServiceRegistry.register(AdServiceImpl.PATH, IAdService.class, AdServiceImpl.class);
        // Logged at error level, so the timing shows even when debug logs are filtered.
        Log.e("ApplicationBase", "ARouter cost=" + (System.currentTimeMillis() - currentTimeMillis) + "ms");
    }

    /**
     * Runs on the main thread from onCreate; AppContext comes first and the router second, so
     * every later step runs with both in place.
     */
    private void init() {
        long currentTimeMillis = System.currentTimeMillis();
        AppContext.init(this);
        initRouter();
        PreferenceStore.getInstance().init(this);
        // Logging starts switched off here; handlerCode reconfigures it later on the background
        // task.
        AppLog.configure(false, null);
        AppConfig.init(this);
        CommonSetup.init(this);
        CommonInitializer.init(this);
        FileStore.init(this);
        // The path config is built from the directory PathProvider resolves for the base
        // application.
        LorvovioPathConfig.init(this, PathProvider.resolve(VideoMasterBaseApplication.getBaseApplication()));
        ComponentInitializer.init(this);
        ReceiverRegistrar.register(this);
        System.out.println("init http core");
        // HTTP core is set up before DeviceUserManager and AppConfigManager.refresh run.
        HttpClientHelper.initHttpCore(this);
        DeviceUserManager.getInstance().init(this);
        AppConfigManager.refresh();
        BizAppLifeCycleManager bizAppLifeCycleManager = new BizAppLifeCycleManager(this);
        // The ProductId analytics property is set between the module lifecycles' onCreate and
        // onCreateFinished phases.
        bizAppLifeCycleManager.performOnCreate();
        Analytics.setProperty("ProductId", AppConfig.getInstance().getProductId());
        bizAppLifeCycleManager.performOnCreateFinished();
        // IapModule and AdInitializer each receive their own IapDelegate instance.
        IapModule.setDelegate(new IapDelegate());
        AppDialogManager.getInstance().setCallback(new AppLifecycleCallback(this));
        AdInitializer.init(this, new IapDelegate());
        // The app's uploads (feedback pictures) go through the OSS uploader, set up at start as the
        // crash reporter's configure does.
        com.selvanex.mobile.component.oss.OssUploader.init(this, null);
        com.selvanex.teldedex.app.feedback.FeedbackHelper.init();
        Log.e("ApplicationBase", "init cost=" + (System.currentTimeMillis() - currentTimeMillis) + "ms");
    }

    /**
     * Submits handlerCode and returns without waiting; other code learns that it has run through
     * handlerCodeDone.
     */
    private void scheduleHandlerCode() {
        TaskExecutor2.getInstance().execute(new Runnable() {

            @Override // java.lang.Runnable
            public final void run() {
                ApplicationBase.this.handlerCode();
            }
        });
    }

    /** WorkManager starts on first use (the reminder workers) with its default settings. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * Not synchronized, so callers are expected to call it from one thread.
     */
    public static void incrementForeground() {
        foregroundCount++;
    }

    public static void decrementForeground() {
        foregroundCount--;
    }

    public static boolean isForeground() {
        return foregroundCount > 0;
    }

    @Override
    public void attachBaseContext(Context context) {
        // beforeAttach and ProcessUtils.init run before super.attachBaseContext, so the process
        // check below is already available.
        AppAttachHelper.beforeAttach();
        ProcessUtils.init(context);
        super.attachBaseContext(context);
        // Application.getProcessName exists only from API 28, matching the SDK check; WebView on
        // API 28 and up needs a distinct data directory per process, and the suffix must be set
        // before any WebView is used in that process.
        if (Build.VERSION.SDK_INT >= 28 && !ProcessUtils.isMainProcess()) {
            WebView.setDataDirectorySuffix(Application.getProcessName());
        }
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first, outside the try, so its exceptions are not caught here.
        super.onCreate();
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // If init throws, scheduleHandlerCode is skipped and handlerCodeDone stays false.
            init();
            scheduleHandlerCode();
            Log.d("ApplicationBase", "[onCreate] init time cost: " + (SystemClock.elapsedRealtime() - elapsedRealtime));
        } catch (Exception e) {
            e.printStackTrace();
            // The message goes through DebugLog as well as the printed stack trace.
            DebugLog.error("e2: " + e.getMessage());
        }
    }
}
