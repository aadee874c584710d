/*
 * Moves or removes timeline effects when one clip is dropped from a storyboard. The constructor
 * snapshots every layer's effects once. Each effect is tied to the clip under its start and to its
 * offset inside that clip. Theme start and theme end clips are marked by Integer.MIN_VALUE and
 * Integer.MAX_VALUE in place of an index. executeSync later rebuilds each start from the
 * storyboard as it then stands, deletes effects that sat on the dropped clip, hands the layer maps
 * to EffectListHelper.updateLayerEffects and folds the layer-level lists into the inherited
 * modifiedEffects and deletedEffects, so collection must come first and both steps share the maps
 * held in the fields.
 */
package com.selvanex.teldedex.sdk.effect.clip;

import teldedex.utils.LogUtils;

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

public class ClipDelOpTransEffect extends ClipAddTask {
    /**
     * Slot of the dropped clip, counted without any theme start clip; effects starting on this
     * slot are deleted and later clips shift down by one.
     */
    private int deletedIndex;
    private List<ClipModelV2> clips;
    private ClipModelV2 deletedClip;
    /**
     * One entry per layer returned by getLayerEffects, keyed by a new LayerInfo and holding only
     * effects that will be moved, in sortEffects order.
     */
    private HashMap<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffects = new HashMap<>();
    /**
     * Effects whose start falls on the dropped clip; they are deleted rather than moved.
     */
    private LinkedHashMap<EffectDataModel, IndexInfo> sameClipEffects = new LinkedHashMap<>();
    /**
     * Passed to updateLayerEffects and then merged into modifiedEffects whether or not that update
     * succeeded; the deleted list below is handled the same way.
     */
    private List<EffectDataModel> layerModifiedEffects = new ArrayList<>();
    private List<EffectDataModel> layerDeletedEffects = new ArrayList<>();
    /**
     * A theme start clip shifts every storyboard clip slot by one, and the theme end clip's length
     * anchors effects that sit on it.
     */
    private ClipModelV2 themeStartClip;
    private ClipModelV2 themeEndClip;

    /**
     * Converts one layer's effects into clip-relative IndexInfo entries using clip starts read
     * from the storyboard at construction; entries with no range, or whose start lies in no known
     * clip, are dropped and so are never moved or deleted.
     */
    private void collectLayerEffects(TaskContext context, LinkedHashMap<EffectDataModel, Integer> effects, LayerInfo layerInfo) {
        if (context == null || effects == null) {
            return;
        }
        LinkedHashMap<EffectDataModel, IndexInfo> indexEffects = new LinkedHashMap<>();
        for (Map.Entry<EffectDataModel, Integer> entry : effects.entrySet()) {
            EffectDataModel effect = entry.getKey();
            if (effect == null || effect.getDestRange() == null) {
                continue;
            }
            VeRange destRange = effect.getDestRange();
            ClipPosition position = context.getBackground().getClipPosition(destRange.getmPosition());
            if (position == null || ClipModelV2.ClipType.UNKNOWN == position.mClipType) {
                continue;
            }
            // Every kept effect overwrites the layer's groupId, so the key ends up with the group
            // of the last effect kept.
            layerInfo.groupId = effect.groupId;
            IndexInfo indexInfo = new IndexInfo();
            indexInfo.groupId = effect.groupId;
            indexInfo.engineId = effect.getUniqueId();
            if (ClipModelV2.ClipType.THEME_START == position.mClipType) {
                position.index = 0;
                indexInfo.clipIndex = Integer.MIN_VALUE;
                indexInfo.clipInnerStartPos = destRange.getmPosition();
            } else {
                if (ClipModelV2.ClipType.THEME_END == position.mClipType) {
                    position.index = 0;
                    indexInfo.clipIndex = Integer.MAX_VALUE;
                    // Offset from the theme end clip's own start: with a 10000-long storyboard, a
                    // 2000-long theme end clip and an effect at 8500, it is 2000 - (10000 - 8500)
                    // = 500.
                    indexInfo.clipInnerStartPos = themeEndClip.getClipTrueLength() - (context.getStoryboard().getDuration() - destRange.getmPosition());
                } else if (ClipModelV2.ClipType.NORMAL == position.mClipType) {
                    // Later clips move down one slot so that, once the dropped clip is gone from
                    // the storyboard, the index still names the same clip; the equal case is filed
                    // under sameClipEffects below, so its 0 never moves anything.
                    if (position.index < deletedIndex) {
                        indexInfo.clipIndex = position.index;
                    } else if (position.index > deletedIndex) {
                        indexInfo.clipIndex = position.index - 1;
                    } else {
                        indexInfo.clipIndex = 0;
                    }
                    // The +1 skips a theme start clip in the first slot; the unshifted index is
                    // used because the position came from this same storyboard read.
                    int clipStart = ClipEditor.getClipStartPos(context.getStoryboard(), position.index + (themeStartClip == null ? 0 : 1));
                    indexInfo.clipInnerStartPos = destRange.getmPosition() - clipStart;
                }
            }
            if (ClipModelV2.ClipType.NORMAL == position.mClipType && deletedIndex == position.index) {
                sameClipEffects.put(effect, indexInfo);
            } else {
                indexEffects.put(effect, indexInfo);
            }
        }
        indexEffects = EffectListHelper.sortEffects(indexEffects);
        layerEffects.put(layerInfo, indexEffects);
    }

