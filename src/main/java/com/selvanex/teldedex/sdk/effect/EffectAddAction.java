/*
 * Adds one effect model to the storyboard at a chosen index within its group, and deletes it again
 * when run the other way. The constructor gives the caller's model a fresh unique id, clones it,
 * and copies the id and group onto the clone's position info. executeSync registers the clone in a
 * layer range map chosen by group, adds it to the storyboard and moves it from the end of the
 * group to mIndex. executeAsync deletes the effect at mIndex. Both clear mEffectModels first and
 * add the model back only on success, and getChangeEvents and createRefreshEvent build their
 * reports from that list and from isApplying().
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.clip.util.UniqueIdGenerator;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EffectAddAction extends ClipEvent {
    private boolean mbLockedLayer;
    /**
     * When false, group 11 effects are registered in the sub-effect range map in executeSync. When
     * true, they get no range registration at all.
     */
    private boolean mbOverlayMode;
    /**
     * Defaults to true in the constructor; setUndoable changes it and isUndoable reports it.
     */
    private boolean mbUndoable;
    private int mIndex;
    /**
     * Holds the cloned model after construction and after each successful execute, and is empty
     * after a failed one.
     */
    private ArrayList<EffectDataModel> mEffectModels;

    /**
     * Passes true for both overlay mode and locked layer.
     */
    public EffectAddAction(int index, EffectDataModel fileModel) {
        this(index, true, true, fileModel);
    }

    public EffectAddAction(int index, boolean isOverlay, boolean isLocked, EffectDataModel fileModel) {
        this.mEffectModels = new ArrayList();
        this.mbUndoable = true;
        this.mIndex = index;
        this.mbOverlayMode = isOverlay;
        this.mbLockedLayer = isLocked;

        // The id is set on the caller's model before cloning, so the caller's model and the clone
        // carry the same unique id.
        fileModel.setUniqueId(UniqueIdGenerator.generateUniqueId());
        try {
            // Any failure while cloning is swallowed and effectDataModel keeps its prior value;
            // syncPosInfoIds does nothing on a null model.
            this.effectDataModel = fileModel.clone();
        } catch (Throwable e) {
        }

        syncPosInfoIds();
        this.mEffectModels.add(this.effectDataModel);
    }

    /**
     * Copies the model's unique id into engineId and its group into groupId of the position info,
     * so the view state points at this model. It does nothing if the model, its view state or its
     * position info is null.
     */
    private void syncPosInfoIds() {
        if (this.effectDataModel != null && this.effectDataModel.getScaleRotateViewState() != null &&
                this.effectDataModel.getScaleRotateViewState().mEffectPosInfo != null) {
            this.effectDataModel.getScaleRotateViewState().mEffectPosInfo.engineId = this.effectDataModel.getUniqueId();
            this.effectDataModel.getScaleRotateViewState().mEffectPosInfo.groupId = this.effectDataModel.groupId;
        }
    }

    public void setUndoable(boolean undoable) {
        this.mbUndoable = undoable;
    }

    public boolean isOverlayMode() {
        return this.mbOverlayMode;
    }

    public boolean isLockedLayer() {
        return this.mbLockedLayer;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        if (!isApplying()) {
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ADD;
            // When isApplying() is false, only the single effect now at mIndex is refreshed;
            // otherwise every effect is refreshed.
            refreshEvent.effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.mIndex);
        } else {
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ALL;
        }
        return refreshEvent;
    }

    @Override
    public int getGroupId() {
        return this.effectDataModel.groupId;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        this.mEffectModels.clear();
        // EffectOperator returns 0 on success; any other code leaves mEffectModels empty.
        int result = EffectOperator.deleteEffect(context.getStoryboard(), this.effectDataModel.groupId, this.mIndex);
        if (result == 0) {
            this.mEffectModels.add(this.effectDataModel);
        }
        return result == 0;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        boolean success = false;
        this.mEffectModels.clear();
        if (this.effectDataModel == null) {
            return false;
        }
        // Register the effect in the layer range map of its group
        if (getGroupId() == 1
                || getGroupId() == 4
                || (getGroupId() == 11 && !this.mbOverlayMode)) {
            int duration = context.getStoryboard().getDuration();
            EffectDataModel effectDataModel = this.effectDataModel;
            // Groups 1 and 4, and group 11 outside overlay mode, are inserted into the map
            // returned by cloneMap for the settings' sub-effect map, with the layer id from
            // getLayerIdInit(true).
            Map<Integer, List<EffectDataModel>> map = EffectRangeUtils.cloneMap(context.getSettings().getSubEffectMap());
            EffectRangeUtils.insertEffectDataModel(duration, effectDataModel, map, EffectRangeUtils.getLayerIdInit(true));
        } else if (getGroupId() == 3 || getGroupId() == 8 || getGroupId() == 20 || getGroupId() == 6 || getGroupId() == 40) {
            // Groups 3, 8, 20, 6 and 40 go straight into the settings' main effect map with
            // getLayerIdInit(false). Any other group is registered in neither map.
            EffectRangeUtils.insertEffectDataModel(
                    context.getStoryboard().getDuration(),
                    this.effectDataModel,
                    context.getSettings().getMainEffectMap(),
                    EffectRangeUtils.getLayerIdInit(false)
            );
        }
        // The add runs whether or not a range map was updated.
        int result = EffectOperator.addEffect(context.getStoryboard(), this.effectDataModel, context.getExportSize(), StoryboardUtil.getStoredStreamSize(context.getStoryboard()));
        try {
            // The new effect is taken to sit last in its group. With five effects after the add,
            // lastIndex is 4, and an mIndex of 2 moves it from 4 to 2. Any error from the count or
            // the move is swallowed and does not change the result.
            int lastIndex = EffectUtils.getEffectCountOf(context.getStoryboard(), getGroupId()) - 1;
            if (result == 0 && lastIndex != this.mIndex) {
                EffectOperator.moveEffect(context.getStoryboard(), getGroupId(), lastIndex, this.mIndex);
            }
        } catch (Throwable ignored) {
        }
        if (result == 0) {
            this.mEffectModels.add(this.effectDataModel);
        }
        if (result == 0) {
            success = true;
        }
        return success;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public boolean isUndoable() {
        return this.mbUndoable;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        List<BaseTask.ChangeEvent> changeEvents = new ArrayList();
        BaseTask.EffectModifyData effectModifyData = new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_ADD,
                getGroupId(), this.mEffectModels);
        // The index travels with the add event, and also with the delete type used when
        // isApplying() is true.
        effectModifyData.index = this.mIndex;
        if (isApplying()) {
            effectModifyData.type = BaseTask.ModifyType.MODIFY_TYPE_DEL;
        }
        changeEvents.add(effectModifyData);
        return changeEvents;
    }

    @Override
    public boolean canRebuild() {
        return false;
    }
}
