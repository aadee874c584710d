/*
 * Repositions or removes layered effects after a clip's playback speed changes. The constructor
 * snapshots, per layer, each effect's clip and its offset inside that clip, and scales the offset
 * by speed relative to the clip's current time scale for the clip at index threshold, or for every
 * clip when reverse is set. executeSync rebuilds start positions from the storyboard's current
 * clip starts. An effect whose scaled offset lies beyond the clip's trimmed length is deleted
 * through EffectDeleteAction and goes to deletedEffects; the others are moved and clamped to the
 * storyboard duration through EffectRangeOperate and go to modifiedEffects. When reverse is false,
 * effects on clips before threshold are left alone.
 */
package com.selvanex.teldedex.sdk.effect.clip;

import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;

import android.text.TextUtils;

import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.util.EffectListHelper;
import com.selvanex.teldedex.sdk.model.editor.IndexInfo;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.effect.LayerInfo;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.theme.ThemeClipHelper;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 变速
 */
public class SpeedEffectProcessor extends ClipAddTask {

    /**
     * Index of the clip whose speed changed; without reverse, effects on earlier clips are skipped
     * and only this clip's offsets are scaled.
     */
    private int threshold;
    private float speed;
    /**
     * When true, offsets on every normal clip are scaled and no clip is skipped by threshold.
     */
    private boolean reverse;
    /**
     * Set by applyRelocated for the effect being handled and read right after by applyWithinClip:
     * the effect's current start and the start it would move to.
     */
    private int lastStartPos;
    private int computedPos;
    /**
     * Per layer, each effect mapped to its snapshot; clipIndex is the clip's index unchanged, or
     * Integer.MIN_VALUE for the theme start clip and Integer.MAX_VALUE for the theme end clip.
     */
    private HashMap<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffectIndex = new HashMap<>();
    private List<EffectDataModel> pendingEffects = new ArrayList<>();
    private List<EffectDataModel> pendingSecondaryEffects = new ArrayList<>();
    private ClipModelV2 headClip;
    private ClipModelV2 tailClip;

    public SpeedEffectProcessor(TaskContext context, int threshold, float speed, boolean reverse) {
        this.threshold = threshold;
        this.speed = speed;
        this.reverse = reverse;
        // Effect positions are read here at construction; clip starts are read again in
        // executeSync from whatever the storyboard then holds.
        buildLayerMap(context);
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        return null;
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public boolean supportUndo() {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        return null;
    }

    @Override
    public int getOperateType() {
        return 28;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        // Both steps run even if the first fails; result only records that one of them did.
        boolean result = true;

        if (!applyLayers(taskContext)) {
            result &= false;
        }

        if (!EffectListHelper.updateLayerEffects(taskContext, layerEffectIndex, pendingEffects, pendingSecondaryEffects, taskContext.getStoryboard().getDuration())) {
            result &= false;
        }

        EffectRangeUtils.mergeModifEffectList(modifiedEffects, pendingEffects);
        EffectRangeUtils.mergeModifEffectList(deletedEffects, pendingSecondaryEffects);

        return result;
    }

    private boolean applyLayers(TaskContext taskContext) {
        if (taskContext == null) {
            return false;
        }

        boolean result = true;
        for (Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> entry : layerEffectIndex.entrySet()) {
            LinkedHashMap<EffectDataModel, IndexInfo> effectInfoLinkedHashMap = entry.getValue();
            LayerInfo layerInfo = entry.getKey();
            for (Map.Entry<EffectDataModel, IndexInfo> map : effectInfoLinkedHashMap.entrySet()) {
                EffectDataModel effect = map.getKey();
                IndexInfo indexInfo = map.getValue();
                if (effect == null || effect.getDestRange() == null || indexInfo == null) {
                    // One incomplete entry stops the pass with false, so the later effects and
                    // layers are not processed.
                    return false;
                }
                int clipIndex = indexInfo.clipIndex;
                boolean previous = result;
                // Theme start effects are only clamped, theme end effects are re-anchored to the
                // end, and effects on normal clips go through the threshold and trim checks.
                if (Integer.MIN_VALUE == clipIndex) {
                    result = previous & clampToDuration(taskContext, effect, indexInfo);
                } else if (Integer.MAX_VALUE == clipIndex) {
                    result = previous & applyEndAnchored(taskContext, effect, indexInfo);
                } else {
                    result = previous & applyRelocated(taskContext, effect, indexInfo);
                }
            }
            // Sorted again after the positions change, so updateLayerEffects gets each layer in
            // the order EffectListHelper.sortEffectMap gives.
            LinkedHashMap<EffectDataModel, IndexInfo> linkedHashMap = EffectListHelper.sortEffectMap(effectInfoLinkedHashMap);
            layerEffectIndex.put(layerInfo, linkedHashMap);
        }

        return result;
    }

    /**
     * 记录各层特效所在的片段及片段内偏移
     */
    private void buildLayerMap(TaskContext taskContext) {
        // A negative threshold or speed leaves the snapshot empty; a speed of 0 passes this check.
        if (taskContext == null || threshold < 0 || speed < 0) {
            return;
        }

        //开头结尾片段
        headClip = ThemeClipHelper.getThemeStartClip(taskContext.getStoryboard());
        tailClip = ThemeClipHelper.getThemeEndClip(taskContext.getStoryboard());

        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layerMap = EffectListHelper.getLayerEffectMap(taskContext);
        if (layerMap == null) {
            return;
        }
        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : layerMap.entrySet()) {
            collectLayerIndexes(taskContext, entry.getValue(), new LayerInfo());
        }
    }

