/*
 * Runs the editor's title bar. onEnter builds an EditorTitleBar and waits for the engine
 * controller to report a ready project. At that point the bar and a hidden SpeechToTextView popup
 * go into the panel's container, and hoverCallback is handed to the board's VIP controller. Taps
 * on the bar come back through titleClickListener. It dismisses an attached popup, changes the
 * container height, opens the FAQ, or calls the project's undo or redo with the latest hoverUrl.
 * TitleHistoryListener is installed as the engine's state callback and feeds undo/redo counts and
 * that URL back through the static bridges. engineListener reports finished tasks and shows a
 * toast for restored ones, and onExit unregisters both listeners.
 */
package com.selvanex.teldedex.editorx.controller.title;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.controller.BoardController;
import com.selvanex.teldedex.editorx.controller.EngineController;
import com.selvanex.teldedex.editorx.controller.base.BaseEditorController;
import com.selvanex.teldedex.editorx.controller.intent.TitleHost;
import com.selvanex.teldedex.editorx.controller.listener.EngineControllerListener;
import com.selvanex.teldedex.editorx.controller.panel.ContainerPanel;
import com.selvanex.teldedex.editorx.cache.ControllerCache;
import com.selvanex.teldedex.editorx.cache.ModuleType;
import com.selvanex.teldedex.editorx.d.ResIdMapper;
import com.selvanex.teldedex.editorx.d.ToastHelper;
import com.selvanex.teldedex.editorx.widget.EditorTitleBar;
import com.selvanex.teldedex.editorx.widget.LoadingOverlay;
import com.selvanex.teldedex.editorx.widget.SpeechToTextView;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.router.todoCode.TodoH5UrlFromParamHandler;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BackupOperation;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.PlaybackListener;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.base.ClipEvent;
import com.selvanex.mobile.engine.work.task.EffectEvent;
import io.reactivex.disposables.CompositeDisposable;

public class HoverController extends BaseEditorController<ContainerPanel, TitleHost> implements TitleHost {
    /**
     * Set by attachCallback and cleared by detachCallback; while it is set, the title bar is in
     * its processing state.
     */
    private HoverCallback.DismissCallback dismissCallback;
    private HoverCallback hoverCallback;
    private SpeechToTextView hoverPopup;
    /**
     * Volatile, so a write from onUrlReady on any thread is seen by the click handlers that pass
     * it to undo and redo; it stays null until the first onUrlReady.
     */
    private volatile String hoverUrl = null;
    private LoadingOverlay listener;
    private ProjectEventListener engineListener;
    private PlaybackListener hoverListener;
    private BoardController boardController;
    private EngineControllerListener projectReadyListener;
    private EngineProject project;
    private EditorTitleBar titleView;
    private EditorTitleBar.TitleListener titleClickListener;


    /**
     * These static bridges exist because TitleHistoryListener is a separate class and cannot reach
     * private members.
     */
    public static void applyTitleFlags(HoverController controller, boolean hasPrevious, boolean hasNext) {
        controller.setTitleFlags(hasPrevious, hasNext);
    }

    /**
     * Returns the url it was given, so a caller can store and use it in one expression.
     */
    public static String setHoverUrl(HoverController controller, String url) {
        controller.hoverUrl = url;
        return url;
    }

    public static CompositeDisposable getDisposables(HoverController controller) {
        return controller.compositeDisposable;
    }

    public void setHostListener(LoadingOverlay editorHostListener) {
        this.listener = editorHostListener;
    }

