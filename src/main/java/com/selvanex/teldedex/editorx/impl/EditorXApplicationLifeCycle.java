/*
 * Starts the EditorX module's initialization when the application is created. Two tasks are
 * scheduled on RxJava's io scheduler: one loads the template data repository, and the other builds
 * the editing engine and wires the project manager, SDK paths, engine tracing, template manager
 * and editor services. Each task sets its own volatile flag and calls tryMarkWorkDone, which sets
 * EditorXRouter.sApplicationWorkDone once both flags are true. The tasks may finish in either
 * order. Meanwhile the calling thread registers an app-config observer that passes non-empty
 * config strings to EditorXConfig.
 */
package com.selvanex.teldedex.editorx.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.HashUtils;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.editorx.EditorXConfig;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.event.ProjectRefreshEvent;
import com.selvanex.teldedex.explorer.util.ExplorerFileUtils;
import com.selvanex.teldedex.perf.ModuleTracer;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.router.app.config.AppConfigObserver;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.router.lifecycle.BaseApplicationLifeCycle;
import com.selvanex.teldedex.sdk.PathManager;
import com.selvanex.teldedex.sdk.SdkPathProvider;
import com.selvanex.teldedex.sdk.c.LorvovioAssetConfig;
import com.selvanex.teldedex.template.data.TemplateDataRepository;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.templatex.LocaleConfig;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.datacenter.TemplateChangeListener;
import com.selvanex.teldedex.xcrash.crash.CrashReporter;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytExtraInfo;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.component.utils.locale.LocaleUtils;
import com.selvanex.mobile.engine.EngineConfig;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.config.EngineSettings;
import com.selvanex.mobile.engine.context.EngineContext;
import com.selvanex.mobile.engine.listener.EngineTraceListener;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.ProjectScanObserver;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupListResponse;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStringIds;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.schedulers.Schedulers;

public class EditorXApplicationLifeCycle extends BaseApplicationLifeCycle {
    /**
     * Each flag is written by one io task and read by both in tryMarkWorkDone. Because they are
     * volatile, each task sees the other's write.
     */
    private volatile boolean templateInitDone = false;
    private volatile boolean engineInitDone = false;

