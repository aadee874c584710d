/*
 * Effects are re-anchored around a clip split. At construction each effect's clip and offset
 * inside it are recorded: clip indexes past splitIndex move up by one, and effects at or past
 * splitOffset in the split clip go to the next index. executeSync later writes positions back
 * against the storyboard as it then stands. Theme start effects are only indexed; theme end
 * effects are placed from the storyboard end and others from their clip start. Only moved effects
 * are clamped and pushed through EffectRangeOperate into modifiedEffects. Entries of
 * effectIndexMap are removed with EffectDeleteAction into deletedEffects, and the helper's head
 * and tail lists are merged last.
 */
package com.selvanex.teldedex.sdk.effect.clip;

import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.model.editor.IndexInfo;
import com.selvanex.teldedex.sdk.effect.util.EffectListHelper;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.effect.LayerInfo;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.theme.ThemeClipHelper;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ThemeHeadTailAligner extends ClipAddTask {
    /**
     * Per-layer effect records, stored unsorted at construction and replaced by a sorted copy in
     * resolveLayerEffects.
     */
    private HashMap<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffectIndexMap = new HashMap<>();
    /**
     * Effects that resolveGroupEffects deletes, each paired with the group id used to find it in
     * the engine.
     */
    private LinkedHashMap<EffectDataModel, IndexInfo> effectIndexMap = new LinkedHashMap<>();
    private List<EffectDataModel> headEffects = new ArrayList<>();
    private List<EffectDataModel> tailEffects = new ArrayList<>();
    /**
     * Split parameters; if any is negative, construction records nothing. extraOffset takes part
     * only in that check.
     */
    private int splitIndex;
    private int splitOffset;
    private int trimOffset;
    private int extraOffset;
    /**
     * Either clip may be null; a present head clip shifts normal clip indexes by one for
     * ClipEditor.getClipStartPosition.
     */
    private ClipModelV2 headClip;
    private ClipModelV2 tailClip;
    /**
     * Old and new position seen by the most recent relocateHeadEffect call; each call overwrites
     * both.
     */
    private int oldPosition;
    private int newPosition;

    // Effects starting at or after the split offset of the split clip move into the following clip.
    private void adjustClipIndex(IndexInfo indexInfo, int destPos, ClipPosition clip) {
        int index;
        // Clips after the split clip move up one index, e.g. with splitIndex 2 an effect in clip 3
        // is recorded as clip 4.
        if (clip.index > splitIndex) {
            index = clip.index + 1;
        } else if (clip.index.intValue() == splitIndex && destPos >= splitOffset) {
            // The offset shrinks by splitOffset - trimOffset, e.g. offset 3200 with splitOffset
            // 3000 and trimOffset 500 becomes 700.
            indexInfo.clipIndex = clip.index+1;
            indexInfo.clipInnerStartPos -= (splitOffset - trimOffset);
            return;
        } else {
            // Clips before the split, and effects before splitOffset in the split clip, keep their
            // index.
            index = clip.index.intValue();
        }
        indexInfo.clipIndex = index;
    }

    private void collectTailEffect(boolean success, EffectDataModel effectDataModel) {
        if (success && effectDataModel != null) {
            // Only successful deletions are recorded.
            deletedEffects.add(effectDataModel);
        }
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        return null;
    }

    // Theme start effects get Integer.MIN_VALUE as clip index, theme end effects Integer.MAX_VALUE.
    private void indexLayerEffects(TaskContext context, LinkedHashMap<EffectDataModel, Integer> effectData, LayerInfo layerInfo) {
        LinkedHashMap<EffectDataModel, IndexInfo> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<EffectDataModel, Integer> entry : effectData.entrySet()) {
            EffectDataModel key = entry.getKey();
            // A null effect or missing range skips the entry, as does an unknown clip below.
            if (key == null || key.getDestRange() == null) {
                continue;
            }
            VeRange destRange = key.getDestRange();
            // The effect's start position alone decides the owning clip.
            ClipPosition clipPosition = context.getBackground().getClipPosition(destRange.getmPosition());
            if (clipPosition == null || ClipModelV2.ClipType.UNKNOWN == clipPosition.mClipType) {
                continue;
            }
            layerInfo.groupId = key.groupId;
            IndexInfo indexInfo = new IndexInfo();
            indexInfo.groupId = key.groupId;
            indexInfo.engineId = key.getUniqueId();
            if (ClipModelV2.ClipType.THEME_START == clipPosition.mClipType) {
                clipPosition.index = 0;
                indexInfo.clipIndex = Integer.MIN_VALUE;
                indexInfo.clipInnerStartPos = destRange.getmPosition();
            } else if (ClipModelV2.ClipType.THEME_END == clipPosition.mClipType) {
                clipPosition.index = 0;
                indexInfo.clipIndex = Integer.MAX_VALUE;
                // Offset from the tail clip start, e.g. duration 10000, tail length 2000, effect
                // at 9500 gives 1500.
                indexInfo.clipInnerStartPos = tailClip.getClipTrueLength() - (context.getStoryboard().getDuration() - destRange.getmPosition());
            } else if (ClipModelV2.ClipType.NORMAL == clipPosition.mClipType) {
                // The offset is measured from the clip's start at construction time, before
                // adjustClipIndex renumbers the clip.
                indexInfo.clipInnerStartPos = destRange.getmPosition() - ClipEditor.getClipStartPosition(context.getStoryboard(), clipPosition.index + (headClip == null ? 0 : 1));
                adjustClipIndex(indexInfo, destRange.getmPosition(), clipPosition);
            }
            linkedHashMap.put(key, indexInfo);
        }
        layerEffectIndexMap.put(layerInfo, linkedHashMap);
    }

    private boolean clampEffectLength(TaskContext context, EffectDataModel effectDataModel, IndexInfo indexInfo) {
        VeRange destRange = effectDataModel.getDestRange();
        // A range at 0 with length -1 goes to the engine without clamping.
        if (destRange.getmPosition() == 0 && destRange.getmTimeLength() == -1) {
            return applyTrailingEffect(context, effectDataModel, indexInfo.groupId);
        }
        int duration = context.getStoryboard().getDuration();
        // A range that still fits inside the storyboard is pushed to the engine as it is.
        if (destRange.getmPosition() + destRange.getmTimeLength() <= duration) {
            return applyTrailingEffect(context, effectDataModel, indexInfo.groupId);
        }
        // The range is cut at the storyboard end, e.g. start 8000, length 3000, duration 10000
        // gives length 2000.
        destRange.setmTimeLength(duration - destRange.getmPosition());
        return applyTrailingEffect(context, effectDataModel, indexInfo.groupId);
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    private void collectHeadEffect(boolean success, EffectDataModel effectDataModel) {
        if (success && effectDataModel != null) {
            modifiedEffects.add(effectDataModel);
        }
    }

    private boolean applyLeadingEffect(TaskContext context, EffectDataModel effectDataModel, int layerIndex) {
        // The effect is found by unique id within the given group id, deleted, and added to
        // deletedEffects on success.
        boolean ok = new EffectDeleteAction(EffectUtils.getEffectIndex(context.getStoryboard(), effectDataModel.getUniqueId(), layerIndex), effectDataModel).executeSync(context) & true;
        collectTailEffect(ok, effectDataModel);
        return ok;
    }

    private boolean relocateTailEffect(TaskContext context, EffectDataModel effectDataModel, IndexInfo indexInfo) {
        // Without a theme end clip nothing moves and the effect counts as failed.
        if (tailClip == null) {
            return false;
        }
        VeRange destRange = effectDataModel.getDestRange();
        // The recorded offset is kept from the tail clip start, e.g. duration 12000, tail length
        // 2000, offset 1500 gives 11500.
        destRange.setmPosition(context.getStoryboard().getDuration() - tailClip.getClipTrueLength() + indexInfo.clipInnerStartPos);
        return applyTrailingEffect(context, effectDataModel, indexInfo.groupId);
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        return syncEffects(taskContext) & true;
    }

    private boolean applyTrailingEffect(TaskContext context, EffectDataModel effectDataModel, int layerIndex) {
        boolean ok = new EffectRangeOperate(EffectUtils.getEffectIndex(context.getStoryboard(), effectDataModel.getUniqueId(), layerIndex), effectDataModel, null).executeSync(context) & true;
        collectHeadEffect(ok, effectDataModel);
        return ok;
    }

    private boolean relocateHeadEffect(TaskContext context, EffectDataModel effectDataModel, IndexInfo indexInfo) {
        // The stored, possibly renumbered index is resolved against current clip starts; a head
        // clip adds one.
        int clipStart = ClipEditor.getClipStartPosition(context.getStoryboard(), indexInfo.clipIndex + (headClip == null ? 0 : 1));
        VeRange destRange = effectDataModel.getDestRange();
        int mPosition = destRange.getmPosition();
        oldPosition = mPosition;
        int targetPosition = clipStart + indexInfo.clipInnerStartPos;
        newPosition = targetPosition;
        // An unmoved effect returns true with no engine call, so it never reaches modifiedEffects
        // or gets its length clamped.
        if (mPosition != targetPosition) {
            destRange.setmPosition(targetPosition);
            return clampEffectLength(context, effectDataModel, indexInfo);
        }
        return true;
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
    public int getOperateId() {
        return 27;
    }

    public ThemeHeadTailAligner(TaskContext context, int splitIndex, int splitOffset, int trimOffset, int extraOffset) {
        this.splitIndex = splitIndex;
        this.splitOffset = splitOffset;
        this.trimOffset = trimOffset;
        this.extraOffset = extraOffset;
        initFromStoryboard(context);
    }

    private void initFromStoryboard(TaskContext context) {
        // Any invalid argument leaves every map empty, so executeSync only runs the helper
        // refresh.
        if (context == null || splitIndex < 0 || splitOffset < 0 || trimOffset < 0 || extraOffset < 0) {
            return;
        }
        headClip = ThemeClipHelper.getThemeStartClip(context.getStoryboard());
        tailClip = ThemeClipHelper.getThemeEndClip(context.getStoryboard());
        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> index = EffectListHelper.collectLayerEffects(context);
        if (index == null) {
            return;
        }
        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : index.entrySet()) {
            indexLayerEffects(context, entry.getValue(), new LayerInfo());
        }
    }

    private boolean syncEffects(TaskContext context) {
        boolean layerOk = true & resolveLayerEffects(context);
        // Non-short-circuit & makes resolveGroupEffects run even after a layer failure.
        boolean allOk = layerOk & resolveGroupEffects(context);
        // The refresh sees the ranges already rewritten and the layers already sorted by the
        // passes above.
        boolean refreshOk = EffectListHelper.refreshLayerEffects(context, layerEffectIndexMap, headEffects, tailEffects, context.getStoryboard().getDuration());
        EffectRangeUtils.mergeModifEffectList(modifiedEffects, headEffects);
        EffectRangeUtils.mergeModifEffectList(deletedEffects, tailEffects);
        return allOk & refreshOk;
    }

    private boolean resolveLayerEffects(TaskContext context) {
        if (context == null) {
            return false;
        }
        boolean success = true;
        for (Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> entry : layerEffectIndexMap.entrySet()) {
            LinkedHashMap<EffectDataModel, IndexInfo> value = entry.getValue();
            LayerInfo key = entry.getKey();
            for (Map.Entry<EffectDataModel, IndexInfo> effectEntry : value.entrySet()) {
                EffectDataModel effect = effectEntry.getKey();
                IndexInfo indexInfo = effectEntry.getValue();
                if (effect == null || effect.getDestRange() == null || indexInfo == null) {
                    // A null entry ends the whole pass with false, leaving remaining effects and
                    // the remaining layers' sorting undone.
                    return false;
                }
                int clipIndex = indexInfo.clipIndex;
                // Theme start effects are left exactly where they are.
                if (Integer.MIN_VALUE != clipIndex) {
                    success &= Integer.MAX_VALUE == clipIndex ? relocateTailEffect(context, effect, indexInfo) : relocateHeadEffect(context, effect, indexInfo);
                }
            }
            LinkedHashMap<EffectDataModel, IndexInfo> sorted = EffectListHelper.sortIndexMap(value);
            // Putting a value under an existing key is not a structural change to the HashMap, so
            // the running entrySet iteration stays valid.
            layerEffectIndexMap.put(key, sorted);
        }
        return success;
    }

    private boolean resolveGroupEffects(TaskContext context) {
        if (context == null) {
            return false;
        }
        boolean success = true;
        for (Map.Entry<EffectDataModel, IndexInfo> entry : effectIndexMap.entrySet()) {
            EffectDataModel key = entry.getKey();
            IndexInfo value = entry.getValue();
            if (key == null || value == null) {
                // A null entry stops the pass, so effects after it are not deleted.
                return false;
            }
            // &= keeps deleting after a failed deletion while still reporting the failure.
            success &= applyLeadingEffect(context, key, value.groupId);
        }
        return success;
    }
}
