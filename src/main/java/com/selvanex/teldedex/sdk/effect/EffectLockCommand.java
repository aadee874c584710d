/*
 * Records a lock or unlock of one effect without changing the storyboard. executeSync only keeps a
 * reference to the context's storyboard. createRefreshEvent then uses that reference to look up
 * the effect and emit a lock or unlock refresh, chosen by the locked flag. The command is never
 * undoable and reports no change events.
 */
package com.selvanex.teldedex.sdk.effect;

import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.List;

public class EffectLockCommand
  extends ClipEvent
{
  int effectIndex;
  boolean locked;
  /**
   * Stays null until executeSync runs; createRefreshEvent looks the effect up in it, so the
   * refresh must come after executeSync.
   */
  QStoryboard storyboard = null;
  
  public EffectLockCommand(EffectDataModel effectDataModel, int effectIndex, boolean locked)
  {
    // The model is kept as passed rather than cloned, so getGroupId reads its groupId at call
    // time.
    this.effectDataModel = effectDataModel;
    this.effectIndex = effectIndex;
    this.locked = locked;
  }
  
  @Override
  public boolean isUndoable()
  {
    return false;
  }
  
  @Override
  public List<BaseTask.ChangeEvent> getChangeEvents()
  {
    return null;
  }
  
  @Override
  public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context)
  {
    RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
    event.effect = EffectUtils.getEffect(this.storyboard, getGroupId(), this.effectIndex);
    if (isLocked()) {
      event.refreshType = RefreshHandler.RefreshType.TYPE_LOCK_EFFECT;
    } else {
      event.refreshType = RefreshHandler.RefreshType.TYPE_UNLOCK_EFFECT;
    }
    return event;
  }
  
  @Override
  public boolean executeAsync(TaskContext context)
  {
    return true;
  }
  
  @Override
  public boolean executeSync(TaskContext context)
  {
    this.storyboard = context.getStoryboard();
    return true;
  }
  
  @Override
  public int getGroupId()
  {
    return this.effectDataModel.groupId;
  }
  
  public boolean isLocked()
  {
    return this.locked;
  }
}
