/*
 * Updates the mosaic settings of one effect in the storyboard and mirrors them into a cloned
 * model. executeSync applies mosaicInfo and executeAsync applies altMosaicInfo, both through
 * applyMosaic. The command is undoable only when an alternate was given. Change events report the
 * cloned model, and the refresh targets the single effect found by group id and effectIndex.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.MosaicInfo;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class MosaicCommand
  extends ClipEvent
{
  private int effectIndex;
  private MosaicInfo mosaicInfo;
  private MosaicInfo altMosaicInfo;
  
  /**
   * Returns false at once when the model is missing. On a zero result from updateMosaic, the model
   * receives a new MosaicInfo built from info rather than the info object itself.
   */
  private boolean applyMosaic(TaskContext context, MosaicInfo info)
  {
    if (this.effectDataModel == null) {
      return false;
    }
    int result = EffectOperator.updateMosaic(context.getStoryboard(), getGroupId(), this.effectIndex, info);
    if (result == 0)
    {
      this.effectDataModel.mMosaicInfo = new MosaicInfo(info);
      return true;
    }
    return false;
  }
  
  @Override
  public boolean isUndoable()
  {
    return this.altMosaicInfo != null;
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
    RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
    event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
    event.effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.effectIndex);
    return event;
  }
  
  @Override
  public boolean executeAsync(TaskContext context)
  {
    return applyMosaic(context, this.altMosaicInfo);
  }
  
  @Override
  public boolean executeSync(TaskContext context)
  {
    return applyMosaic(context, this.mosaicInfo);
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
  
  /**
   * Clones are taken in order: model, then mosaicInfo, then altMosaicInfo. A Throwable at any step
   * is swallowed and leaves the later fields null, so a missing alternate also means the command
   * is not undoable.
   */
  public MosaicCommand(int effectIndex, EffectDataModel model, MosaicInfo mosaicInfo, MosaicInfo altMosaicInfo)
  {
    this.effectIndex = effectIndex;
    try
    {
      this.effectDataModel = model.cloneModel();
      this.mosaicInfo = mosaicInfo.clone();
      if (altMosaicInfo != null) {
        this.altMosaicInfo = altMosaicInfo.clone();
      }
    }
    catch (Throwable e) {}
  }
}
