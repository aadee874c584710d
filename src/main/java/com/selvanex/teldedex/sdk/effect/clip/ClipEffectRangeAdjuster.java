/*
 * Re-anchors every layer's effects after the clip list around the theme clips changes. rebuild
 * records, for each effect, which clip holds its start and its offset inside that clip. An
 * opening-theme effect is marked Integer.MIN_VALUE, a closing-theme effect Integer.MAX_VALUE, and
 * a normal effect gets its clip index. setThemeClips must come before rebuild, and
 * setBoundaryClips before executeSync, because those steps read the clips they store. executeSync
 * then deletes, moves or clamps each effect through the engine actions. It hands the same maps to
 * EffectListHelper.applyEffectRanges and merges what that returns into modifiedEffects and
 * deletedEffects.
 */
package com.selvanex.teldedex.sdk.effect.clip;

import android.text.TextUtils;

import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.util.EffectListHelper;
import com.selvanex.teldedex.sdk.model.editor.IndexInfo;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.effect.LayerInfo;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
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
 * 按主题片段和边界片段重新调整各图层特效范围的任务
 */
public class ClipEffectRangeAdjuster extends ClipAddTask {

    // 按图层记录的特效及其索引信息
    private HashMap<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffects = new HashMap<>();

    private LinkedHashMap<EffectDataModel, IndexInfo> unresolvedIndexInfos = new LinkedHashMap<>();

    /**
     * Filled by applyEffectRanges in executeSync, then merged into modifiedEffects.
     */
    private List<EffectDataModel> leadEffects = new ArrayList<>();

    /**
     * Filled by applyEffectRanges in executeSync, then merged into deletedEffects.
     */
    private List<EffectDataModel> trailEffects = new ArrayList<>();

    // 开场主题
    private ClipModelV2 startThemeClip;

    // 结尾主题
    private ClipModelV2 endThemeClip;

    // 前边的片段
    private ClipModelV2 firstClip;

    // 后面的片段
    private ClipModelV2 lastClip;

    // 分割点
    private int splitIndex;

    // 合并点
    private int mergeIndex;

    /**
     * Call after setThemeClips: the indexing reads startThemeClip to pick the storyboard slot of a
     * normal clip, and endThemeClip to measure closing-theme offsets.
     */
    public void rebuild(TaskContext taskContext) {
        buildAllLayerMaps(taskContext);
    }

