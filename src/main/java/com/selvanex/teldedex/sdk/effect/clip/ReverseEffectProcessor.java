/*
 * Moves layered effects along with a clip that is dragged from startIndex to endIndex. The
 * constructor records, per layer, which clip each effect starts on and how far into that clip it
 * starts; the clip index is remapped to where that clip lands after the move, and theme start and
 * theme end clips are held apart by sentinel indexes. executeSync rebuilds each effect's start
 * from the storyboard's current clip start positions, clamps its length to the storyboard
 * duration, pushes the new range to the engine with EffectRangeOperate and collects it in
 * modifiedEffects. EffectListHelper.updateLayerEffects then handles the layers, and its two lists
 * are merged into modifiedEffects and deletedEffects.
 */
package com.selvanex.teldedex.sdk.effect.clip;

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
 * 片段移动后重新定位分层特效
 */
public class ReverseEffectProcessor extends ClipAddTask {

    private List<ClipModelV2> clipList;
    private int startIndex;
    private int endIndex;
    /**
     * Per layer, each effect mapped to its snapshot: clipIndex (the remapped clip index,
     * Integer.MIN_VALUE for the theme start clip or Integer.MAX_VALUE for the theme end clip),
     * clipInnerStartPos and group ids; filled by the constructor and re-sorted per layer in
     * applyLayers.
     */
    private HashMap<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffectIndex = new HashMap<>();
    /**
     * Handed to EffectListHelper.updateLayerEffects and afterwards merged into modifiedEffects;
     * pendingSecondaryEffects is merged into deletedEffects the same way.
     */
    private List<EffectDataModel> pendingEffects = new ArrayList<>();
    private List<EffectDataModel> pendingSecondaryEffects = new ArrayList<>();
    /**
     * Read once in the constructor: headClip only decides whether storyboard clip indexes are
     * shifted by one, and tailClip anchors effects that start on the theme end clip.
     */
    private ClipModelV2 headClip;
    private ClipModelV2 tailClip;

    public ReverseEffectProcessor(TaskContext context, List<ClipModelV2> clipList, int startIndex, int endIndex) {
        this.clipList = clipList;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // The snapshot reads effect positions from the storyboard as it is at construction, while
        // clip start positions are read again when executeSync runs.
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
        return 23;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        // Both steps run even when the first one fails; result only records that some step failed.
        boolean result = true;
        if (!applyLayers(taskContext)) {
            result &= false;
        }
        // Works on the layer maps as re-sorted by applyLayers, with the storyboard duration read
        // at this point.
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
        // Replacing a layer's value with put inside this loop keeps the same key, so the HashMap
        // is not structurally changed and the iteration stays valid.
        for (Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> entry : layerEffectIndex.entrySet()) {
            LinkedHashMap<EffectDataModel, IndexInfo> effectInfoLinkedHashMap = entry.getValue();
            LayerInfo layerInfo = entry.getKey();
            for (Map.Entry<EffectDataModel, IndexInfo> map : effectInfoLinkedHashMap.entrySet()) {
                EffectDataModel effect = map.getKey();
                IndexInfo indexInfo = map.getValue();
                // A single incomplete entry ends the whole pass with false, leaving the later
                // effects and layers unmoved.
                if (effect == null || effect.getDestRange() == null || indexInfo == null) {
                    return false;
                }
                int clipIndex = indexInfo.clipIndex;
                boolean previous = result;
                // Theme start effects keep their position and only get their length clamped, theme
                // end effects are re-anchored to the end, and all others are placed at their
                // clip's new start plus the recorded offset.
                if (Integer.MIN_VALUE == clipIndex) {
                    result = previous & clampToDuration(taskContext, effect, indexInfo);
                } else if (Integer.MAX_VALUE == clipIndex) {
                    result = previous & applyEndAnchored(taskContext, effect, indexInfo);
                } else {
                    result = previous & applyRelocated(taskContext, effect, indexInfo);
                }
            }
            // The sorted copy replaces the layer's map, so updateLayerEffects sees the effects in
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
        if (taskContext == null || clipList == null) {
            return;
        }
        // Only the upper bound is checked; when either index is past the last clip nothing is
        // recorded and executeSync has no effects to move.
        if (Math.max(startIndex, endIndex) >= clipList.size()) {
            return;
        }

        //开头结尾片段
        headClip = ThemeClipHelper.getThemeStartClip(taskContext.getStoryboard());
        tailClip = ThemeClipHelper.getThemeEndClip(taskContext.getStoryboard());

        // modifiedEffects and deletedEffects come from ClipAddTask; they start empty for this
        // task, as does the layer map.
        modifiedEffects.clear();
        deletedEffects.clear();
        layerEffectIndex.clear();

        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layerMap = EffectListHelper.getLayerEffectMap(taskContext);
        if (layerMap == null) {
            return;
        }
        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : layerMap.entrySet()) {
            // Each layer gets a fresh LayerInfo, whose groupId collectLayerIndexes sets from the
            // effects it records.
            collectLayerIndexes(taskContext, entry.getValue(), new LayerInfo());
        }
    }

