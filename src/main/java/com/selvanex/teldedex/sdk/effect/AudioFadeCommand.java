/*
 * Turns the fade-in or fade-out flag of one audio effect on or off and pushes the change to the
 * storyboard. The fadeIn field picks which flag is changed. executeSync applies the forward value
 * and executeAsync applies its opposite, so the two calls set the flag in opposite directions.
 * runFade updates the cloned model first, then asks EffectOperator to update the fade using a
 * length taken from the effect's destination range. If the engine returns nonzero, the flag is
 * reverted.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class AudioFadeCommand
  extends ClipEvent
{
  private int effectIndex;
  private boolean fadeIn;
  private boolean forward;
  
  /**
   * Writes enabled into isFadeIn when fadeIn is true, otherwise into isFadeOut; the other flag is
   * left unchanged.
   */
  private void setFadeFlag(boolean enabled)
  {
    if (this.fadeIn) {
      this.effectDataModel.mAudioInfo.isFadeIn = enabled;
    } else {
      this.effectDataModel.mAudioInfo.isFadeOut = enabled;
    }
  }
  
  @Override
  public boolean executeSync(TaskContext context)
  {
    return runFade(context, this.forward);
  }
  
  /**
   * Returns false without changing anything when the model, its destination range or its audio
   * info is missing.
   */
  private boolean runFade(TaskContext context, boolean enabled)
  {
    if ((this.effectDataModel != null) && (this.effectDataModel.getDestRange() != null) && (this.effectDataModel.mAudioInfo != null))
    {
      setFadeFlag(enabled);
      int length = this.effectDataModel.getDestRange().getmTimeLength();
      if (length < 0) {
        // open-ended range: runs up to the end of the storyboard
        length = context.getStoryboard().getDuration() - this.effectDataModel.getDestRange().getmPosition();
      }
      // Clamps a range positioned past the storyboard end to zero instead of a negative length;
      // for example, duration 5000 and position 6000 give -1000, which is stored as 0.
      if (length < 0) {
        length = 0;
      }
      if (EffectOperator.updateAudioFade(context.getStoryboard(), this.effectIndex, getGroupId(), this.fadeIn, enabled, length) != 0)
      {
        // the engine rejected the change, so the model flag is put back
        setFadeFlag(!enabled);
        return false;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Any Throwable thrown while cloning is swallowed, so effectDataModel stays null if cloning
   * fails and runFade then returns false.
   */
  public AudioFadeCommand(int effectIndex, boolean fadeIn, boolean forward, EffectDataModel model)
  {
    this.effectIndex = effectIndex;
    this.fadeIn = fadeIn;
    this.forward = forward;
    try
    {
      this.effectDataModel = model.cloneModel();
    }
    catch (Throwable e) {}
  }
  
  @Override
  public boolean isUndoable()
  {
    return true;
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
  public boolean isReady()
  {
    return false;
  }
  
  @Override
  public boolean canSwapStoryboard()
  {
    return false;
  }
  
  @Override
  public boolean executeAsync(TaskContext context)
  {
    return runFade(context, !this.forward);
  }
  
  @Override
  public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context)
  {
    RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
    event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ALL;
    return event;
  }
  
  @Override
  public int getGroupId()
  {
    return this.effectDataModel.groupId;
  }
}
