/*
 * Swaps the source media of two clips. Both are cloned, and the clones exchange source range, trim
 * start, file path and source path, with the time scale reset on each. Each clone is then written
 * back at the storyboard index found from its unique id. Unique ids are not swapped, so each
 * position keeps its identity but plays the other clip's media. On success the callback updates
 * the stream resolution; the task asks for a full reload of clips and effects and a rebuild with
 * no seek target.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.EffectModifyData;
import com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 交换2个剪切片段的原子功能类
 */
public class ClipSwapOperation extends ClipAddTask {
    private ClipModelV2 firstClip;
    private ClipModelV2 secondClip;

    /**
     * 交换2个片段的主要属性
     */
    private void swapAttributes() {
        // The first clip's values are saved before they are overwritten, because the second clip
        // needs them afterwards.
        int tempSrcStart = firstClip.getSrcStart();// 交换 clip 的位置
        int tempSrcLength = firstClip.getSrcLength();

        int tempClipTrimStart = firstClip.getClipTrimStart();
        String tempFilePath = firstClip.getClipFilePath();
        String tempSourceFilePath = firstClip.mClipSourceFilePath;

        firstClip.setSrcStart(secondClip.getSrcStart());
        firstClip.setSrcLength(secondClip.getSrcLength());
        firstClip.setClipTrimStart(secondClip.getClipTrimStart());
        // The trim length is set to the other clip's source length, not its trim length, so each
        // clip's trim covers the whole source length it receives.
        firstClip.setClipTrimLength(secondClip.getSrcLength());
        firstClip.setClipFilePath(secondClip.getClipFilePath());
        firstClip.mClipSourceFilePath = secondClip.mClipSourceFilePath;
        // The time scale is reset to 1.0 on both clips, so any speed change made before the swap
        // is dropped.
        firstClip.setTimeScale(1.0f);

        secondClip.setSrcStart(tempSrcStart);
        secondClip.setSrcLength(tempSrcLength); // 设置trim 开始和长度
        secondClip.setClipTrimStart(tempClipTrimStart);
        secondClip.setClipTrimLength(tempSrcLength);
        secondClip.setClipFilePath(tempFilePath);
        secondClip.mClipSourceFilePath = tempSourceFilePath;
        secondClip.setTimeScale(1.0f);
    }

    @Override
    public boolean executeSync(TaskContext param) {
        return applySwap(param);
    }

    public ClipSwapOperation(ClipModelV2 firstClip, ClipModelV2 secondClip) {
        try {
            // On CloneNotSupportedException the stack trace is printed and one or both fields may
            // stay unset.
            this.firstClip = firstClip.clone();
            this.secondClip = secondClip.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private boolean applySwap(TaskContext param) {
        // The swap changes the stored clones in place, so a second call to applySwap swaps the
        // fields back.
        swapAttributes();
        QStoryboard storyboard = param.getStoryboard();

        // Indices come from unique ids, which swapAttributes leaves unchanged, so each clone goes
        // back to its own position.
        int firstIndex = param.getBackground().indexOfClip(firstClip.getUniqueId());
        int secondIndex = param.getBackground().indexOfClip(secondClip.getUniqueId());

        // Both applies always run, even when the first one does not return 0.
        int firstRes = ClipEditor.applyClipModel(storyboard, firstClip, firstIndex);
        int secondRes = ClipEditor.applyClipModel(storyboard, secondClip, secondIndex);

        // Success needs both of the two applies to return 0.
        boolean ret = firstRes == 0 && secondRes == 0;
        if (ret && getCallback() != null) {
            getCallback().updateStreamResolutionWithTheme(storyboard, true);
        }
        return ret;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List<ChangeEvent> modifyList = new ArrayList<>();
        ClipChangeEvent clipList = new ClipChangeEvent(
                ModifyType.MODIFY_TYPE_NEED_RELOAD, null);
        modifyList.add(clipList);
        modifyList.add(new EffectModifyData(ModifyType.MODIFY_TYPE_NEED_RELOAD,
                null));
        return modifyList;
    }

    @Override
    public int getOpType() {
        return 35;
    }

    @Override
    public boolean executeAsync(TaskContext DataModel) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext DataModel) {
        RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
        event.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        event.seekTime = -1;
        return event;
    }
}
