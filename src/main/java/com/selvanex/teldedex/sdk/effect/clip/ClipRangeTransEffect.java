/*
 * Updates effect positions after the clip at deletedIndex has had its trim changed. The
 * constructor copies the clip list and, for each layer, ties each effect to the clip under its
 * start and to its offset inside that clip. Theme start and theme end clips are marked by
 * Integer.MIN_VALUE and Integer.MAX_VALUE, and effects starting past cutOffPos on a non-video clip
 * are set aside. executeSync rebuilds each kept effect's start from the current storyboard plus
 * the change in trim start between the copied clip and the current one, clamps it to the duration,
 * deletes the set-aside effects and passes the results to EffectListHelper.updateLayerEffects.
 */
package com.selvanex.teldedex.sdk.effect.clip;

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

public class ClipRangeTransEffect extends ClipAddTask {
    /**
     * One entry per layer from getLayerEffects, keyed by a new LayerInfo whose groupId comes from
     * the last effect kept, and re-sorted after the moves.
     */
    private HashMap<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffects = new HashMap<>();
    /**
     * Effects marked -1 by the index rules; they are deleted in executeSync instead of moved.
     */
    private LinkedHashMap<EffectDataModel, IndexInfo> removedEffects = new LinkedHashMap<>();
    /**
     * Grows on each successful move or delete and is handed to updateLayerEffects.
     */
    private List<EffectDataModel> modifiedEffects = new ArrayList<>();
    private List<EffectDataModel> deletedEffects = new ArrayList<>();

    private ClipModelV2 themeStartClip;
    private ClipModelV2 themeEndClip;

    /**
     * Slot of the changed clip, counted without any theme start clip; the index rules act only on
     * this slot or later ones.
     */
    private int deletedIndex;
    /**
     * Offset inside a clip beyond which an effect on a non-video clip is removed.
     */
    private int cutOffPos;
    /**
     * True picks applyIndexVideo, which checks the cut-off on every non-video clip from
     * deletedIndex on; false picks applyIndexDefault, which checks it only at deletedIndex.
     */
    private boolean useAltIndex;

    /**
     * Copy of the clips taken at construction; null if copying threw, which stops collection.
     */
    private List<ClipModelV2> clipsCopy;

    /**
     * A rule runs only when position.index is at or after deletedIndex and names a non-null clip
     * in the copy; otherwise the effect keeps its own index.
     */
    private void applyIndexForPosition(ClipPosition position, IndexInfo info) {
        if (position != null && info != null && position.index >= deletedIndex
                && clipsCopy.size() - 1 >= position.index && clipsCopy.get(position.index) != null) {
            if (useAltIndex) {
                applyIndexVideo(position, info);
            } else {
                applyIndexDefault(position, info);
            }
            return;
        }
        info.clipIndex = position.index;
    }

    private void applyIndexDefault(ClipPosition position, IndexInfo info) {
        info.clipIndex = position.index;
        // -1 marks an effect that starts past the cut-off inside a non-video clip
        if (position.index == deletedIndex) {
            // With cutOffPos 3000, an effect 3500 into a non-video clip at deletedIndex is removed
            // and one 2500 into it is kept; a video clip keeps both.
            if (!clipsCopy.get(position.index).isVideo() && info.clipInnerStartPos > cutOffPos) {
                info.clipIndex = -1;
            }
        }
    }

    private void applyIndexVideo(ClipPosition position, IndexInfo info) {
        info.clipIndex = position.index;
        if (clipsCopy.get(position.index).isVideo()) {
            return;
        }
        if (info.clipInnerStartPos > cutOffPos) {
            info.clipIndex = -1;
        }
    }

    /**
     * Reads the storyboard's current clip list, not the copy, and returns null for a negative or
     * out-of-range index.
     */
    private ClipModelV2 getClipAt(TaskContext edt, int index) {
        if (edt == null || index < 0) {
            return null;
        }
        List<ClipModelV2> clips = ClipEditor.getClipList(edt.getStoryboard());
        int length = clips == null ? 0 : clips.size();
        if (index >= length) {
            return null;
        }
        return clips.get(index);
    }

