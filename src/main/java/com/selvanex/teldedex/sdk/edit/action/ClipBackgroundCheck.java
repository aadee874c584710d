/*
 * Undoable clip task that writes the background parameters stored in its cloned clip model onto
 * the storyboard entry at bgIndex. Both execute paths run the same routine. That routine compares
 * those parameters with the storyboard's current ones and passes the result to the write as a
 * flag. isChanged reports that comparison, so it only has meaning after the task has run. The task
 * asks for a clip reload plus an effect update, triggers a full effect-and-clip refresh, and
 * reports that it cannot swap storyboards.
 */
package com.selvanex.teldedex.sdk.edit.action;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class ClipBackgroundCheck extends ClipAddTask {
    private int bgIndex;
    private boolean changed;
    private ClipModelV2 clip;

    public ClipBackgroundCheck(int bgIndex, ClipModelV2 clipModel) {
        this.bgIndex = bgIndex;
        try {
            this.clip = clipModel.clone();
        } catch (Throwable ignored) {
        }
    }

    private boolean applyBgCheck(TaskContext context) {
        EffectPropData[] clipBgParamData = this.clip.getClipBgParamData();
        // changed starts as true and is cleared only when isClipBgParamSame finds that the
        // storyboard already holds these parameters. The flag is then handed to setClipBgParam,
        // and the task succeeds only when that call returns 0.
        this.changed = true;
        if (ClipEditor.isClipBgParamSame(context.getStoryboard(), this.bgIndex, clipBgParamData)) {
            this.changed = false;
        }
        return ClipEditor.setClipBgParam(context.getStoryboard(), this.bgIndex, clipBgParamData, this.changed) == 0;
    }

    public boolean isChanged() {
        return this.changed;
    }

    @Override
    public List<BaseTask.ChangeEvent> buildModifyList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        arrayList.add(new BaseTask.EffectModifyData());
        return arrayList;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return applyBgCheck(context);
    }

    @Override
    public boolean executeSync(TaskContext context) {
        return applyBgCheck(context);
    }

    @Override
    public int getOpType() {
        return 9;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        return refreshEvent;
    }
}
