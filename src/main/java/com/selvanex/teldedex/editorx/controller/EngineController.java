/*
 * Loads or creates the editing project when the editor is entered, connects it to the board and
 * player controllers, and tells registered listeners about loading and readiness. loadProject
 * picks a URL, and a saved existUrl wins over the intent's prj_url. It then hands
 * projectLoadCallback to ProjectManager, which finishes setup on success or closes the activity on
 * failure. A project loaded from a URL is reported ready at once. A newly created one is filled
 * from a template or from gallery clips, and projectEventListener signals readiness when a
 * finished task is a ClipAddTask.
 */
package com.selvanex.teldedex.editorx.controller;

import teldedex.engine.base.IQFilePathModifier;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.common.storage.FileStore;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.behavior.EditorXDevBehaviour;
import com.selvanex.teldedex.editorx.board.clip.ClipModelUtils;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.kit.speed.BoardKit;
import com.selvanex.teldedex.editorx.board.kit.speed.SpeedInfoProvider;
import com.selvanex.teldedex.editorx.controller.intent.EditorIntentProvider;
import com.selvanex.teldedex.editorx.controller.intent.EngineControllerApi;
import com.selvanex.teldedex.editorx.controller.intent.PlayerController2;
import com.selvanex.teldedex.editorx.controller.base.BaseEditorController;
import com.selvanex.teldedex.editorx.controller.kit.KitProjectLauncher;
import com.selvanex.teldedex.editorx.controller.listener.EngineControllerListener;
import com.selvanex.teldedex.editorx.controller.observer.core.SortedObserverList;
import com.selvanex.teldedex.editorx.controller.panel.ToolbarPanel;
import com.selvanex.teldedex.editorx.cache.ControllerCache;
import com.selvanex.teldedex.editorx.cache.ModuleType;
import com.selvanex.teldedex.editorx.widget.LoadingOverlay;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.ClipInsertOperation;
import com.selvanex.teldedex.sdk.edit.action.EffectRefreshOperation;
import com.selvanex.teldedex.sdk.clipops.TemplateSetTask;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.xcrash.crash.CrashReporter;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.assets.EngineAssetPaths;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlayerEventListener;
import com.selvanex.mobile.engine.project.playback.ProjectListener;
import com.selvanex.mobile.engine.geometry.FileUtils;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.PurchaseCheck;

/**
 * Acts as its own MVP view through setView(this), and implements EngineControllerApi so other
 * controllers can register listeners and reach the project.
 */
public class EngineController extends BaseEditorController<ToolbarPanel, EngineControllerApi> implements EngineControllerApi {

    /**
     * Null before the first load and right after loadProject releases the previous project.
     */
    private EngineProject project;
    /**
     * URL chosen by the last loadProject; an empty value means a new project was created, which
     * selects the fill branch in the load callback and the "empty" failure report.
     */
    private String projectUrl;
    private LoadingOverlay editorWidget;
    /**
     * Created on the first successful load and reused afterwards, so every reload registers the
     * same instance.
     */
    private ProjectListener projectListener;
    /**
     * Subscription of the latest sampled report in reportClipAdd, disposed in onExit; each new
     * sampled report overwrites it.
     */
    private Disposable disposable;
    /**
     * Refreshed from the GB_MODEL controller on every loadProject and read by the load callback
     * and the gallery report.
     */
    public EditorIntentInfo2 intentInfo;
    /**
     * Tracks the loaded project's URL and is saved in instance state; when non-empty it makes
     * loadProject reopen that project instead of using the intent's URL.
     */
    private String existUrl;
    /**
     * True from notifyProjectReady until the next release or load failure.
     */
    private boolean projectReady;

    private SortedObserverList<EngineControllerListener> callbacks = new SortedObserverList<EngineControllerListener>();
    private SortedObserverList<EngineControllerListener> pendingCallbacks = new SortedObserverList<EngineControllerListener>();


    @Override
    public void removeProjectListener(EngineControllerListener callback) {
        callbacks.removeObserver(callback);
    }

    @Override
    public void addProjectListener(EngineControllerListener engineControllerListener) {
        callbacks.addObserver(engineControllerListener);
        // A listener that registers after readiness gets onProjectReady at once, so none miss it,
        // whatever the registration order.
        if (projectReady) {
            engineControllerListener.onProjectReady(project);
        }
    }


    public void setEditorWidget(LoadingOverlay editorWidget) {
        this.editorWidget = editorWidget;
    }