    public HoverController(Context context, ModuleType moduleType, ContainerPanel containerPanel) {
        super(context, moduleType, containerPanel);
        // Registered in onEnter and removed in onExit; it needs titleView and boardController,
        // which onEnter assigns before registering it.
        projectReadyListener = new EngineControllerListener() {
            @Override
            public void onProjectReady(EngineProject project) {
                Log.e("jdoe", "onProjectReady: " + getTag());

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Without a view, nothing is mounted, the project is not stored and no listeners
                // are installed for this project.
                if (getMvpView() != null) {
                    getMvpView().getContainer().addView(titleView, params);
                    // Prev and next start disabled until TitleHistoryListener reports undo/redo
                    // counts through setTitleFlags.
                    titleView.setPrevEnabled(false);
                    titleView.setNextEnabled(false);
                    titleView.setNavigationVisible(true);
                    titleView.show();
                    hoverPopup = new SpeechToTextView(getMvpView().getActivity(), project, boardController.getVipController(),
                            hoverCallback);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    getMvpView().getContainer().addView(hoverPopup, layoutParams);
                    // The popup takes the whole container but starts hidden; code holding
                    // hoverCallback reaches it through getPopup.
                    hoverPopup.setVisibility(View.GONE);
                    boardController.getVipController().attachTitle(project, hoverCallback, true);

                    HoverController.this.project = project;
                    if (project.getEngineController() != null) {
                        // The engine controller is reset before hoverListener becomes its state
                        // callback, so counts and URL reported afterwards reach the title bar.
                        project.getEngineController().reset();
                        project.getEngineController().setStateCallback(hoverListener);
                    }
                    project.addEventListener(engineListener);
                }
            }


            @Override
            public void onLoadingChanged(boolean var1) {

            }
        };

        this.engineListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask task) {
                // A successful task counts as an undo click when isApplying is true, and as a redo
                // click when isRestored is true.
                if (task.success()) {
                    if (task.isApplying()) {
                        EditorXBehaviour.reportUndoClick(task);
                    } else if (task.isRestored()) {
                        EditorXBehaviour.reportRedoClick(task);
                    }
                }
                // Tasks that are not restored never reach the toast: they are reported only when
                // they use the storyboard and succeed.
                if (!task.isRestored()) {
                    if (task.usesStoryboard() && task.success()) {
                        EditorXBehaviour.reportToolsFinishFeature(task);
                    }
                    return;
                } else {
                    if (task instanceof EffectAddAction &&
                            ((EffectAddAction) task).getGroupId() == 50) {

                    } else if (task instanceof EffectDeleteAction &&
                            ((EffectDeleteAction) task).getGroupId() == 50) {

                    } else if (task instanceof EffectPathUpdateOperate &&
                            ((EffectPathUpdateOperate) task).getGroupId() == 50) {

                    }
                    // Restored BackupOperation tasks also end here without a toast.
                    if (task instanceof BackupOperation) {
                        return;
                    }
                }

                // The toast's flag is true exactly when the task is not applying.
                boolean success = !task.isApplying();
                // The resource id depends on the task type and stays 0 for any other type.
                // ClipEvent is tested first, so a task that is both a ClipEvent and a ClipAddTask
                // gets the group id.
                int id = 0;
                if (task instanceof ClipEvent) {
                    id = ResIdMapper.getGroupResId(task);
                } else if (task instanceof ClipAddTask) {
                    id = ResIdMapper.getOperationResId(task);
                } else if (task instanceof EffectEvent) {
                    id = ResIdMapper.getTypeResId(task);
                }
                // Uses the application context, so the toast does not depend on the panel's
                // activity.
                ToastHelper.showToast(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), success, id);
            }

        };
        this.hoverListener = new TitleHistoryListener(this);
        this.titleClickListener = new EditorTitleBar.TitleListener() {
            @Override
            public void onUndo() {
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
            }

            @Override
            public void onSave() {
                if (getMvpView() != null) {
                    // onSave, onPrev and onNext each pass a different mode to setContainerHeight
                    // (2, 0 and 1 respectively), and do nothing without a view.
                    getMvpView().setContainerHeight(2);
                }
            }

            @Override
            public void onStop() {
                openFaq();
            }

            @Override
            public void onTitle() {
                // Repeated fast taps are dropped before any engine lookup.
                if(ClickGuard.isFastClick()){
                    return;
                }
                // The engine controller is looked up from ControllerCache on each tap rather than
                // using the stored project, so the call goes to the project that is current now;
                // any missing link in the chain silently skips the call.
                EngineController engineController = ControllerCache.getController(ModuleType.ENGINE, EngineController.class);
                if (engineController == null || engineController.getProject() == null || engineController.getProject().getEngineController() == null)
                    return;
                engineController.getProject().getEngineController().undo(hoverUrl);


            }

            @Override
            public void onPlay() {
                if(ClickGuard.isFastClick()){
                    return;
                }
                EngineController engineController = ControllerCache.getController(ModuleType.ENGINE, EngineController.class);
                if (engineController == null || engineController.getProject() == null || engineController.getProject().getEngineController() == null)
                    return;
                engineController.getProject().getEngineController().redo(hoverUrl);
            }

            @Override
            public void onPrev() {
                if (getMvpView() != null) {
                    getMvpView().setContainerHeight(0);
                }
            }

            @Override
            public void onNext() {
                if (getMvpView() != null) {
                    getMvpView().setContainerHeight(1);
                }
            }
        };

        // Every method here that touches titleView needs onEnter to have created it first.
        this.hoverCallback = new HoverCallback() {
            @Override
            public void openFaq() {
                HoverController.this.openFaq();
            }

            @Override
            public void attachCallback(DismissCallback callback) {
                dismissCallback = callback;
                // Puts the title bar into its processing state; detachCallback takes it out again.
                titleView.setProcessing(true);
            }

            @Override
            public void setVisible(boolean isVisible) {
                HoverController.this.setVisible(isVisible);
            }

            @Override
            public void detachCallback() {
                dismissCallback = null;
                titleView.setProcessing(false);
            }

            @Override
            public int[] getAnchorLocation() {
                int[] location = new int[2];
                titleView.subtitleText.getLocationOnScreen(location);
                // Returns the centre of the subtitle text on screen. For example, text at screen
                // position (100, 40) with size 200×30 gives (200, 55).
                location[0] += titleView.subtitleText.getWidth() / 2;
                location[1] += titleView.subtitleText.getHeight() / 2;
                return location;
            }

            @Override
            public SpeechToTextView getPopup() {
                return hoverPopup;
            }
        };

    }

    private void setTitleFlags(boolean hasPrevious, boolean hasNext) {
        // Does nothing before onEnter creates the title bar, since history updates can arrive at
        // any time.
        if (titleView != null) {
            titleView.setPrevEnabled(hasPrevious);
            titleView.setNextEnabled(hasNext);
        }
    }

    private void openFaq() {
        // Opens the FAQ web page through the todo action manager.
        EditorXBehaviour.reportPreviewTutorialClick();
        TODOParamModel todoParamModel = new TODOParamModel();
        todoParamModel.mTODOCode = 902;
        todoParamModel.mJsonParam = "{\"url\": \"https://help.example\", \"existParam\": \"0\", \"getAppMode\": \"\", \"getTheatreConfig\": \"\", \"useHybrid\": \"1\"}";
        TodoH5UrlFromParamHandler.addFromParam(todoParamModel, "createFun_", "faq");

        Bundle b = new Bundle();
        b.putString("common_param_position", "200");
        // The controller's context is cast to Activity, so this only works when the controller was
        // built with an activity context.
        BizAppTodoActionManager.getInstance().executeTodo((Activity) context, todoParamModel, b);

    }

    private void setVisible(boolean isVisible) {
        if (titleView != null) {
            // INVISIBLE rather than GONE, so the bar keeps its space in the layout while hidden.
            titleView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onEnter() {
        // Navigation starts hidden; onProjectReady shows it once a project exists.
        titleView = new EditorTitleBar(getMvpView().getActivity());
        titleView.setTitleListener(titleClickListener);
        titleView.setNavigationVisible(false);

        EngineController engineController = ControllerCache.getController(ModuleType.ENGINE, EngineController.class);
        boardController = ControllerCache.getController(ModuleType.BOARD, BoardController.class);
        // From here on, a ready project triggers projectReadyListener, which mounts the bar and
        // popup.
        engineController.addProjectListener(projectReadyListener);

    }

    @Override
    public void onExit() {
        EngineController engineController = ControllerCache.getController(ModuleType.ENGINE, EngineController.class);
        if (engineController != null) {
            // Stops later project-ready callbacks from remounting the title bar after exit.
            engineController.removeProjectListener(projectReadyListener);
        }
        // Project listeners are removed only while a project is present.
        if (engineController != null && engineController.getProject() != null) {
            engineController.getProject().removeEventListener(engineListener);
            if (engineController.getProject().getEngineController() != null)
                engineController.getProject().getEngineController().setStateCallback(null);
        }
    }

    public HoverCallback getCallback() {
        // Returns the same instance that was given to the popup and the VIP controller in
        // onProjectReady.
        return hoverCallback;
    }


}
