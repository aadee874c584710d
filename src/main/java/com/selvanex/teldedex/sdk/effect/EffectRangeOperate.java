/*
 * Applies an effect's model and time range to the storyboard and keeps attached text in and out
 * animations within that range. executeSync updates the effect from the cloned source model, pairs
 * key frame ranges with the destination model, applies the range, then shortens text animations
 * that no longer fit. executeAsync does the same with the destination model and restores the
 * durations saved while shortening. The attach ids, durations and durationAdjusted carry that
 * saved state between the two calls, so restoring depends on the same instance having made an
 * adjustment.
 */
package com.selvanex.teldedex.sdk.effect;

import teldedex.engine.clip.QEffect;
import teldedex.utils.LogUtils;

import android.text.TextUtils;

import com.selvanex.mobile.engine.clip.EffectOperateUtils;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.work.base.ClipEvent;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.ArrayList;
import java.util.List;

public class EffectRangeOperate extends ClipEvent {

    private EffectDataModel newModel;
    private int effectIndex;
    private boolean enabled = true;

    private long inAttachId, outAttachId;
    /**
     * -1 marks an animation whose duration was never read. restoreTextAnimDuration writes back
     * only values above 0.
     */
    private long inDuration = -1, outDuration = -1;
    /**
     * Set only when adjustTextAnimDuration actually shortened durations, so restoring does nothing
     * otherwise.
     */
    private boolean durationAdjusted = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }


    public EffectRangeOperate(int effectIndex, EffectDataModel srcModel, EffectDataModel dstModel) {
        this.effectIndex = effectIndex;
        try {
            effectDataModel = srcModel.clone();
            if(dstModel!=null) {
                newModel = dstModel.clone();
            }
        } catch (Throwable e) {
            // a failed clone leaves the models unset
        }
    }


    /**
     * Returns 0 on success or when nothing needs shortening. Returns 1 when the effect cannot be
     * found or has no usable range. Otherwise returns the engine's nonzero error code.
     */
    private int adjustTextAnimDuration(TaskContext taskContext) {
        if(TextUtils.isEmpty(effectDataModel.getUniqueId()) || effectDataModel.getDestRange()==null) {
            return 1;
        }

        int effectTimeLen = effectDataModel.getDestRange().getmTimeLength();
        int effectindex = taskContext.getSettings().getEffectIndex(effectDataModel.getUniqueId(), getGroupId());
        if(effectindex < 0 || effectTimeLen <= 0) return 1;

        QEffect textEffect = EffectUtils.getEffect(taskContext.getStoryboard(), getGroupId(), effectindex);
        if (textEffect == null) {
            return 1;
        }

        // attach type 2 is the in animation, 3 the out animation
        inAttachId = textEffect.getTextAttachID(2);
        outAttachId = textEffect.getTextAttachID(3);
        if (0 != inAttachId) {
            inDuration = textEffect.getTextAttachDuration(2);
        }

        if (0 != outAttachId) {
            outDuration = textEffect.getTextAttachDuration(3);
        }

        int result = 0;
        // With only one animation the other duration stays -1, so the sum is one less than the
        // present duration. For example, an in animation of 600 in a range of 500 gives 599 > 500
        // and is cut to min(600, 500) = 500.
        if(inDuration + outDuration > effectTimeLen) {
            QEffect.QEffectTextAttachFileInfo inAttachFileInfo = new QEffect.QEffectTextAttachFileInfo();
            QEffect.QEffectTextAttachFileInfo outAttachFileInfo = new QEffect.QEffectTextAttachFileInfo();

            if (inAttachId > 0) {
                result = textEffect.getTextAttachFileInfoById(inAttachId, inAttachFileInfo);
                if(result!=0) return result;
            }

            if (outAttachId > 0) {
                result = textEffect.getTextAttachFileInfoById(outAttachId, outAttachFileInfo);
                if(result!=0) return result;
            }

            long inDesignTime = inAttachFileInfo.designTime;
            long outDesignTime = outAttachFileInfo.designTime;

            if (inAttachId != 0 && outAttachId != 0) {
                // split the range between in and out in proportion to their design times
                long outInduration = (long) (outDesignTime / (float) (inDesignTime + outDesignTime) * effectTimeLen);
                long inInduration = (long) (inDesignTime / (float) (inDesignTime + outDesignTime) * effectTimeLen);

                result = textEffect.setTextAttachDuration(2,(int) inInduration);
                if(result!=0){
                    return result;
                }else{
                    // The model is updated only after the engine accepts the new duration, which
                    // keeps the two in step.
                    effectDataModel.mTextAnimInfo.setAnimInDuration((int) inInduration);
                }

                result = textEffect.setTextAttachDuration(3,(int) outInduration);
                if(result!=0) {
                    return result;
                }else{
                    effectDataModel.mTextAnimInfo.setAnimOutDuration((int) outInduration);
                }

            } else if (inAttachId != 0 && outAttachId == 0) {
                result = textEffect.setTextAttachDuration(2,(int) Math.min(inDuration,effectTimeLen));
                if(result!=0) {
                    return result;
                }else{
                    effectDataModel.mTextAnimInfo.setAnimInDuration((int) Math.min(inDuration,effectTimeLen));
                }
            } else if (inAttachId == 0 && outAttachId != 0) {
                result = textEffect.setTextAttachDuration(3,(int) Math.min(outDuration,effectTimeLen));
                if(result!=0) {
                    return result;
                }else{
                    effectDataModel.mTextAnimInfo.setAnimOutDuration((int) Math.min(outDuration,effectTimeLen));
                }
            }

            // Reached only when every engine call succeeded, since each failure returns early.
            durationAdjusted = true;
        }

        return result;
    }

    /**
     * Writes back the durations read before shortening. Returns 0 when no adjustment was made, 1
     * when the effect cannot be found, or else the first engine error.
     */
    private int restoreTextAnimDuration(TaskContext taskContext) {
        if(!durationAdjusted) return 0;

        int effectindex = taskContext.getSettings().getEffectIndex(effectDataModel.getUniqueId(), getGroupId());
        if (effectindex < 0) return 1;

        QEffect textEffect = EffectUtils.getEffect(taskContext.getStoryboard(), getGroupId(), effectindex);
        if (textEffect == null) {
            return 1;
        }

        int result = 0;
        if(inDuration>0) {
            result = textEffect.setTextAttachDuration(2,(int) inDuration);
            if(result!=0) {
                return result;
            }else{
                effectDataModel.mTextAnimInfo.setAnimInDuration((int) inDuration);
            }
        }

        if(outDuration>0){
            result = textEffect.setTextAttachDuration(3,(int) outDuration);
            if(result!=0) {
                return result;
            }else{
                effectDataModel.mTextAnimInfo.setAnimOutDuration((int) outDuration);
            }
        }

        return result;
    }


    @Override
    public boolean executeSync(TaskContext context) {
        if(effectDataModel == null) return false;

        if(0 != EffectOperateUtils.updateEffect(context.getStoryboard(), getGroupId(), effectIndex, effectDataModel)) {
            return false;
        }

        // Ranges are paired by position only when both lists exist and have equal size, and null
        // entries in either list are skipped. executeAsync calls save in the opposite direction.
        if(effectDataModel.keyFrameRanges!=null && newModel!=null && newModel.keyFrameRanges!=null && newModel.keyFrameRanges.size()==effectDataModel.keyFrameRanges.size()) {
            for (int i=0;i<effectDataModel.keyFrameRanges.size();i++) {
                EffectKeyFrameRange newRange = newModel.keyFrameRanges.get(i);
                EffectKeyFrameRange range = effectDataModel.keyFrameRanges.get(i);
                if(newRange!=null && range!=null) {
                    newRange.save(range);
                }
            }
        }

        // 应用range
        int result = EffectOperateUtils.applyEffectRange(context.getStoryboard(), getGroupId(), effectIndex, effectDataModel);
        if(result!=0) {
            return false;
        }

        LogUtils.d("EffectOperateRange : ", " range result = " + result);

        // A failed adjustment leaves the range already applied in the storyboard but makes this
        // method return false.
        result = adjustTextAnimDuration(context);

        LogUtils.d("EffectOperateRange : ", " adjustTextAnimDuration res = " + result);

        if(result==0) {
            // Settings are reloaded only when the destination model carries no key frame ranges.
            if(newModel == null || newModel.keyFrameRanges == null || newModel.keyFrameRanges.size() == 0) {
                context.getSettings().reloadEffects();
            }
        }

        return result == 0;
    }

    @Override
    public boolean isRevertible() {
        return newModel!=null;
    }

    @Override
    public List<BaseTask.ChangeEvent> getModifyEvents() {
        List<BaseTask.ChangeEvent> result = new ArrayList<>();

        List<EffectDataModel> dataModels = new ArrayList<>();
        dataModels.add(getEffectDataModel());
        result.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), dataModels));
        return result;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public boolean supportsReload() {
        return true;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        // Reverse of executeSync. The destination model is written, then the animation durations
        // are restored instead of shortened. Settings are not reloaded on this path.
        if(0 != EffectOperateUtils.updateEffect(context.getStoryboard(), getGroupId(), effectIndex, newModel)) {
            return false;
        }

        if(effectDataModel.keyFrameRanges!=null && newModel!=null && newModel.keyFrameRanges!=null && newModel.keyFrameRanges.size() == effectDataModel.keyFrameRanges.size()) {
            for (int i=0;i<effectDataModel.keyFrameRanges.size();i++) {
                EffectKeyFrameRange newRange = newModel.keyFrameRanges.get(i);
                EffectKeyFrameRange range = effectDataModel.keyFrameRanges.get(i);
                if(newRange!=null && range!=null) {
                    range.save(newRange);
                }
            }
        }

        // 应用range
        int result = EffectOperateUtils.applyEffectRange(context.getStoryboard(), getGroupId(), effectIndex, newModel);
        if(result!=0) {
            return false;
        }

        result = restoreTextAnimDuration(context);

        LogUtils.d("EffectOperateRange : ", " restoreTextAnimDuration res = " + result);

        return result == 0;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
        // The effect is fetched by the constructor's effectIndex, not by the unique-id lookup the
        // duration methods use.
        refreshEvent.effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), effectIndex);
        return refreshEvent;
    }

    @Override
    public EffectDataModel getEffectDataModel(){
        // isApplying decides which clone callers see, so getModifyEvents reports the destination
        // model while it is true.
        if(isApplying()){
            return newModel;
        }
        return effectDataModel;
    }

    @Override
    public int getGroupId() {
        return effectDataModel.groupId;
    }
}
