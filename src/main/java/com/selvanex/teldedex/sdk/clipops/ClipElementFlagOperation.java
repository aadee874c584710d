/*
 * Sets one boolean flag on every element of one scene clip, chosen by index from the task
 * context's storyboard. executeSync does all the work and succeeds when at least one element
 * accepts the flag. The task then reports a clip reload and an effect change, and asks for a
 * refresh of both effects and all clips. The asynchronous path does no work and returns false.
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

public class ClipElementFlagOperation extends ClipAddTask {
    /**
     * Passed unchanged to SceneClipUtil.setElementFlag for each element; it comes from the
     * constructor's matchMaterial argument.
     */
    private boolean matchFlag;
    private int sceneIndex;

    public ClipElementFlagOperation(boolean matchMaterial, int sceneIndex) {
        this.matchFlag = matchMaterial;
        this.sceneIndex = sceneIndex;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        QSceneClip qsceneClip = SceneClipUtil.getSceneClip(taskContext.getStoryboard(), sceneIndex);
        if(qsceneClip == null)
            return false;
        int count = 0;
        int totalCount = qsceneClip.getElementCount();
        // Every element is tried even after one fails, so a partial success still counts.
        for(int i = 0; i < totalCount; ++i)
        {
            if(SceneClipUtil.setElementFlag(qsceneClip, i, matchFlag))
                count++;
        }
        // For three elements where only the second takes the flag, count is 1 and the result is
        // true; a scene clip with no elements yields false.
        return count > 0;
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
        return 44;
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        return evt;
    }
}