    /**
     * A non-empty existUrl makes loadProject reopen that project rather than the one named in the
     * intent.
     */
    public EngineController(Context context, ModuleType self, ToolbarPanel host, String existUrl) {
        super(context, self, host);
        this.existUrl = existUrl;
        setView(this);
    }

    /**
     * The flag is set before the callbacks run. Every listener gets the load-ended pair before any
     * listener gets onProjectReady.
     */
    private void notifyProjectReady() {
        projectReady = true;
        notifyLoadEnded(true);
        for (EngineControllerListener execCallback : callbacks.getObservers()) {
            execCallback.onProjectReady(project);
        }
    }


    /**
     * Used for both outcomes: each listener sees loading switch off, then the result.
     */
    private void notifyLoadEnded(boolean success) {
        for (EngineControllerListener execCallback : callbacks.getObservers()) {
            execCallback.onLoadingChanged(false);
            execCallback.onLoadResult(success);
        }
    }

    /**
     * Set in onEnter once loadProject has started and cleared by either load callback; onExit
     * reads it to report leaving while a load is running.
     */
    private volatile boolean isLoading = false;
    private ProjectLoadCallback projectLoadCallback = new ProjectLoadCallback() {
        @Override
        public void onProjectLoaded(EngineProject engineProject) {
            Log.d("EngineController", "------ProjectReady------");
            // If the host view or activity is already gone, release the new project and return
            // before anything is wired to it.
            if (getMvpView() == null || getMvpView().getActivity() == null) {
                engineProject.release();
                return;
            }
            // From here on existUrl follows the loaded project, so saved state reopens it.
            isLoading = false;
            project = engineProject;
            existUrl = project.getProjectUrl();
            BoardController boardController = ControllerCache.getController(ModuleType.BOARD, BoardController.class);
            // Without a board controller the setup stops here, with no player wiring and no ready
            // notification.
            if (boardController == null) {
                EditorXDevBehaviour.reportDevBoardControllerNullError("BoardController null");
                return;
            }
            boardController.applyProject(engineProject);
            PlayerController2 playerComponent = ControllerCache.getController(ModuleType.PLAYER, PlayerController2.class);
            project.getPlayerApi().onEvent(new PlayerEventListener() {
                @Override
                public void onEvent(int error_code, String error_msg) {
                    EditorXDevBehaviour.reportDevPlayerError(error_code, error_msg);
                }
            });

            if (projectListener == null) {
                projectListener = new ProjectListener() {

                    @Override
                    public void onSurfaceRectChanged(Rect r) {
                        // Rects with zero width or height are ignored until the surface has a real
                        // size.
                        if (r.width() == 0 || r.height() == 0) {
                            return;
                        }
                        if (boardController == null) {
                            return;
                        }
                        Log.d("EngineController", "onSizeChanged() called with: resultRect = [" + r + "]");
                        BoardController2 boardTabManager = ControllerCache.getController(ModuleType.BOARD, BoardController.class).getTabStateHelper();
                        if (boardTabManager != null) {
                            boardTabManager.dispatch(BoardType.CLIP, BoardType.UNKNOWN, "add_water_mark");
                        }

                        // The listener removes itself after the first usable rect, so the
                        // watermark dispatch runs once per registration.
                        project.getPlayerApi().getItemListeners().unregister(projectListener);
                    }
                };
            }
            project.getPlayerApi().getItemListeners().register(projectListener);
            if (playerComponent != null) {
                // The preview view joins the player, which builds its stream on it from time 0.
                project.getPlayerApi().onProjectChanged(playerComponent.getProject(), 0);
            }
            // Built after project is set, because createBoardKit reads the project's clip list.
            BoardKit boardKit = createBoardKit();
            // An empty URL means the project was just created and has to be filled; otherwise it
            // was loaded from disk.
            if (TextUtils.isEmpty(projectUrl)) {
                if (intentInfo.todoCode == -55555) {
                    initTemplate();
                } else {

                    // Saves the current click info as JSON under the project URL so the restore
                    // branch below can bring it back when this project is reopened.
                    String[] clickInfo = ClickLogger.getClickInfo(VideoMasterBaseApplication.getBaseApplication());
                    FileStore.put(engineProject.getProjectUrl(), new Gson().toJson(clickInfo));


                    // The listener is added before the insert runs so that the finished task can
                    // trigger notifyProjectReady.
                    project.addEventListener(projectEventListener);
                    initClipFromGallery(boardKit, false);

                    EditorXDevBehaviour.reportDevLoadProjectEmpty(0, 0);
                }
            } else {

                // Restore the click info saved with the project
                String json = FileStore.get(engineProject.getProjectUrl(), null);
                if (null != json) {
                    String[] clickTemplateInfo = new Gson().fromJson(json, String[].class);
                    // Arrays with fewer than three entries are ignored.
                    if (clickTemplateInfo != null && clickTemplateInfo.length > 2) {
                        ClickLogger.setClickInfo(clickTemplateInfo[0], clickTemplateInfo[1], clickTemplateInfo[2]);
                    }
                }

                // In kit mode a reopened project also merges the intent's gallery clips into its
                // existing clips.
                if (boardKit.isKitMode()) {
                    reportGalleryStats();
                    initClipFromGallery(boardKit, true);

                }
                // A loaded project needs no add task, so readiness is signalled directly.
                notifyProjectReady();

                EditorXDevBehaviour.reportDevLoadProjectExist(0, 0);
            }
            // The preview entry is tagged "MV" for MV projects and "edit" otherwise.
            EditorXBehaviour.reportPreviewEnter(EngineController.this.intentInfo.from,
                    engineProject.getEngine().isMvProject() ? "MV" : "edit");
        }

        @Override
        public void onProjectLoadFailed(ProjectError projectError) {
            // A failure clears readiness and loading, and listeners get onLoadResult(false).
            projectReady = false;
            isLoading = false;
            notifyLoadEnded(false);
            if (TextUtils.isEmpty(projectUrl)) {
                EditorXDevBehaviour.reportDevLoadProjectEmpty(projectError.clientErrorCode, projectError.engineErrorCode);
            } else {
                EditorXDevBehaviour.reportDevLoadProjectExist(projectError.clientErrorCode, projectError.engineErrorCode);
            }
            // A failed load closes the editor activity if it still exists.
            if (getMvpView() != null && getMvpView().getActivity() != null) {
                getMvpView().getActivity().finish();
            }
        }
    };


