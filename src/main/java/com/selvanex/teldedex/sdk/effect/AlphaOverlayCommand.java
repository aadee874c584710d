/*
 * Sets the alpha overlay of one effect in a storyboard group from a cloned EffectDataModel. The
 * constructor clones the given model and, when one is supplied, an alternate model. executeSync
 * writes the main model's alpha and executeAsync writes the alternate's, and both find the effect
 * by group id and effectIndex through EffectUtils. The command is undoable only when an alternate
 * model exists. It reports the main model as updated and asks for a refresh of that single effect.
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

public class AlphaOverlayCommand
  extends ClipEvent
{
  /**
   * Clone of the alternate model; it stays null when none is passed, which makes isUndoable return
   * false.
   */
  private EffectDataModel altModel;
  private int effectIndex;
  
  public AlphaOverlayCommand(EffectDataModel model, int effectIndex, EffectDataModel altModel)
  {
    try
    {
      // Cloning means later edits to the caller's models do not change what this command writes.
      this.effectDataModel = model.cloneModel();
      if (altModel != null) {
        this.altModel = altModel.cloneModel();
      }
    }
    catch (CloneNotSupportedException e)
    {
      e.printStackTrace();
    }
    this.effectIndex = effectIndex;
  }
  
  @Override
  public boolean isUndoable()
  {
    return this.altModel != null;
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
    event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
    event.effect = effect;
    return event;
  }
  
  @Override
  public boolean executeAsync(TaskContext context)
  {
    QEffect effect = EffectUtils.getEffect(context.getStoryboard(), this.altModel.groupId, this.effectIndex);
    if (effect == null) {
      return false;
    }
    // A zero return from setAlpha counts as success; any other code makes the step fail.
    return EffectUtils.setAlpha(effect, this.altModel.alphaOverlay) == 0;
  }
  
  @Override
  public boolean executeSync(TaskContext context)
  {
    QEffect effect = EffectUtils.getEffect(context.getStoryboard(), this.effectDataModel.groupId, this.effectIndex);
    if (effect == null) {
      return false;
    }
    return EffectUtils.setAlpha(effect, this.effectDataModel.alphaOverlay) == 0;
  }
  
  @Override
  public int getGroupId()
  {
    return this.effectDataModel.groupId;
  }
  
  @Override
  public boolean supportsReload()
  {
    return true;
  }
}