    /**
     * Turns one layer's effects into clip-relative IndexInfo entries; normal clips keep their own
     * index since no slot is removed, and only the cut-off rules can mark an entry -1.
     */
    private void collectLayerEffects(TaskContext context, LinkedHashMap<EffectDataModel, Integer> effects, LayerInfo layerInfo) {
        LinkedHashMap<EffectDataModel, IndexInfo> indexEffects = new LinkedHashMap<>();
        for (Map.Entry<EffectDataModel, Integer> entry : effects.entrySet()) {
            EffectDataModel effect = entry.getKey();
            if (effect == null || effect.getDestRange() == null) {
                continue;
            }
            VeRange destRange = effect.getDestRange();
            ClipPosition pos = context.getBackground().getClipPosition(destRange.getmPosition());
            if (pos == null || ClipModelV2.ClipType.UNKNOWN == pos.mClipType) {
                continue;
            }
            layerInfo.groupId = effect.groupId;
            IndexInfo indexInfo = new IndexInfo();
            indexInfo.groupId = effect.groupId;
            indexInfo.engineId = effect.getUniqueId();
            if (ClipModelV2.ClipType.THEME_START == pos.mClipType) {
                pos.index = 0;
                indexInfo.clipIndex = Integer.MIN_VALUE;
                indexInfo.clipInnerStartPos = destRange.getmPosition();
            } else {
                if (ClipModelV2.ClipType.THEME_END == pos.mClipType) {
                    pos.index = 0;
                    indexInfo.clipIndex = Integer.MAX_VALUE;
                    indexInfo.clipInnerStartPos = themeEndClip.getClipTrueLength() - (context.getStoryboard().getDuration() - destRange.getmPosition());
                } else if (ClipModelV2.ClipType.NORMAL == pos.mClipType) {
                    // The +1 skips a theme start clip in the first slot; the offset must be set
                    // before applyIndexForPosition, which compares it with cutOffPos.
                    int clipStart = ClipEditor.getClipStartPos(context.getStoryboard(), pos.index + (themeStartClip == null ? 0 : 1));
                    indexInfo.clipInnerStartPos = destRange.getmPosition() - clipStart;
                    applyIndexForPosition(pos, indexInfo);
                }
                // effects marked -1 are kept apart and deleted later
                if (-1 == indexInfo.clipIndex) {
                    removedEffects.put(effect, indexInfo);
                    continue;
                }
            }
            indexEffects.put(effect, indexInfo);
        }
        // Sorted so updateLayerEffects receives each layer in sortEffects order.
        indexEffects = EffectListHelper.sortEffects(indexEffects);
        layerEffects.put(layerInfo, indexEffects);
    }

    public ClipRangeTransEffect(TaskContext context, int deleteIndex, List<ClipModelV2> clips, int cutOffPos, boolean useAltIndex) {
        this.deletedIndex = deleteIndex;
        this.cutOffPos = cutOffPos;
        this.useAltIndex = useAltIndex;
        if (clips != null) {
            // A failed copy is swallowed, leaving clipsCopy null, so collectEffectLayers does
            // nothing and executeSync moves no effect itself.
            try {
                this.clipsCopy = ClipModelV2.cloneClipModelLists(clips);
            } catch (Throwable t) {

            }
        }
        collectEffectLayers(context);
    }

