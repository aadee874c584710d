/*
 * Forwards project, storyboard, clip and size queries to a VipItemInfo model, and playback
 * commands to a PlaybackListener. setEditorModel must be called before most getters, because they
 * dereference the model without a null check; onExit is the only method that tests it. Each
 * playback method becomes a no-op when no player has been set. saveProject writes the current
 * project only when the engine reports modifications.
 */
package com.selvanex.teldedex.editor.base;

import teldedex.engine.storyboard.QStoryboard;

import android.content.Context;
import android.os.Bundle;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.model.VipItemInfo;
import com.selvanex.teldedex.editor.common.EditorConfig;
import com.selvanex.teldedex.editor.service.StoryboardOpService;
import com.selvanex.teldedex.editor.player.listeners.PlaybackListener;
import com.selvanex.teldedex.sdk.editor.clip.ClipStream;
import com.selvanex.teldedex.sdk.editor.session.SessionInfo;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.mobile.engine.EngineState;

public class EditorPresenter {

    /**
     * Assigned only through setEditorModel; until then, calls such as getStoryboard or isMvProject
     * throw NullPointerException.
     */
    private VipItemInfo editorModel;
    /**
     * May stay null, in which case pause, play, preview, range and seek calls are silently
     * skipped.
     */
    protected PlaybackListener player;

    /**
     * Always returns 0 whether or not a save happened, so the result cannot signal success. Saving
     * is skipped when nothing is modified or no current data item exists; otherwise the item's
     * project URL is passed to the save service.
     */
    public int saveProject(Context mContext) {
        if (EngineState.isProjectModified()) {
            DataItemProject prjDataItem = getProjectMgr().getCurrentProjectDataItem();
            if (prjDataItem != null) {
                StoryboardOpService.saveProject(mContext, prjDataItem.strPrjURL);
            }
        }
        return 0;
    }

    /**
     * Empty hook that subclasses may override to restore their own state.
     */
    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void setEditorModel(VipItemInfo editorModel) {
        this.editorModel = editorModel;
    }

    public void setPlayer(PlaybackListener player) {
        this.player = player;
    }

    public ProjectItem getProjectItem() {
        return editorModel.getProjectItem();
    }

    public EffectProjectMgr getProjectMgr() {
        return editorModel.getProjectMgr();
    }

    public MSize getDisplaySize() {
        return editorModel.getDisplaySize();
    }

    public MSize toDisplaySize(MSize displaySize) {
        return editorModel.toDisplaySize(displaySize);
    }

    public MSize getStreamSize() {
        return editorModel.getStreamSize();
    }

    public QStoryboard getStoryboard() {
        return editorModel.getStoryboard();
    }

    public ClipStream getClipStream() {
        return editorModel.getClipStream();
    }

    public SessionInfo getSessionInfo() {
        return editorModel.getSessionInfo();
    }

    public void clearEditorState() {
        // Unlike onExit, this does not check for a missing model.
        editorModel.clearEditorState();
    }

    /** Leaving the editor without saving: the unsaved changes are forgotten. */
    public void onExit() {
        if (editorModel != null) {
            editorModel.clearEditorState();
        }
    }

    public boolean isEditorReady() {
        return editorModel.isEditorReady();
    }

    public void prepareEditor() {
        editorModel.prepareEditor();
    }

    public boolean isMvProject() {
        // Short-circuits to false when either the project manager or its current data item is
        // null, before isMVPrj is consulted.
        return getProjectMgr() != null && getProjectMgr().getCurrentProjectDataItem() != null && getProjectMgr().getCurrentProjectDataItem().isMVPrj();
    }

    public void pauseVideo() {
        if (player != null) {
            player.onVideoPause();
        }
    }

    public void playVideo() {
        if (player != null) {
            player.onVideoPlay();
        }
    }

    public int getEditorMode() {
        // Read from the EditorConfig singleton rather than from the model.
        return EditorConfig.getInstance().getMode();
    }

    public void startPreview() {
        if (player != null) {
            player.startPreview();
        }
    }

    public void stopPreview() {
        if (player != null) {
            player.stopPreview();
        }
    }

    public MSize getScaledDisplaySize() {
        // Equivalent to calling toDisplaySize with the model's own display size.
        return editorModel.toDisplaySize(getDisplaySize());
    }

    public void setPreviewEnabled(boolean isVisable) {
        if (player != null) {
            player.setPreviewEnabled(isVisable);
        }
    }

    public void setPlayRange(int iStart, int iEnd, boolean isLoopEnable) {
        if (player != null) {
            player.setPlayRange(iStart, iEnd, isLoopEnable);
        }
    }

    /**
     * Same as the three-argument overload but also passes delayTime through to the player.
     */
    public void setPlayRange(int iStart, int iEnd, boolean isLoopEnable, int delayTime) {
        if (player != null) {
            player.setPlayRange(iStart, iEnd, isLoopEnable, delayTime);
        }
    }

    public void seekTo(int seekPos) {
        if (player != null) {
            player.seekTo(seekPos);
        }
    }

    public void seekToPosition(int toPos, boolean toPlay) {
        // Unlike seekTo, this also passes whether playback should continue after the seek.
        if (player != null) {
            player.seekToPosition(toPos, toPlay);
        }
    }
}
