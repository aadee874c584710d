/*
 * Undoable task that sets one flag property on a storyboard clip and then applies two
 * storyboard-wide settings: an extra flag derived from keepTone, and a new stream size. Only
 * executeSync performs the work. It fails when the storyboard or the clip at clipIndex is missing,
 * and otherwise returns true without checking the engine calls. The modify list asks for a clip
 * reload plus an effect update, and the refresh is a rebuild.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class ClipSizeOperation extends ClipAddTask {
    private int clipIndex;
    private boolean keepTone;
    private int mode;
    private VeMSize size;

    public ClipSizeOperation(int clipIndex, VeMSize size, boolean keepTone, int mode) {
        this.clipIndex = clipIndex;
        this.size = size;
        this.mode = mode;
        this.keepTone = keepTone;
    }

    /**
     * Both index and size come from the fields. The clip lookup only gates the work, while the
     * stream size is applied to the whole storyboard rather than to that clip.
     */
    private boolean applyClipSize(TaskContext context, int index, VeMSize size) {
        QStoryboard storyboard = context.getStoryboard();
        if (storyboard == null) {
            return false;
        }
        QClip clip = ClipEditor.getClip(storyboard, index);
        if (clip == null) {
            return false;
        }
        clip.setProperty(12321, true);
        // The extra flag is the inverse of keepTone: a keepTone of true sets it false, and a
        // keepTone of false sets it true.
        StoryboardUtil.setExtraFlag(storyboard, !this.keepTone);
        StoryboardUtil.setStreamSize(storyboard, size);
        return true;
    }

    @Override
    public List<BaseTask.ChangeEvent> buildModifyList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        arrayList.add(new BaseTask.EffectModifyData());
        return arrayList;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return false;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        return applyClipSize(context, this.clipIndex, this.size);
    }

    @Override
    public int getOpType() {
        return 6;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        return refreshEvent;
    }
}
