/*
 * Splits one storyboard clip in two at a given position. executeSync shortens the engine clip in
 * place to form the first part. It clones the clip's background model, gives the clone the
 * remaining source and trim ranges as the second part, and inserts it right after the first
 * through ClipInsertOperation. It then gives the first part a transition, lets
 * ThemeTransitionOperation recompute transitions and runs ThemeHeadTailAligner, collecting cross
 * infos and effect changes into the inherited collections. The split index must address the same
 * clip in both the background clip list and the storyboard.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.base.QRange;
import teldedex.engine.base.QUtils;
import teldedex.engine.clip.QClip;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.sdk.effect.clip.ThemeHeadTailAligner;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

public class SplitClipOp extends ClipAddTask {
    /**
     * Boundary positions from the caller; each is mapped through the clip's time scale by
     * QUtils.convertPosition before any range is computed.
     */
    private int rangeEnd;
    private int rangeMid;
    private int rangeStart;
    /**
     * Index of the clip being split, used against both the background clip list and the
     * storyboard; the second part is inserted at splitIndex + 1.
     */
    private int splitIndex;

    @Override
    public int getTaskType() {
        return 11;
    }

    public int getSplitIndex() {
        return this.splitIndex;
    }

    // Falls back to the default transition when the clip has none.
    private boolean applyDefaultCross(QClip qClip, CrossInfo crossInfo) {
        // The path is written into the passed CrossInfo itself, so the caller's model ends up
        // holding the same default path that is set on the clip.
        if (TextUtils.isEmpty(crossInfo.crossPath)) {
            crossInfo.crossPath = "assets_android://teldedex/transition/0300000000000000.xyt";
        }
        return ClipUtils.setCrossInfo(qClip, crossInfo);
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        // Created before any clip is touched, but run only at the end, after insertion and
        // transitions, whatever their outcome.
        ThemeHeadTailAligner themeHeadTailAligner = new ThemeHeadTailAligner(taskContext, this.splitIndex, this.rangeStart, this.rangeMid, this.rangeEnd);
        Log.i("xsj", "split ===> " + this.splitIndex);
        ClipModelV2 sourceModel = null;
        // Any failure while cloning, including an index outside the background list, leaves
        // sourceModel null, so the split stops before the engine clip is modified.
        try {
            sourceModel = taskContext.getBackground().getClips().get(this.splitIndex).clone();
        } catch (Throwable e) {
        }
        if (sourceModel == null) {
            return false;
        }
        QClip clip = taskContext.getStoryboard().getClip(this.splitIndex);
        QRange qRange = (QRange) clip.getProperty(QClip.PROP_CLIP_SRC_RANGE);
        int srcStart;
        int srcEnd;
        // A negative source length marks an open-ended source and is kept as -1 so the second part
        // stays open-ended too. Example: start 1000 and length 10000 give srcEnd 11000.
        if (qRange != null) {
            srcStart = qRange.get(0);
            int srcLength = qRange.get(1);
            srcEnd = srcLength < 0 ? -1 : srcLength + srcStart;
        } else {
            srcEnd = 0;
            srcStart = 0;
        }
        QRange qRange2 = (QRange) clip.getProperty(QClip.PROP_CLIP_RANGE);
        int trimStart = qRange2 != null ? qRange2.get(0) : 0;
        float floatValue = ((Float) clip.getProperty(QClip.PROP_CLIP_TIME_SCALE)).floatValue();
        int convertPosition = QUtils.convertPosition(this.rangeStart, floatValue, true);
        int convertPosition2 = QUtils.convertPosition(this.rangeMid, floatValue, true);
        int convertPosition3 = QUtils.convertPosition(this.rangeEnd, floatValue, true);
        int convertPosition4 = QUtils.convertPosition(trimStart, floatValue, true);
        // First part keeps the original clip, shortened up to the split point.
        int firstLength = convertPosition - convertPosition2;
        // Adds the converted trim start so the source range still covers firstLength after the
        // trimmed head. Example: srcStart 1000, firstLength 3000 and converted trim start 500 give
        // the source range [1000, 3500].
        int firstSrcLength = firstLength + convertPosition4;
        ClipEditor.setSrcRange(clip, srcStart, firstSrcLength);
        // Converts back with the opposite direction flag of QUtils.convertPosition to get a trim
        // length in the clip's own units.
        int firstTrimLength = QUtils.convertPosition(firstLength, floatValue, false);
        ClipEditor.setTrimRange(clip, trimStart, firstTrimLength);
        Log.i("xsj", "分割第一段 src range : [" + srcStart + ", " + firstSrcLength + "]");
        Log.i("xsj", "分割第一段 trim range : [" + trimStart + ", " + firstTrimLength + "]");
        List<ClipModelV2> arrayList = new ArrayList<>();
        int insertIndex = this.splitIndex;
        // The second source range starts exactly where the first one ends. With the numbers above:
        // 1000 + 3000 + 500 = 4500, and with srcEnd 11000 its length is 6500.
        int secondSrcStart = firstLength + srcStart + convertPosition4;
        int secondSrcLength;
        if (srcEnd < 0) {
            secondSrcLength = -1;
        } else {
            secondSrcLength = srcEnd - secondSrcStart;
        }
        int secondTrimLength;
        boolean isPipScene;
        try {
            ClipModelV2 secondModel = sourceModel.clone();
            secondModel.setSoundToneReal((Float) clip.getProperty(12331));
            secondModel.setSrcStart(secondSrcStart);
            secondModel.setSrcLength(secondSrcLength);
            secondModel.setClipTrimStart(0);
            // Covers the distance between the converted end and start boundaries, converted with
            // the reciprocal of the time scale; the trim starts at 0.
            secondTrimLength = QUtils.convertPosition(convertPosition3 - convertPosition, 1.0f / floatValue, true);
            secondModel.setClipTrimLength(secondTrimLength);
            arrayList.add(secondModel);
            isPipScene = secondModel.isPipScene();
            Log.i("xsj", "分割第二段 src range : [" + secondSrcStart + ", " + secondSrcLength + "]");
            Log.i("xsj", "分割第二段 trim range : [0, " + secondTrimLength + "]");
        } catch (CloneNotSupportedException e2) {
            e2.printStackTrace();
            return false;
        }
        // Inserts the second part directly after the shortened clip; the transition step and the
        // pip range rewrite below run only if this succeeded.
        boolean inserted = new ClipInsertOperation(insertIndex + 1, arrayList, isPipScene, false, false).executeSync(taskContext);
        // The first part's model gets a fresh CrossInfo, which applyDefaultCross fills and applies
        // to the engine clip; it is recorded under the model's unique id.
        sourceModel.setCrossInfo(new CrossInfo());
        applyDefaultCross(clip, sourceModel.getCrossInfo());
        this.crossInfoMap.put(sourceModel.getUniqueId(), sourceModel.getCrossInfo());
        // When the inserted model is a pip scene, the computed source and trim ranges are written
        // again directly onto the inserted engine clip.
        if (isPipScene && inserted) {
            QClip secondClip = taskContext.getStoryboard().getClip(this.splitIndex + 1);
            ClipEditor.setSrcRange(secondClip, secondSrcStart, secondSrcLength);
            ClipEditor.setTrimRange(secondClip, 0, secondTrimLength);
        }
        Log.i("xsj", "split <=== " + this.splitIndex);
        if (inserted) {
            ThemeTransitionOperation themeTransitionOperation = new ThemeTransitionOperation();
            themeTransitionOperation.executeSync(taskContext);
            this.crossInfoMap.putAll(themeTransitionOperation.getCrossInfoMap());
        }
        // The aligner runs even when insertion failed. The split reports success only if both
        // succeeded, and the aligner's effect changes are merged either way.
        inserted = themeHeadTailAligner.executeSync(taskContext) & inserted;
        this.modifiedEffects.addAll(themeHeadTailAligner.getModifiedEffects());
        this.deletedEffects.addAll(themeHeadTailAligner.getDeletedEffects());
        return inserted;
    }

    public SplitClipOp(int splitIndex, int rangeStart, int rangeMid, int rangeEnd) {
        this.splitIndex = splitIndex;
        this.rangeStart = rangeStart;
        this.rangeMid = rangeMid;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public boolean supportUndo() {
        return true;
    }

    @Override
    public List<ChangeEvent> getChangeEvents() {
        List<ChangeEvent> arrayList = new ArrayList<>();
        // Reports a single clip change that needs a reload and carries no model list.
        arrayList.add(new ClipChangeEvent(ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        return arrayList;
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshType = RefreshType.TYPE_REBUILD;
        return refreshEvent;
    }
}
