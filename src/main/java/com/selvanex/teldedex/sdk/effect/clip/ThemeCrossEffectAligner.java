/*
 * Effects are recorded at construction and repositioned at executeSync against the storyboard as
 * it then stands, so storyboard edits made between the two calls shift them with their clips. The
 * constructor builds the index only when given a context, a cross info and a non-empty theme id.
 * It reads the theme start and end clips and, for each effect layer, maps every usable effect to
 * an IndexInfo holding its clip index and its offset inside that clip. executeSync walks that map,
 * recomputes each range, pushes it through EffectRangeOperate and collects successes in
 * modifiedEffects. It then merges the helper's head and tail lists into the modified and deleted
 * lists.
 */
package com.selvanex.teldedex.sdk.effect.clip;

import android.text.TextUtils;

import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.model.editor.IndexInfo;
import com.selvanex.teldedex.sdk.effect.util.EffectListHelper;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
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

public class ThemeCrossEffectAligner extends ClipAddTask {
    public static final String TAG = "g";
    public boolean reverse;
    private Map<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffects = new HashMap<>();
    /**
     * Per-layer effect records in the order given by EffectListHelper.sortIndexMap, keyed by a
     * fresh LayerInfo per layer; filled at construction and read again by checkLayerEffects and
     * the refresh helper.
     */
    private HashMap<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffectIndex = new HashMap<>();
    private LinkedHashMap<EffectDataModel, IndexInfo> effectIndexMap = new LinkedHashMap<>();
    /**
     * Both lists are filled by EffectListHelper.refreshLayerEffects and then merged, head into
     * modifiedEffects and tail into deletedEffects.
     */
    private List<EffectDataModel> headEffects = new ArrayList<>();
    private List<EffectDataModel> tailEffects = new ArrayList<>();
    private CrossInfo crossInfo;
    /**
     * Either clip may be null; a present head clip makes every normal clip index one lower than
     * the index passed to ClipEditor.getClipStartPosition.
     */
    private ClipModelV2 headClip;
    private ClipModelV2 tailClip;
    private String themeId;

