/*
 * Sets up the editor when the application is created. It first prepares tip state and registers an
 * editor config observer, then starts gallery setup. Gallery setup loads the path config on an io
 * thread. Back on the main thread it builds a GalleryConfig and installs a callback on AppManager,
 * so gallery actions reach editor code: cancel and export go to TrimClipManager, events go to
 * Analytics, selections are posted on EventBus as a MediaGroup, and chosen files are checked with
 * EngineConfig.verify.
 */
package com.selvanex.teldedex.editor.impl;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.gallery.MediaGroup;
import com.selvanex.teldedex.ComponentInitializer;
import com.selvanex.teldedex.PathProvider;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.router.lifecycle.BaseApplicationLifeCycle;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.editor.common.prefs.TipStateStore;
import com.selvanex.teldedex.editor.export.clip.TrimClipManager;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.bradalio.gallery.model.MediaModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppManager;
import unnamed.CompletionCallback;
import unnamed.GalleryCallback;
import unnamed.GalleryConfig;
import unnamed.ParseListener;

public class EditorAppLifeCycle extends BaseApplicationLifeCycle {

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils2.trace("EditorAppLifeCycle", "EditorAppLifeCycle start");
        // TipStateStore is initialized only when ComponentInitializer reports it is ready;
        // otherwise this step is skipped.
        if (ComponentInitializer.isInitialized()) {
            TipStateStore.init();
        }
        IAppService iAppService = BizServiceManager.getService(IAppService.class);
        // The service lookup can return null, and then no observer is registered, so
        // EditorSettings gets no config updates from this path.
        if (iAppService != null) {
            iAppService.registerAppConfigObserver(new EditorConfigObserver());
        }

        // initGallery returns at once while gallery setup finishes later, so the trace below is
        // logged before configureMedia runs.
        initGallery();
        LogUtils2.trace("EditorAppLifeCycle", "EditorAppLifeCycle initGallery");
    }

    private void initGallery() {
        // Single.just emits on the subscribing thread, and observeOn(io) moves the map step onto
        // an io thread.
        Single.just(true).observeOn(Schedulers.io()).map(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean bool) throws Exception {
                // Loads the path configuration off the main thread
                LorvovioPathConfig.getInstance();
                return true;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // configureMedia reads LorvovioPathConfig, so it runs only after the path config has
                // loaded; on error the gallery stays unconfigured and the failure is only logged.
                configureMedia();
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e("EditorApplication", " initGallery error msg = " + throwable.getMessage());

            }
        });
    }

    private void configureMedia(){
        // Media paths are relative to DCIM and use the app's folder name. For example, folder "X"
        // gives "/DCIM/X/" and "/DCIM/X/exportImage/". The eeyeful path appends "eeyeful" directly
        // to rootDir, so it assumes rootDir ends with a separator.
        GalleryConfig config = new GalleryConfig.Builder().setCountryCode(AppStateModel.getInstance().getCountryCode())
                .setClickInterval(ClickGuard.getInterval())
                .setSelectMode(0)
                .setCachePath(LorvovioPathConfig.getInstance().cacheDir)
                .setEeyefulPath(LorvovioPathConfig.getInstance().rootDir + "eeyeful" + File.separator)
                .setMediaPath("/" + Environment.DIRECTORY_DCIM + "/" + PathProvider.getFolderName(VideoMasterBaseApplication.getBaseApplication()) + "/")
                .setExportImagePath("/" + Environment.DIRECTORY_DCIM + "/" + PathProvider.getFolderName(VideoMasterBaseApplication.getBaseApplication()) + "/exportImage/")
                .setCameraPath("DCIM/VMSCamera/")
                .build();
        AppManager.getInstance().setConfig(config);
        // The callback works with the config set just above and sends gallery actions to the
        // editor's managers.
        AppManager.getInstance().setCallback(new GalleryCallback() {
            @Override
            public void onCancel() {
                TrimClipManager.getInstance().cancelTrim();
            }

            @Override
            public void onEvent(Context context, String eventId, HashMap<String, String> eventMap) {
                Analytics.logEvent(context, eventId, eventMap);
            }

            @Override
            public void onMediaSelected(ArrayList<MediaModel> mediaModels) {
                super.onMediaSelected(mediaModels);
                // Each selection is wrapped in a new MediaGroup and posted on the default EventBus
                // for any registered subscriber.
                EventBus.getDefault().post(new MediaGroup(mediaModels));
            }

            @Override
            public void onExport(List<MediaModel> mediaModels, CompletionCallback completionCallback, ParseListener parseListener) {
                TrimClipManager.getInstance().exportClips(mediaModels, completionCallback, parseListener);
            }

            @Override
            public boolean onFileChosen(String mediaPath) {
                // A result of 0 accepts the file. Any other value is treated as an error code: it
                // is reported, and false tells the gallery to reject the file.
                int errorRes = EngineConfig.verify(mediaPath);
                if(errorRes != 0) {
                    reportAddFailure(mediaPath, errorRes);
                }
                return errorRes == 0;
            }
        });

    }

    private void reportAddFailure(String path, int errorRes) {
        // Reporting is skipped when the application or its context is null or the path is null or
        // empty.
        if (getApplication() != null && getApplication().getApplicationContext() != null &&
                !TextUtils.isEmpty(path)) {
            // Exceptions from path formatting or logging are caught and printed, so onFileChosen
            // still returns its verdict.
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("path", FileUtils.formatPath(path));
                map.put("errorRes", String.valueOf(errorRes));
                Analytics.logAppEvent("VE_CLIP_ADD_FAIL_LIFECYCLE", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
