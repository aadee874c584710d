/*
 * Applies the key frames of one effect from a cloned model and can restore them from a cloned
 * original. executeSync applies the new model and executeAsync the original, both through
 * applyModel. applyModel calls EffectOperator.applyKeyFrames. When the model holds exactly one key
 * frame, it also reads the engine's position back, keeps the model's flips and runs a nested
 * EffectPosCommand. The public skipUpdate flag turns off undo, change events and refresh, and it
 * is also passed to the engine.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class KeyFrameCommand
  extends ClipEvent
{
  /**
   * Public so callers can set it after construction; when it is true, isUndoable is false and both
   * getChangeEvents and createRefreshEvent return null.
   */
  public boolean skipUpdate;
  private int effectIndex;
  private EffectDataModel originalModel;
  
  /**
   * True only when both models and both key frame lists exist and the current list is longer, for
   * example 3 ranges against 2 in the original; hasFewerKeyFrames is the mirror test.
   */
  public boolean hasMoreKeyFrames()
  {
    return (this.effectDataModel != null) && (this.effectDataModel.getKeyFrameRanges() != null) && (this.originalModel != null) && (this.originalModel.getKeyFrameRanges() != null) && (this.effectDataModel.getKeyFrameRanges().size() > this.originalModel.getKeyFrameRanges().size());
  }
  
  public boolean hasFewerKeyFrames()
  {
    return (this.effectDataModel != null) && (this.effectDataModel.getKeyFrameRanges() != null) && (this.originalModel != null) && (this.originalModel.getKeyFrameRanges() != null) && (this.effectDataModel.getKeyFrameRanges().size() < this.originalModel.getKeyFrameRanges().size());
  }
  
  @Override
  public boolean executeSync(TaskContext context)
  {
    return applyModel(context, this.effectDataModel);
  }
  
  @Override
  public boolean executeAsync(TaskContext context)
  {
    return applyModel(context, this.originalModel);
  }
  
  /**
   * The return value depends only on applyKeyFrames returning zero; the single-key-frame position
   * update runs even when that call failed, and it does not affect the result.
   */
  private boolean applyModel(TaskContext context, EffectDataModel model)
  {
    int result = EffectOperator.applyKeyFrames(context.getStoryboard(), getGroupId(), this.effectIndex, model, this.skipUpdate);
    List<EffectKeyFrameRange> keyFrameRanges = model.getKeyFrameRanges();
    if ((keyFrameRanges != null) && (model.getKeyFrameRanges().size() == 1))
    {
      // a single key frame also defines the effect position, keeping the model's flip state
      EffectPosInfo posInfo = EffectOperator.getEffectPosInfo(context.getStoryboard(), getGroupId(), this.effectIndex, 0);
      if (posInfo != null)
      {
        posInfo.isHorFlip = model.getScaleRotateViewState().mEffectPosInfo.isHorFlip;
        posInfo.isVerFlip = model.getScaleRotateViewState().mEffectPosInfo.isVerFlip;
        model.getScaleRotateViewState().mEffectPosInfo.save(posInfo);
        // The nested command gets the same position as both new and alternate, so it counts as
        // undoable and sends false as the engine flag; its result is not checked.
        new EffectPosCommand(this.effectIndex, model, model.getScaleRotateViewState().mEffectPosInfo, model.getScaleRotateViewState().mEffectPosInfo).executeSync(context);
      }
    }
    if (result == 0) {
      return true;
    }
    return false;
  }
  
  /**
   * Any Throwable during cloning is swallowed, so originalModel stays null if cloning failed or no
   * original was given, and isUndoable is then false.
   */
  public KeyFrameCommand(int effectIndex, EffectDataModel model, EffectDataModel originalModel)
  {
    this.effectIndex = effectIndex;
    try
    {
      this.effectDataModel = model.cloneModel();
      if (originalModel != null) {
        this.originalModel = originalModel.cloneModel();
      }
    }
    catch (Throwable e) {}
  }
  
  @Override
  public boolean isUndoable()
  {
    return (!this.skipUpdate) && (this.originalModel != null);
  }
  
  @Override
  public List<BaseTask.ChangeEvent> getChangeEvents()
  {
    if (this.skipUpdate) {
      return null;
    }
    List<BaseTask.ChangeEvent> events = new ArrayList<>();
    List<EffectDataModel> models = new ArrayList<>();
    models.add(getEffectDataModel());
    events.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), models));
    return events;
  }
  
  @Override
  public boolean canSwapStoryboard()
  {
    return false;
  }
  
  @Override
  public boolean supportsReload()
  {
    return true;
  }
  
  @Override
  public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context)
  {
    if (this.skipUpdate) {
      return null;
    }
    RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
    event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
    event.effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.effectIndex);
    return event;
  }
  
  /**
   * Which model counts as current depends on isApplying() from the base class; while it is true,
   * change events report the original model.
   */
  @Override
  public EffectDataModel getEffectDataModel()
  {
    if (isApplying()) {
      return this.originalModel;
    }
    return this.effectDataModel;
  }
  
  @Override
  public int getGroupId()
  {
    return this.effectDataModel.groupId;
  }
}
