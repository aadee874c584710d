/*
 * Base for editor boards: the constructor pulls shared collaborators out of a class-keyed map, and
 * subclasses supply the view and override the empty lifecycle hooks. The final show, hide, resume
 * and reload methods first update the active or suspended flag and then call the matching hook, so
 * each hook already sees the new flag value. Subscriptions gathered in disposables are disposed
 * together by release.
 */
package com.selvanex.teldedex.editorx.board;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.board.kit.speed.BoardKit;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.controller.PanelToggle;
import com.selvanex.teldedex.editorx.controller.base.PlayerControllerListener;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.clip.ClipController;
import com.selvanex.teldedex.editorx.controller.kit.KitHelper;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.widget.LoadingOverlay;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.mobile.engine.project.EngineProject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public abstract class BaseBoard {
    protected Context context;
    protected boolean active;
    protected boolean suspended;
    protected BoardController2 commandHub;
    protected TimelineApi stageController;
    protected BoardModeHolder dataController;
    protected LoadingOverlay widgetView;
    protected BottomController clipController;
    protected GuideManager effectBoard;
    protected HoverCallback titleController;
    protected VipController vipController;
    protected ClipController billingController;
    protected PlayerControllerListener baseController;
    protected KitHelper stateController;
    protected BoardKit kitController;
    protected PanelToggle panelToggle;
    protected EditorIntentInfo2 intentInfo;

    protected EngineProject project;

    /**
     * Subclasses add their subscriptions here so that release can dispose of all of them in one
     * call.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each collaborator is looked up with its own class as the key; a stored value of another type
     * fails the cast with ClassCastException.
     */
    public BaseBoard(HashMap<Class, Object> boardArgs) {
        context = (Context) boardArgs.get(Context.class);
        commandHub = (BoardController2) boardArgs.get(BoardController2.class);
        stageController = (TimelineApi) boardArgs.get(TimelineApi.class);
        dataController = (BoardModeHolder) boardArgs.get(BoardModeHolder.class);
        widgetView = (LoadingOverlay) boardArgs.get(LoadingOverlay.class);
        clipController = (BottomController) boardArgs.get(BottomController.class);

        effectBoard = (GuideManager) boardArgs.get(GuideManager.class);
        titleController = (HoverCallback) boardArgs.get(HoverCallback.class);
        vipController = (VipController) boardArgs.get(VipController.class);
        billingController = (ClipController) boardArgs.get(ClipController.class);
        baseController = (PlayerControllerListener) boardArgs.get(PlayerControllerListener.class);
        stateController = (KitHelper) boardArgs.get(KitHelper.class);
        kitController = (BoardKit) boardArgs.get(BoardKit.class);
        panelToggle = (PanelToggle) boardArgs.get(PanelToggle.class);
        intentInfo = (EditorIntentInfo2) boardArgs.get(EditorIntentInfo2.class);

        // Only these six are required, so the other collaborators and intentInfo may stay null and
        // subclasses must check them before use.
        if (context == null || commandHub == null ||
                stageController == null || dataController == null ||
                widgetView == null || clipController == null) {
            throw new IllegalArgumentException("组件不能出错");
        }
    }

    public abstract View createView();

    public void onShow() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDataChanged(Object data) {

    }

    public void onBoardEvent(BoardType boardType, Object data) {

    }

    public void onEvent(Object data) {

    }

    public void onIntentInfo(EditorIntentInfo2 intentInfo) {
    }

    /**
     * Disposes every collected subscription and then nulls the container, so a second call does
     * nothing.
     */
    public void release() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public void setProject(EngineProject project) {
        this.project = project;
    }

    /**
     * The flag is set before onShow runs, so the hook can read the new state.
     */
    public final void show() {
        active = true;
        onShow();
    }

    /**
     * Hiding clears active and is routed to the onPause hook, because there is no separate hide
     * hook.
     */
    public final void hide() {
        active = false;
        onPause();
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Requires context to be an Activity; any other Context fails this cast.
     */
    public Activity getActivity() {
        return (Activity) context;
    }

    public boolean needsRefresh() {
        return false;
    }

    public final void resume() {
        this.suspended = true;
        onResume();
    }

    /**
     * Suspended is cleared before obj is passed to onDataChanged, so the hook sees the flag
     * already reset.
     */
    public final void reload(Object obj) {
        this.suspended = false;
        onDataChanged(obj);
    }

    /**
     * Makes the same assignment as setProject, so either call gives the board its project.
     */
    public void bindProject(EngineProject project) {
        this.project = project;
    }

    public void onRestore(Object obj) {

    }
}
