/*
 * Inserts cloned clips into the storyboard at insertIndex. In silent mode each clip is inserted on
 * its own with a fresh CrossInfo; otherwise the whole list goes through insertClipList, which
 * returns the inserted models and an error message. After a successful insert the callback may
 * update the stream resolution. With withEffects, ThemeTransitionOperation is run again and
 * EffectIndexOperate shifts effects, using a snapshot of the clip list taken before the insert.
 * The refresh event asks for a rebuild that seeks near the clip at the insert position.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.storyboard.QStoryboard;

import android.text.TextUtils;

import com.selvanex.teldedex.sdk.effect.clip.EffectIndexOperate;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.model.ClipInsertResult;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.EffectModifyData;
import com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class ClipInsertOperation extends ClipAddTask {
    /**
     * Holds the clones of the constructor input; after a non-silent insert it is replaced with the
     * list the engine returns.
     */
    private List<ClipModelV2> resultClips;
    private int insertIndex;
    /**
     * 不需要通知功能
     */
    private boolean silent;
    //插入后同时更新转场和特效
    private boolean withEffects;
    //插入的片段都静音
    private boolean muteClips;
    private boolean rebuildEnabled = true;
    /** The inserted clips are copies of clips already in the project (a duplicate). */
    private boolean copy;

    /**
     * Reset to empty by each executeSync and set only when insertClipList returns a result.
     */
    private String errorMsg;

    /**
     * When index is inside the clip count, returns the time from ClipUtils.getClipTimeByIndex at
     * index plus one when a cover exists, then adds 1. For example, index 2 with a cover reads
     * storyboard index 3 and adds 1. When index is at or past the clip count, returns the whole
     * storyboard duration.
     */
    private static int computeDuration(TaskContext dataModel, int index) {
        if (dataModel.getStoryboard().getClipCount() > index) {
            int offset = (CoverSubtitleUtil.getCover(dataModel.getStoryboard()) == null ? 0 : 1);
            return ClipUtils.getClipTimeByIndex(dataModel.getStoryboard(), index
                    + offset) + 1;
        } else {
            return dataModel.getStoryboard().getDuration();
        }
    }

    public List<ClipModelV2> getResultClips() {
        return resultClips;
    }

    public int getInsertIndex() {
        return insertIndex;
    }

    public boolean isCopy() {
        return copy;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }

    public void setRebuildEnabled(boolean rebuildEnabled) {
        this.rebuildEnabled = rebuildEnabled;
    }

    @Override
    public boolean executeAsync(TaskContext model) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext dataModel) {
        RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
        event.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        event.seekTime = computeDuration(dataModel, insertIndex) ;
        return event;
    }

    public boolean isSilent() {
        return silent;
    }

    private boolean applyCrossInfo(int clipIndex, CrossInfo crossInfo, TaskContext param) {
        if(param == null) {
            return false;
        }
        // An empty path is filled with the default transition asset, and that change is written
        // into the CrossInfo object that was passed in.
        if (TextUtils.isEmpty(crossInfo.crossPath)) {
            crossInfo.crossPath = "assets_android://teldedex/transition/0300000000000000.xyt";
        }
        return ClipEditor.setClipCross(param.getStoryboard(), clipIndex, crossInfo);
    }

    @Override
    public boolean executeSync(TaskContext param) {
        errorMsg = "";
        return applyInsert(param);
    }

    public ClipInsertOperation(int insertIndex, List<ClipModelV2> datas, boolean silent,
                               boolean withEffects, boolean muteClip) {
        this.insertIndex = insertIndex;
        // A null list leaves resultClips null, and any throwable during cloning is swallowed.
        if (datas != null) {
            try {
                resultClips = ClipModelV2.cloneClipModelLists(datas);
            } catch (Throwable e) {
            }
        }
        this.silent = silent;
        this.withEffects = withEffects;
        this.muteClips = muteClip;
    }

    private boolean applyInsert(TaskContext param) {
        EffectIndexOperate op = null;
        if (withEffects) {
            // The clip list is cloned before anything is inserted, so EffectIndexOperate sees the
            // layout as it was before the insert.
            op = new EffectIndexOperate(param,
                    ClipModelV2.cloneClipModelLists(param.getBackground().getClips()), resultClips, insertIndex);
        }
        boolean ret = true;
        QStoryboard storyboard = param.getStoryboard();
        // Silent mode inserts each clip with insertClipModel at insertIndex - 1 and applies a new
        // CrossInfo at insertIndex. Both results are ignored, so ret stays true, and muteClips is
        // not applied on this path.
        if (isSilent()) {
            for (ClipModelV2 clip : resultClips) {
                ClipEditor.insertClipModel(storyboard, insertIndex - 1, clip);
                clip.setCrossInfo(new CrossInfo());
                applyCrossInfo(insertIndex, clip.getCrossInfo(), param);
            }
        } else {
            if (muteClips) {
                for (ClipModelV2 clip : resultClips) {
                    // Mute is set on the models before insertion, so the engine receives clips
                    // that are already muted.
                    clip.setMute(true);
                }
            }
            ClipInsertResult clipInsertResult = ClipEditor.insertClipList(storyboard, resultClips, insertIndex);
            // A null result leaves ret true and keeps the cloned list; an empty returned list
            // makes ret false.
            if (clipInsertResult != null) {
                resultClips = clipInsertResult.getClipModelList();
                ret = (resultClips.size() > 0);
                errorMsg = clipInsertResult.getErrorMsg().toString();
            }
        }

        // The resolution update is skipped for silent inserts, for failed inserts, and when no
        // callback is set.
        if (ret && !silent && getCallback() != null) {
            getCallback().updateStreamResolutionWithTheme(storyboard, true);
        }

        // Transitions are refreshed after a successful insert and their changes merged into this
        // task's map; ret then reflects op.apply.
        if (ret && withEffects && op != null) {
            ThemeTransitionOperation transitionOp = new ThemeTransitionOperation();
            transitionOp.executeSync(param);
            this.crossInfoMap.putAll(transitionOp.getCrossInfoMap());
            ret = op.apply(param);
            // These effect models are what buildModifyList and getEffectModels report; they stay
            // unset unless the withEffects branch ran.
            modifiedEffects = op.getEffectModels();
        }

        return ret;
    }

    @Override
    public boolean isTrackable() {
        // Defaults to true and can only be changed through setRebuildEnabled.
        return rebuildEnabled;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List<ChangeEvent> modifyList = new ArrayList<>();
        EffectModifyData effectModifyData;
        // Both branches ask for a clip reload. A normal run also reports the effects that op
        // changed; a restored run sends an EffectModifyData without data.
        if (!isRestored()) {
            ClipChangeEvent clipList = new ClipChangeEvent(ModifyType.MODIFY_TYPE_NEED_RELOAD, null);
            modifyList.add(clipList);
            effectModifyData = new EffectModifyData(ModifyType.MODIFY_TYPE_UPDATE, modifiedEffects);
            modifyList.add(effectModifyData);
        } else {
            // 专门用于恢复时，所以只需要通知替换就可以了
            ClipChangeEvent clipList = new ClipChangeEvent(ModifyType.MODIFY_TYPE_NEED_RELOAD, null);
            modifyList.add(clipList);
            effectModifyData = new EffectModifyData();
            modifyList.add(effectModifyData);
        }
        return modifyList;
    }

    @Override
    public int getOpType() {
        return 0;
    }

    @Override
    public List<EffectDataModel> getEffectModels() {
        return modifiedEffects;
    }

    @Override
    public boolean canRebuild() {
        // Always false, whatever the flags are.
        return false;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
