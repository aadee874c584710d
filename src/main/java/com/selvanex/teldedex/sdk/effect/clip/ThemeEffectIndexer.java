/*
 * Re-indexes every layer's effects when the clip at splitIndex is replaced by afterClips, with
 * beforeClips holding the old clip list. The constructor indexes at once, reading effect positions
 * from the storyboard as it stands when the task is built. A normal clip's offset includes the
 * clip's trim start, so it can be matched against the trim window of an after clip. Effects on
 * clips past the split shift by afterClips.size() - 1. An effect that fits no clip gets index -1
 * and is deleted. executeSync repositions the rest against the new storyboard, deletes the
 * unresolved ones, and runs EffectListHelper.applyEffectRanges, merging its lists into
 * modifiedEffects and deletedEffects.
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

/**
 * 片段变更后按片段内位置重新定位各图层特效的任务
 */
public class ThemeEffectIndexer extends ClipAddTask {

    public static final String TAG = "h";

    // 变更前的片段数据
    private List<ClipModelV2> beforeClips;

    // 变更后的片段数据
    private List<ClipModelV2> afterClips;

    // 分割点
    private int splitIndex;

    // 开场主题片段
    private ClipModelV2 startThemeClip;

    // 结尾主题片段
    private ClipModelV2 endThemeClip;

    // 按图层记录的特效及其索引信息
    private HashMap<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffects = new HashMap<>();

    // 无法定位到片段的特效
    private LinkedHashMap<EffectDataModel, IndexInfo> unresolvedIndexInfos = new LinkedHashMap<>();

    private List<EffectDataModel> leadEffects = new ArrayList<>();

    private List<EffectDataModel> trailEffects = new ArrayList<>();

    /**
     * Indexing happens here, so build the task while effect positions still refer to the clips
     * before the change.
     */
    public ThemeEffectIndexer(TaskContext context, List<ClipModelV2> clips1, List<ClipModelV2> clips2, int split) {
        beforeClips = ClipModelV2.cloneClipModelLists(clips1);
        afterClips = ClipModelV2.cloneClipModelLists(clips2);
        splitIndex = split;
        initFromEngine(context);
    }

