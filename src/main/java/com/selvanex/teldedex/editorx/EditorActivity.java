/*
 * Hosts the video editor screen: it inflates the layout and shows a loading overlay, then on the
 * first resume builds five controllers. Those controllers are wired to the overlay and to each
 * other, registered in ControllerCache, entered, and then added as lifecycle observers. The
 * activity serves the panel interfaces by handing out its layouts, and turns integer commands from
 * setContainerHeight into exit panel, draft, timeline or VIP actions. Back presses go first to the
 * board controller and then to the exit panel toggle. Deleting a project removes files on an IO
 * thread and finishes the activity on the main thread, even after an error.
 */
package com.selvanex.teldedex.editorx;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.editorx.cache.ControllerCache;
import com.selvanex.teldedex.editorx.cache.ModuleType;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.behavior.EditorXDevBehaviour;
import com.selvanex.teldedex.editorx.controller.BoardController;
import com.selvanex.teldedex.editorx.controller.EngineController;
import com.selvanex.teldedex.editorx.controller.GbModelController;
import com.selvanex.teldedex.editorx.controller.PanelToggle;
import com.selvanex.teldedex.editorx.controller.PlayerController;
import com.selvanex.teldedex.editorx.controller.panel.ContainerPanel;
import com.selvanex.teldedex.editorx.controller.panel.LayoutHost;
import com.selvanex.teldedex.editorx.controller.panel.PanelController;
import com.selvanex.teldedex.editorx.controller.panel.TimelinePanel;
import com.selvanex.teldedex.editorx.controller.panel.ToolbarPanel;
import com.selvanex.teldedex.editorx.controller.progress.MiniProgressBarController;
import com.selvanex.teldedex.editorx.controller.title.HoverController;
import com.selvanex.teldedex.editorx.iap.VipFeatureUtils;
import com.selvanex.teldedex.editorx.widget.LoadingOverlay;
import com.selvanex.teldedex.module.ad.interstitial.InterstitialAdManager;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.router.AppRouter;
import com.selvanex.teldedex.router.draft.DraftRefreshEvent;
import com.selvanex.teldedex.router.editor.EditorServiceProxy;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.school.TemplateFinishEvent;
import com.selvanex.teldedex.unit.util.VideoDraftWorker;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.LayoutIds2;
import unnamed.UiUtils;
import unnamed.ViewIds;

