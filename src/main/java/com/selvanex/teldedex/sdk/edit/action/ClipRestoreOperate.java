/*
 * Removes a clip from the storyboard; AddEndClipOperate uses it as its undo. executeSync deletes
 * the clip at index by its unique id, then reruns the theme transition step and a
 * ClipDelOpTransEffect pass. Those passes collect cross info and modified and deleted effects into
 * inherited fields, which buildModifyList turns into change events. executeAsync does nothing and
 * returns false.
 */
package com.selvanex.teldedex.sdk.edit.action;

import com.selvanex.teldedex.sdk.effect.clip.ClipDelOpTransEffect;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.EffectModifyData;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.BaseTask.CrossChangeEvent;

import java.util.ArrayList;
import java.util.List;

public class ClipRestoreOperate extends ClipAddTask {

    private int index;
    /**
     * Cloned copy of the clip to remove. It is null when cloning threw, which makes doRestore fail
     * and buildModifyList emit a reload event.
     */
    private ClipModelV2 clip;

    public ClipModelV2 getClip() {
        return clip;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean executeSync(TaskContext ctx) {
        return doRestore(ctx);
    }

    @Override
    public boolean executeAsync(TaskContext ctx) {
        return false;
    }

    @Override
    public int getOpType() {
        return 1;
    }

    public ClipRestoreOperate(int index, ClipModelV2 clip) {
        this.index = index;
        try {
            this.clip = clip.clone();
        } catch (Throwable throwable) {
        }
    }

    private boolean doRestore(TaskContext ctx) {
        // A negative index or a clip that could not be cloned aborts before the storyboard is
        // touched.
        if (index < 0 || clip == null) return false;
        // The clip list is cloned before the delete, so the transition effect pass sees the list
        // as it was with the clip still present.
        ClipDelOpTransEffect clipDelOpTransEffect = new ClipDelOpTransEffect(ctx, ClipModelV2.
                cloneClipModelLists(ctx.getBackground().getClipList()), clip, index);
        // deleteClip returning 0 counts as success; the follow-up passes run only then.
        boolean delFlag = ClipEditor.deleteClip(ctx.getStoryboard(), index, clip.getUniqueId()) == 0;
        boolean res = true;
        res &= delFlag;
        if (res) {
            ThemeTransitionOperation theme = new ThemeTransitionOperation();
            theme.apply(ctx);
            // Cross info from the theme pass is merged into this operation's map, which
            // buildModifyList reports.
            crossInfoMap.putAll(theme.getCrossInfoMap());
            clipDelOpTransEffect.apply(ctx);
            modifiedEffects = clipDelOpTransEffect.getModifiedEffects();
            deletedEffects = clipDelOpTransEffect.getDeletedEffects();
        }
        return res;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List<ChangeEvent> modifyDataList = new ArrayList<>();
        if (clip != null) {
            List<ClipModelV2> clips = new ArrayList<>();
            clips.add(clip);
            ChangeEvent modifyData = null;
            // While not applying, the clip is reported as deleted; while applying, it is reported
            // as added back at index.
            if (!isApplying()) {
                modifyData = new ClipChangeEvent(ModifyType.MODIFY_TYPE_DEL, clips);
            } else {
                modifyData = new ClipChangeEvent(ModifyType.MODIFY_TYPE_ADD, clips);
                ((ClipChangeEvent) modifyData).index = index;
            }
            modifyDataList.add(modifyData);
        } else {
            modifyDataList.add(new ClipChangeEvent(ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        }
        modifyDataList.add(new CrossChangeEvent(getCrossInfoMap()));
        EffectModifyData clipEffect = null;
        // Effect deletions and updates are reported only when not restored; otherwise an empty
        // EffectModifyData is added.
        if (!isRestored()) {
            modifyDataList.add(new EffectModifyData(ModifyType.MODIFY_TYPE_DEL, deletedEffects));
            clipEffect = new EffectModifyData(ModifyType.MODIFY_TYPE_UPDATE, modifiedEffects);
        } else {
            clipEffect = new EffectModifyData();
        }
        modifyDataList.add(clipEffect);

        return modifyDataList;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext ctx) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        return refreshEvent;
    }


}
