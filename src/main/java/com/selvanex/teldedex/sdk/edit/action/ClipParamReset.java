/*
 * Undoable task that resets one storyboard clip. It sets two clip properties to 0, overwrites the
 * first five entries of that clip's parameter data in the background model with fixed values,
 * enables clip parameters and writes the data back through ClipEditor. Only the synchronous path
 * does any work, and executeAsync always returns false. The result depends only on the first
 * property write. The refresh event is a rebuild that carries the reset clip's index.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class ClipParamReset extends ClipAddTask {
    private final int clipIndex;

    public ClipParamReset(int clipIndex) {
        this.clipIndex = clipIndex;
    }

    @Override
    public List<BaseTask.ChangeEvent> buildModifyList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        return arrayList;
    }

    @Override
    public boolean canSwapStoryboard() {
        return true;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return false;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        QStoryboard storyboard = context.getStoryboard();
        if (storyboard == null) {
            return false;
        }
        QClip clip = storyboard.getClip(this.clipIndex);
        if (clip == null) {
            return false;
        }
        boolean result = true;
        // Only this call's return code decides the result below. The rotation write and the two
        // ClipEditor calls are not checked.
        int property = clip.setProperty(12342, 0);
        clip.setProperty(QClip.PROP_CLIP_ROTATION, 0);
        // put the first five clip parameters back to their default values
        EffectPropData[] clipParamData = context.getBackground().getClipList().get(this.clipIndex).getClipParamData();
        EffectPropData effectPropData = clipParamData[0];
        if (effectPropData != null) {
            effectPropData.mValue = 55000;
        }
        EffectPropData effectPropData2 = clipParamData[1];
        if (effectPropData2 != null) {
            effectPropData2.mValue = 55000;
        }
        EffectPropData effectPropData3 = clipParamData[2];
        if (effectPropData3 != null) {
            effectPropData3.mValue = 0;
        }
        EffectPropData effectPropData4 = clipParamData[3];
        if (effectPropData4 != null) {
            effectPropData4.mValue = 50000;
        }
        EffectPropData effectPropData5 = clipParamData[4];
        if (effectPropData5 != null) {
            effectPropData5.mValue = 50000;
        }
        // Parameters are enabled before the updated array is written, and neither call's return
        // value affects the result.
        ClipEditor.setClipParamEnabled(context.getStoryboard(), this.clipIndex, true);
        ClipEditor.setClipParamData(context.getStoryboard(), this.clipIndex, -10, clipParamData);
        if (property != 0) {
            result = false;
        }
        return result;
    }

    @Override
    public int getOpType() {
        return 49;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        // The rebuild event carries clipIndex, so the refresh is tied to the clip that was reset.
        refreshEvent.clipIndex = this.clipIndex;
        return refreshEvent;
    }
}
