/*
 * Moves one clip from fromIndex to toIndex in the storyboard, then reconciles the theme
 * transitions and effects that depend on clip order. The constructor snapshots the caller's clip
 * list, and executeSync validates against that snapshot. executeSync then moves the clip, runs a
 * ThemeTransitionOperation whose cross info it merges into its own map, and lets
 * ReverseEffectProcessor relocate effects, storing what changed. buildModifyList reports a sort
 * event, the cross info and the effect changes, and createRefreshEvent asks for a full reopen.
 */
package com.selvanex.teldedex.sdk.edit.action;

import android.util.Log;

import com.selvanex.teldedex.sdk.effect.clip.ReverseEffectProcessor;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.CrossChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.EffectModifyData;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;

import java.util.ArrayList;
import java.util.List;

public class ClipMoveAction extends ClipAddTask {
    /**
     * Deep copy taken in the constructor; it stays null if cloning throws, and executeSync then
     * returns false.
     */
    private List<ClipModelV2> clipList;
    private int fromIndex;
    /**
     * Clone of the moved clip taken before the move; when it is null, buildModifyList sends a
     * reload event instead of a sort event.
     */
    private ClipModelV2 originalClip;
    /**
     * Only stored and returned by isReverseOrder; no other method here reads it.
     */
    private boolean reverseOrder;
    private int toIndex;

    public boolean isReverseOrder() {
        return this.reverseOrder;
    }

    public int getFromIndex() {
        return this.fromIndex;
    }

    public int getToIndex() {
        return this.toIndex;
    }

    private boolean isIndexOutOfRange(int index) {
        return index < 0 || index >= this.clipList.size();
    }

    @Override
    public int getOpType() {
        return 2;
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshType = RefreshType.TYPE_REOPEN;
        return refreshEvent;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        if (this.clipList == null || isIndexOutOfRange(this.fromIndex) || isIndexOutOfRange(this.toIndex)) {
            return false;
        }
        ClipModelV2 toClip;
        boolean result;
        // Built before the move, so it sees the snapshot and both indices as they were.
        ReverseEffectProcessor reverseEffectProcessor = new ReverseEffectProcessor(taskContext, this.clipList, this.fromIndex, this.toIndex);
        ClipModelV2 fromClip = this.clipList.get(this.fromIndex);
        toClip = this.clipList.get(this.toIndex);
        Log.d("\u6d4b\u8bd5\u62c9\u62fd", "operateRun:" + this.fromIndex + "," + this.toIndex);
        // A move onto the same clip, such as fromIndex equal to toIndex, is rejected by comparing
        // unique ids.
        if (fromClip == null || toClip == null || fromClip.getUniqueId().equals(toClip.getUniqueId())) {
            return false;
        }
        try {
            this.originalClip = fromClip.clone();
        } catch (Throwable th) {
        }
        // moveClip counts as successful when it returns 0. The later steps still run when it
        // fails, and any failure clears result through the AND.
        result = true & (ClipEditor.moveClip(taskContext.getStoryboard(), this.fromIndex, this.toIndex) == 0);
        ThemeTransitionOperation themeTransitionOperation = new ThemeTransitionOperation();
        // Runs after the move so it sees the new order; its cross info is merged here and reported
        // later through the CrossChangeEvent in buildModifyList.
        themeTransitionOperation.executeSync(taskContext);
        this.crossInfoMap.putAll(themeTransitionOperation.getCrossInfoMap());
        result &= reverseEffectProcessor.apply(taskContext);
        this.modifiedEffects = reverseEffectProcessor.getModifiedEffects();
        Log.d("Marlo", "getClipList.size():" + taskContext.getBackground().getClipList().size() + ",result:" + result);
        return result;
    }

    public ClipMoveAction(List<ClipModelV2> list, int fromIndex, int toIndex, boolean reverseOrder) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.reverseOrder = reverseOrder;
        if (list != null) {
            try {
                this.clipList = ClipModelV2.cloneClipModelLists(list);
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List arrayList = new ArrayList();
        ClipChangeEvent modifyEvent;
        if (this.originalClip != null) {
            List arrayList2 = new ArrayList();
            arrayList2.add(this.originalClip);
            modifyEvent = new ClipChangeEvent(ModifyType.MODIFY_TYPE_SORT, null);
            // isApplying() picks the direction of the sort event. For a move from 1 to 4 it gives
            // index 4 and mode 1 when true, and index 1 and mode 4 otherwise.
            if (isApplying()) {
                modifyEvent.index = this.toIndex;
                modifyEvent.mode = this.fromIndex;
            } else {
                modifyEvent.index = this.fromIndex;
                modifyEvent.mode = this.toIndex;
            }
        } else {
            modifyEvent = new ClipChangeEvent(ModifyType.MODIFY_TYPE_NEED_RELOAD, null);
        }
        arrayList.add(modifyEvent);
        arrayList.add(new CrossChangeEvent(getCrossInfoMap()));
        // A restored action reports an empty effect change instead of the relocated effects.
        if (!isRestored()) {
            arrayList.add(new EffectModifyData(ModifyType.MODIFY_TYPE_UPDATE, this.modifiedEffects));
        } else {
            arrayList.add(new EffectModifyData(ModifyType.MODIFY_TYPE_UPDATE, null));
        }
        return arrayList;
    }
}
