/*
 * Captures, when the task is built, where each layered effect sits relative to the storyboard's
 * clips, and later places those effects again after the clip list has changed. The constructor
 * reads the theme head and tail clips, then indexLayers and indexEffects fill layerIndexMap with
 * one IndexInfo per effect, holding a clip index and an offset inside that clip. executeSync runs
 * applyAll, which turns each IndexInfo back into an absolute start against the current storyboard
 * through applyLeading or applyTrailing. addEffect then applies each effect with
 * EffectRangeOperate, and the successful ones are collected in modifiedEffects, which indexLayers
 * clears first.
 */
package com.selvanex.teldedex.sdk.effect.clip;

import teldedex.utils.LogUtils;

import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.model.editor.IndexInfo;
import com.selvanex.teldedex.sdk.effect.util.EffectListHelper;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.effect.LayerInfo;
import com.selvanex.mobile.engine.project.theme.ThemeClipHelper;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EffectIndexOperate extends ClipAddTask {
    public static final String TAG;

    static {
        TAG = "a";
    }

    /**
     * Per layer, the effects in the order collectLayerIndexes returned them, each with its
     * recorded position. It is filled once at construction and read by applyAll, and because it is
     * a HashMap the layers are visited in no fixed order.
     */
    private HashMap<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerIndexMap = new HashMap<>();

    private List<ClipModelV2> leadingClips;
    private List<ClipModelV2> trailingClips;
    /**
     * Clips with an index below this count keep their index, and later ones are shifted past the
     * trailing clips in indexEffects.
     */
    private int leadingCount;
    /**
     * When a head clip is present, storyboard clip indexes are taken one higher than clip-position
     * indexes.
     */
    private ClipModelV2 headClip;
    private ClipModelV2 tailClip;

    /**
     * Skips an entry with no range, or whose clip position is null or UNKNOWN.
     */
    private void indexEffects(TaskContext taskContext, LinkedHashMap<EffectDataModel, Integer> list, LayerInfo layerInfo) {
        if (taskContext == null || list == null) {
            return;
        }
        LinkedHashMap<EffectDataModel, IndexInfo> indexinfos = new LinkedHashMap<>();
        for (Map.Entry<EffectDataModel, Integer> entry : list.entrySet()) {
            EffectDataModel key = entry.getKey();
            int value = entry.getValue();
            if (key == null || key.getDestRange() == null) {
                continue;
            }
            VeRange destRange = key.getDestRange();
            // Maps the effect's absolute start to the clip that holds it in the background's clip
            // layout.
            ClipPosition clipPosition = taskContext.getBackground().getClipPosition(destRange.getmPosition());
            if (clipPosition == null || ClipModelV2.ClipType.UNKNOWN == clipPosition.mClipType) {
                continue;
            }
            // Overwritten for every kept entry, so the layer ends up with the group id of the last
            // one.
            layerInfo.groupId = key.groupId;
            IndexInfo indexInfo = new IndexInfo();
            indexInfo.groupId = key.groupId;
            indexInfo.groupIndex = value;

            // Head effects get the MIN_VALUE sentinel and keep their absolute start; applyAll
            // skips them, so they are not moved.
            if (ClipModelV2.ClipType.THEME_START == clipPosition.mClipType) {
                indexInfo.clipIndex = Integer.MIN_VALUE;
                indexInfo.clipInnerStartPos = destRange.getmPosition();
            } else if (ClipModelV2.ClipType.THEME_END == clipPosition.mClipType) {
                // Tail effects store their offset from the tail clip's start. For example, tail
                // length 3000, duration 25000 and start 23500 give 3000 - (25000 - 23500) = 1500.
                indexInfo.clipIndex = Integer.MAX_VALUE;
                indexInfo.clipInnerStartPos = tailClip.getClipTrueLength() - (taskContext.getStoryboard().getDuration() - destRange.getmPosition());
            } else if (ClipModelV2.ClipType.NORMAL == clipPosition.mClipType) {
                indexInfo.clipIndex = clipPosition.index;
                // Clips before leadingCount keep their index, and the rest are shifted by the
                // number of trailing clips. For example, with leadingCount 2 and three trailing
                // clips, index 4 becomes 7 while index 1 stays 1.
                if (indexInfo.clipIndex < leadingCount) {
                    indexInfo.clipIndex = clipPosition.index;
                } else {
                    indexInfo.clipIndex += trailingClips.size();
                }
                //计算出该特效在该clip的起始时间
                int clipStartPos = ClipEditor.getClipStartPos(taskContext.getStoryboard(), (clipPosition.index + (headClip == null ?
                        0 : 1)));
                // The clip start uses the unshifted index, plus one when a head clip takes the
                // first storyboard slot, so the offset is measured against the layout at
                // construction.
                indexInfo.clipInnerStartPos = destRange.getmPosition() - clipStartPos;
            }
            indexinfos.put(key, indexInfo);
        }
        layerIndexMap.put(layerInfo, indexinfos);
    }

    @Override
    public boolean skipApply(TaskContext taskContext) {
        return false;
    }

    private void recordEffect(boolean applyResult, EffectDataModel effectDataModel) {
        if (applyResult && effectDataModel != null) {
            modifiedEffects.add(effectDataModel);
        }
    }

    /**
     * Returns false when there is no tail clip. Otherwise the effect is placed at the same offset
     * from the current tail start. For example, duration 25000, tail 3000 and offset 1500 give
     * 23500.
     */
    private boolean applyTrailing(TaskContext taskContext, EffectDataModel model, IndexInfo indexInfo) {
        if (tailClip == null) {
            return false;
        }
        //特效起始时间刚好等于tail段起始时间加上原有的位移
        int applyPos = taskContext.getStoryboard().getDuration() - tailClip.getClipTrueLength() + indexInfo.clipInnerStartPos;
        // Writes into the model's own range, so the stored EffectDataModel now carries the new
        // start.
        model.getDestRange().setmPosition(applyPos);
        return addEffect(taskContext, model, indexInfo.groupIndex);
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        boolean result = true;
        // An exception ends the pass where it was thrown, leaving later effects unplaced, and is
        // only logged.
        try {
            result &= applyAll(taskContext);
        } catch (Exception e) {
            LogUtils.d(TAG, " add clip error");
        }
        return result;
    }

    private boolean addEffect(TaskContext taskContext, EffectDataModel model, int groupIndex) {
        boolean result = true;
        // Each effect gets its own EffectRangeOperate with the recorded group index, and
        // recordEffect keeps it only if that apply succeeded.
        result &= new EffectRangeOperate(groupIndex, model, null).apply(taskContext);
        recordEffect(result, model);
        return result;
    }

    /**
     * Uses the shifted index from indexEffects, again plus one for a head clip. For example, with
     * a head clip, stored index 7, a clip start of 12000 and offset 800 place the effect at 12800.
     */
    private boolean applyLeading(TaskContext taskContext, EffectDataModel model, IndexInfo indexInfo) {
        //计算出clip的起始时间加上特效原有的起始位移量，为特效进行重新定位
        int startPos = ClipEditor.getClipStartPos(taskContext.getStoryboard(), (indexInfo.clipIndex + (headClip == null ?
                0 : 1)));
        //特效起始时间刚好等于clip段起始时间加上原有的位移
        model.getDestRange().setmPosition(startPos + indexInfo.clipInnerStartPos);
        return addEffect(taskContext, model, indexInfo.groupIndex);
    }

    public EffectIndexOperate(TaskContext taskContext, List<ClipModelV2> leadingClips, List<ClipModelV2> trailingClips, int leadingCount) {
        this.leadingClips = leadingClips;
        this.trailingClips = trailingClips;
        this.leadingCount = leadingCount;
        // Indexing runs here, so positions reflect the storyboard as it is when the task is built,
        // before executeSync runs.
        initClips(taskContext);
    }

    private void initClips(TaskContext taskContext) {
        headClip = ThemeClipHelper.getHeadClip(taskContext.getStoryboard());
        tailClip = ThemeClipHelper.getTailClip(taskContext.getStoryboard());
        indexLayers(taskContext);
    }

    private void indexLayers(TaskContext taskContext) {
        // Without both clip lists, or with a negative leadingCount, nothing is indexed and
        // applyAll places nothing.
        if (trailingClips == null || trailingClips.size() == 0
                || leadingCount < 0 || leadingClips == null || leadingClips.size() == 0) {
            return;
        }
        modifiedEffects.clear();
        // 分层调整
        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layeredEffects = EffectListHelper.collectLayerIndexes(taskContext);
        if (layeredEffects == null) {
            return;
        }
        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : layeredEffects.entrySet()) {
            indexEffects(taskContext, entry.getValue(), new LayerInfo());
        }
    }

    private boolean applyAll(TaskContext taskContext) {
        if (taskContext == null) {
            return false;
        }
        // 分层调整
        boolean result = true;
        Iterator<Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>>> iterator = layerIndexMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> entry = iterator.next();
             LinkedHashMap<EffectDataModel, IndexInfo> list = entry.getValue();
            Iterator<Map.Entry<EffectDataModel, IndexInfo>> iteratorEffect = list.entrySet().iterator();
            while (iteratorEffect.hasNext()) {
                Map.Entry<EffectDataModel, IndexInfo> entryEffect = iteratorEffect.next();
                EffectDataModel key = entryEffect.getKey();
                IndexInfo value = entryEffect.getValue();
                // Stops at the first incomplete entry and returns false, leaving later entries
                // unplaced, including those in other layers.
                if (key == null || key.getDestRange() == null || value == null) {
                    return false;
                }
                int clipIndex = value.clipIndex;
                if (Integer.MIN_VALUE == clipIndex) {
                    continue;
                }
                if (Integer.MAX_VALUE == clipIndex) {
                    result &= applyTrailing(taskContext, key, value);
                } else {
                    result &= applyLeading(taskContext, key, value);
                }
            }
        }
        return result;
    }

    @Override
    public int getOperateType() {
        return 21;
    }

    /**
     * shouldRecord is false, and getEvents and createRefreshEvent return null, so this task raises
     * no change or refresh events of its own.
     */
    @Override
    public boolean shouldRecord() {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> getEvents() {
        return null;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        return null;
    }

}
