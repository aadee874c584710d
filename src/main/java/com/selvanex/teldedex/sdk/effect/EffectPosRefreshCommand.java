/*
 * Variant of EffectPosCommand that is never undoable and always asks for a full effect refresh
 * instead of a display-only one. Its applyPosInfo matches the parent's except for the engine flag
 * passed to updateEffectPosition.
 */
package com.selvanex.teldedex.sdk.effect;

import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;

public class EffectPosRefreshCommand
  extends EffectPosCommand
{
  public EffectPosRefreshCommand(int effectIndex, EffectDataModel model, EffectPosInfo posInfo, EffectPosInfo altPosInfo)
  {
    super(effectIndex, model, posInfo, altPosInfo);
  }
  
  @Override
  public boolean isUndoable()
  {
    return false;
  }
  
  @Override
  public boolean applyPosInfo(TaskContext context, EffectPosInfo info)
  {
    if (this.effectDataModel == null) {
      return false;
    }
    // Passes false as the engine flag; the parent's version would pass true here, because
    // isUndoable is overridden to return false.
    int result = EffectOperator.updateEffectPosition(context.getStoryboard(), getGroupId(), this.effectIndex, info, false, this.effectDataModel, StoryboardUtil.getStoredStreamSize(context.getStoryboard()));
    if (result == 0)
    {
      if (this.effectDataModel.getScaleRotateViewState() != null) {
        this.effectDataModel.getScaleRotateViewState().mEffectPosInfo.save(info);
      }
      return true;
    }
    return false;
  }
  
  /**
   * Overridden because the parent would choose a display-only refresh, given that isUndoable
   * returns false here.
   */
  @Override
  public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context)
  {
    QEffect effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.effectIndex);
    RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
    event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
    event.effect = effect;
    return event;
  }
}
