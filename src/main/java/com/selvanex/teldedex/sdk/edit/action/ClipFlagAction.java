/*
 * Toggles one of two low bits in an integer property of a single storyboard clip, chosen by the
 * enabled flag, and reports the change to the task framework. executeSync does all the work,
 * buildModifyList asks listeners to reload, and createRefreshEvent requests a rebuild of the same
 * clip index.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;

import java.util.ArrayList;
import java.util.List;

/**
 * Flips a mirror bit of clip property 12342: bit 1 when enabled, else bit 2. The boards issue it on
 * every mirror tap, so each run turns the mirror on or off. There is no reverse step.
 */
public class ClipFlagAction extends ClipAddTask {
    /**
     * Passed straight to storyboard.getClip; the only guard here is that a null clip is rejected.
     */
    private final int clipIndex;
    private final boolean enabled;

    public ClipFlagAction(int clipIndex, boolean enabled) {
        this.clipIndex = clipIndex;
        this.enabled = enabled;
    }

    @Override
    public boolean canSwapStoryboard() {
        return true;
    }

    @Override
    public int getOpType() {
        return 49;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        QStoryboard storyboard = taskContext.getStoryboard();
        if (storyboard == null) {
            return false;
        }
        QClip clip = storyboard.getClip(this.clipIndex);
        if (clip == null) {
            return false;
        }
        // The property is cast to Integer, so it must hold one. Bits 1 and 2 are split out and
        // only those two are written back, so any higher bits are not kept. Example: 3 with
        // enabled true gives i=0 and i2=2 and writes 2; 0 with enabled false gives i2=2 and writes
        // 2.
        int intValue = ((Integer) clip.getProperty(12342)).intValue();
        int i = intValue & 1;
        int i2 = intValue & 2;
        if (this.enabled) {
            i ^= 1;
        } else {
            i2 ^= 2;
        }
        // A setProperty result of 0 is treated as success; any other code makes the action report
        // failure.
        return clip.setProperty(12342, Integer.valueOf(i2 | i)) == 0;
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List arrayList = new ArrayList();
        arrayList.add(new com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent(ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        return arrayList;
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshType = RefreshType.TYPE_REBUILD;
        refreshEvent.clipIndex = this.clipIndex;
        return refreshEvent;
    }
}
