/*
 * Undoable task that writes value as the rotation property of the clip at clipIndex, and reports
 * success only when setProperty returns 0. A missing storyboard or clip yields false, and
 * executeAsync always returns false. setEnabled controls whether the task is tracked; it defaults
 * to true. The refresh is a rebuild.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class ClipValueOperation extends ClipAddTask {
    private int clipIndex;
    /**
     * isTrackable returns this field directly, so calling setEnabled(false) turns tracking off for
     * this task.
     */
    private boolean enabled = true;
    private int mode;
    private int value;

    public ClipValueOperation(int clipIndex, int value, int mode) {
        this.clipIndex = clipIndex;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public List<BaseTask.ChangeEvent> buildModifyList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        return arrayList;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return false;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        QStoryboard storyboard = context.getStoryboard();
        boolean result = false;
        if (storyboard == null) {
            return false;
        }
        QClip clip = ClipEditor.getClip(storyboard, this.clipIndex);
        if (clip == null) {
            return false;
        }
        // The value is boxed and passed as is, with no range adjustment; for example, 450 is
        // written as Integer 450 rather than being reduced.
        if (clip.setProperty(QClip.PROP_CLIP_ROTATION, Integer.valueOf(this.value)) == 0) {
            result = true;
        }
        return result;
    }

    @Override
    public int getOpType() {
        return 31;
    }

    @Override
    public boolean isTrackable() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        return refreshEvent;
    }
}