    // EditorX is ready only after both background init tasks have finished.
    private void tryMarkWorkDone() {
        // Each task writes its own flag before it reads both, so at least one of the two calls
        // sees both flags true. If both do, the router flag is set and logged twice, which leaves
        // the same result.
        if (templateInitDone && engineInitDone) {
            EditorXRouter.sApplicationWorkDone = true;
            AppLog.log("EditorX ApplicationWorkDone");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ModuleTracer.begin(327690);
        final EditorXApplicationLifeCycle app = this;

        // The flag is set only after init returns. If init throws, it stays false, and the router
        // flag is never set.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                TemplateDataRepository.init(VideoMasterBaseApplication.getBaseApplication());
                app.templateInitDone = true;
                app.tryMarkWorkDone();
            }
        });

        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // These callbacks let the engine map template ids to files and back. Each one asks
                // XytFacade first and falls back to TemplateManager.
                EngineSettings xytDownload = new EngineSettings() {
                    @Override
                    public String getTemplatePath(Long templateId) {
                        String filePath;
                        XytInfo info = XytFacade.getXytInfo(templateId);
                        if (info != null) {
                            filePath = info.filePath;
                        } else {
                            filePath = null;
                        }
                        // The fallback runs when XytFacade has no info or an empty path. A result
                        // that is still empty is logged and returned as it is, which may be null.
                        if (TextUtils.isEmpty(filePath)) {
                            filePath = TemplateManager.getInstance().getTemplatePath(templateId);
                            Log.e("IEditTemplateListener", "TemplateMgr id=" + templateId + ",ttid=" + XytFacade.ttidLongToHex(templateId.longValue()) + ",getTemplatePath =" + filePath);
                        }
                        if (TextUtils.isEmpty(filePath)) {
                            Log.e("IEditTemplateListener", "getTemplatePath id=" + templateId + ",ttid=" + XytFacade.ttidLongToHex(templateId.longValue()) + ",filePath is null");
                        }
                        return filePath;
                    }

                    @Override
                    public String getTemplateExternalFile(long templateId, int subTemplateId, int fileId) {
                        String filePath;
                        XytExtraInfo extraInfo = XytFacade.findExtraInfo(templateId, subTemplateId, fileId);
                        if (extraInfo != null) {
                            // An extra-file record's path is converted through
                            // TemplateManager.getExternalFilePath. If there is no record or the
                            // result is empty, the direct TemplateManager lookup is used instead.
                            // Every call is logged at error level.
                            filePath = TemplateManager.getInstance().getExternalFilePath(extraInfo.filePath);
                        } else {
                            filePath = null;
                        }
                        if (TextUtils.isEmpty(filePath)) {
                            filePath = TemplateManager.getInstance().getTemplateExternalFile(templateId, subTemplateId, fileId);
                        }
                        Log.e("IEditTemplateListener", "getTemplateExternalFile templateID=" + XytFacade.ttidLongToHex(templateId) + ",subTemplateID=" + subTemplateId + ",fileID=" + fileId + ",filePath=" + filePath);
                        return filePath;
                    }

                    @Override
                    public Long getTemplateId(String path) {
                        XytInfo info = XytFacade.findXytInfo(path);
                        if (info != null) {
                            return info.ttidLong;
                        }
                        return TemplateManager.getInstance().getTemplateID(path);
                    }

                    @Override
                    public String resolveFilePath(Context context, String path, String extra) {
                        // The extra argument is not used, and null is passed in its place.
                        return ExplorerFileUtils.getFilePath(context, path, null);
                    }
                };
                // Engine logging follows the community-support setting, hardware use is turned
                // off, and the work directory comes from a string resource. This must come before
                // ProjectManager.init, which takes the engine from EngineHolder.
                EngineHolder.init(VideoMasterBaseApplication.getBaseApplication(), new EngineConfig.Builder(EngineContext.create(VideoMasterBaseApplication.getBaseApplication()))
                        .setSettings(xytDownload)
                        .setEnableLogging(AppStateModel.getInstance().getSnsConfig().isCommunitySupport())
                        .setEnableHardware(false)
                        .setWorkDir(VideoMasterBaseApplication.getBaseApplication().getString(unnamed.AppStringIds.subtitleDefaultTitle))
                        .build());

                ProjectManager.getInstance().init(VideoMasterBaseApplication.getBaseApplication(), EngineHolder.getInstance().getEngine(), new ProjectScanObserver() {
                    @Override
                    public void onChange() {
                        Log.d("QEProjectMgr", "ProjectDBObserver onChange");
                        Intent intent = new Intent("action_project_db_refresh");
                        LocalBroadcastManager.getInstance(BaseApplicationLifeCycle.getApplication()).sendBroadcast(intent);
                        EventBus.getDefault().post(new ProjectRefreshEvent());
                    }
                });
                // Each getter reads LorvovioPathConfig at call time, so path changes made after this
                // point are picked up.
                PathManager.provider = new SdkPathProvider() {
                    @Override
                    public String getRootPath() {
                        return LorvovioPathConfig.getInstance().rootPath;
                    }

                    @Override
                    public String getDataPath() {
                        return LorvovioPathConfig.getInstance().dataPath;
                    }

                    @Override
                    public String getMediaPath() {
                        return LorvovioPathConfig.getInstance().mediaPath;
                    }

                    @Override
                    public String getProjectPath() {
                        return LorvovioPathConfig.getInstance().getProjectPath();
                    }

                    @Override
                    public String getTemplatePath() {
                        return LorvovioPathConfig.getInstance().getTemplatePath();
                    }

                    @Override
                    public String getCachePath() {
                        return LorvovioPathConfig.getInstance().getCachePath();
                    }

                    @Override
                    public String getExportPath() {
                        return LorvovioPathConfig.getInstance().getExportPath();
                    }
                };

                EngineHolder.setTraceListener(new EngineTraceListener() {
                    @Override
                    public void onTrace(String feature) {
                        // The analytics event is sent only while engine tracing is enabled in
                        // AppConfig. hash_code is added only for a non-empty feature. The
                        // crash-reporter log below runs for every trace either way.
                        if (AppConfig.getInstance().isEngineTraceEnabled()) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("feature", feature);
                            if (!TextUtils.isEmpty(feature)) {
                                hashMap.put("hash_code", HashUtils.hash(feature));
                            }
                            Analytics.logEvent(BaseApplicationLifeCycle.getApplication().getApplicationContext(), "Dev_Event_Engine_TraceLog", hashMap);
                        }
                        CrashReporter.getInstance().log(feature);
                    }
                });

                // The country code is passed once as a value at init. The LocaleConfig re-reads
                // the country code and language each time it is asked.
                TemplateMgr.init(AppStateModel.getInstance().getCountryCode(), LorvovioAssetConfig.DATA, VideoMasterBaseApplication.getBaseApplication(), new LocaleConfig() {
                    @Override
                    public String getCountryCode() {
                        return AppStateModel.getInstance().getCountryCode();
                    }

                    @Override
                    public String getLanguage() {
                        return LocaleUtils.getLanguage();
                    }
                });

                // Whenever the template manager loads a single group or the group list,
                // LockStateChecker refreshes the lock state of those templates.
                TemplateMgr.setTemplateChangeListener(new TemplateChangeListener() {
                    @Override
                    public void onSpecificGroupLoaded(SpecificTemplateGroupResponse specificTemplateGroupResponse) {
                        LockStateChecker.refreshLock(specificTemplateGroupResponse);
                    }

                    @Override
                    public void onGroupListLoaded(TemplateGroupListResponse templateGroupListResponse) {
                        LockStateChecker.refreshGroupLock(templateGroupListResponse);
                    }
                });

                IEditorService editorService = BizServiceManager.getService(IEditorService.class);
                // If no editor service is registered, this step is skipped, but the engine flag
                // below is still set.
                if (editorService != null) {
                    editorService.startAllInitService();
                }

                // The flag is set only after every step above has returned. An exception anywhere
                // in this task leaves EditorX not marked as done.
                app.engineInitDone = true;
                app.tryMarkWorkDone();
            }
        });

        // This runs on the calling thread right away, without waiting for either background task.
        IAppService appService = BizServiceManager.getService(IAppService.class);
        if (appService != null) {
            appService.registerAppConfigObserver(new AppConfigObserver() {
                @Override
                public void onChange(int type, String str) {
                    super.onChange(type, str);
                    // After the base handling, empty config strings are ignored. Anything else
                    // replaces the EditorX config and is logged with its type.
                    if (TextUtils.isEmpty(str)) {
                        return;
                    }

                    EditorXConfig.getInstance().updateConfig(str);
                    AppLog.log("8 Type = " + type + ",AppConfig = " + str);
                }
            });
        }
    }
}
