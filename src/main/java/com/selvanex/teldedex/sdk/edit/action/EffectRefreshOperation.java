/*
 * Writes a cloned list of clip models back to the storyboard, locating each clip by unique id. It
 * then re-sends the position of every effect in group 3 and of the first effect in group 50, using
 * the stored stream size. Only the clip applies decide the result: at least one must return 0. On
 * success the callback updates the stream resolution, and the task asks for a rebuild and a reload
 * of clips and effects.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.EffectModifyData;
import com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class EffectRefreshOperation extends ClipAddTask {
    /**
     * Starts empty and stays empty if the constructor gets null or cloning throws; in that case
     * refreshEffects returns false.
     */
    List<ClipModelV2> clips = new ArrayList<>();

    public EffectRefreshOperation(List<ClipModelV2> clips) {
        if (clips != null) {
            try {
                this.clips = ClipModelV2.cloneClipModelLists(clips);
            } catch (Throwable e) {
            }
        }
    }

    private boolean refreshEffects(TaskContext param) {
        int count = 0;
        QStoryboard storyboard = param.getStoryboard();
        int res;
        // Null entries are skipped, and a result of 0 counts as success. For example, with 3 clips
        // of which one fails, count is 2 and the method returns true.
        for (int index = 0, size = clips.size(); index < size; index++) {
            ClipModelV2 clipMode = clips.get(index);
            if (clipMode == null) {
                continue;
            }
            int clipIndex = param.getBackground().indexOfClip(clipMode.getUniqueId());
            res = ClipEditor.applyClipModel(storyboard, clipMode, clipIndex);
            if (res == 0) {
                count++;
            }
        }
        List<EffectDataModel> textList = param.getSettings().getEffectsByGroup(3);
        EffectDataModel newDataModel;
        // Each group 3 effect is cloned, its index is looked up by unique id within group 3, and
        // its stored position info is pushed to the engine again. A clone failure only skips that
        // effect.
        for (EffectDataModel dataModel : textList) {
            if (dataModel == null) {
                continue;
            }
            try {
                newDataModel = dataModel.cloneModel();
                int dataIndex = param.getSettings().indexOfEffect(newDataModel.getUniqueId(), 3);
                EffectOperator.updateEffectPosition(param.getStoryboard(), 3, dataIndex,
                        newDataModel.getScaleRotateViewState().mEffectPosInfo, false, newDataModel, StoryboardUtil.getStoredStreamSize(param.getStoryboard()));
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        List<EffectDataModel> watermarkList = param.getSettings().getEffectsByGroup(50);
        // Only the first group 50 effect is updated, and a null or empty list skips this step.
        if (watermarkList != null && watermarkList.size() > 0) {
            EffectDataModel watermarkModelOrg = watermarkList.get(0);
            try {
                EffectDataModel watermarkModelNew = watermarkModelOrg.cloneModel();
                int dataIndex = param.getSettings().indexOfEffect(watermarkModelNew.getUniqueId(), 50);
                EffectOperator.updateEffectPosition(param.getStoryboard(), 50, dataIndex,
                        watermarkModelNew.getScaleRotateViewState().mEffectPosInfo, false, watermarkModelNew, StoryboardUtil.getStoredStreamSize(param.getStoryboard()));
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        // Effect position updates do not affect the result; only the count of successful clip
        // applies does.
        boolean ret = count > 0;
        if (ret && getCallback() != null) {
            getCallback().updateStreamResolutionWithTheme(param.getStoryboard(), true);
        }
        return ret;
    }

    @Override
    public boolean executeSync(TaskContext param) {
        return refreshEffects(param);
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List<ChangeEvent> modifyList = new ArrayList<>();
        ClipChangeEvent clipList = new ClipChangeEvent(
                ModifyType.MODIFY_TYPE_NEED_RELOAD, null);
        modifyList.add(clipList);
        modifyList.add(new EffectModifyData(ModifyType.MODIFY_TYPE_NEED_RELOAD,
                null));
        return modifyList;
    }

    @Override
    public int getOpType() {
        return 34;
    }

    @Override
    public boolean executeAsync(TaskContext param) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext param) {
        RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
        event.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        event.seekTime = -1;
        return event;
    }
}
