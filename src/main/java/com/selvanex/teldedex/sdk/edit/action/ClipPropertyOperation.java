/*
 * Undoable task that sets a boolean property on one storyboard clip. When given non-empty text, it
 * also fills a text property, but only if the clip's current value is empty. All work happens in
 * executeSync, which returns true once it gets past the property calls. executeAsync returns
 * false. The task asks for a clip reload and a rebuild refresh.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QClip;

import android.text.TextUtils;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class ClipPropertyOperation extends ClipAddTask {
    private int clipIndex;
    private boolean flag;
    private int mode;
    private String text;

    public ClipPropertyOperation(int clipIndex, boolean flag, String text, int mode) {
        this.clipIndex = clipIndex;
        this.flag = flag;
        this.text = text;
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
        // The clip is fetched through ClipEditor and used with no null check, so clipIndex must
        // point at an existing clip.
        QClip clip = ClipEditor.getClip(context.getStoryboard(), this.clipIndex);
        clip.setProperty(12325, Boolean.valueOf(this.flag));
        // The property's value is cast to String, so it must hold a String or null. Any existing
        // non-empty value is kept instead of this.text.
        String property = (String) clip.getProperty(12327);
        // the text is only set when the clip has none yet
        if (!TextUtils.isEmpty(this.text) && TextUtils.isEmpty(property)) {
            clip.setProperty(12327, this.text);
            return true;
        }
        return true;
    }

    public int getClipIndex() {
        return this.clipIndex;
    }

    @Override
    public int getOpType() {
        return 17;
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
