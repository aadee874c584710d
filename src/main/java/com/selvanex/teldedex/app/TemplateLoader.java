/*
 * Initialises the engine and installs template packages, then reports the combined outcome to an
 * ExternalStorageListener. loadTemplates fails at once when storage permission or network is
 * missing. Otherwise it shows a progress dialog and zips two Singles. One runs engine setup
 * through ContextCallable, initEngine and runInit; the other installs templates through
 * TemplateSubscriber, subscribeTemplates and copyTemplates. The listener hears success only when
 * both yield true, and the static wrappers with rethrow let helper classes call methods that throw
 * checked exceptions.
 */
package com.selvanex.teldedex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvanex.teldedex.EngineInitializer;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.event.ProjectRefreshEvent;
import com.selvanex.teldedex.permission.PermissionConfig;
import com.selvanex.teldedex.router.app.ExternalStorageListener;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.ProjectScanObserver;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import unnamed.PermissionHelper;

public class TemplateLoader {
    /**
     * May be null; every use checks for that first.
     */
    private ExternalStorageListener listener;

    public static ExternalStorageListener getListener(TemplateLoader templateLoader) {
        return templateLoader.listener;
    }

    /**
     * Unboxing throws NullPointerException if either value is null.
     */
    private static Boolean both(Boolean first, Boolean second) throws Exception {
        return Boolean.valueOf(first.booleanValue() && second.booleanValue());
    }

    private Single<Boolean> createCopyObservable() {
        return Single.create(new TemplateSubscriber(this));
    }

    public void loadTemplates(final Context context) {
        // Missing permission or network fails fast without a dialog, and silently if no listener
        // is set.
        if (!PermissionHelper.hasPermissions(context, PermissionConfig.STORAGE_PERMISSIONS) || !NetworkUtils.isNetworkAvailable(context)) {
            ExternalStorageListener externalStorageListener = this.listener;
            if (externalStorageListener != null) {
                externalStorageListener.onFailed();
                return;
            }
            return;
        }
        if (context instanceof Activity) {
            ProgressDialogHelper.showProgress((Activity) context, false);
        }
        final TemplateLoader templateLoader = this;
        // Sources are subscribed on the io scheduler and the result arrives on the main thread.
        // zip waits for both, so init true with install false gives onFailed.
        Single.zip(createInitObservable(context), createCopyObservable(), AndCombiner.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            public void handleResult(Boolean result) {
                ProgressDialogHelper.dismissProgress();
                if (TemplateLoader.getListener(templateLoader) != null) {
                    if (result.booleanValue()) {
                        TemplateLoader.getListener(templateLoader).onSuccess();
                    } else {
                        TemplateLoader.getListener(templateLoader).onFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                handleResult(Boolean.valueOf(false));
            }

            @Override
            public void onSuccess(Object value) {
                handleResult((Boolean) value);
            }
        });
    }

    /**
     * These wrappers serve helper classes whose overrides declare no checked exceptions; rethrow
     * passes the original throwable on.
     */
    public static Boolean initEngine(Context context) {
        try {
            return runInit(context);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static Boolean bothSafe(Boolean first, Boolean second) {
        try {
            return both(first, second);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static void subscribeTemplates(TemplateLoader templateLoader, SingleEmitter emitter) {
        try {
            templateLoader.copyTemplates(emitter);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public TemplateLoader(ExternalStorageListener externalStorageListener) {
        this.listener = externalStorageListener;
    }

    private Single<Boolean> createInitObservable(Context context) {
        return Single.fromCallable(new ContextCallable(context));
    }

    /**
     * Calls prepare before init and returns true whenever neither throws, so failures reach the
     * zip as errors.
     */
    private static Boolean runInit(Context context) throws Exception {
        EngineInitializer.prepare();
        EngineInitializer.init(context);
        return Boolean.valueOf(true);
    }

    private void copyTemplates(final SingleEmitter emitter) throws Exception {
        // Both outcomes rescan projects, and each scan change is broadcast locally and posted on
        // the EventBus. The emitted value is false on failure and true on success; the failure
        // code is ignored.
        XytFacade.installSdCardZipFile(LorvovioPathConfig.getInstance().rootPath + "Templates/", new InstallCallback() {
            public void onFailed(int code) {
                ProjectManager.getInstance().scanProjects(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), new ProjectScanObserver() {
                    public void onChange() {
                        LocalBroadcastManager.getInstance(VideoMasterBaseApplication.getBaseApplication()).sendBroadcast(new Intent("action_project_db_refresh"));
                        EventBus.getDefault().post(new ProjectRefreshEvent());
                    }
                });
                // Skipped once the zip has been disposed, for example after the other source
                // failed.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(Boolean.valueOf(false));
                }
            }

            public void onSuccess() {
                ProjectManager.getInstance().scanProjects(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), new ProjectScanObserver() {
                    public void onChange() {
                        LocalBroadcastManager.getInstance(VideoMasterBaseApplication.getBaseApplication()).sendBroadcast(new Intent("action_project_db_refresh"));
                        EventBus.getDefault().post(new ProjectRefreshEvent());
                    }
                });
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(Boolean.valueOf(true));
                }
            }
        });
        // Called with no callback, so its outcome never affects the emitted value.
        XytFacade.installDevZipFile(LorvovioPathConfig.getInstance().rootPath + "test/", null);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(error).
        throw (T) thrown;
    }
}
