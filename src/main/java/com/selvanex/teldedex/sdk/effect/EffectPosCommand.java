/*
 * Moves, scales or flips one effect by writing an EffectPosInfo into the storyboard and mirroring
 * it into the cloned model. The constructor clones the model, the new position and, optionally, an
 * alternate position. executeSync applies the new position and executeAsync applies the alternate,
 * both through applyPosInfo, which EffectPosRefreshCommand overrides. Whether an alternate exists
 * decides both isUndoable and the refresh type: display-only when there is none, and an effect
 * refresh otherwise.
 */
package com.selvanex.teldedex.sdk.effect;

import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class EffectPosCommand
  extends ClipEvent
{
  private boolean pending = false;
  private Boolean skipUpdate = null;
  protected int effectIndex;
  private EffectPosInfo posInfo;
  private EffectPosInfo altPosInfo;
  
  public EffectPosCommand(int effectIndex, EffectDataModel model, EffectPosInfo posInfo, EffectPosInfo altPosInfo)
  {
    this.effectIndex = effectIndex;
    // Any Throwable during cloning is swallowed, so fields after the failing step stay null; a
    // null posInfo argument therefore leaves altPosInfo unset as well.
    try
    {
      this.effectDataModel = model.cloneModel();
      this.posInfo = posInfo.clone();
      if (altPosInfo != null) {
        this.altPosInfo = altPosInfo.clone();
      }
    }
    catch (Throwable e) {}
  }
  
  @Override
  public boolean isUndoable()
  {
    return this.altPosInfo != null;
  }
  
  @Override
  public List<BaseTask.ChangeEvent> getChangeEvents()
  {
    List<BaseTask.ChangeEvent> events = new ArrayList<>();
    List<EffectDataModel> models = new ArrayList<>();
    models.add(this.effectDataModel);
    events.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), models));
    return events;
  }
  
  /**
   * Passes !isUndoable() as the engine flag, so a command without an alternate position sends true
   * and one with an alternate sends false. The storyboard's stored stream size is passed along
   * too. Only on a zero result is the position copied into the model's scale-rotate state, and
   * only when that state exists.
   */
  public boolean applyPosInfo(TaskContext context, EffectPosInfo info)
  {
    if (this.effectDataModel == null) {
      return false;
    }
    boolean undoable = isUndoable();
    int result = EffectOperator.updateEffectPosition(context.getStoryboard(), getGroupId(), this.effectIndex, info, !undoable, this.effectDataModel, StoryboardUtil.getStoredStreamSize(context.getStoryboard()));
    if (result == 0)
    {
      if (this.effectDataModel.getScaleRotateViewState() != null) {
        this.effectDataModel.getScaleRotateViewState().mEffectPosInfo.save(info);
      }
      return true;
    }
    return false;
  }
  
  @Override
  public boolean canSwapStoryboard()
  {
    return false;
  }
  
  @Override
  public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context)
  {
    QEffect effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.effectIndex);
    RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
    if (!isUndoable()) {
      event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_DISPLAY;
    } else {
      event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
    }
    event.effect = effect;
    return event;
  }
  
  @Override
  public boolean executeAsync(TaskContext context)
  {
    return applyPosInfo(context, this.altPosInfo);
  }
  
  @Override
  public boolean executeSync(TaskContext context)
  {
    return applyPosInfo(context, this.posInfo);
  }
  
  @Override
  public int getGroupId()
  {
    return this.effectDataModel.groupId;
  }
  
  /**
   * Falls back to a new default EffectPosInfo when the model has no scale-rotate state, so this
   * method does not return null.
   */
  public EffectPosInfo getPosInfo()
  {
    if (this.effectDataModel.getScaleRotateViewState() != null) {
      return this.effectDataModel.getScaleRotateViewState().mEffectPosInfo;
    }
    return new EffectPosInfo();
  }
  
  public boolean hasFlipChanged()
  {
    // True only when both positions exist and the horizontal or vertical flip differs; for
    // example, isHorFlip false in altPosInfo and true in posInfo gives true.
    return (this.altPosInfo != null) && (this.posInfo != null) && ((this.altPosInfo.isHorFlip != this.posInfo.isHorFlip) || (this.altPosInfo.isVerFlip != this.posInfo.isVerFlip));
  }
  
  public boolean isPending()
  {
    return this.pending;
  }
  
  @Override
  public boolean supportsReload()
  {
    return true;
  }
}
