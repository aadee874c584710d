/*
 * Stores one integer value into one element of a scene clip through SceneClipUtil.setElementValue,
 * and succeeds when that call returns 0. The task then reports a clip reload and an effect change.
 * It asks for a rebuild refresh with no clip index set, and has no asynchronous work.
 */
package com.selvanex.teldedex.sdk.clipops;

import teldedex.engine.clip.QSceneClip;

import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class SceneElementSetOperation extends ClipAddTask {
    private int elementIndex;
    private int sceneIndex;
    private int value;

    /**
     * Parameters come as element index, value, then scene index.
     */
    public SceneElementSetOperation(int elementIndex, int value, int sceneIndex) {
        this.elementIndex = elementIndex;
        this.value = value;
        this.sceneIndex = sceneIndex;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        QSceneClip qsceneClip = SceneClipUtil.getSceneClip(taskContext.getStoryboard(), sceneIndex);
        // The scene clip is passed on without a null check, so a missing scene is left for
        // setElementValue to handle.
        return SceneClipUtil.setElementValue(qsceneClip, elementIndex, value) == 0;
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
        changeList.add(new BaseTask.EffectModifyData());
        return changeList;
    }

    @Override
    public int getOpCode()
    {
        return 38;
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        // No clipIndex is set on the event, unlike the per-clip flag operations.
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        return evt;
    }
}