    private void initFromEngine(TaskContext context) {
        // Any failed precondition leaves both maps empty; executeSync then changes nothing per
        // clip and only runs applyEffectRanges.
        if (context == null || beforeClips == null || afterClips == null || splitIndex < 0) {
            return;
        }

        // endThemeClip is needed both for closing-theme offsets during indexing and for placement
        // in applyTailEffect.
        startThemeClip = ThemeClipHelper.getThemeStartClip(context.getStoryboard());
        endThemeClip = ThemeClipHelper.getThemeEndClip(context.getStoryboard());

        // 获取按图层分组的特效
        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layerEffects = EffectListHelper.getEffectsByLayer(context);
        if (layerEffects == null) {
            return;
        }

        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : layerEffects.entrySet()) {
            LinkedHashMap<EffectDataModel, Integer> effectMaps = entry.getValue();
            buildLayerIndexMap(context, effectMaps, new LayerInfo());
        }
    }

    /**
     * Unlike the filter in ClipEffectRangeAdjuster, effects with an empty unique id or applied by
     * the theme are indexed here too.
     */
    private void buildLayerIndexMap(TaskContext taskContext, LinkedHashMap<EffectDataModel, Integer> layerEffects, LayerInfo layerInfo) {

        LinkedHashMap<EffectDataModel, IndexInfo> indexInfoMap = new LinkedHashMap<>();
        for (Map.Entry<EffectDataModel, Integer> entry : layerEffects.entrySet()) {
            EffectDataModel dataModel = entry.getKey();

            // A null effect or range is skipped.
            if (dataModel == null || dataModel.getDestRange() == null) {
                continue;
            }

            VeRange destRange = dataModel.getDestRange();
            ClipPosition clipPosition = taskContext.getBackground().getClipPosition(destRange.getmPosition());
            if (clipPosition == null || ClipModelV2.ClipType.UNKNOWN == clipPosition.mClipType) {
                continue;
            }

            layerInfo.groupId = dataModel.groupId;
            IndexInfo indexInfo = new IndexInfo();
            indexInfo.groupId = dataModel.groupId;
            indexInfo.engineId = dataModel.getUniqueId();
            if (ClipModelV2.ClipType.THEME_START == clipPosition.mClipType) {
                // For theme clips only the sentinel clipIndex matters later; the reset index feeds
                // nothing else.
                clipPosition.index = 0;
                indexInfo.clipIndex = Integer.MIN_VALUE;
                indexInfo.clipInnerStartPos = destRange.getmPosition();

            } else if (ClipModelV2.ClipType.THEME_END == clipPosition.mClipType) {
                clipPosition.index = 0;
                indexInfo.clipIndex = Integer.MAX_VALUE;
                // Offset inside the closing theme: theme length 3000, duration 20000 and a start
                // at 18500 give 1500.
                indexInfo.clipInnerStartPos = endThemeClip.getClipTrueLength() - (taskContext.getStoryboard().getDuration() - destRange.getmPosition());
            } else if (ClipModelV2.ClipType.NORMAL == clipPosition.mClipType) {
                applyClipStartOffset(taskContext, destRange, clipPosition, indexInfo);
                assignClipIndex(clipPosition, indexInfo);
            }

            // Effects that match no clip go to a separate map and are deleted by
            // applyUnresolvedEffects instead of being moved.
            if (-1 == indexInfo.clipIndex) {
                unresolvedIndexInfos.put(dataModel, indexInfo);
            } else {
                indexInfoMap.put(dataModel, indexInfo);
            }
        }

        this.layerEffects.put(layerInfo, indexInfoMap);
    }

    /**
     * If no clip is found at the effect's start, clipInnerStartPos stays unset.
     */
    private void applyClipStartOffset(TaskContext taskContext, VeRange destRange, ClipPosition clipPosition, IndexInfo indexInfo) {
        ClipModelV2 clipModelV2 = taskContext.getBackground().getClipAt(destRange.getmPosition());
        if (clipModelV2 == null) {
            return;
        }

        int startPos = ClipEditor.getClipStartPosition(taskContext.getStoryboard(), clipPosition.index + (startThemeClip == null ? 0 : 1));
        // Offset in the clip's source time. For a clip starting at 5000 with a trim start of 2000,
        // an effect at 6200 gives 1200 + 2000 = 3200.
        indexInfo.clipInnerStartPos = (destRange.getmPosition() - startPos) + clipModelV2.getClipTrimStart();
    }

    /**
     * Clips before the split keep their index. The split clip is matched against afterClips, and
     * later clips shift by the number of extra after clips.
     */
    private void assignClipIndex(ClipPosition clipPosition, IndexInfo indexInfo) {
        if (clipPosition != null && indexInfo != null) {
            if (clipPosition.index >= splitIndex ) {
                if (clipPosition.index == splitIndex) {
                    resolveClipIndex(clipPosition, indexInfo);
                } else {
                    resolveLastClipIndex(clipPosition, indexInfo);
                }

            } else {
                indexInfo.clipIndex = clipPosition.index;
            }

        } else {
            indexInfo.clipIndex = clipPosition.index;
        }
    }

    private void resolveLastClipIndex(ClipPosition clipPosition, IndexInfo indexInfo){
        // One clip became afterClips.size() clips. With 3 after clips, old index 5 becomes 7.
        indexInfo.clipIndex = clipPosition.index + afterClips.size() - 1;
    }

    private void resolveClipIndex(ClipPosition clipPosition, IndexInfo indexInfo) {

        // With at most one after clip, any failed check marks the effect -1 and it is later
        // deleted. With trim start 2000 and true length 3000, an offset of 3200 keeps its index
        // and 5500 does not.
        if (afterClips.size() <= 1) {
            ClipModelV2 afterClip = afterClips.isEmpty() ? null : afterClips.get(0);
            if (splitIndex < 0) {
                indexInfo.clipIndex = -1;
                return;
            }

            if (beforeClips == null) {
                indexInfo.clipIndex = -1;
                return;
            }

            int size = beforeClips.size();
            if (size - 1 < splitIndex) {
                indexInfo.clipIndex = -1;
                return;
            }

            ClipModelV2 beforeClip = beforeClips.get(splitIndex);
            if (beforeClip == null) {
                indexInfo.clipIndex = -1;
                return;
            }

            if (afterClip == null || indexInfo.clipInnerStartPos < afterClip.getClipTrimStart() || indexInfo.clipInnerStartPos > (afterClip.getClipTrimStart() + afterClip.getClipTrueLength())) {
                indexInfo.clipIndex = -1;
                return;
            }
            indexInfo.clipIndex = clipPosition.index;
            return;
        }


        // With several after clips, the clip whose trim window holds the offset decides the index.
        indexInfo.clipIndex = findClipIndex(indexInfo);
    }

    /**
     * The first after clip whose window [trimStart, trimStart + trimLength] holds the offset wins;
     * both ends count, so a shared boundary picks the earlier clip. With splitIndex 2, windows
     * [0,3000] and [3000,6000], and an offset of 3200, the result is 3. A null clip ends the
     * search with -1.
     */
    private int findClipIndex(IndexInfo indexInfo) {
        int size = afterClips.size();
        for (int index = 0; index < size; index++) {

            ClipModelV2 clip = afterClips.get(index);
            if (clip == null) {
                return -1;
            }

            if (indexInfo.clipInnerStartPos >= clip.getClipTrimStart()
                    && indexInfo.clipInnerStartPos <= (clip.getClipTrimStart() + clip.getClipTrimLength())) {
                return splitIndex + index;
            }
        }

        return -1;
    }

    @Override
    public int getTaskType() {
        return 24;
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
     * Writes the updated range back. Only a successful run is recorded in modifiedEffects.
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
     * Removes the effect. Only a successful removal is recorded in deletedEffects.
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
        // Position 0 with length -1 is applied unclamped. Otherwise the length is cut to end at
        // the storyboard duration: duration 10000, position 8000 and length 3000 become length
        // 2000.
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

    /**
     * Places a closing-theme effect from the storyboard end, skipping both the clamp and the 0/-1
     * check. Duration 20000, a theme length of 3000 and an offset of 1500 give 18500; with no
     * closing theme it returns false and the effect stays as it was.
     */
    private boolean applyTailEffect(TaskContext taskContext, EffectDataModel dataModel, IndexInfo indexInfo) {
        if (endThemeClip == null) {
            return false;
        }

        int duration = taskContext.getStoryboard().getDuration();
        VeRange destRange = dataModel.getDestRange();
        destRange.setmPosition(duration - endThemeClip.getClipTrueLength() + indexInfo.clipInnerStartPos);
        return applyHeadEffect(taskContext, dataModel, indexInfo.groupId);
    }

    /**
     * Each failed guard returns false and leaves the effect's range untouched.
     */
    private boolean applyEffectAtClip(TaskContext taskContext, EffectDataModel dataModel, IndexInfo indexInfo) {
        if (afterClips == null || splitIndex < 0) {
            return false;
        }

        if (beforeClips == null || beforeClips.size() - 1 < splitIndex) {
            return false;
        }

        ClipModelV2 clipModelV2 = ClipEditor.getClipModel(taskContext.getStoryboard(), indexInfo.clipIndex);
        if (clipModelV2 == null) {
            return false;
        }

        VeRange destRange = dataModel.getDestRange();
        if (destRange == null) {
            return false;
        }

        // The clip slot shifts by one when an opening theme exists, while getClipModel above uses
        // clipIndex as it is.
        int startPos = ClipEditor.getClipStartPosition(taskContext.getStoryboard(), indexInfo.clipIndex + (startThemeClip == null ? 0 : 1));
        if (destRange.getmPosition() != 0 || destRange.getmTimeLength() != -1) {
            // Subtracting the trim start turns the source offset back into timeline time: a clip
            // start of 9000, an offset of 3200 and a trim start of 2000 give 10200.
            destRange.setmPosition(startPos + indexInfo.clipInnerStartPos - clipModelV2.getClipTrimStart());
        }

        return clampAndApplyEffect(taskContext, dataModel, indexInfo);
    }

    /**
     * Opening-theme effects keep their position and are only clamped and reapplied. A null entry
     * returns false at once and skips every later effect and layer.
     */
    private boolean applyLayerEffects(TaskContext taskContext) {

        if (taskContext == null) {
            return false;
        }

        boolean result = true;
        for (Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> entry : layerEffects.entrySet()) {

            LinkedHashMap<EffectDataModel, IndexInfo> dataModelMap = entry.getValue();
            LayerInfo layerInfo = entry.getKey();

            for (Map.Entry<EffectDataModel, IndexInfo> mapEntry : dataModelMap.entrySet()) {
                EffectDataModel dataModel = mapEntry.getKey();
                IndexInfo indexInfo = mapEntry.getValue();
                if (dataModel == null || dataModel.getDestRange() == null || indexInfo == null) {
                    return false;
                }

                boolean succeed = false;

                if (Integer.MIN_VALUE == indexInfo.clipIndex) {
                    succeed = clampAndApplyEffect(taskContext, dataModel, indexInfo);
                } else if (Integer.MAX_VALUE == indexInfo.clipIndex) {
                    succeed = applyTailEffect(taskContext, dataModel, indexInfo);
                } else {
                    succeed = applyEffectAtClip(taskContext, dataModel, indexInfo);
                }

                result &= succeed;

            }

            // 重新生成索引信息
            LinkedHashMap<EffectDataModel, IndexInfo> copyMap = EffectListHelper.copyIndexMap(dataModelMap);
            layerEffects.put(layerInfo, copyMap);

        }

        return result;
    }

    /**
     * Every unresolved effect is deleted; a null entry returns false at once and skips the rest.
     */
    private boolean applyUnresolvedEffects(TaskContext taskContext) {
        if (taskContext == null) {
            return false;
        }

        boolean result = true;
        for (Map.Entry<EffectDataModel, IndexInfo> entry : unresolvedIndexInfos.entrySet()) {
            EffectDataModel dataModel = entry.getKey();
            IndexInfo indexInfo = entry.getValue();
            if (dataModel == null || indexInfo == null) {
                return false;
            }

            boolean succeed = applyClipEffect(taskContext, dataModel, indexInfo.groupId);
            result &= succeed;
        }

        return result;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        boolean result = true;
        // 先应用散落在片段上的特效
        boolean succeed = applyAllEffects(taskContext);
        result &= succeed;

        // 来处理其他的特效
        succeed = EffectListHelper.applyEffectRanges(taskContext, layerEffects, leadEffects, trailEffects, taskContext.getStoryboard().getDuration());
        result &= succeed;

        EffectRangeUtils.mergeModifEffectList(modifiedEffects, leadEffects);
        EffectRangeUtils.mergeModifEffectList(deletedEffects, trailEffects);

        return result;
    }

    /**
     * Both passes run even if the first one fails; the result is true only if both succeed.
     */
    private boolean applyAllEffects(TaskContext taskContext) {
        boolean result = true;
        boolean succeed = applyLayerEffects(taskContext);
        result &= succeed;

        succeed = applyUnresolvedEffects(taskContext);
        result &= succeed;
        return result;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        return null;
    }
}
