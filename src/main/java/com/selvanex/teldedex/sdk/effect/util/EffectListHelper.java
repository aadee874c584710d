package com.selvanex.teldedex.sdk.effect.util;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.LayerInfo;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.model.editor.IndexInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for the clip operations that keep effects attached to their clips: the storyboard's
 * effects by line, effect maps in time order, and the final pass that fits every effect into the
 * storyboard's new duration.
 */
public class EffectListHelper {

    /** The effect groups that follow the clips (subtitles, texts, stickers, mosaics, collages). */
    public static final int[] CLIP_BOUND_GROUPS = {3, 6, 8, 20, 40};

    private static final Comparator<EffectDataModel> BY_POSITION = new Comparator<EffectDataModel>() {
        @Override
        public int compare(EffectDataModel a, EffectDataModel b) {
            int pa = position(a);
            int pb = position(b);
            if (pa != pb) {
                return pa < pb ? -1 : 1;
            }
            return Float.compare(a.effectLayerId, b.effectLayerId);
        }
    };

    private static int position(EffectDataModel model) {
        VeRange range = model == null ? null : model.getDestRange();
        return range == null ? Integer.MAX_VALUE : range.getmPosition();
    }

    /**
     * The clip-bound effects of the storyboard, keyed by line (the integer part of the layer id);
     * each value maps an effect to its index in its group.
     */
    public static Map<Integer, LinkedHashMap<EffectDataModel, Integer>> collectLayerEffects(TaskContext context) {
        if (context == null || context.getStoryboard() == null) {
            return null;
        }
        HashMap<Integer, List<EffectDataModel>> groups = new HashMap<>();
        for (int group : CLIP_BOUND_GROUPS) {
            List<EffectDataModel> list = context.getSettings().getEffectsByGroup(group);
            if (list != null && !list.isEmpty()) {
                groups.put(group, list);
            }
        }
        return EffectRangeUtils.dealList(groups);
    }

    public static Map<Integer, LinkedHashMap<EffectDataModel, Integer>> getLayerEffectMap(TaskContext context) {
        return collectLayerEffects(context);
    }

    public static Map<Integer, LinkedHashMap<EffectDataModel, Integer>> getEffectsByLayer(TaskContext context) {
        return collectLayerEffects(context);
    }

    public static Map<Integer, LinkedHashMap<EffectDataModel, Integer>> collectLayerIndexes(TaskContext context) {
        return collectLayerEffects(context);
    }

    public static Map<Integer, LinkedHashMap<EffectDataModel, Integer>> getLayerEffects(TaskContext context) {
        return collectLayerEffects(context);
    }

    /** A copy of the map with its entries in time order (start position, then layer id). */
    public static LinkedHashMap<EffectDataModel, IndexInfo> sortIndexMap(LinkedHashMap<EffectDataModel, IndexInfo> map) {
        LinkedHashMap<EffectDataModel, IndexInfo> sorted = new LinkedHashMap<>();
        if (map == null) {
            return sorted;
        }
        List<EffectDataModel> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys, BY_POSITION);
        for (EffectDataModel key : keys) {
            sorted.put(key, map.get(key));
        }
        return sorted;
    }

    public static LinkedHashMap<EffectDataModel, IndexInfo> sortEffectMap(LinkedHashMap<EffectDataModel, IndexInfo> map) {
        return sortIndexMap(map);
    }

    public static LinkedHashMap<EffectDataModel, IndexInfo> sortEffects(LinkedHashMap<EffectDataModel, IndexInfo> map) {
        return sortIndexMap(map);
    }

    /** A copy of the map, in the same order. */
    public static LinkedHashMap<EffectDataModel, IndexInfo> copyIndexMap(LinkedHashMap<EffectDataModel, IndexInfo> map) {
        return map == null ? new LinkedHashMap<EffectDataModel, IndexInfo>() : new LinkedHashMap<>(map);
    }

    /** The effects of a track without empty entries, in time order. */
    public static List<EffectDataModel> normalizeEffects(List<EffectDataModel> effects) {
        List<EffectDataModel> list = new ArrayList<>();
        if (effects == null) {
            return list;
        }
        for (EffectDataModel model : effects) {
            if (model != null && model.getDestRange() != null) {
                list.add(model);
            }
        }
        Collections.sort(list, BY_POSITION);
        return list;
    }

    /**
     * Fits every indexed effect into the storyboard of the given duration: an effect that now
     * starts at or after the end is removed from the engine (and added to deletedEffects); one that
     * runs past the end is cut to end there (and added to modifiedEffects). Returns false when an
     * engine call failed.
     */
    public static boolean refreshLayerEffects(TaskContext context,
                                              Map<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffects,
                                              List<EffectDataModel> modifiedEffects,
                                              List<EffectDataModel> deletedEffects, int duration) {
        if (context == null || layerEffects == null) {
            return false;
        }
        boolean ok = true;
        for (LinkedHashMap<EffectDataModel, IndexInfo> map : layerEffects.values()) {
            if (map == null) {
                continue;
            }
            for (Map.Entry<EffectDataModel, IndexInfo> entry : map.entrySet()) {
                EffectDataModel model = entry.getKey();
                VeRange range = model == null ? null : model.getDestRange();
                if (range == null || range.getmTimeLength() == -1) {
                    continue;
                }
                int groupId = entry.getValue() != null ? entry.getValue().groupId : model.groupId;
                int index = EffectUtils.getEffectIndex(context.getStoryboard(), model.getUniqueId(), groupId);
                if (index < 0) {
                    continue;
                }
                if (range.getmPosition() >= duration) {
                    boolean done = new EffectDeleteAction(index, model).executeSync(context);
                    if (done && deletedEffects != null && !deletedEffects.contains(model)) {
                        deletedEffects.add(model);
                    }
                    ok &= done;
                } else if (range.getmPosition() + range.getmTimeLength() > duration) {
                    range.setmTimeLength(duration - range.getmPosition());
                    boolean done = new EffectRangeOperate(index, model, null).executeSync(context);
                    if (done && modifiedEffects != null && !modifiedEffects.contains(model)) {
                        modifiedEffects.add(model);
                    }
                    ok &= done;
                }
            }
        }
        return ok;
    }

    public static boolean updateLayerEffects(TaskContext context,
                                             Map<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffects,
                                             List<EffectDataModel> modifiedEffects,
                                             List<EffectDataModel> deletedEffects, int duration) {
        return refreshLayerEffects(context, layerEffects, modifiedEffects, deletedEffects, duration);
    }

    public static boolean applyEffectRanges(TaskContext context,
                                            Map<LayerInfo, LinkedHashMap<EffectDataModel, IndexInfo>> layerEffects,
                                            List<EffectDataModel> modifiedEffects,
                                            List<EffectDataModel> deletedEffects, int duration) {
        return refreshLayerEffects(context, layerEffects, modifiedEffects, deletedEffects, duration);
    }
}
