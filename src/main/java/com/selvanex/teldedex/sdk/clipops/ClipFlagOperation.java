/*
 * Toggles one of the two low flag bits on a single clip inside a scene clip and writes the masked
 * value back through setProperty. executeSync finds the storyboard, then the scene clip, then the
 * clip, returning false at the first null. Success means setProperty returned 0. The task then
 * reports a clip reload and asks for a rebuild refresh aimed at the same clipIndex.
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

/**
 * Flips a bit of an integer property on one clip inside a scene clip (bit 1 when lowBitOnly, else
 * bit 2), keeping only its two lowest bits.
 */
public class ClipFlagOperation extends ClipAddTask {
    private int sceneIndex;
    private final int clipIndex;
    private boolean lowBitOnly;
    /**
     * Holds the last value executeSync wrote, and stays on the instance after the call.
     */
    private int flags;

    public ClipFlagOperation(int index, int sceneIndex, boolean lowBitOnly) {
        this.clipIndex = index;
        this.sceneIndex = sceneIndex;
        this.lowBitOnly = lowBitOnly;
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
        // The cast unboxes the property, so it must hold an Integer; a null value throws
        // NullPointerException here.
        int val = (Integer)qclip.getProperty(SceneClipUtil.PROP_ELEMENT_FLAGS);
        int lowBit = val & 1;
        int highBit = val & 2;
        // For val 1 with lowBitOnly false, lowBit is 1 and highBit is 0, so flags = (0 ^ 2) | 1 =
        // 3.
        if(lowBitOnly)
            flags = (lowBit ^ 1) | highBit;
        else
            flags = (highBit ^ 2) | lowBit;
        // Only bits 0 and 1 survive. For example, a read value of 7 is written back as 2 when lowBitOnly.
        return qclip.setProperty(SceneClipUtil.PROP_ELEMENT_FLAGS, flags) == 0;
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
        return 50;
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        // The rebuild is scoped to the clip index that executeSync changed.
        evt.clipIndex = clipIndex;
        return evt;
    }
}
