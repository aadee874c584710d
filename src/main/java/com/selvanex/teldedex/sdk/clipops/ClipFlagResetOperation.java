/*
 * Clears a property on one clip of a scene clip by writing 0 to it. It finds the storyboard, the
 * scene clip and the clip in turn, and stops with false at the first one missing. Success is
 * setProperty returning 0. The task then reports a clip reload and asks for a rebuild refresh of
 * the same clipIndex; the asynchronous path does no work.
 */
package com.selvanex.teldedex.sdk.clipops;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QSceneClip;
import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class ClipFlagResetOperation extends ClipAddTask {
    private int sceneIndex;
    private int clipIndex;

    /**
     * Arguments come clip index first, then scene index, the same order as ClipFlagOperation's
     * constructor.
     */
    public ClipFlagResetOperation(int clipIndex, int sceneIndex) {
        this.sceneIndex = sceneIndex;
        this.clipIndex = clipIndex;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        QStoryboard storyboard = taskContext.getStoryboard();
        if (storyboard == null) {
            return false;
        }
        QSceneClip qsceneClip = SceneClipUtil.getSceneClip(storyboard, sceneIndex);
        if(qsceneClip == null)
            return false;
        QClip qclip = SceneClipUtil.getClip(qsceneClip, clipIndex);
        if(qclip == null)
            return false;
        // The value is written without reading the old one, so running the task twice leaves the
        // same state.
        return qclip.setProperty(12342, 0) == 0;
    }

    @Override
    public boolean needsRefresh()
    {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents()
    {
        List<BaseTask.ChangeEvent> changeList = new ArrayList<>();
        changeList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        return changeList;
    }

    @Override
    public int getOpCode()
    {
        return 51;
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        // Uses the same clip index as executeSync, so the rebuild targets the clip just cleared.
        evt.clipIndex = clipIndex;
        return evt;
    }
}
