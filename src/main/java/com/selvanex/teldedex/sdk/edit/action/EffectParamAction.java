/*
 * Applies an int array of adjustment values to the group 105 effect on one clip or, with
 * applyToAll, on every clip. executeSync pushes applyParams and executeAsync pushes undoParams
 * through applyParams. In apply-to-all undo, each clip's values are restored instead from a backup
 * matched by unique id. applyClipParams attaches the fixed effect asset, writes the values into
 * the model and the storyboard, and records each changed clip for buildModifyList.
 * createRefreshEvent targets the single clip effect when one is found and otherwise refreshes
 * everything.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EffectParamAction extends ClipAddTask {
    private int clipIndex;
    private List<ClipModelV2> backupClips;
    private List<ClipModelV2> modifiedClips = new ArrayList();
    /**
     * Written in order into the clip's adjust params; a null array detaches the effect instead.
     */
    private int[] applyParams;
    private int[] undoParams;
    public boolean applyToAll;
    /**
     * Only set and read through its accessors; nothing else here uses it.
     */
    private boolean needRefresh = false;

    private void writeAdjustParams(ClipModelV2 clipModelV2, int[] params) {
        for (int i = 0; i < params.length; i++) {
            // Writes params[i] into slot i, so params may be shorter than getAdjustParams() but
            // not longer.
            clipModelV2.getAdjustParams()[i].mValue = params[i];
        }
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedRefresh() {
        return this.needRefresh;
    }

    @Override
    public int getOpType() {
        return 16;
    }

    @Override
    public boolean supportsReload() {
        return true;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        this.modifiedClips.clear();
        return applyParams(taskContext, this.applyParams, false);
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        this.modifiedClips.clear();
        return applyParams(taskContext, this.undoParams, true);
    }

    private boolean applyParams(TaskContext taskContext, int[] params, boolean undo) {
        List<ClipModelV2> clipList = taskContext.getBackground().getClipList();
        if (this.applyToAll) {
            int i = 0;
            if (!isRestored()) {
                // Unless restored, the backup is retaken from the live list on each call, before
                // any values change.
                this.backupClips = ClipModelV2.cloneClipModelLists(clipList);
            }
            int index;
            ClipModelV2 clipModelV2;
            if (undo) {
                // restore each clip's saved parameters, matched by unique id
                while (true) {
                    index = i;
                    if (index >= this.backupClips.size()) {
                        break;
                    }
                    clipModelV2 = this.backupClips.get(index);
                    for (ClipModelV2 currentClip : clipList) {
                        if (Objects.equals(currentClip.getUniqueId(), clipModelV2.getUniqueId())) {
                            // The backup's position is used as the storyboard index, while the
                            // model is the live clip with the same id. A backup clip at 2 whose id
                            // is live at 0 gets index 2 with the clip found at 0. Backup clips
                            // with no live match are skipped.
                            applyClipParams(taskContext, index, currentClip, clipModelV2.getAdjustParams2Int());
                            break;
                        }
                    }
                    i = index + 1;
                }
            } else {
                while (true) {
                    index = i;
                    if (index >= clipList.size()) {
                        break;
                    }
                    applyClipParams(taskContext, index, clipList.get(index), params);
                    i = index + 1;
                }
            }
            // Apply-to-all returns true even when applyClipParams fails for some clips.
            return true;
        } else if (clipList.size() <= this.clipIndex) {
            return false;
        } else {
            return applyClipParams(taskContext, this.clipIndex, clipList.get(this.clipIndex), params);
        }
    }

    private boolean applyClipParams(TaskContext taskContext, int clipIndex, ClipModelV2 clipModelV2, int[] params) {
        // The effect asset is set first and must return 0; otherwise the model is untouched and
        // the clip is not recorded.
        if (ClipEditor.setClipEffect(taskContext.getStoryboard(), clipIndex, "assets_android://teldedex/imageeffect/0x4B00000000080001.xyt", 105) == 0) {
            if (params == null) {
                // A null array clears the model data and detaches the effect by setting a null
                // path; the result of that second call is not checked.
                clipModelV2.setAdjustParamData(null);
                ClipEditor.setClipEffect(taskContext.getStoryboard(), clipIndex, null, 105);
            } else {
                // Model values are written before setEffectPropData, so a nonzero result returns
                // false with the model already holding the new values.
                writeAdjustParams(clipModelV2, params);
                if (ClipEditor.setEffectPropData(taskContext.getStoryboard(), clipIndex, 105, clipModelV2.getAdjustParams()) != 0) {
                    return false;
                }
            }
            this.modifiedClips.add(clipModelV2);
            return true;
        }
        return false;
    }

    @Override
    public boolean isTrackable() {
        // Trackable when undo values exist or applyToAll is set; a single-clip action with null
        // undoParams is not trackable.
        return this.undoParams != null ? true : this.applyToAll;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List arrayList = new ArrayList();
        arrayList.add(new com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent(ModifyType.MODIFY_TYPE_UPDATE, this.modifiedClips));
        return arrayList;
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext taskContext) {
        if (this.applyToAll) {
            RefreshEvent refreshEvent = new RefreshEvent();
            refreshEvent.refreshType = RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
            return refreshEvent;
        }
        // When the clip has no group 105 effect at position 0, the refresh widens to all clips and
        // effects.
        QEffect effectByGroup = EffectUtils.getEffectByGroup(taskContext.getStoryboard().getClip(this.clipIndex), 105, 0);
        RefreshEvent refreshEvent2 = new RefreshEvent();
        if (effectByGroup != null) {
            refreshEvent2.refreshType = RefreshType.TYPE_REFRESH_CLIPEFFECT;
            refreshEvent2.clipIndex = this.clipIndex;
            refreshEvent2.effect = effectByGroup;
        } else {
            refreshEvent2.refreshType = RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        }
        return refreshEvent2;
    }

    public EffectParamAction(int clipIndex, int[] applyParams, int[] undoParams, boolean applyToAll) {
        this.clipIndex = clipIndex;
        this.applyToAll = applyToAll;
        this.applyParams = applyParams;
        this.undoParams = undoParams;
    }
}