    // Theme start effects get Integer.MIN_VALUE as clip index, theme end effects Integer.MAX_VALUE.
    private void indexLayerEffects(TaskContext context, LinkedHashMap<EffectDataModel, Integer> effectMap, LayerInfo layerInfo) {
        // With no context or map the layer gets no entry, so checkLayerEffects has nothing to
        // reposition for it.
        if (context == null || effectMap == null) {
            return;
        }
        LinkedHashMap<EffectDataModel, IndexInfo> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<EffectDataModel, Integer> entry : effectMap.entrySet()) {
            EffectDataModel key = entry.getKey();
            if (key == null || key.getDestRange() == null) {
                // A null effect or missing range is skipped, as is an unknown clip below.
                continue;
            }
            VeRange destRange = key.getDestRange();
            // The effect's start position alone decides which clip owns it, even if the range runs
            // on into later clips.
            ClipPosition clipPosition = context.getBackground().getClipPosition(destRange.getmPosition());
            if (clipPosition == null || ClipModelV2.ClipType.UNKNOWN == clipPosition.mClipType) {
                continue;
            }
            // Overwritten for each recorded effect, so the layer ends up tagged with the group id
            // of its last recorded effect.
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
                // Offset from the tail clip's start, e.g. duration 10000, tail length 2000, effect
                // at 9500 gives 2000 - (10000 - 9500) = 1500.
                indexInfo.clipInnerStartPos = tailClip.getClipTrueLength() - (context.getStoryboard().getDuration() - destRange.getmPosition());
            } else if (ClipModelV2.ClipType.NORMAL == clipPosition.mClipType) {
                indexInfo.clipIndex = clipPosition.index.intValue();
                // With a theme start clip, normal clip n sits at storyboard clip n + 1, hence the
                // shift.
                int clipStart = ClipEditor.getClipStartPosition(context.getStoryboard(), clipPosition.index + (headClip == null ? 0 : 1));
                indexInfo.clipInnerStartPos = destRange.getmPosition() - clipStart;
            }
            linkedHashMap.put(key, indexInfo);
        }
        layerEffectIndex.put(layerInfo, EffectListHelper.sortIndexMap(linkedHashMap));
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        return null;
    }

    /**
     * Only effects whose engine update succeeded are added to modifiedEffects.
     */
    private void collectHeadEffect(boolean success, EffectDataModel effectDataModel) {
        if (success && effectDataModel != null) {
            modifiedEffects.add(effectDataModel);
        }
    }

    /**
     * Without a theme end clip nothing moves and the effect counts as failed.
     */
    private boolean relocateTailEffect(TaskContext context, EffectDataModel effectDataModel, IndexInfo indexInfo) {
        if (tailClip == null) {
            return false;
        }
        VeRange destRange = effectDataModel.getDestRange();
        // Keeps the recorded offset from the tail clip start, e.g. new duration 12000, tail length
        // 2000, offset 1500 gives position 11500.
        destRange.setmPosition(context.getStoryboard().getDuration() - tailClip.getClipTrueLength() + indexInfo.clipInnerStartPos);
        return applyTrailingEffect(context, effectDataModel, indexInfo.groupId);
    }

    private boolean clampEffectLength(TaskContext context, EffectDataModel effectDataModel, IndexInfo indexInfo) {
        VeRange destRange = effectDataModel.getDestRange();
        // A range at position 0 with length -1 is passed through as is; any other range running
        // past the storyboard end is cut, e.g. start 8000, length 3000, duration 10000 gives
        // length 2000.
        if (!(destRange.getmPosition() == 0 && destRange.getmTimeLength() == -1)) {
            int duration = context.getStoryboard().getDuration();
            if (destRange.getmPosition() + destRange.getmTimeLength() > duration) {
                destRange.setmTimeLength(duration - destRange.getmPosition());
            }
        }
        return applyTrailingEffect(context, effectDataModel, indexInfo.groupId);
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        return validateLayerEffects(taskContext) & true;
    }

    private boolean applyTrailingEffect(TaskContext context, EffectDataModel effectDataModel, int layerIndex) {
        // The engine index is looked up by the effect's unique id within the group id passed as
        // layerIndex, so the group id must still match the engine's.
        boolean ok = new EffectRangeOperate(EffectUtils.getEffectIndex(context.getStoryboard(), effectDataModel.getUniqueId(), layerIndex), effectDataModel, null).executeSync(context) & true;
        collectHeadEffect(ok, effectDataModel);
        return ok;
    }

    private boolean relocateHeadEffect(TaskContext context, EffectDataModel effectDataModel, IndexInfo indexInfo) {
        // The stored clip index is turned back into a storyboard position from the clip's current
        // start, so the effect follows its clip if earlier clips changed length.
        int clipStart = ClipEditor.getClipStartPosition(context.getStoryboard(), indexInfo.clipIndex + (headClip == null ? 0 : 1));
        VeRange destRange = effectDataModel.getDestRange();
        // A range at 0 with length -1 keeps its position; all others become clip start plus the
        // recorded offset before the length clamp.
        if (!(destRange.getmPosition() == 0 && destRange.getmTimeLength() == -1)) {
            destRange.setmPosition(indexInfo.clipInnerStartPos + clipStart);
        }
        return clampEffectLength(context, effectDataModel, indexInfo);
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
        return 26;
    }

    public ThemeCrossEffectAligner(TaskContext context, String themeId, CrossInfo crossInfo, boolean reverse) {
        this.themeId = themeId;
        this.crossInfo = crossInfo;
        this.reverse = reverse;
        // Without a context, cross info or theme id, the index stays empty and executeSync only
        // runs the helper refresh.
        initIfReady(context);
    }

    private void initFromStoryboard(TaskContext context) {
        headClip = ThemeClipHelper.getThemeStartClip(context.getStoryboard());
        tailClip = ThemeClipHelper.getThemeEndClip(context.getStoryboard());
        // Inherited result lists and the layer index are emptied so results from a previous build
        // do not carry over.
        modifiedEffects.clear();
        deletedEffects.clear();
        this.layerEffectIndex.clear();
        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> index = EffectListHelper.collectLayerEffects(context);
        if (index == null) {
            return;
        }
        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : index.entrySet()) {
            indexLayerEffects(context, entry.getValue(), new LayerInfo());
        }
    }

    private boolean validateLayerEffects(TaskContext context) {
        // Ranges are rewritten before the helper refresh, which reads the same layer map and the
        // current duration.
        boolean layerOk = true & checkLayerEffects(context);
        boolean refreshOk = EffectListHelper.refreshLayerEffects(context, layerEffectIndex, headEffects, tailEffects, context.getStoryboard().getDuration());
        EffectRangeUtils.mergeModifEffectList(modifiedEffects, headEffects);
        EffectRangeUtils.mergeModifEffectList(deletedEffects, tailEffects);
        return refreshOk & layerOk;
    }

    private boolean checkLayerEffects(TaskContext context) {
        boolean result;
        if (context == null) {
            return false;
        }
        boolean success = true;
        for (Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> entry : layerEffectIndex.entrySet()) {
            LinkedHashMap<EffectDataModel, IndexInfo> value = entry.getValue();
            for (Map.Entry<EffectDataModel, IndexInfo> effectEntry : value.entrySet()) {
                EffectDataModel key = effectEntry.getKey();
                IndexInfo indexInfo = effectEntry.getValue();
                // A null entry ends the whole pass with false, leaving the remaining effects,
                // including those in other layers, unprocessed.
                if (key == null || key.getDestRange() == null || indexInfo == null) {
                    return false;
                }
                int clipIndex = indexInfo.clipIndex;
                // Theme start effects keep their position and only have their length clamped;
                // theme end effects are anchored to the storyboard end, all others to their clip
                // start.
                if (Integer.MIN_VALUE == clipIndex) {
                    result = clampEffectLength(context, key, indexInfo);
                } else if (Integer.MAX_VALUE == clipIndex) {
                    result = relocateTailEffect(context, key, indexInfo);
                } else {
                    result = relocateHeadEffect(context, key, indexInfo);
                }
                // Non-short-circuit &= keeps processing after a failed effect while still
                // reporting the failure.
                success &= result;
            }
        }
        return success;
    }

    private void initIfReady(TaskContext context) {
        if (context != null && crossInfo != null && !TextUtils.isEmpty(themeId)) {
            initFromStoryboard(context);
        }
    }
}