    /**
     * A null context or a null layer grouping returns early and leaves layerEffects as it was, so
     * executeSync then has no per-clip effects to move.
     */
    private void buildAllLayerMaps(TaskContext taskContext) {
        if (taskContext == null) {
            return;
        }

        // 获取按图层分组的特效
        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layerEffects = EffectListHelper.getEffectsByLayer(taskContext);
        if (layerEffects == null) {
            return;
        }

        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : layerEffects.entrySet()) {
            LinkedHashMap<EffectDataModel, Integer> layerMap = entry.getValue();
            // Each layer gets a fresh LayerInfo key; buildLayerIndexMap fills its groupId from the
            // effects it keeps.
            buildLayerIndexMap(taskContext, layerMap, new LayerInfo());
        }
    }

    /**
     * A null effect, empty unique id, null range or unknown position is skipped.
     */
    private void buildLayerIndexMap(TaskContext taskContext, LinkedHashMap<EffectDataModel, Integer> layerMap, LayerInfo layerOut) {
        if (taskContext == null || layerMap == null) {
            return;
        }

        LinkedHashMap<EffectDataModel, IndexInfo> indexInfoMap = new LinkedHashMap<>();

        for (Map.Entry<EffectDataModel, Integer> entry : layerMap.entrySet()) {
            EffectDataModel dataModel = entry.getKey();
            if (dataModel == null || TextUtils.isEmpty(dataModel.getUniqueId()) || dataModel.getDestRange() == null) {
                continue;
            }

            VeRange destRange = dataModel.getDestRange();
            // Effects applied by the theme are not indexed, so executeSync leaves them alone.
            if (dataModel.isApplyByTheme) {
                continue;
            }

            // The clip is found from the effect's start time, so an effect spanning several clips
            // is anchored only to the clip where it begins.
            ClipPosition clipPosition = taskContext.getBackground().getClipPosition(destRange.getmPosition());
            if (clipPosition == null || ClipModelV2.ClipType.UNKNOWN == clipPosition.mClipType) {
                continue;
            }

            // The layer's groupId ends up as the groupId of the last effect kept in that layer.
            layerOut.groupId = dataModel.groupId;
            IndexInfo indexInfo = new IndexInfo();
            indexInfo.groupId = dataModel.groupId;
            indexInfo.engineId = dataModel.getUniqueId();
            if (ClipModelV2.ClipType.THEME_START == clipPosition.mClipType) {
                // For the opening theme the absolute start time is stored as the offset, measured
                // from the storyboard start.
                indexInfo.clipIndex = Integer.MIN_VALUE;
                indexInfo.clipInnerStartPos = destRange.getmPosition();

            } else if (ClipModelV2.ClipType.THEME_END == clipPosition.mClipType) {
                indexInfo.clipIndex = Integer.MAX_VALUE;
                // Offset from the closing theme's own start: with a theme length of 3000, duration
                // 20000 and a start at 18500, this gives 3000 - 1500 = 1500.
                indexInfo.clipInnerStartPos = endThemeClip.getClipTrueLength() - (taskContext.getStoryboard().getDuration() - destRange.getmPosition());
            } else if (ClipModelV2.ClipType.NORMAL == clipPosition.mClipType) {
                indexInfo.clipIndex = clipPosition.index;
                // With an opening theme the storyboard slot is clipPosition.index + 1; for
                // example, a clip starting at 5000 and an effect at 6200 give an offset of 1200.
                int startPos = ClipEditor.getClipStartPosition(taskContext.getStoryboard(), clipPosition.index + (startThemeClip == null ? 0 : 1));
                indexInfo.clipInnerStartPos = (destRange.getmPosition() - startPos);
            }

            indexInfoMap.put(dataModel, indexInfo);
        }
        layerEffects.put(layerOut, indexInfoMap);
    }

    /**
     * firstClip decides whether opening-theme effects survive, lastClip places closing-theme
     * effects, and a non-null firstClip shifts normal clip slots by one; set these before
     * executeSync.
     */
    public void setBoundaryClips(ClipModelV2 firstClip, ClipModelV2 lastClip, int mergeIndex) {
        this.firstClip = firstClip;
        this.lastClip = lastClip;
        this.mergeIndex = mergeIndex;
    }

    public void setThemeClips(ClipModelV2 startThemeClip, ClipModelV2 endThemeClip, int splitIndex) {
        this.startThemeClip = startThemeClip;
        this.endThemeClip = endThemeClip;
        this.splitIndex = splitIndex;
    }

    @Override
    public int getTaskType() {
        return 29;
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        return null;
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    /**
     * EffectRangeOperate writes the already-edited destRange of dataModel back to the engine. Only
     * a success is recorded in modifiedEffects, and the return value equals that success.
     */
    private boolean applyHeadEffect(TaskContext taskContext, EffectDataModel dataModel, int groupId) {
        boolean result = true;

        EffectRangeOperate action = new EffectRangeOperate(EffectUtils.createEffectParam(taskContext.getStoryboard(), dataModel.getUniqueId(), groupId), dataModel, null);
        boolean succeed = action.execute(taskContext);
        recordHeadEffect(succeed, dataModel);
        result &= succeed;
        return result;
    }

    /**
     * Removes the effect from the engine; a successful removal is recorded in deletedEffects.
     */
    private boolean applyClipEffect(TaskContext taskContext, EffectDataModel dataModel, int groupId) {
        boolean result = true;

        EffectDeleteAction action = new EffectDeleteAction(EffectUtils.createEffectParam(taskContext.getStoryboard(), dataModel.getUniqueId(), groupId), dataModel);

        boolean succeed = action.execute(taskContext);
        recordTailEffect(succeed, dataModel);
        result &= succeed;
        return result;
    }

    private void recordHeadEffect(boolean succeed, EffectDataModel dataModel) {
        if (succeed && dataModel != null) {
            modifiedEffects.add(dataModel);
        }
    }

    private void recordTailEffect(boolean succeed, EffectDataModel dataModel) {
        if (succeed && dataModel != null) {
            deletedEffects.add(dataModel);
        }
    }

    private boolean clampAndApplyEffect(TaskContext taskContext, EffectDataModel dataModel, IndexInfo indexInfo) {
        VeRange destRange = dataModel.getDestRange();
        // Position 0 with length -1 is the global-effect form and is applied unclamped. Otherwise
        // a range that overruns is cut: duration 10000, position 8000 and length 3000 give a tail
        // of 11000, so the length becomes 2000.
        if (destRange.getmPosition() != 0 || destRange.getmTimeLength() != -1) {
            // ensure destRange does not exceed total duration
            int storyboardLen = taskContext.getStoryboard().getDuration();
            int destTailPos = destRange.getmPosition() + destRange.getmTimeLength();
            if (destTailPos > storyboardLen) {
                destRange.setmTimeLength(storyboardLen - destRange.getmPosition());
            }
        }

        return applyHeadEffect(taskContext, dataModel, indexInfo.groupId);
    }

    private boolean applyLeadingEffect(TaskContext taskContext, EffectDataModel dataModel, IndexInfo indexInfo) {
        int dataPos = indexInfo.clipInnerStartPos;
        // 全局特效不需要处理
        if (1 == dataModel.groupId && dataModel.getDestRange().getmPosition() == 0 && dataModel.getDestRange().getmTimeLength() == -1) {
            return true;
        }

        // An opening-theme effect is kept unchanged while its offset fits in firstClip. With
        // firstClip 4000 long, an offset of 2500 stays; 4500, or a null firstClip, deletes it.
        if (firstClip != null && firstClip.getClipTrueLength() >= dataPos) {
            return true;
        }

        return applyClipEffect(taskContext, dataModel, indexInfo.groupId);
    }

    /**
     * Closing-theme effects are deleted when there is no lastClip or the offset is past its
     * length. Otherwise they are placed from the end: duration 20000, lastClip length 4000 and
     * offset 1500 give 17500. The position changes unless it is zero and the length is
     * -1.
     */
    private boolean applyTrailingEffect(TaskContext taskContext, EffectDataModel dataModel, IndexInfo indexInfo) {
        if (lastClip == null || indexInfo.clipInnerStartPos > lastClip.getClipTrueLength()) {
            return applyClipEffect(taskContext, dataModel, indexInfo.groupId);
        }

        VeRange destRange = dataModel.getDestRange();
        int duration = taskContext.getStoryboard().getDuration();
        int destPosition = lastClip.getClipTrueLength();

        if (destRange.getmPosition() != 0 || destRange.getmTimeLength() != -1) {
            destRange.setmPosition(duration - destPosition + indexInfo.clipInnerStartPos);
        }

        return clampAndApplyEffect(taskContext, dataModel, indexInfo);

    }

    private boolean applyEffectAtClip(TaskContext taskContext, EffectDataModel dataModel, IndexInfo indexInfo) {
        // The clip slot shifts by one when firstClip is set. The new start is that clip's start
        // plus the stored offset, for example 6000 + 1200 = 7200.
        int startPos = ClipEditor.getClipStartPosition(taskContext.getStoryboard(), indexInfo.clipIndex + (firstClip == null ? 0 : 1));
        VeRange destRange = dataModel.getDestRange();

        if (destRange.getmPosition() != 0 || destRange.getmTimeLength() != -1) {
            destRange.setmPosition(startPos + indexInfo.clipInnerStartPos);
        }

        return clampAndApplyEffect(taskContext, dataModel, indexInfo);
    }

    /**
     * Dispatches on the clipIndex sentinels written by buildLayerIndexMap. A failed effect makes
     * the result false but the loop goes on; a null entry returns false at once and skips every
     * later effect.
     */
    private boolean applyLayerEffects(TaskContext taskContext) {
        if (taskContext == null) {
            return false;
        }

        boolean result = true;
        for (Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEntry : layerEffects.entrySet()) {
            LinkedHashMap<EffectDataModel, IndexInfo> layerMap = layerEntry.getValue();
            for (Map.Entry<EffectDataModel, IndexInfo> entry : layerMap.entrySet()) {
                EffectDataModel dataModel = entry.getKey();
                IndexInfo indexInfo = entry.getValue();
                if (dataModel == null || dataModel.getDestRange() == null || indexInfo == null) {
                    return false;
                }

                boolean succeed = false;

                if (Integer.MIN_VALUE == indexInfo.clipIndex) {
                    succeed = applyLeadingEffect(taskContext, dataModel, indexInfo);
                } else if (Integer.MAX_VALUE == indexInfo.clipIndex) {
                    succeed = applyTrailingEffect(taskContext, dataModel, indexInfo);
                } else {
                    succeed = applyEffectAtClip(taskContext, dataModel, indexInfo);
                }

                result &= succeed;
            }
        }

        return result;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        boolean result = true;

        // 先应用散落在片段上的特效
        boolean succeed = applyLayerEffects(taskContext);
        result &= succeed;

        // 来处理其他的特效
        succeed = EffectListHelper.applyEffectRanges(taskContext, layerEffects, leadEffects, trailEffects, taskContext.getStoryboard().getDuration());
        result &= succeed;
        EffectRangeUtils.mergeModifEffectList(modifiedEffects, leadEffects);
        EffectRangeUtils.mergeModifEffectList(deletedEffects, trailEffects);
        return result;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        return null;
    }
}
