/*
 * Undoable task that sets a new length on one clip or on every eligible clip, working on a cloned
 * list of clip models. applyTrim updates each eligible engine clip through ClipEditor and copies
 * the trim length and real source duration into the matching model. It then reapplies all theme
 * transitions. When withRefresh is set, it also runs ClipRangeTransEffect and collects that
 * effect's deleted and modified effects. getClips exposes the updated clone list. The task asks
 * for a clip reload plus an effect update and a rebuild refresh.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.teldedex.sdk.effect.clip.ClipRangeTransEffect;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class ClipTrimOperation extends ClipAddTask {
    private boolean applyAll;
    private List<ClipModelV2> clips;
    private int mode;
    private int trimLength;
    private boolean withRefresh;
    private int clipIndex;

    public ClipTrimOperation(int clipIndex, List<ClipModelV2> list, int trimLength, boolean applyAll, int mode, boolean withRefresh) {
        this.clipIndex = clipIndex;
        this.trimLength = trimLength;
        this.applyAll = applyAll;
        this.mode = mode;
        this.withRefresh = withRefresh;
        if (list != null) {
            try {
                this.clips = ClipModelV2.cloneClipModelLists(list);
            } catch (Throwable ignored) {
            }
        }
    }

    private boolean applyTrim(TaskContext context) {
        ClipRangeTransEffect effectUpdater;
        if (this.withRefresh) {
            // The updater receives this.clips itself, which is the same list that trimClip updates
            // before the updater's executeSync runs.
            effectUpdater = new ClipRangeTransEffect(context, this.clipIndex, this.clips, this.trimLength, this.applyAll);
        } else {
            effectUpdater = null;
        }
        boolean success = true;
        QStoryboard storyboard = context.getStoryboard();
        // Loop indices serve as both model index and storyboard clip index, so the clone list and
        // the storyboard must line up. Null models and end-clip-film models are skipped.
        if (this.applyAll) {
            for (int i = 0; i < this.clips.size(); i++) {
                ClipModelV2 clipModel = this.clips.get(i);
                if (clipModel != null && !clipModel.isEndClipFilm()) {
                    trimClip(i, storyboard);
                }
            }
        } else {
            trimClip(this.clipIndex, storyboard);
        }
        ThemeTransitionOperation themeTransitionOperation = new ThemeTransitionOperation();
        themeTransitionOperation.applyAllTransitions(context);
        this.crossInfoMap.putAll(themeTransitionOperation.getCrossInfoMap());
        if (effectUpdater != null) {
            // success is still true at this point, so it ends up equal to the updater's result.
            // trimClip outcomes never affect it.
            success = true & effectUpdater.executeSync(context);
            this.deletedEffects.addAll(effectUpdater.getDeletedEffects());
            this.modifiedEffects.addAll(effectUpdater.getModifiedEffects());
        }
        return success;
    }

    // Only non-video clips get the new length.
    private void trimClip(int clipIndex, QStoryboard storyboard) {
        QClip clip = ClipEditor.getClip(storyboard, clipIndex);
        // get(clipIndex) requires a non-null clone list that contains clipIndex.
        ClipModelV2 clipModel = this.clips.get(clipIndex);
        if (clip != null && clipModel != null && !clipModel.isVideo()) {
            // After the engine update, the model records the trim length, and the clip's real
            // video duration becomes its source length, so model and engine clip stay in step.
            ClipEditor.updateClipLength(clip, this.trimLength);
            clipModel.setClipTrimLength(this.trimLength);
            clipModel.setSrcLength(clip.getRealVideoDuration());
        }
    }

    public int getClipIndex() {
        return this.clipIndex;
    }

    public List<ClipModelV2> getClips() {
        return this.clips;
    }

    public int getTrimLength() {
        return this.trimLength;
    }

    public boolean isApplyAll() {
        return this.applyAll;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public List<BaseTask.ChangeEvent> buildModifyList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        arrayList.add(new BaseTask.EffectModifyData());
        return arrayList;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return false;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        return applyTrim(context);
    }

    @Override
    public int getOpType() {
        return 12;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        return refreshEvent;
    }
}