    /**
     * Reads the gallery selection from the intent. With withAddClip, kit clips are merged into the
     * current clip list and refreshed. Otherwise all clips are inserted at index 0 in one
     * ClipInsertOperation. Missing data is reported, never thrown.
     */
    private void initClipFromGallery(BoardKit boardKit, boolean withAddClip) {
        if (getMvpView() == null || getMvpView().getActivity() == null) {
            EditorXBehaviour.reportClipAddFailWhere("EngineController initClipFromGallery null 1 kit = " + withAddClip);
            return;
        }
        Activity activity = getMvpView().getActivity();
        if (activity.getIntent() == null) {
            EditorXBehaviour.reportClipAddFailWhere("EngineController initClipFromGallery getIntent null 2 kit = " + withAddClip);
            return;
        }
        GalleryIntentInfo info = PassThoughUrlGenerator.getInfoFromIntent(activity.getIntent(), GalleryIntentInfo.class);
        Serializable data = activity.getIntent().getSerializableExtra("extra_editor_data");

        // Needs both the gallery info and a List under extra_editor_data; otherwise only a failure
        // is reported, and the purchase data below is still handled.
        if (info != null && data instanceof List) {
            List list = (List) data;
            if (withAddClip) {
                // Kit clips are matched to the project's current clip list by unique id, and that
                // same list is then passed to EffectRefreshOperation.
                List<ClipModelV2> items = ClipModelUtils.createClipModelsWithKit(list, boardKit);
                List<ClipModelV2> refreshClips = project.getClipApi().getClipList();
                ClipModelUtils.syncClipsByUniqueId(items, refreshClips, boardKit);
                project.execute(new EffectRefreshOperation(refreshClips));
            } else {
                List<ClipModelV2> modelList = ClipModelUtils.createClipModelsForProject(list, project);
                // projectEventListener later reports this operation's error message and resulting
                // clip resolutions.
                ClipInsertOperation operateAdd = new ClipInsertOperation(0, modelList, false, true, false);
                operateAdd.setRebuildEnabled(false);
                project.execute(operateAdd);

            }
        } else {
            EditorXBehaviour.reportClipAddFailWhere("EngineController initClipFromGallery null 3");
        }

        // A non-empty extra_editor_eyeful_data list is written to eyeful_info.txt in the project
        // directory, which is created first; if it can't be created, nothing is saved.
        Serializable eyefulData = activity.getIntent().getSerializableExtra("extra_editor_eyeful_data");
        if (eyefulData instanceof List) {
            List detailList = (List) eyefulData;
            if (!detailList.isEmpty()) {
                boolean can = FileUtils.createMultilevelDirectory(project.getProjectDir());
                if (can) {
                    PurchaseCheck.INSTANCE.savePurchaseInfo(detailList, project.getProjectDir() + File.separator + "eyeful_info.txt");
                }
            }
        }
    }

