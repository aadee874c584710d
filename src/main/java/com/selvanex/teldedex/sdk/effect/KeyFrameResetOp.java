/*
 * Removes the key frames of a set of effects and can put them back. The constructor deep-clones
 * the input list twice. resetModels is changed by the reset, while originalModels keeps the key
 * frames untouched. executeSync clears key frames on each effect that had them and replays its
 * current position through EffectPosCommand; executeAsync reapplies the original key frames.
 * Effects are located by unique id and group through the settings index.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.EffectModifyData;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class KeyFrameResetOp extends ClipEvent {
    /**
     * Untouched copy that decides which effects are reset and supplies the key frames to restore.
     */
    private List<EffectDataModel> originalModels = new ArrayList<>();
    /**
     * Working copy whose key frame lists are replaced with empty ones during the reset.
     */
    private List<EffectDataModel> resetModels = new ArrayList<>();

    @Override
    public boolean executeSync(TaskContext context) {
        return applyKeyFrames(context, false);
    }

    private boolean applyKeyFrames(TaskContext context, boolean original) {
        if (original) {
            for (EffectDataModel dataModel : this.originalModels) {
                // Effects without original key frames are skipped, so this pass touches only the
                // effects the reset changed.
                if (dataModel.getKeyFrameRanges() != null && dataModel.getKeyFrameRanges().size() > 0) {
                    int index = context.getSettings().indexOfEffect(dataModel.getUniqueId(), dataModel.groupId);
                    EffectOperator.applyKeyFrames(context.getStoryboard(), dataModel.groupId, index, dataModel, false);
                }
            }
        } else {
            for (int i = 0; i < this.resetModels.size(); i++) {
                EffectDataModel reset = this.resetModels.get(i);
                // Key frames in resetModels are emptied by an earlier pass, so the original decides.
                EffectDataModel source = i < this.originalModels.size() ? this.originalModels.get(i) : reset;
                if (source.getKeyFrameRanges() != null && source.getKeyFrameRanges().size() > 0) {
                    int index = context.getSettings().indexOfEffect(reset.getUniqueId(), reset.groupId);
                    // Read before the key frames are cleared on the engine effect.
                    EffectPosInfo effectPosInfo = EffectOperator.getEffectPosInfo(context.getStoryboard(), reset.groupId, index, 0);
                    reset.setKeyFrameRanges(new ArrayList<>());
                    EffectOperator.applyKeyFrames(context.getStoryboard(), reset.groupId, index, reset, false);
                    if (effectPosInfo != null) {
                        // Flip flags are carried from the model into the engine position before
                        // that position is saved into the model.
                        effectPosInfo.isHorFlip = reset.getScaleRotateViewState().mEffectPosInfo.isHorFlip;
                        effectPosInfo.isVerFlip = reset.getScaleRotateViewState().mEffectPosInfo.isVerFlip;
                        reset.getScaleRotateViewState().mEffectPosInfo.save(effectPosInfo);
                        // EffectPosCommand receives the saved position as both of its position
                        // arguments and reapplies it to the effect at index.
                        new EffectPosCommand(index, reset, reset.getScaleRotateViewState().mEffectPosInfo, reset.getScaleRotateViewState().mEffectPosInfo).executeSync(context);
                    }
                }
            }
        }
        return true;
    }

    public KeyFrameResetOp(List<EffectDataModel> list) {
        // The fields start as empty lists, so if cloning throws the loops do nothing. If only the
        // second clone fails, originalModels stays empty and the reset falls back to resetModels.
        try {
            this.resetModels = EffectDataModel.cloneEffectDataLists(list);
            this.originalModels = EffectDataModel.cloneEffectDataLists(list);
        } catch (Throwable th) {
        }
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public boolean supportUndo() {
        return true;
    }

    @Override
    public List<ChangeEvent> getChangeEvents() {
        List<ChangeEvent> arrayList = new ArrayList<>();
        // Reports a default EffectModifyData with no group or models.
        arrayList.add(new EffectModifyData());
        return arrayList;
    }

    @Override
    public boolean supportsReload() {
        return false;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return applyKeyFrames(context, true);
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshEvent refreshEvent = new RefreshEvent();
        // Each model carries its own groupId, so every effect is refreshed instead of one group.
        refreshEvent.refreshType = RefreshType.TYPE_REFRESH_EFFECT_ALL;
        return refreshEvent;
    }

    @Override
    public EffectDataModel getEffectDataModel() {
        // Returns the first original model that had key frames, or null when none did; it reads
        // the field directly rather than through the getter.
        for (EffectDataModel dataModel : this.originalModels) {
            if (dataModel.keyFrameRanges != null && dataModel.keyFrameRanges.size() > 0) {
                return dataModel;
            }
        }
        return null;
    }
}
