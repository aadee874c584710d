/*
 * Builds and runs video exports for an ExportView presenter as RxJava chains, then passes the
 * exporter's events on to the view, a stats tracker and EventBus. Each chain starts from
 * Boolean.TRUE, which becomes either a fresh temp output path or a VideoExportParamsModel.
 * prepareExportParams picks a storyboard, starts a new VideoExporter and returns the model.
 * ExportTask receives the exporter's progress, done, cancel and failure callbacks. exportSession
 * and statsTracker are per-presenter state shared by prepareExportParams, ExportTask and release.
 * The temp directory is fixed once at class load.
 */
package com.selvanex.teldedex.editor.export.preview;

import teldedex.engine.storyboard.QStoryboard;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.HashUtils;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.prefs.PrefsStore;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.util.ExportRuntime;
import com.selvanex.teldedex.helper.LocaleUtils;
import com.selvanex.teldedex.editor.common.prefs.TipStateStore;
import com.selvanex.teldedex.editor.export.ExportListener;
import com.selvanex.teldedex.editor.export.ExportProgressTracker;
import com.selvanex.teldedex.editor.export.ExportRecordHelper;
import com.selvanex.teldedex.editor.export.beaut.ExportCancelEvent;
import com.selvanex.teldedex.editor.export.beaut.ExportDoneEvent;
import com.selvanex.teldedex.editor.export.beaut.ExportProgressEvent;
import com.selvanex.teldedex.editor.export.beaut.ExportShareHelper;
import com.selvanex.teldedex.editor.export.beaut.ExportStatsTracker;
import com.selvanex.teldedex.editor.export2.ExportParamsFactory;
import com.selvanex.teldedex.editor.export2.VideoExporter;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.setting.ISettingRouter;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.SlideProjectItem;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.sdk.utils.MediaStoreUtils;
import com.selvanex.teldedex.sdk.utils.WatermarkUtils;
import com.selvanex.teldedex.sdk.utils.config.ExportConfigManager;
import com.selvanex.mobile.engine.clip.util.MediaInfoUtils;
import com.selvanex.mobile.engine.clip.util.SlideShowUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.GifExpModel;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.mobile.engine.project.export.ExportSizeEstimator;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStringIds;

public class ExportManager extends BasePresenter<ExportView> {
    /**
     * Temp export folder, set once in the static block. buildOutputPath writes into it,
     * deleteOtherVideos falls back to it, and onDone skips recording files whose parent equals it.
     */
    private static final String tempDir;
    /**
     * Created lazily on the first successful start in prepareExportParams and kept across later
     * exports; the retry, pause and resume hooks do nothing while it is null.
     */
    private ExportStatsTracker statsTracker;
    /**
     * Replaced by a new exporter on every prepareExportParams call, so release stops only the most
     * recently created one.
     */
    private VideoExporter exportSession;

    static {
        // Needs the base application to exist at class load. The ".temponly" folder goes under the
        // app's external cache when that exists, otherwise under the app folder in shared external
        // storage.
        File extend = VideoMasterBaseApplication.getBaseApplication().getExternalCacheDir();
        if (null != extend && extend.exists()) {
            tempDir = extend.getAbsolutePath() + "/.temponly";
        } else {
            tempDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + LorvovioPathConfig.APP_DIR + "/.temponly";
        }

    }

    public ExportManager() {
    }

    public Observable<VideoExportParamsModel> createExportWithPath(final Context context, final LaunchCounter launchCounter, final DataItemProject project, final EngineProject engineProject, final int exportType, final GifExpModel model) {
        // Boolean.TRUE only seeds the chain. OutputPathMapper replaces it with a new temp .mp4
        // path, removing older .mp4 files in that folder, and that path is handed to
        // CoverLoadMapper.
        return Observable.just(Boolean.TRUE)
                .map(OutputPathMapper.INSTANCE)
                .flatMap(new CoverLoadMapper(this, context, launchCounter, project, engineProject, exportType, model));
    }