    private void collectEffectLayers(TaskContext context) {
        // A missing context or copy, or a negative index or cut-off, leaves every map empty.
        if (context == null || deletedIndex < 0 || cutOffPos < 0 || clipsCopy == null) {
            return;
        }
        themeStartClip = ThemeClipHelper.getThemeStartClip(context.getStoryboard());
        themeEndClip = ThemeClipHelper.getThemeEndClip(context.getStoryboard());
        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layerAllEffects = EffectListHelper.getLayerEffects(context);
        if (layerAllEffects == null) {
            return;
        }
        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : layerAllEffects.entrySet()) {
            collectLayerEffects(context, entry.getValue(), new LayerInfo());
        }
    }

    @Override
    public boolean executeSync(TaskContext edt) {
        boolean result = true;
        // Each step is written as call() && result so it still runs after an earlier failure.
        result = applyAllEffects(edt) && result;
        result = EffectListHelper.updateLayerEffects(edt, layerEffects, modifiedEffects, deletedEffects, edt.getStoryboard().getDuration()) && result;
        // 不管成功还是失败，都需要对现有的特效列表进行一次更新
        EffectRangeUtils.mergeModifEffectList(modifiedEffects, modifiedEffects);
        EffectRangeUtils.mergeModifEffectList(deletedEffects, deletedEffects);
        return result;
    }

    private boolean applyAllEffects(TaskContext context) {
        boolean result = true;
        result = applyLayerEffects(context) && result;
        result = applyRemovedEffects(context) && result;
        return result;
    }

    private boolean applyLayerEffects(TaskContext context) {
        if (context == null) {
            return false;
        }
        boolean result = true;
        for (Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> ve : layerEffects.entrySet()) {
            LinkedHashMap<EffectDataModel, IndexInfo> layerAllEffects = ve.getValue();
            LayerInfo layerInfo = ve.getKey();
            for (Map.Entry<EffectDataModel, IndexInfo> e : layerAllEffects.entrySet()) {
                EffectDataModel ef = e.getKey();
                IndexInfo idx = e.getValue();
                // A malformed entry ends the whole pass at once, leaving later effects unmoved.
                if (ef == null || ef.getDestRange() == null || idx == null) {
                    return false;
                }
                if (Integer.MIN_VALUE == idx.clipIndex) {
                    result = clampRangeAndApply(context, ef, idx) && result;
                } else if (Integer.MAX_VALUE == idx.clipIndex) {
                    result = repositionFromEnd(context, ef, idx) && result;
                } else {
                    result = repositionFromStart(context, ef, idx) && result;
                }
            }
            // Starts have changed, so the layer is sorted again and stored under the same
            // LayerInfo key before updateLayerEffects reads it.
            LinkedHashMap<EffectDataModel, IndexInfo> correctEffectsList = EffectListHelper.sortEffects(layerAllEffects);
            layerEffects.put(layerInfo, correctEffectsList);
        }
        return result;
    }

    private boolean applyRemovedEffects(TaskContext context) {
        if (context == null) {
            return false;
        }
        boolean result = true;
        for (Map.Entry<EffectDataModel, IndexInfo> entry : removedEffects.entrySet()) {
            EffectDataModel effect = entry.getKey();
            IndexInfo indexInfo = entry.getValue();
            if (effect == null || indexInfo == null) {
                return false;
            }
            // The groupId is used with the effect's unique id to find where it sits in the
            // storyboard now.
            result = applyEffectAt(context, effect, indexInfo.groupId) && result;
        }
        return result;
    }

    /**
     * Writes the effect's already-updated range back through EffectRangeOperate and records it in
     * modifiedEffects on success.
     */
    private boolean applyModifiedAt(TaskContext context, EffectDataModel dataModel, int index) {
        boolean result = true;
        EffectRangeOperate operator = new EffectRangeOperate(EffectUtils.getEffectIndex(context.getStoryboard(), dataModel.getUniqueId()
                , index), dataModel, null);
        result = operator.executeSync(context) && result;
        recordModifiedEffect(result, dataModel);
        return result;
    }

    private void recordModifiedEffect(boolean modifySuccess, EffectDataModel dataModel) {
        if (modifySuccess && dataModel != null) {
            modifiedEffects.add(dataModel);
        }
    }

    /**
     * Deletes one effect, located by unique id within its group, and records it only if the delete
     * succeeded.
     */
    private boolean applyEffectAt(TaskContext edt, EffectDataModel ef, int index) {
        boolean result = true;
        EffectDeleteAction deleteAction = new EffectDeleteAction(EffectUtils.getEffectIndex(edt.getStoryboard(), ef.getUniqueId(), index), ef);
        result = deleteAction.executeSync(edt) && result;
        recordDeletedEffect(result, ef);
        return result;
    }

    private void recordDeletedEffect(boolean deleteSuccess, EffectDataModel dataModel) {
        if (deleteSuccess && dataModel != null) {
            deletedEffects.add(dataModel);
        }
    }

    private boolean clampRangeAndApply(TaskContext edt, EffectDataModel ef, IndexInfo info) {
        VeRange range = ef.getDestRange();
        // A range at position 0 with length -1 passes untouched; otherwise position 7000 and
        // length 3000 in a 9000-long storyboard become length 2000.
        if (range.getmPosition() != 0 || range.getmTimeLength() != -1) {
            int duration = edt.getStoryboard().getDuration();
            int newRFPos = range.getmPosition();
            if (newRFPos + range.getmTimeLength() > duration) {
                range.setmTimeLength(duration - newRFPos);
            }
        }
        return applyModifiedAt(edt, ef, info.groupId);
    }

    //从前往后算
    private boolean repositionFromStart(TaskContext edt, EffectDataModel ef, IndexInfo info) {
        int nooffset = themeStartClip == null ? 0 : 1;
        int sclip = ClipEditor.getClipStartPos(edt.getStoryboard(), info.clipIndex + nooffset);
        ClipModelV2 indexClip = getClipAt(edt, info.clipIndex);
        ClipModelV2 deletedClip = getBoundaryClip(edt);
        // If either clip is missing, the step fails and the effect stays where it was.
        if (deletedClip == null || indexClip == null) {
            return false;
        }
        VeRange range = ef.getDestRange();
        if (range.getmPosition() != 0 || range.getmTimeLength() != -1) {
            // Copied trim start 1000, current trim start 2500, slot start 4000 and offset 2000
            // give 1000 - 2500 + 4000 + 2000 = 4500, which is 1500 earlier than with an unchanged
            // trim.
            range.setmPosition(deletedClip.getClipTrimStart() - indexClip.getClipTrimStart() + sclip + info.clipInnerStartPos);
        }
        return clampRangeAndApply(edt, ef, info);
    }

    //从后往前算
    private boolean repositionFromEnd(TaskContext edt, EffectDataModel ef, IndexInfo info) {
        // moves from end
        if (themeEndClip == null) {
            return false;
        }
        int allProjectDuration = edt.getStoryboard().getDuration();
        VeRange range = ef.getDestRange();
        // Rebuilt from the new duration minus the theme end clip's length plus the saved offset;
        // the length is not clamped here.
        range.setmPosition(allProjectDuration - themeEndClip.getClipTrueLength() + info.clipInnerStartPos);
        return applyModifiedAt(edt, ef, info.groupId);
    }

    /**
     * Returns the copied clip at deletedIndex, or null when the copy is missing or too short;
     * deletedIndex is non-negative whenever any effect was collected.
     */
    private ClipModelV2 getBoundaryClip(TaskContext edt) {
        if (edt == null || clipsCopy == null || clipsCopy.size() - 1 < deletedIndex) {
            return null;
        }
        ClipModelV2 model = clipsCopy.get(deletedIndex);
        if (model == null) {
            return null;
        }
        return model;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        return null;
    }

    /**
     * The task only works through executeSync; it offers no undo, no async path and no change or
     * refresh events.
     */
    @Override
    public boolean supportUndo() {
        return false;
    }

    @Override
    public boolean executeAsync(TaskContext cxt) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        return null;
    }

    @Override
    public int getTaskType() {
        // Fixed task type code; ClipDelOpTransEffect returns 22.
        return 25;
    }
}