    private void collectLayerIndexes(TaskContext taskContext, LinkedHashMap<EffectDataModel, Integer> curLayerMapList, LayerInfo layerInfo) {
        LinkedHashMap<EffectDataModel, IndexInfo> retLinkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<EffectDataModel, Integer> entry : curLayerMapList.entrySet()) {
            EffectDataModel effectInfo = entry.getKey();
            if (effectInfo == null || effectInfo.getDestRange() == null) {
                continue;
            }
            // 这里记录的是元素原始的起始和结束点
            VeRange destRange = effectInfo.getDestRange();
            // The clip is chosen by the effect's start position only; effects starting on no clip
            // or on an UNKNOWN clip are not recorded and are never changed.
            ClipPosition clipPositionStart = taskContext.getBackground().getClipPosition(destRange.getmPosition());
            if (clipPositionStart == null || ClipModelV2.ClipType.UNKNOWN == clipPositionStart.mClipType) {
                continue;
            }

            // Each recorded effect overwrites this, so the layer key keeps the group id of the
            // last effect recorded.
            layerInfo.groupId = effectInfo.groupId;

            IndexInfo singleIndexInfo = new IndexInfo();
            singleIndexInfo.groupId = effectInfo.groupId;
            singleIndexInfo.engineId = effectInfo.getUniqueId();

            if (ClipModelV2.ClipType.THEME_START == clipPositionStart.mClipType) {
                clipPositionStart.index = 0;
                singleIndexInfo.clipIndex = Integer.MIN_VALUE;
                singleIndexInfo.clipInnerStartPos = destRange.getmPosition();

            } else if (ClipModelV2.ClipType.THEME_END == clipPositionStart.mClipType) {
                clipPositionStart.index = 0;
                singleIndexInfo.clipIndex = Integer.MAX_VALUE;
                // Counted back from the end: duration 10000, tail length 2000 and position 9000
                // give 2000 - 1000 = 1000.
                singleIndexInfo.clipInnerStartPos
                        = tailClip.getClipTrueLength() - (taskContext.getStoryboard().getDuration() - destRange.getmPosition());

            } else if (ClipModelV2.ClipType.NORMAL == clipPositionStart.mClipType) {
                //抹掉在片段开头结束之间，对新计算得到的片段内部偏移产生影响的因素
                int offset = ClipEditor.getClipStartPos(taskContext.getStoryboard(), clipPositionStart.index + (null == headClip ? 0 : 1));

                // The clip index is kept as it is; the offset is measured from the clip's current
                // start (shifted by one for a theme start clip) and then scaled.
                singleIndexInfo.clipIndex = clipPositionStart.index;
                ClipModelV2 modifyClipModel = taskContext.getBackground().getClipAt(destRange.getmPosition());
                singleIndexInfo.clipInnerStartPos = destRange.getmPosition() - offset;
                scaleClipOffset(clipPositionStart, modifyClipModel, singleIndexInfo);
                // engineId is replaced by the clip's unique id, or null when getClipAt finds no
                // clip, and applyWithinClip fails the effect in that case; groupIndex holds the
                // effect's current engine index.
                singleIndexInfo.engineId = null == modifyClipModel ? null : modifyClipModel.getUniqueId();
                singleIndexInfo.groupIndex = EffectUtils.getEffectIndex(taskContext.getStoryboard(), effectInfo.getUniqueId(), singleIndexInfo.groupId);
            }
            retLinkedHashMap.put(effectInfo, singleIndexInfo);
        }
        // Sorted once here and again in applyLayers after positions change.
        LinkedHashMap<EffectDataModel, IndexInfo> linkedHashMap = EffectListHelper.sortEffectMap(retLinkedHashMap);
        layerEffectIndex.put(layerInfo, linkedHashMap);
    }

    private void scaleClipOffset(ClipPosition clipPosition, ClipModelV2 clipModel, IndexInfo indexInfo) {
        if (reverse || clipPosition.index == threshold) {
            // With no clip model the base time scale is taken as 1.
            float speedBase = null == clipModel ? 1 : clipModel.getTimeScale();
            // Divides by speedBase / speed, i.e. scales the offset by speed over the clip's time
            // scale: offset 2000, time scale 1, speed 2 gives 2000 / 0.5 = 4000. A speed of 0
            // makes the divisor infinite or NaN, so the cast gives 0.
            indexInfo.clipInnerStartPos = (int) (indexInfo.clipInnerStartPos / (speedBase / speed));
        }
    }

    private boolean clampToDuration(TaskContext taskContext, EffectDataModel effectDataModel, IndexInfo indexInfo) {
        VeRange destRange = effectDataModel.getDestRange();
        //防止修改位置越界
        boolean result;
        // Ranges other than (0, -1) are cut to end at the duration: position 8000, length 3000 and
        // duration 10000 give length 2000; the engine update runs either way.
        if (destRange.getmPosition() != 0 || destRange.getmTimeLength() != -1) {
            int duration = taskContext.getStoryboard().getDuration();
            if (destRange.getmPosition() + destRange.getmTimeLength() > duration) {
                destRange.setmTimeLength(duration - destRange.getmPosition());
            }
        }
        result = applySingleClip(taskContext, effectDataModel, indexInfo.groupId);

        return result;
    }

    private boolean applySingleClip(TaskContext taskContext, EffectDataModel effectDataModel, int groupId) {
        // Engine index found by unique id and group at call time; only a successful
        // EffectRangeOperate adds the effect to modifiedEffects.
        int efxIndex = EffectUtils.getEffectIndex(taskContext.getStoryboard(), effectDataModel.getUniqueId(), groupId);

        boolean curVar = true;
        EffectRangeOperate rangeModifyAction = new EffectRangeOperate(efxIndex, effectDataModel, null);
        curVar &= rangeModifyAction.execute(taskContext);
        addPrimaryModified(curVar, effectDataModel);

        return curVar;
    }

    private void addPrimaryModified(boolean curVar, EffectDataModel effectDataModel) {
        if (curVar && effectDataModel != null) {
            modifiedEffects.add(effectDataModel);
        }
    }

    private boolean applyRelocated(TaskContext taskContext, EffectDataModel effectDataModel, IndexInfo singleIndexInfo) {
        // Start of the effect's clip in the current storyboard, shifted by one when a theme start
        // clip exists.
        int offset = ClipEditor.getClipStartPos(taskContext.getStoryboard(), singleIndexInfo.clipIndex + (null == headClip ? 0 : 1));

        // Recorded before any change so applyWithinClip can tell whether the effect would actually
        // move.
        lastStartPos = effectDataModel.getDestRange().getmPosition();
        computedPos = offset + singleIndexInfo.clipInnerStartPos;

        // reverse bypasses the threshold test, so effects on every normal clip are checked against
        // their clip's trim length.
        if (reverse) {
            return applyWithinClip(taskContext, effectDataModel, singleIndexInfo);

        } else {
            return applyIfPastThreshold(taskContext, effectDataModel, singleIndexInfo);
        }
    }

    /**
     * Without reverse, only effects on clips at or after threshold are changed; effects on earlier
     * clips report success untouched, neither clamped nor added to modifiedEffects. An empty
     * engineId means no clip was found when the snapshot was taken, and it fails the effect.
     */
    private boolean applyIfPastThreshold(TaskContext taskContext, EffectDataModel effectDataModel, IndexInfo singleIndexInfo) {
        //片段地址为空
        if (TextUtils.isEmpty(singleIndexInfo.engineId)) {
            return false;
        }

        //最低也不用删
        if (singleIndexInfo.clipIndex < threshold) {
            return true;
        }

        return applyWithinClip(taskContext, effectDataModel, singleIndexInfo);
    }

    private boolean applyWithinClip(TaskContext taskContext, EffectDataModel effectDataModel, IndexInfo singleIndexInfo) {
        if (TextUtils.isEmpty(singleIndexInfo.engineId)) {
            return false;
        }

        // Engine clip at the effect's clip index, shifted by one when a theme start clip exists.
        QClip qClip = ClipEditor.getClip(taskContext.getStoryboard(), singleIndexInfo.clipIndex + (null == headClip ? 0 : 1));
        if (qClip == null) {
            return false;
        }

        // The value at key 1 of the engine clip's range property is used as the clip's length
        // after trimming.
        QRange qTrimRange = (QRange) qClip.getProperty(QClip.PROP_CLIP_RANGE);
        if (qTrimRange == null) {
            return false;
        }

        int lengthKey = 1;
        int trimLen = qTrimRange.get(lengthKey);
        // A non-positive length fails the effect without changing it.
        if (trimLen <= 0) {
            return false;
        }

        //超过裁剪后的片段大小，需要从引擎剔除
        if (singleIndexInfo.clipInnerStartPos > trimLen) {
            // The effect is removed instead of moved when its offset exceeds the trimmed length,
            // e.g. a scaled offset of 4000 in a clip trimmed to 3000.
            return applySpeedClip(taskContext, effectDataModel, singleIndexInfo.groupId);
        }

        // When the start would not change, the length is still clamped, but the result of that
        // engine update is ignored and true is returned.
        if (lastStartPos == computedPos) {
            //位置不变，仍需限制长度
            clampToDuration(taskContext, effectDataModel, singleIndexInfo);
            return true;
        }

        // Only the position is set here; clampToDuration then trims the length and pushes the
        // range to the engine.
        effectDataModel.getDestRange().setmPosition(computedPos);

        return clampToDuration(taskContext, effectDataModel, singleIndexInfo);
    }

    private boolean applySpeedClip(TaskContext taskContext, EffectDataModel effectDataModel, int groupId) {
        // Deleted at its current engine index; only a successful EffectDeleteAction adds the
        // effect to deletedEffects.
        int efxIndex = EffectUtils.getEffectIndex(taskContext.getStoryboard(), effectDataModel.getUniqueId(), groupId);

        boolean curVar = true;
        EffectDeleteAction deleteAction = new EffectDeleteAction(efxIndex, effectDataModel);
        curVar &= deleteAction.execute(taskContext);
        addSecondaryModified(curVar, effectDataModel);

        return curVar;
    }

    private void addSecondaryModified(boolean curVar, EffectDataModel effectDataModel) {
        if (curVar && effectDataModel != null) {
            deletedEffects.add(effectDataModel);
        }
    }

    private boolean applyEndAnchored(TaskContext taskContext, EffectDataModel effectDataModel, IndexInfo singleIndexInfo) {
        //是个错误值，使用定位
        if (null == tailClip) {
            // No theme end clip means no anchor, so the effect fails and keeps its range.
            return false;
        }

        int duration = taskContext.getStoryboard().getDuration();
        // New start counted back from the current end: duration 12000, tail length 2000 and offset
        // 1000 give 11000. The length is not clamped on this path.
        int curStartPos = duration - tailClip.getClipTrueLength() + singleIndexInfo.clipInnerStartPos;
        effectDataModel.getDestRange().setmPosition(curStartPos);

        return applySingleClip(taskContext, effectDataModel, singleIndexInfo.groupId);
    }

}