public class EditorActivity extends EventActivity implements LayoutHost, ToolbarPanel,
        PanelController, ContainerPanel, TimelinePanel {
    /**
     * overlayContainer is bound to the title container view and returned by getContainer, while
     * titleLayout is bound to the board container and returned by getTopLayout.
     */
    RelativeLayout overlayContainer;
    RelativeLayout titleLayout;
    /**
     * rootLayout backs both getBottomLayout and getRootLayout and is the parent of the loading
     * overlay.
     */
    RelativeLayout rootLayout;
    private MiniProgressBarController bottomBarController;
    /**
     * Shown from onCreate and again before deletion, and handed to the board, hover and engine
     * controllers in initControllers.
     */
    private LoadingOverlay widgetManager;
    /**
     * Set only from the "exist_url" key of a saved state and passed to EngineController, so it is
     * null on a fresh launch.
     */
    private String projectUrl;
    /**
     * Lets initControllers run once, on the first onResume, after onCreate has built the layout
     * and read projectUrl.
     */
    private volatile boolean firstResume = true;
    /**
     * Time in ms of the last handled back key; onKeyUp swallows a back key that comes sooner than
     * 500 ms after it.
     */
    private long lastBackTime = 0;
    private PanelToggle exitDialogController;

    /**
     * Sends the project URL to the editor service with a callback that returns the VIP feature ids
     * the project uses; engineController is read directly, so initControllers must have run.
     */
    private void checkVipFunctions() {
        EditorActivity activity = this;
        EditorServiceProxy.checkIsShared(getActivity(), engineController.getProject().getProjectUrl(), new IEditorService.VipCheckCallback() {
            @Override
            public List<Integer> getVipFuncs() {
                // 检测的素材列表
                return VipFeatureUtils.getUsedVipIds(getEngineOf(activity).getProject());
            }
        }, true);
    }

    /**
     * 返回创作中心
     */
    private void exitToDraft() {
        // Ads are switched back on with the "edit" scene before the draft page opens.
        EventBus.getDefault().post(new TemplateFinishEvent());
        AdManager.getInstance().setEnabled(true);
        AdManager.getInstance().setFinishAdEnabled(true);
        AdManager.getInstance().setScene("edit");
        // The reminder queued next uses the unique name "video_draft_reminder" with REPLACE, so a
        // second save within a day drops the pending reminder and restarts the one-day delay.
        AppRouter.showDraftPage(this, Boolean.TRUE);
        // A day later, a reminder of the saved draft (shown only while the app is closed).
        WorkManager.getInstance(this).enqueueUniqueWork("video_draft_reminder", ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(VideoDraftWorker.class).setInitialDelay(1, TimeUnit.DAYS).build());
        finish();
    }

    /**
     * These static accessors are used by inner classes that hold the activity, and they return
     * null until the first onResume has built the controllers.
     */
    public static EngineController getEngineOf(EditorActivity activity) {
        return activity.engineController;
    }

    public static GbModelController getGbModelOf(EditorActivity activity) {
        return activity.gbModelController;
    }

    @Override
    public RelativeLayout getTopLayout() {
        return titleLayout;
    }

    @Override
    public RelativeLayout getBottomLayout() {
        return rootLayout;
    }

    @Override
    public ViewGroup getContainer() {
        return overlayContainer;
    }

    @Override
    public FragmentActivity getActivity() {
        return EditorActivity.this;
    }

    @Override
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor service sees the result first, and when it reports the result as handled, the
        // board controller never gets it.
        if (EditorServiceProxy.onActivityResult(this, requestCode, resultCode, data)) {
            return;
        }
        if (boardController != null) {
            boardController.onActivityResult(requestCode, resultCode, data);
        }
    }

    private GbModelController gbModelController;
    private BoardController boardController;
    private EngineController engineController;
    private PlayerController playerController;
    private HoverController hoverController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, as do both notch adjustments, the superclass one and then
        // this class's own.
        waitForApplicationInit();
        //适配刘海屏
        super.adjustNotchDevice();
        adjustNotchDevice();
        super.onCreate(savedInstanceState);
        // Only a recreated activity carries "exist_url", and it must be read here because the
        // engine controller takes it on the first resume.
        if (savedInstanceState != null) {
            projectUrl = savedInstanceState.getString("exist_url");
        }
        setContentView(LayoutIds2.activityEditorx);
        rootLayout = (RelativeLayout) findViewById(ViewIds.contentLayout2);
        widgetManager = new LoadingOverlay(rootLayout);
        widgetManager.show();
        overlayContainer = findViewById(ViewIds.titleContainer);
        titleLayout = findViewById(ViewIds.boardContainer);
        EditorActivity activity = EditorActivity.this;

        // onHide deletes the project files and reports a no-save exit, whereas onShow posts
        // DraftRefreshEvent, reports a saved exit and finishes with the files left in place.
        exitDialogController = new PanelToggle(findViewById(ViewIds.rlExitMenuId));
        exitDialogController.setListener(new PanelToggle.PanelListener() {
            @Override
            public void onHide() {
                deleteProjectOf(activity);
                EditorXBehaviour.reportPreviewExit("nosave_exit", getGbModelOf(activity).getIntentInfo().from);
            }

            @Override
            public void onShow() {
                EventBus.getDefault().post(new DraftRefreshEvent());
                EditorXBehaviour.reportPreviewExit("save_Exit", getGbModelOf(activity).getIntentInfo().from);
                finish();
            }
        });
        EditorXDevBehaviour.reportDevPreviewEnter();
    }

    /**
     * Steps run in a fixed order: create the controllers, attach the shared overlay, register them
     * in the cache, wire the board to the bottom bar, hover callback and exit panel, call onEnter,
     * then observe the lifecycle.
     */
    private void initControllers() {
        //逻辑初始化
        gbModelController = new GbModelController(EditorActivity.this, ModuleType.GB_MODEL, EditorActivity.this);
        hoverController = new HoverController(EditorActivity.this, ModuleType.HOVER, EditorActivity.this);
        boardController = new BoardController(EditorActivity.this, ModuleType.BOARD, EditorActivity.this);
        playerController = new PlayerController(EditorActivity.this, ModuleType.PLAYER, EditorActivity.this);
        engineController = new EngineController(EditorActivity.this, ModuleType.ENGINE, EditorActivity.this,
                projectUrl);
        boardController.setMediaWidget(widgetManager);
        hoverController.setHostListener(widgetManager);
        engineController.setEditorWidget(widgetManager);
        ControllerCache.putController(ModuleType.GB_MODEL, gbModelController);
        ControllerCache.putController(ModuleType.HOVER, hoverController);
        ControllerCache.putController(ModuleType.BOARD, boardController);
        ControllerCache.putController(ModuleType.PLAYER, playerController);
        ControllerCache.putController(ModuleType.ENGINE, engineController);
        bottomBarController = new MiniProgressBarController(EditorActivity.this);
        boardController.setBottomBarController(bottomBarController);
        boardController.setTitleApi(hoverController.getCallback());
        boardController.setSubController(exitDialogController);

        // onCreated过程
        gbModelController.onEnter();
        hoverController.onEnter();
        engineController.onEnter();
        playerController.onEnter();
        boardController.onEnter();

        //onStart 过程
        getLifecycle().addObserver(engineController);
        getLifecycle().addObserver(playerController);
        getLifecycle().addObserver(hoverController);
        getLifecycle().addObserver(boardController);
        getLifecycle().addObserver(gbModelController);
    }

    //客户端主动删除工程的操作
    private void deleteProject() {
        // Playback is paused first, and every link of the chain is checked because deletion can be
        // asked for before the engine or its player exists.
        if (engineController != null && engineController.getProject() != null &&
                engineController.getProject().getEngine() != null && engineController.getProject().getEngine().getPlayerApi() != null) {
            engineController.getProject().getEngine().getPlayerApi().getController().pause();
        }
        widgetManager.show();
        EditorActivity activity = this;
        // 后台删除工程文件，结束后在主线程关闭页面
        Observable.just(true)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean o) throws Exception {
                        Log.d(TAG, "deleteProject unInit");
                        long start = System.currentTimeMillis();
                        // This block runs on an IO thread, where draft projects lose their draft
                        // files and other projects lose their project files before draft video is
                        // disabled. If a controller, the project or the intent info is missing,
                        // nothing is deleted, but the page still finishes.
                        if (getEngineOf(activity) != null && getGbModelOf(activity) != null && getEngineOf(activity).getProject() != null
                                && getGbModelOf(activity).getIntentInfo() != null) {
                            if (getGbModelOf(activity).getIntentInfo().isDraftProject) {
                                getEngineOf(activity).getProject().deleteDraftFiles();
                            } else {
                                getEngineOf(activity).getProject().deleteProjectFiles();
                            }
                            Log.d(TAG, "deleteProject cost=" + (System.currentTimeMillis() - start) + "ms");
                            UiUtils.disableDraftVideo();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        // Finishing happens on the main thread after the files are gone.
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed deletion is only printed, and the page closes just as on
                        // success.
                        e.printStackTrace();
                        activity.finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除当前工程文件
     */
    public static void deleteProjectOf(EditorActivity activity) {
        // The exit panel's onHide listener calls this static entry point.
        activity.deleteProject();

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A release sooner than 500 ms after the last handled one is consumed without updating
            // lastBackTime. With releases at 1000, 1300 and 1600 ms, the one at 1300 is dropped
            // and the one at 1600 is handled, because 1600 - 1000 = 600.
            if (System.currentTimeMillis() - lastBackTime < 500) {
                return true;
            }
            lastBackTime = System.currentTimeMillis();
            if (boardController != null) {
                // The board controller gets the first chance, then the exit panel toggle, and only
                // when both decline does the key reach the superclass.
                if (boardController.onBackPressed()) {
                    return true;
                }
            }
            if (exitDialogController != null) {
                if (exitDialogController.togglePanel()) {
                    return true;
                }
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EditorXDevBehaviour.reportDevPageEnterOnNewIntent();
    }


    @Override
    public void onPause() {
        // Ads are marked inactive while paused and active again in onResume.
        AdManager.getInstance().setActive(false);
        super.onPause();
        // The controller cache is cleared once the activity is finishing, after the controllers'
        // own pause has run their onExit; a screen that only goes to the background keeps it.
        if (isFinishing()) {
            ControllerCache.getInstance().clearAll();
        }
    }

    @Override
    public void onResume() {
        if (firstResume) {
            firstResume = false;
            // Done here rather than in onCreate, so the layout and any restored projectUrl are
            // already in place.
            initControllers();
        }
        AdManager.getInstance().setActive(true);
        AdManager.getInstance().attachActivity(this);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the engine controller adds to the saved state, and it is null before the first
        // resume.
        if (engineController != null) {
            engineController.onSaveInstanceState(outState);
        }

    }

    @Override
    public void setContainerHeight(int height) {
        // The int is used as a command code. 0 toggles the exit panel, 1 saves to drafts and
        // leaves, 7 reloads the timeline, and 2 resets the playback helper view, runs the VIP
        // check and turns off the back-home interstitial ad; any other value does nothing.
        switch (height) {
            case 0:
                if (exitDialogController != null) {
                    exitDialogController.togglePanel();
                }
                break;
            case 1:
                exitToDraft();
                // exitToDraft has already called finish, but gbModelController is still readable
                // for this report.
                EditorXBehaviour.reportPreviewExit("save_draft", gbModelController.getIntentInfo().from);
                break;
            case 7:
                if (boardController != null) {
                    boardController.reloadTimeline();
                }
                break;
            case 2:
                if(boardController != null && boardController.getPlaybackHelperView()!=null){
                    boardController.getPlaybackHelperView().reset();
                }

                // gbModelController and the engine project are read directly here and in
                // checkVipFunctions, so case 2 needs the controllers from the first resume.
                checkVipFunctions();
                EditorXBehaviour.reportPreviewExit("save_btn", gbModelController.getIntentInfo().from);
                InterstitialAdManager.getInstance().disableBackHomeAd();
                break;
        }
    }

}
