package com.selvanex.teldedex.sdk.clipops;

import com.selvanex.mobile.engine.clip.util.ClipUtils;
import teldedex.engine.base.QRange;
import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

import teldedex.engine.clip.QClip;

/**
 * Opens the whole source of one element clip of a scene clip for trimming: its trim range becomes the source range.
 */
public class SetTrimAction extends ClipAddTask {
    private int clipIndex;
    private int sceneIndex;

    public SetTrimAction(int clipIndex, int sceneIndex) {
        this.clipIndex = clipIndex;
        this.sceneIndex = sceneIndex;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        QClip qclip = SceneClipUtil.getClip(SceneClipUtil.getSceneClip(taskContext.getStoryboard(), sceneIndex), clipIndex);
        if (qclip == null) {
            return false;
        }
        QRange srcRange = (QRange) qclip.getProperty(QClip.PROP_CLIP_SRC_RANGE);
        if (srcRange == null) {
            return false;
        }
        ClipUtils.setTrimRange(qclip, srcRange.get(0), srcRange.get(1));
        return true;
    }

    @Override
    public boolean needsRefresh() {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        List<BaseTask.ChangeEvent> changeList = new ArrayList<>();
        changeList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        changeList.add(new BaseTask.EffectModifyData());
        return changeList;
    }

    @Override
    public int getOpCode() {
        return 46;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        return evt;
    }
}