    /**
     * Before the old project is released, listeners get onProjectRelease(true) and projectReady is
     * cleared, so late listeners are never handed a released project.
     */
    private void loadProject() {
        if (project != null) {
            Log.d("EngineController", "------loadProject release old------");
            projectReady = false;
            for (EngineControllerListener execCallback : callbacks.getObservers()) {
                execCallback.onProjectRelease(true);
            }
            project.release();
            project = null;
        }
        // The GB_MODEL controller has to be cached, because its intent info supplies prj_url and
        // the template and kit fields that the callback reads.
        EditorIntentProvider editorIntentProvider = ControllerCache.getController(ModuleType.GB_MODEL, EditorIntentProvider.class);
        intentInfo = editorIntentProvider.getIntentInfo();
        projectUrl = intentInfo.prj_url;

        Log.d("EngineController", "------loadProject load-----from="
                + editorIntentProvider.getIntentInfo().from + ",url=" + projectUrl);
        // For example, when prj_url is empty but existUrl was restored from saved state, the saved
        // project is loaded instead of a new one being created.
        if (!TextUtils.isEmpty(existUrl)) {
            projectUrl = existUrl;
        }
        for (EngineControllerListener execCallback : callbacks.getObservers()) {
            execCallback.onLoadingChanged(true);
        }
        // No URL means a fresh project is created; otherwise the project is loaded, with path
        // rewriting in kit mode.
        if (TextUtils.isEmpty(projectUrl)) {
            ProjectManager.getInstance().createProject(projectLoadCallback);
        } else {
            EditorIntentInfo2 editorIntentInfo2 = PassThoughUrlGenerator.getInfoFromIntent(getMvpView().getActivity().getIntent(), EditorIntentInfo2.class);
            if (editorIntentInfo2 != null && editorIntentInfo2.kitMode) {
                //获取替换的数据
                final Map<String, String> kitJsonMap = KitProjectLauncher.readKitJsonMap(editorIntentInfo2.zip_url);
                // Rewrites each media path the engine asks for. A "zip:" value becomes a path
                // inside zip_url, so "zip:a.mp4" gives zip_url + "/a.mp4". "black" becomes the
                // engine's black.png, and unmapped or empty values keep the original path.
                IQFilePathModifier editFilePathModify = new IQFilePathModifier() {
                    @Override
                    public String ModifyPaht(String geneOrginPath) {
                        String modityValue = kitJsonMap == null ? null : kitJsonMap.get(geneOrginPath);
                        if (!TextUtils.isEmpty(modityValue)) {
                            if (modityValue.startsWith("zip:")) {
                                //在zip压缩包里面
                                return editorIntentInfo2.zip_url + "/" + modityValue.replace("zip:", "");
                            } else if (modityValue.equals("black")) {
                                return EngineAssetPaths.getFilesDirPath() + "engine/ini/black.png";
                            }
                        }

                        return geneOrginPath;
                    }
                };
                ProjectManager.getInstance().loadProjectWithModifier(projectUrl, editFilePathModify, projectLoadCallback);
            } else {
                ProjectManager.getInstance().loadProject(projectUrl, projectLoadCallback);
            }
        }
    }


    /**
     * Converts the hex templateId to a ttid, looks up the template path and info, and runs
     * TemplateSetTask; the event listener is added first so the finished task reaches it.
     */
    private void initTemplate() {
        project.addEventListener(projectEventListener);
        long ttidLong = XytFacade.ttidHexStrToLong(intentInfo.templateId);
        String pPath = TemplateManager.getInstance().getTemplatePath(ttidLong);
        TemplateSetTask setTask = new TemplateSetTask(TemplateManager.getInstance().getTemplateInfo(ttidLong), ttidLong, pPath);
        project.execute(setTask);
    }