    private void collectLayerIndexes(TaskContext taskContext, LinkedHashMap<EffectDataModel, Integer> curLayerMapList, LayerInfo layerInfo) {
        if (taskContext == null || curLayerMapList == null) {
            return;
        }
        LinkedHashMap<EffectDataModel, IndexInfo> retLinkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<EffectDataModel, Integer> entry : curLayerMapList.entrySet()) {
            EffectDataModel effectInfo = entry.getKey();
            if (effectInfo == null || effectInfo.getDestRange() == null) {
                continue;
            }
            // 这里记录的是元素原始的起始和结束点
            VeRange destRange = effectInfo.getDestRange();
            // Only the effect's start position decides which clip it belongs to; an effect whose
            // start maps to no clip or to an UNKNOWN clip is left out of the snapshot and is not
            // touched later.
            ClipPosition clipPositionStart = taskContext.getBackground().getClipPosition(destRange.getmPosition());
            if (clipPositionStart == null || ClipModelV2.ClipType.UNKNOWN == clipPositionStart.mClipType) {
                continue;
            }

            // Overwritten by each recorded effect, so the layer key ends up with the group id of
            // the last effect recorded in this layer.
            layerInfo.groupId = effectInfo.groupId;

            IndexInfo singleIndexInfo = new IndexInfo();
            singleIndexInfo.groupId = effectInfo.groupId;
            singleIndexInfo.engineId = effectInfo.getUniqueId();

            // Theme start clip: the absolute position is stored, and clampToDuration later leaves
            // it as is.
            if (ClipModelV2.ClipType.THEME_START == clipPositionStart.mClipType) {
                clipPositionStart.index = 0;
                singleIndexInfo.clipIndex = Integer.MIN_VALUE;
                singleIndexInfo.clipInnerStartPos = destRange.getmPosition();

            } else if (ClipModelV2.ClipType.THEME_END == clipPositionStart.mClipType) {
                clipPositionStart.index = 0;
                singleIndexInfo.clipIndex = Integer.MAX_VALUE;
                // Offset measured from the start of the tail clip by counting back from the end:
                // with duration 10000, tail length 2000 and position 9000 the offset is 2000 -
                // (10000 - 9000) = 1000.
                singleIndexInfo.clipInnerStartPos
                        = tailClip.getClipTrueLength() - (taskContext.getStoryboard().getDuration() - destRange.getmPosition());

            } else if (ClipModelV2.ClipType.NORMAL == clipPositionStart.mClipType) {
                // clipIndex gets the post-move index, while the offset is taken against the clip's
                // current start, at its index plus one when a theme start clip exists because
                // storyboard indexes count that clip.
                computeClipIndex(clipPositionStart, singleIndexInfo);

                //抹掉在片段开头结束之间，对新计算得到的片段内部偏移产生影响的因素
                int offset = ClipEditor.getClipStartPos(taskContext.getStoryboard(), clipPositionStart.index + (null == headClip ? 0 : 1));

                int curStartPos = destRange.getmPosition();
                // Example: a clip currently starting at 4000 with an effect at 4500 gives 500,
                // which applyRelocated later adds to the clip's new start.
                singleIndexInfo.clipInnerStartPos = curStartPos - offset;
            }
            retLinkedHashMap.put(effectInfo, singleIndexInfo);
        }
        layerEffectIndex.put(layerInfo, retLinkedHashMap);
    }

    /**
     * The moved clip maps straight to endIndex; clips between the two indexes shift one step
     * toward startIndex to fill its place, and clips outside that range keep their index. Moving 2
     * to 5: clip 2 becomes 5 and clips 3, 4, 5 become 2, 3, 4. Moving 5 to 2: clip 5 becomes 2 and
     * clips 2, 3, 4 become 3, 4, 5.
     */
    private void computeClipIndex(ClipPosition clipPosition, IndexInfo singleIndexInfo) {
        boolean forward = (startIndex < endIndex);
        int curClipIndex = clipPosition.index;
        if (clipPosition.index == startIndex) {
            curClipIndex = endIndex;

        } else if (clipPosition.index >= Math.min(startIndex, endIndex)
                && clipPosition.index <= Math.max(startIndex, endIndex)) {
            curClipIndex = forward ? (clipPosition.index - 1) : (clipPosition.index + 1);
        }
        singleIndexInfo.clipIndex = curClipIndex;
    }

    private boolean clampToDuration(TaskContext taskContext, EffectDataModel effectDataModel, IndexInfo indexInfo) {
        VeRange destRange = effectDataModel.getDestRange();
        //防止修改位置越界
        boolean result;
        // A range with position 0 and length -1 is left unchanged; any other range is cut to end
        // at the storyboard duration, e.g. position 8000, length 3000 and duration 10000 give
        // length 2000. The engine update runs in both cases.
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
        // The engine index is looked up by unique id and group at call time rather than taken from
        // the snapshot; only a successful EffectRangeOperate adds the effect to modifiedEffects.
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
        // Start of the remapped clip in the current storyboard, shifted by one when a theme start
        // clip exists.
        int offset = ClipEditor.getClipStartPos(taskContext.getStoryboard(), singleIndexInfo.clipIndex + (null == headClip ? 0 : 1));

        //在片段开头结束之间
        VeRange destRange = effectDataModel.getDestRange();
        // A (0, -1) range keeps its position here too; any other range moves, e.g. a new clip
        // start of 7000 plus an offset of 500 puts the effect at 7500.
        if (destRange.getmPosition() != 0 || destRange.getmTimeLength() != -1) {
            destRange.setmPosition(offset + singleIndexInfo.clipInnerStartPos);
        }

        return clampToDuration(taskContext, effectDataModel, singleIndexInfo);
    }

    private boolean applyEndAnchored(TaskContext taskContext, EffectDataModel effectDataModel, IndexInfo singleIndexInfo) {
        //是个错误值，使用定位
        if (null == tailClip) {
            // Without a theme end clip there is nothing to anchor to, so the effect is reported as
            // failed and left unchanged.
            return false;
        }

        int duration = taskContext.getStoryboard().getDuration();
        // Counts back from the current end: with new duration 12000, tail length 2000 and offset
        // 1000 the effect starts at 11000. No length clamp is applied on this path.
        int curStartPos = duration - tailClip.getClipTrueLength() + singleIndexInfo.clipInnerStartPos;
        effectDataModel.getDestRange().setmPosition(curStartPos);

        return applySingleClip(taskContext, effectDataModel, singleIndexInfo.groupId);
    }
}