    public ClipDelOpTransEffect(TaskContext context, List<ClipModelV2> clips, ClipModelV2 delclip, int deletedIndex) {
        this.clips = clips;
        this.deletedClip = delclip;
        this.deletedIndex = deletedIndex;
        LogUtils.d("ClipDelOPTransEffect : ", "index = " + deletedIndex + (delclip != null ? (" , clip start pos = " + delclip.getClipTrimStart() + " , length = " +
                delclip.getClipTrimLength()) : "delClipModel null"));
        collectEffectLayers(context);
    }

    /**
     * Leaves the maps empty if there are no clips, no dropped clip or a negative index, so
     * executeSync then moves and deletes no effect itself.
     */
    private void collectEffectLayers(TaskContext context) {
        if (clips == null || clips.size() == 0) {
            return;
        }
        if(deletedClip == null) {
            return;
        }
        if(deletedIndex < 0) {
            return;
        }
        themeStartClip = ThemeClipHelper.getThemeStartClip(context.getStoryboard());
        themeEndClip = ThemeClipHelper.getThemeEndClip(context.getStoryboard());

        // Starts the inherited result lists empty so they only record this task's edits.
        modifiedEffects.clear();
        deletedEffects.clear();
        layerEffects.clear();

        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layerAllEffects = EffectListHelper.getLayerEffects(context);
        if (layerAllEffects == null) {
            return;
        }
        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : layerAllEffects.entrySet()) {
            collectLayerEffects(context, entry.getValue(), new LayerInfo());
        }
    }

    @Override
    public boolean executeSync(TaskContext context) {
        // Each step is written as call() && result so the call still runs after an earlier
        // failure; the task returns false if any step failed.
        boolean result = true;
        result = applyAllEffects(context) && result;
        result = EffectListHelper.updateLayerEffects(context, layerEffects, layerModifiedEffects, layerDeletedEffects, context.getStoryboard().getDuration()) && result;
        // 不管成功还是失败，都需要对现有的特效列表进行一次更新
        EffectRangeUtils.mergeModifEffectList(modifiedEffects, layerModifiedEffects);
        EffectRangeUtils.mergeModifEffectList(deletedEffects, layerDeletedEffects);
        return result;
    }

    private boolean applyAllEffects(TaskContext context) {
        boolean result = true;
        // Surviving effects are moved before the ones on the dropped clip are deleted.
        result = applyLayerEffects(context) && result;
        result = applySameClipEffects(context) && result;
        return result;
    }

    private boolean applyLayerEffects(TaskContext context) {
        if(context == null){
            return false;
        }
        boolean result = true;
        for(Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> ve : layerEffects.entrySet()) {
            for(Map.Entry<EffectDataModel, IndexInfo> e : ve.getValue().entrySet()){
                EffectDataModel ef = e.getKey();
                IndexInfo idx = e.getValue();
                // A malformed entry ends the whole pass at once, leaving later effects in this and
                // other layers unmoved.
                if(ef == null || ef.getDestRange() == null ||idx == null){
                    return false;
                }
                // Theme start effects keep their absolute position and are only clamped to the new
                // duration.
                if(Integer.MIN_VALUE == idx.clipIndex) {
                    result = clampRangeAndApply(context, ef, idx) && result;
                }else if(Integer.MAX_VALUE == idx.clipIndex){
                    result = repositionFromEnd(context, ef, idx) && result;
                }else{
                    result = repositionFromStart(context, ef, idx) && result;
                }
            }
        }
        return result;
    }

    private boolean applySameClipEffects(TaskContext context) {
        boolean result = true;
        for (Map.Entry<EffectDataModel, IndexInfo> entry : sameClipEffects.entrySet()) {
            EffectDataModel effect = entry.getKey();
            if (effect == null) {
                return false;
            }
            IndexInfo indexInfo = entry.getValue();
            if (indexInfo == null) {
                return false;
            }
            // The groupId is used with the effect's unique id to find where it sits in the
            // storyboard now.
            result = applyEffectAt(context, effect, indexInfo.groupId) && result;
        }
        return result;
    }

    /**
     * Deletes one effect, located by unique id within its group at call time, and records it in
     * deletedEffects only if the delete succeeded.
     */
    private boolean applyEffectAt(TaskContext context, EffectDataModel dataModel, int index) {
        boolean result = true;
        EffectDeleteAction deleteAction = new EffectDeleteAction(EffectUtils.getEffectIndex(context.getStoryboard(), dataModel.getUniqueId(), index), dataModel);
        result = deleteAction.executeSync(context) && result;
        recordDeletedEffect(result, dataModel);
        return result;
    }

    /**
     * Writes the effect's already-updated destination range back through EffectRangeOperate and
     * records it in modifiedEffects on success.
     */
    private boolean applyModifiedAt(TaskContext context, EffectDataModel dataModel, int index) {
        boolean result = true;
        EffectRangeOperate operator = new EffectRangeOperate(EffectUtils.getEffectIndex(context.getStoryboard(), dataModel.getUniqueId(), index)
                , dataModel, null);
        result = operator.executeSync(context) && result;
        recordModifiedEffect(result, dataModel);
        return result;
    }

    private void recordModifiedEffect(boolean modifySuccess, EffectDataModel dataModel) {
        if (modifySuccess && dataModel != null) {
            modifiedEffects.add(dataModel);
        }
    }

    private void recordDeletedEffect(boolean deleteSuccess, EffectDataModel dataModel) {
        if (deleteSuccess && dataModel != null) {
            deletedEffects.add(dataModel);
        }
    }

    private boolean clampRangeAndApply(TaskContext edt, EffectDataModel ef, IndexInfo info) {
        VeRange range = ef.getDestRange();
        // A range at position 0 with length -1 passes untouched; any other is cut to end by the
        // storyboard end, so position 7000 and length 3000 in a 9000-long storyboard become length
        // 2000.
        if(range.getmPosition() != 0 || range.getmTimeLength() != -1) {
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
        // New start is the start of the shifted clip slot, plus one slot for a theme start clip,
        // plus the saved offset: a clip starting at 4000 with offset 500 puts the effect at 4500.
        int nooffset = themeStartClip == null ? 0 : 1;
        int sclip = ClipEditor.getClipStartPos(edt.getStoryboard(), info.clipIndex + nooffset);
        VeRange range = ef.getDestRange();
        if(range.getmPosition() != 0 || range.getmTimeLength() != -1) {
            range.setmPosition(sclip + info.clipInnerStartPos);
        }
        return clampRangeAndApply(edt, ef, info);
    }

    //从后往前算
    private boolean repositionFromEnd(TaskContext edt, EffectDataModel ef, IndexInfo info) {
        // With no theme end clip there is nothing to measure from, so the effect stays put and the
        // step fails.
        if (themeEndClip == null) {
            return false;
        }
        int allProjectDuration = edt.getStoryboard().getDuration();
        VeRange range = ef.getDestRange();
        // Rebuilds the start from the new duration, e.g. 8000 - 2000 + 500 = 6500; unlike the
        // other paths the length is not clamped.
        range.setmPosition(allProjectDuration - themeEndClip.getClipTrueLength() + info.clipInnerStartPos);
        return applyModifiedAt(edt, ef, info.groupId);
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
        // Fixed task type code; ClipRangeTransEffect returns 25.
        return 22;
    }
}
