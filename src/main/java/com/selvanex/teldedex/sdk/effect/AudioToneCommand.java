/*
 * Sets the sound tone of the audio effects in one track group, either for the single effect at
 * startIndex or for every effect in the group. executeSync applies tone and executeAsync restores.
 * For a single effect, restoring writes altTone; for the whole group, it writes back the tones
 * saved in originalModels. Each successful write goes through applyToneToModel, which updates both
 * the storyboard and the model and records the model in changedModels. Both execute methods clear
 * that list first, so getChangeEvents reports only the latest run.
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

public class AudioToneCommand
  extends ClipEvent
{
  /**
   * Models whose tone was set in the latest execute call; the list is rebuilt on each call and
   * read by getChangeEvents.
   */
  private List<EffectDataModel> changedModels = new ArrayList<>();
  private float altTone;
  private boolean applyToAll;
  private List<EffectDataModel> originalModels;
  private boolean reversible;
  private int startIndex;
  private float tone;
  private int trackGroupId;
  
  /**
   * The model's soundTone changes only when setSoundTone reports success, so a failed engine call
   * leaves both the model and changedModels untouched.
   */
  private boolean applyToneToModel(TaskContext context, int index, EffectDataModel model, float soundTone)
  {
    boolean applied = EffectOperator.setSoundTone(context.getStoryboard(), index, this.trackGroupId, soundTone);
    if (applied)
    {
      model.mAudioInfo.soundTone = soundTone;
      this.changedModels.add(model);
    }
    return applied;
  }
  
  /**
   * With restore false the new tone is written; with restore true the earlier one is. In group
   * mode the result is true even if single writes fail. In single mode it is the outcome of the
   * one write, or false when startIndex is past the end of the group, for example startIndex 3
   * with 3 effects.
   */
  private boolean applyTones(TaskContext context, boolean restore)
  {
    List<EffectDataModel> models = context.getSettings().getEffectsByGroup(this.trackGroupId);
    if (this.applyToAll)
    {
      // keep a copy of the current tones so that they can be put back later
      if (!isRestored()) {
        // The snapshot is refreshed only while isRestored() returns false; otherwise the copy from
        // an earlier call is kept, and the restore loop reads it.
        this.originalModels = EffectDataModel.cloneEffectDataLists(models);
      }
      if (!restore)
      {
        for (int i = 0; i < models.size(); i++) {
          applyToneToModel(context, i, models.get(i), this.tone);
        }
      }
      else
      {
        // Restoring walks the saved copy by index, so effect i gets back the tone held by copy i,
        // and the copied models, not the live ones, are added to changedModels.
        for (int i = 0; i < this.originalModels.size(); i++)
        {
          EffectDataModel model = this.originalModels.get(i);
          applyToneToModel(context, i, model, model.mAudioInfo.soundTone);
        }
      }
      return true;
    }
    if (models.size() > this.startIndex)
    {
      float value;
      if (!restore) {
        value = this.tone;
      } else {
        value = this.altTone;
      }
      return applyToneToModel(context, this.startIndex, models.get(this.startIndex), value);
    }
    return false;
  }
  
  @Override
  public boolean isUndoable()
  {
    return this.reversible;
  }
  
  @Override
  public List<BaseTask.ChangeEvent> getChangeEvents()
  {
    List<BaseTask.ChangeEvent> events = new ArrayList<>();
    List<EffectDataModel> models = new ArrayList<>();
    models.addAll(this.changedModels);
    events.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), models));
    return events;
  }
  
  @Override
  public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context)
  {
    RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
    event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ALL;
    return event;
  }
  
  @Override
  public boolean executeAsync(TaskContext context)
  {
    this.changedModels.clear();
    return applyTones(context, true);
  }
  
  @Override
  public boolean executeSync(TaskContext context)
  {
    this.changedModels.clear();
    return applyTones(context, false);
  }
  
  @Override
  public int getGroupId()
  {
    return this.trackGroupId;
  }
  
  public AudioToneCommand(int startIndex, int trackGroupId, float tone, float altTone, boolean applyToAll, boolean reversible)
  {
    this.startIndex = startIndex;
    this.trackGroupId = trackGroupId;
    this.tone = tone;
    this.altTone = altTone;
    this.reversible = reversible;
    this.applyToAll = applyToAll;
  }
}
