/*
 * Sets or clears one text animation attachment (loop, in or out slot) on an effect found by group
 * id and track, and keeps the model's mTextAnimInfo in step with what is written to the effect.
 * executeSync first records the effect's current attachment ids and durations in fields. When
 * animTime is not positive it clears the slot named by animType. Otherwise it reads the attachment
 * file's info and sets the slot given by the file's own type, sharing the effect's length between
 * the in and out animations by their design times. executeAsync writes the recorded values back,
 * so it needs executeSync to have run first on the same instance.
 */
package com.selvanex.teldedex.sdk.effect;

import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class TextAnimationOperation extends ClipEvent {
    private int animType;
    private int trackIndex;
    private String filePath;
    /**
     * Used as the attachment id for setTextAttachID and stored as the model's id; zero or less
     * means clear. Set from the constructor's inMillis argument.
     */
    private long animTime;
    private long outAttachId;
    /**
     * Ids captured by executeSync before any change; 0 means that slot was empty.
     */
    private long inAttachId;
    private long loopAttachId;
    /**
     * A value of -1 marks a duration that was not captured because its slot was empty;
     * executeAsync then skips writing it and records 0 in the model.
     */
    private long inDuration = -1;
    private long outDuration = -1;
    private long loopDuration = -1;

    /**
     * idx is the track used to find the effect; filePath is read only when animTime is positive.
     */
    public TextAnimationOperation(EffectDataModel effectDataModel, int idx, long inMillis,
                                  int animType, String filePath) {
        this.effectDataModel = effectDataModel;
        this.trackIndex = idx;
        this.animTime = inMillis;
        this.animType = animType;
        this.filePath = filePath;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        if (this.effectDataModel == null) {
            return false;
        }
        if(this.effectDataModel.getDestRange() == null)
            return false;
        QEffect effect = EffectUtils.getEffect(taskContext.getStoryboard(), getGroupId(), this.trackIndex);
        // The destination time length is the budget that the in and out durations share.
        long leftLimitTime = this.effectDataModel.getDestRange().getmTimeLength();

        int res;
        // A missing effect or a non-positive length stops here, before any fields are captured.
        if ((effect == null) || (this.effectDataModel.getDestRange().getmTimeLength() <= 0)) {
            return false;
        }
        // Captured before any change so that executeAsync can restore them.
        this.inAttachId = effect.getTextAttachID(2);
        this.outAttachId = effect.getTextAttachID(3);
        this.loopAttachId = effect.getTextAttachID(1);
        if (0 != this.inAttachId) {
            this.inDuration = effect.getTextAttachDuration(2);
        }
        if (0 != this.outAttachId) {
            this.outDuration = effect.getTextAttachDuration(3);
        }
        if (0 != this.loopAttachId) {
            this.loopDuration = effect.getTextAttachDuration(1);
        }
        // On the clearing path the slot comes from animType rather than from file info, and the
        // model's id and duration are zeroed; the loop slot has no duration in the model.
        if (this.animTime <= 0) {
            res = effect.setTextAttachID(this.animType, 0);
            if(2 == this.animType) {
                this.effectDataModel.mTextAnimInfo.setAnimInId(0);
                this.effectDataModel.mTextAnimInfo.setAnimInDuration(0);
            } else if(3 == this.animType)
            {
                this.effectDataModel.mTextAnimInfo.setAnimOutId(0);
                this.effectDataModel.mTextAnimInfo.setAnimOutDuration(0);
            }
            else if (1 == this.animType)
            {
                this.effectDataModel.mTextAnimInfo.setAnimLoopId(0);
            }
            // Model fields were already zeroed above, whatever status setTextAttachID returns.
            return (res == 0);
        }

        QEffect.QEffectTextAttachFileInfo fileInfo = new QEffect.QEffectTextAttachFileInfo();
        // From here on the file's info decides the slot, and the animType field is not read.
        res = QEffect.getTextAttachFileInfo(this.filePath, fileInfo);
        if (res != 0) {
            return false;
        }

        // This local shadows the animType field.
        int animType = fileInfo.type;
        // Loop attachments set only an id, so they leave the in/out split alone.
        if (1 == animType) {
            res = effect.setTextAttachID(1, this.animTime);
            if (res != 0) {
                return false;
            }
            this.effectDataModel.mTextAnimInfo.setAnimLoopId(this.animTime);
        } else if ((2 == animType) || (3 == animType)) {

            boolean isIn = (2 == animType);
            // These start as the current durations, so any slot a branch below does not recompute
            // keeps its value.
            long leftInDuration = effect.getTextAttachDuration(2);
            long leftOutDuration = effect.getTextAttachDuration(3);
            QEffect.QEffectTextAttachFileInfo inFileInfo = new QEffect.QEffectTextAttachFileInfo();
            QEffect.QEffectTextAttachFileInfo outFileInfo = new QEffect.QEffectTextAttachFileInfo();
            // File info is loaded only for filled slots; an empty slot's info object is left as
            // constructed, and its design time is read only in branches where that slot is filled.
            if (this.inAttachId > 0) {
                res = effect.getTextAttachFileInfoById(this.inAttachId, inFileInfo);
                if (res != 0) {
                    return false;
                }
            }
            if (this.outAttachId > 0) {
                res = effect.getTextAttachFileInfoById(this.outAttachId, outFileInfo);
                if (res != 0) {
                    return false;
                }
            }
            long leftInDesignDuration = inFileInfo.designTime;
            long leftOutDesignDuration = outFileInfo.designTime;
            // Share the effect length between the in and out animations by their design times
            if ((this.inAttachId <= 0) && (this.outAttachId <= 0)) {
                // With neither in nor out present, the new one gets its design time capped at the
                // limit, and the other gets 0.
                leftInDuration = isIn ? Math.min(fileInfo.designTime, leftLimitTime) : 0L;
                leftOutDuration = isIn ? 0L : Math.min(fileInfo.designTime, leftLimitTime);
            } else if ((this.inAttachId > 0) && (this.outAttachId > 0)) {
                if (isIn) {
                    if ((fileInfo.designTime + leftOutDesignDuration) >= leftLimitTime) {
                        leftInDuration = fileInfo.designTime;
                    } else {
                        // The ratio is computed in float and the cast truncates the product toward
                        // zero.
                        leftInDuration = (long)(fileInfo.designTime * 1.0F / (fileInfo.designTime + leftOutDesignDuration) * leftLimitTime);
                        leftOutDuration = (long)(leftOutDesignDuration * 1.0F / (fileInfo.designTime + leftOutDesignDuration) * leftLimitTime);
                    }
                } else {
                    if ((fileInfo.designTime + leftInDesignDuration) >= leftLimitTime) {
                        leftOutDuration = fileInfo.designTime;
                    } else {
                        leftInDuration = (long)(leftInDesignDuration * 1.0F / (leftInDesignDuration + fileInfo.designTime) * leftLimitTime);
                        leftOutDuration = (long)(fileInfo.designTime * 1.0F / (leftInDesignDuration + fileInfo.designTime) * leftLimitTime);
                    }
                }
            } else if ((this.inAttachId > 0) && (this.outAttachId <= 0)) {
                if (isIn) {
                    leftInDuration = Math.min(fileInfo.designTime, leftLimitTime);
                } else if ((fileInfo.designTime + leftInDesignDuration) >= leftLimitTime) {
                    leftOutDuration = fileInfo.designTime;
                } else {
                    leftInDuration = (long)(leftInDesignDuration * 1.0F / (leftInDesignDuration + fileInfo.designTime) * leftLimitTime);
                    leftOutDuration = (long)(fileInfo.designTime * 1.0F / (leftInDesignDuration + fileInfo.designTime) * leftLimitTime);
                }
            } else if ((this.inAttachId <= 0) && (this.outAttachId > 0) &&
                    (isIn)) {
                // With only an out present and an in being added, the out's design time joins the
                // split.
                if ((fileInfo.designTime + leftOutDesignDuration) >= leftLimitTime) {
                    leftInDuration = fileInfo.designTime;
                } else {
                    leftInDuration = (long)(fileInfo.designTime * 1.0F / (fileInfo.designTime + leftOutDesignDuration) * leftLimitTime);
                    leftOutDuration = (long)(leftOutDesignDuration * 1.0F / (fileInfo.designTime + leftOutDesignDuration) * leftLimitTime);
                }
            } else if ((this.inAttachId <= 0) && (this.outAttachId > 0)) {
                leftOutDuration = Math.min(fileInfo.designTime, leftLimitTime);
            }
            // The id is set before the durations, so a failing duration call below returns false
            // after the id has already changed.
            res = effect.setTextAttachID(fileInfo.type, this.animTime);
            if (res != 0) {
                return false;
            }
            if(2 == fileInfo.type)
            {
                this.effectDataModel.mTextAnimInfo.setAnimInId(this.animTime);
            }
            else
            {
                this.effectDataModel.mTextAnimInfo.setAnimOutId(this.animTime);
            }
            // A duration is written for each slot that was filled before or is being set now; the
            // int cast truncates the long.
            if ((this.inAttachId > 0) || (2 == fileInfo.type)) {

                res = effect.setTextAttachDuration(2, (int)leftInDuration);
                if (res != 0) {
                    return false;
                }
                this.effectDataModel.mTextAnimInfo.setAnimInDuration((int)leftInDuration);
            }
            if ((this.outAttachId > 0) || (3 == fileInfo.type)) {

                res = effect.setTextAttachDuration(3, (int)leftOutDuration);
                if (res != 0) {
                    return false;
                }
                this.effectDataModel.mTextAnimInfo.setAnimOutDuration((int)leftOutDuration);
            }
        }
        // A file type other than 1, 2 or 3 reaches here with res still 0 from the file-info call,
        // so the task reports success with nothing changed.
        return res == 0;
    }

    @Override
    public boolean needsRefresh()
    {
        return true;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents()
    {
        List<BaseTask.ChangeEvent> changeList = new ArrayList<>();
        List<EffectDataModel> effectDataModels = new ArrayList<>();
        effectDataModels.add(effectDataModel);
        changeList.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), effectDataModels));
        return changeList;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    // Restores the attachments captured in executeSync
    @Override
    public boolean executeAsync(TaskContext taskContext) {
        QEffect effect = EffectUtils.getEffect(taskContext.getStoryboard(), getGroupId(), this.trackIndex);
        if (effect == null) {
            return false;
        }
        // Slots are restored in the order in, out, loop, and a failure stops the rest, so later
        // slots stay as executeSync left them.
        int result = effect.setTextAttachID(2, this.inAttachId);
        if (result != 0) {
            return false;
        }
        this.effectDataModel.mTextAnimInfo.setAnimInId(this.inAttachId);
        // A duration is written only if a positive one was captured; Math.max turns a captured -1
        // into 0 for the model.
        if (this.inDuration > 0) {
            result = effect.setTextAttachDuration(2, (int) this.inDuration);
        }
        if (result != 0) {
            return false;
        }
        this.effectDataModel.mTextAnimInfo.setAnimInDuration((int)Math.max(0L, this.inDuration));
        result = effect.setTextAttachID(3, this.outAttachId);
        if (result != 0) {
            return false;
        }
        this.effectDataModel.mTextAnimInfo.setAnimOutId(this.outAttachId);
        if (this.outDuration > 0) {
            result = effect.setTextAttachDuration(3, (int) this.outDuration);
        }
        if (result != 0) {
            return false;
        }
        this.effectDataModel.mTextAnimInfo.setAnimOutDuration((int)Math.max(0L, this.outDuration));

        // The loop slot has no stored duration, so only its id is put back.
        result = effect.setTextAttachID(1, this.loopAttachId);
        if (result != 0){
            return false;
        }
        this.effectDataModel.mTextAnimInfo.setAnimLoopId(this.loopAttachId);

        // result is always 0 when this line is reached.
        return result == 0;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        // Looked up afresh, so evt.effect is null if the effect is no longer found.
        QEffect effect = EffectUtils.getEffect(taskContext.getStoryboard(), getGroupId(), this.trackIndex);
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
        evt.effect = effect;
        return evt;
    }

    @Override
    public int getGroupId()
    {
        return effectDataModel.groupId;
    }
}