    /**
     * Reuses the board's kit helper, or a new SpeedInfoProvider when there is none. It sets kit
     * mode from the intent when intent info exists, fills speed infos from the current clips, and
     * stores the kit back so the board and this controller share one instance.
     */
    private BoardKit createBoardKit() {
        BoardController boardController = ControllerCache.getController(ModuleType.BOARD, BoardController.class);
        BoardKit boardKit = boardController.getKitHelper();
        if (boardKit == null) {
            boardKit = new SpeedInfoProvider();
        }

        EditorIntentInfo2 editorIntentInfo2 = PassThoughUrlGenerator.getInfoFromIntent(getMvpView().getActivity().getIntent(), EditorIntentInfo2.class);

        if (editorIntentInfo2 != null) {
            boardKit.setKitMode(editorIntentInfo2.kitMode);
        }
        boardKit.setSpeedInfos(KitProjectLauncher.createSpeedInfoFromList(project.getClipApi().getClipList(), getMvpView().getActivity().getBaseContext(), editorIntentInfo2));
        boardController.setKitHelper(boardKit);
        return boardKit;
    }

    /**
     * Counts items with a non-empty raw path and marks every non-null item as photo or video. For
     * example, two images and one video give a count of 3 and "video&photo"; only images give
     * "photo".
     */
    private void reportGalleryStats() {
        GalleryIntentInfo info = PassThoughUrlGenerator.getInfoFromIntent(getMvpView().getActivity().getIntent(), GalleryIntentInfo.class);
        Serializable data = getMvpView().getActivity().getIntent().getSerializableExtra("extra_editor_data");
        if (info != null && data instanceof List) {
            boolean isPhoto = false;
            boolean isVideo = false;
            int fileCount = 0;
            for (TrimedClipItemDataModel item : (List<TrimedClipItemDataModel>) data) {
                if (item == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.mRawFilePath)) {
                    fileCount++;
                }
                if (MediaTypeUtils.IsImageFileType(MediaTypeUtils.GetFileMediaType(item.mRawFilePath))) {
                    isPhoto = true;
                } else {
                    isVideo = true;
                }
            }
            if (isPhoto && isVideo) {
                EditorEventRecorder.recordGalleryAddClick(intentInfo.kitTtid, intentInfo.kitTitle, fileCount, "video&photo");
            } else {
                EditorEventRecorder.recordGalleryAddClick(intentInfo.kitTtid, intentInfo.kitTitle, fileCount, isPhoto ? "photo" : "video");
            }
        }
    }


    /**
     * Empty messages are skipped. One report in ten fetches the crash event id on an io thread and
     * sends it from the main thread; the others go out with an empty id. Errors in the sampled
     * path are dropped.
     */
    private void reportClipAdd(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // One report in ten carries the crash event id
        if (new Random().nextInt(10) == 0) {
            Single.just(path).observeOn(Schedulers.io()).map(new Function<String, String>() {
                @Override
                public String apply(String path) throws Exception {
                    String eventId = CrashReporter.getInstance().getEventId();
                    return eventId;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onSuccess(String s) {
                    EditorXBehaviour.reportClipAddFail("EngineController BaseObserver ClipOperateAdd ", path, s);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else {
            EditorXBehaviour.reportClipAddFail("EngineController BaseObserver ClipOperateAdd ", path, "");
        }
    }


    public EngineProject getProject() {
        return project;
    }


    /**
     * Handles one finished task and then removes itself, so it has to be added again before each
     * template or gallery fill.
     */
    private ProjectEventListener projectEventListener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask baseTask) {
            if (baseTask instanceof ClipAddTask) {
                Log.d("EngineController", "ProjectReady after add");
                notifyProjectReady();
            }

            // A non-empty insert error is reported, and the resolutions of the inserted clips are
            // always reported.
            if (baseTask instanceof ClipInsertOperation) {
                ClipInsertOperation clipOperateAdd = (ClipInsertOperation) baseTask;
                if (!TextUtils.isEmpty(clipOperateAdd.getErrorMsg())) {
                    reportClipAdd(clipOperateAdd.getErrorMsg());
                }
                EditorXBehaviour.reportGalleryVideoResolution(clipOperateAdd.getResultClips(), "Gallery添加");
            }
            project.removeEventListener(projectEventListener);
        }

    };

    /**
     * The load is started first, and loading is then marked so onExit can tell that it is still
     * pending.
     */
    @Override
    public void onEnter() {
        super.onEnter();
        loadProject();

        isLoading = true;
    }

    /**
     * The player's error listener is cleared before the project is released, and any pending
     * sampled report is disposed.
     */
    @Override
    public void onExit() {
        if (isLoading) {
            EditorXDevBehaviour.reportDevPreviewExitWhenLoading();
        }
        if (project != null) {
            if (null != project.getPlayerApi()) {
                project.getPlayerApi().onEvent(null);
            }
            project.release();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Stores existUrl under "exist_url" so a recreated editor can pass it back to the constructor.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("exist_url", existUrl);
    }

}