    public Observable<VideoExportParamsModel> createExportObservable(final Context context, final LaunchCounter launchCounter, final DataItemProject project, EngineProject engineProject, int exportType, GifExpModel model) {
        // True when the WATER_MARK product is not purchased. The private overload receives it as
        // bExtraFlag, with an empty entrance.
        boolean watermark = !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.WATER_MARK.getId());

        return createExportObservable(context, launchCounter, project, engineProject, exportType, model, "", watermark);
    }

    private Observable<VideoExportParamsModel> createExportObservable(final Context context, final LaunchCounter launchCounter, final DataItemProject project, EngineProject engineProject, int exportType, GifExpModel model, String entrance, boolean bExtraFlag) {
        // A SlideProjectMgr launch counter gives true, which createParamsObservable receives as
        // its watermark argument; bExtraFlag goes both to the params loader and to
        // ExportParamsMapper.
        boolean bWaterMarked = launchCounter instanceof SlideProjectMgr;
        return createParamsObservable(context, bWaterMarked, project, exportType, model, entrance, bExtraFlag)
                .map(new ExportParamsMapper(this, project, context, engineProject, launchCounter, bExtraFlag));
    }

    private Observable<VideoExportParamsModel> createParamsObservable(final Context context, final boolean watermark, final DataItemProject project, final int exportType, final GifExpModel model, final String entrance, final boolean extraFlag) {
        // Nothing runs until subscription. If the project is null, createExportParams returns
        // null, which RxJava 2's map turns into an error instead of an item.
        return Observable.just(Boolean.TRUE)
                .map(new ExportParamsLoader(project, context, watermark, exportType, model, entrance, extraFlag));
    }

    private static VideoExportParamsModel createExportParams(DataItemProject project, Context context, boolean bExtraFlag, int exportType, GifExpModel model, String entrance, boolean extraFlag, Boolean flag) throws Exception {
        if (null == project) {
            return null;
        }
        VideoExportParamsModel videoExportParamsModel = ExportParamsFactory.createExportParams(context, bExtraFlag, project.strPrjURL, exportType, model, true, project.iPrjDuration, entrance, extraFlag);
        // Set after the factory call, so the shared ExportConfigManager's bitrate scales replace
        // whatever value the factory put there.
        videoExportParamsModel.videoBitrateScales = ExportConfigManager.getInstance().bitrateScales;
        return videoExportParamsModel;
    }

    private VideoExportParamsModel prepareExportParams(DataItemProject project, Context context, EngineProject engineProject, LaunchCounter launchCounter, boolean bExtraFlag, VideoExportParamsModel model) throws Exception {
        String strPrjURL = project.strPrjURL;
        // The entrance comes from the stored project record and is null when no record matches the
        // URL. It is passed to the exporter, the share helper and the stats tracker.
        DBProject dbProject = ProjectManager.getInstance().getProjectByUrl(strPrjURL);
        String entrance = dbProject == null ? null : dbProject.entrance;
        this.exportSession = new VideoExporter(context.getApplicationContext(), entrance);
        exportSession.exportConfig = ExportConfigManager.getInstance();
        QStoryboard stroyboard;
        // Storyboard source: the engine project if given, otherwise the launch counter's project
        // item, which must then be non-null.
        if (engineProject != null) {
            stroyboard = engineProject.getStoryboard();
            ExportShareHelper.saveAndShareProject(project, stroyboard, entrance);
        } else {
            ProjectItem source = launchCounter.getProjectItem();
            if (source instanceof SlideProjectItem) {
                // Slide projects are resized to the export size before their storyboard is copied
                SlideProjectItem slideProject = (SlideProjectItem) source;
                VeMSize size = ExportSizeEstimator.resolveExportSize(model);
                StoryboardUtil.setStreamSize(slideProject.session.GetStoryboard(), size);
                SlideShowUtils.setSessionResolution(slideProject.session, size);
                stroyboard = slideProject.session.DuplicateStoryboard();
            } else {
                // Non-slide items are copied into a fresh storyboard. saveAndShareProject runs for
                // this branch and for the engine-project branch, but not for slide projects.
                stroyboard = new QStoryboard();
                source.getStoryboard().duplicate(stroyboard);
                ExportShareHelper.saveAndShareProject(project, stroyboard, entrance);
            }
        }
        // startExport gets the negation of bExtraFlag; for example, createExportCompletable passes
        // false, so true arrives here. Only a successful start uses the stats tracker and calls
        // onExportStart, but the model is returned either way, so the chain still emits.
        if (exportSession.startExport(stroyboard, model, new ExportTask(strPrjURL, model), !bExtraFlag, strPrjURL)) {
            if (null == this.statsTracker) {
                this.statsTracker = new ExportStatsTracker();
            }
            this.statsTracker.startReporting(model, project, stroyboard, entrance);
            if (getMvpView() != null) {
                getMvpView().onExportStart();
            }
        }
        return model;
    }

    private static String buildOutputPath(Boolean flag) throws Exception {
        String cacheDir = tempDir;
        if (!FileUtils.isFileExisted(cacheDir)) {
            FileUtils.createMultilevelDirectory(cacheDir);
        }

        // The name is a lower-cased hash of the current time in milliseconds plus ".mp4".
        // deleteOtherVideos then runs with this new path, so every other .mp4 in the folder is
        // removed before the export writes here.
        String template = cacheDir + File.separatorChar + HashUtils.hash("" + System.currentTimeMillis()).toLowerCase(Locale.CHINA) + ".mp4";
        deleteOtherVideos(template);
        return template;
    }

    public static String getOutputPath(Boolean flag) {
        try {
            return buildOutputPath(flag);
        } catch (Throwable e) {
            // Written as throw rethrow(e) so the compiler sees the method end in a throw; the
            // original throwable is what actually propagates, unwrapped.
            throw rethrow(e);
        }
    }

    private static void clearCacheDir() {
        // An empty path has no parent, so tempDir is scanned. Since "" never equals an absolute
        // path, every .mp4 in tempDir is deleted.
        deleteOtherVideos("");
    }

    public static void clearCache() {
        clearCacheDir();
    }


    public static void deleteDouyinCacheVideo() {
        // Schedules CleanupRunnable on the RxJava IO scheduler and returns at once, without
        // waiting for it.
        Schedulers.io().scheduleDirect(CleanupRunnable.INSTANCE);
    }

    public static VideoExportParamsModel buildExportParams(DataItemProject project, Context context, boolean watermark, int exportType, GifExpModel model, String entrance, boolean extraFlag, Boolean flag) {
        try {
            return createExportParams(project, context, watermark, exportType, model, entrance, extraFlag, flag);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Static entry point so a caller holding the presenter can run the instance method without
     * handling its checked exceptions.
     */
    public static VideoExportParamsModel prepareExportParams(ExportManager manager, DataItemProject project, Context context, EngineProject engineProject, LaunchCounter launchCounter, boolean flag, VideoExportParamsModel model) {
        try {
            return manager.prepareExportParams(project, context, engineProject, launchCounter, flag, model);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private ObservableSource<VideoExportParamsModel> createExportCompletable(Context context, LaunchCounter launchCounter, DataItemProject project, EngineProject engineProject, int exportType, GifExpModel model, String entrance) throws Exception {
        // Always passes false as bExtraFlag, so startExport later receives true.
        boolean cancle = false;
        return createExportObservable(context, launchCounter, project, engineProject, exportType, model, entrance, cancle);
    }


    public static ObservableSource<VideoExportParamsModel> createExportCompletable(ExportManager manager, Context context, LaunchCounter launchCounter, DataItemProject project, EngineProject engineProject, int exportType, GifExpModel model, String entrance) {
        try {
            return manager.createExportCompletable(context, launchCounter, project, engineProject, exportType, model, entrance);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }



    private static void deleteOtherVideos(String path) {
        AppLog.debug("deleteOthers11 " + path);
        // The folder to clean is the parent of the given path; a bare file name or an empty string
        // has no parent and falls back to tempDir.
        File dir = (new File(path)).getParentFile();
        if (dir == null) {
            dir = new File(tempDir);
        }
        if (dir.exists()) {
            File currentTargetFile;
            File[] videos = dir.listFiles();
            if (videos != null && videos.length > 0) {
                File[] arr = videos;
                for (File file : arr) {
                    currentTargetFile = file;
                    // Keeps the file whose absolute path equals the given path and deletes only
                    // names ending in .mp4, case-insensitively. The name is read before deletion
                    // for the MediaStore step.
                    if (!path.equals(currentTargetFile.getAbsolutePath()) && currentTargetFile.getAbsolutePath().toLowerCase().endsWith(".mp4")) {
                        String videoName = currentTargetFile.getName();
                        currentTargetFile.delete();
                        // On API 29 and above, MediaStore video rows are also removed, selected by
                        // display name alone.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ContentResolver contentResolver = VideoMasterBaseApplication.getBaseApplication().getContentResolver();
                            contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_display_name=? ", new String[]{videoName});
                        }
                    }

                    // Logs every file visited, whether it was deleted or not.
                    AppLog.debug("deleteOthers22 " + currentTargetFile.getAbsolutePath() + " " + path);

                }
            }
        }
    }

    public void release() {
        // Without a session nothing is stopped, and ExportRuntime is left untouched as well.
        if (this.exportSession == null) {
            return;
        }
        this.exportSession.stop();
        ExportRuntime.stop();
        ExportRuntime.clear();

    }

    public void onRetry() {
        if (null != this.statsTracker) {
            this.statsTracker.onRetry();
        }
    }

    public void onActivityPause() {
        if (null != this.statsTracker) {
            this.statsTracker.onActivityPause();
        }
    }

    public void onActivityResume() {
        if (null != this.statsTracker) {
            this.statsTracker.onActivityResume();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback given to VideoExporter.startExport for one export. It holds the project URL, the
     * params model and its own progress tracker. As an inner class it reads the presenter's
     * current view and stats tracker at each callback.
     */
    public class ExportTask implements VideoExporter.Callback {
        private String prjUrl;
        private VideoExportParamsModel model;
        private ExportProgressTracker progressTracker;

        public ExportTask(String prjUrl, VideoExportParamsModel model) {
            this.progressTracker = new ExportProgressTracker();
            this.prjUrl = prjUrl;
            this.model = model;
        }

        @Override
        public void onProgress(float progress) {
            // With no view attached, progress is dropped entirely, including the stats update.
            if (null == ExportManager.this.getMvpView()) {
                return;
            }
            if (null != ExportManager.this.statsTracker) {
                ExportManager.this.statsTracker.onProgress(progress);
            }

            // updateProgress returns the integer shown by the view; the percent and remaining-time
            // texts are read after it so they match this update.
            int intProgress = this.progressTracker.updateProgress(progress);
            String progressText = this.progressTracker.getPercentText();
            Context context = VideoMasterBaseApplication.getBaseApplication();
            String ltTime = this.progressTracker.getRemainingTimeText();
            int id = AppStringIds.strComExportTimeConsumeTip;
            // The view gets the remaining time formatted into a string resource, while the
            // EventBus event below carries the raw remaining-time text.
            ltTime = context.getString(id, ltTime);
            ExportManager.this.getMvpView().onExportProgress(intProgress, progressText, ltTime);
            EventBus.getDefault().post(new ExportProgressEvent(progressText, this.progressTracker.getRemainingTimeText()));
        }

        @Override
        public void onStart() {
            // The tracker is reset before start so that timing begins fresh when onStart fires.
            this.progressTracker.reset();
            this.progressTracker.start();
        }

        @Override
        public void onWaiting() {
        }

        @Override
        public void onDone(String path) {
            // Runs before the view check, so the result is shown even when no view is attached.
            ExportListener.showResult(path);

            if (null == ExportManager.this.getMvpView()) {
                return;
            }
            if (null != ExportManager.this.statsTracker) {
                ExportManager.this.statsTracker.reportDone(path);
            }
            ExportManager.this.getMvpView().onExportDone(path);

            int w = 0;
            int h = 0;
            // Width and height stay 0 when no export size resolves; they feed both the export
            // record and the done event.
            VeMSize veMSize = ExportSizeEstimator.resolveExportSize(this.model);
            if (veMSize != null) {
                w = veMSize.width;
                h = veMSize.height;
            }

            // Runs TaskRunnable for this path on the IO scheduler, so onDone does not wait for it.
            submitTask(path);


            ExportRecordHelper.setHasExported(true);


            // TextUtils.equals compares the strings exactly, so the same folder written
            // differently, for example with a trailing separator, counts as a different folder.
            String pathDirection = FileUtils.getParentPath(path);
            // Files exported into the temp directory are not recorded


            if (!TextUtils.equals(pathDirection, tempDir)) {
                // The model duration is narrowed to int for the record.
                ExportRecordHelper.saveExportRecord(path, this.model.prjPath, (int) this.model.mDuration, w, h);

            }



            MSize videoSize = new MSize(w, h);
            EventBus.getDefault().post(new ExportDoneEvent(path, videoSize));
        }


        private void submitTask(String path) {
            Schedulers.io().scheduleDirect(new TaskRunnable(this, path));
        }

        @Override
        public void onCancel() {
            // Unlike the other callbacks, cancel is reported to the stats tracker and to EventBus
            // even when no view is attached.
            if (ExportManager.this.getMvpView() != null) {
                ExportManager.this.getMvpView().onExportCancelled();
            }

            if (null != ExportManager.this.statsTracker) {
                ExportManager.this.statsTracker.reportCancel();
            }
            EventBus.getDefault().post(new ExportCancelEvent());
        }

        @Override
        public void onFailure(int iResultErrCode, String error) {
            if (null == ExportManager.this.getMvpView()) {
                return;
            }
            // Only this one error code, and only for expType 1 or 2 or a GIF export, marks the tip
            // state; other failures are just reported.
            if (iResultErrCode == 9429005 && (this.model.expType == 1 || this.model.expType == 2 || this.model.isGifExp())) {
                TipStateStore.markExportFailed();
            }
            if (null != ExportManager.this.statsTracker) {
                ExportManager.this.statsTracker.reportFailure(iResultErrCode, error);
            }
            ExportManager.this.getMvpView().onExportFail(this.model.expType, iResultErrCode, error);
        }

        /**
         * Static entry point that runs saveWatermark on the given task, for callers that hold only
         * the task and a path.
         */
        public static void runSaveWatermark(ExportTask task, String path) {
            task.saveWatermark(path);
        }

        private void saveWatermark(String path) {
            Context mContext = VideoMasterBaseApplication.getBaseApplication();
            // The file is scanned into MediaStore before its media info is saved.
            MediaStoreUtils.scanFile(mContext, path);
            MediaStoreUtils.saveMediaInfo(mContext, path, MediaInfoUtils.getMediaInfo(path));
            ISettingRouter settimgRouter = ARouter.getInstance().navigation(ISettingRouter.class);
            if (settimgRouter != null) {
                // The language code comes from the app's chosen locale through the settings
                // router; if the router is not found, nothing is stored.
                String langStr = ClickGuard.toLanguageCode(LocaleUtils.parseLocale(settimgRouter.getAppSettedLocaleModel(mContext.getApplicationContext()).value));
                Long timestamp = WatermarkUtils.getWatermarkValue(this.model, langStr);
                // Stored in the "vms_biz_app" prefs under "water_mark" plus the project URL, so
                // each project keeps only its latest value.
                PrefsStore.getInstance(mContext, "vms_biz_app", true).putLong("water_mark" + this.prjUrl, timestamp.longValue());
            }
        }



    }
}
