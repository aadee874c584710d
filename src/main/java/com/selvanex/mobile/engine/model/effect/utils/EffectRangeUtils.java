/*
 * Groups effect models into time lines by the integer part of their float layer id, and picks a
 * layer id for a new or changed effect. The fractional part of an id, in steps of ADD_LENGTH,
 * orders effects within one line; lines count up from a base such as LAYER_ID_INIT or
 * LAYER_ID_MUSIC_INIT. Callers pass maps keyed by line number; the insert and update methods write
 * the model's effectLayerId and often add it to those lists in place. mixed and mixedQEffect
 * supply the time-overlap test that decides when an effect must move to another line, and
 * getSortedMap and getMaxLayerId give the line order those searches walk.
 */
package com.selvanex.mobile.engine.model.effect.utils;

import teldedex.engine.base.QRange;
import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.LayerInfo;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EffectRangeUtils {

    /**
     * Step added to a line's highest id to order a new effect after the others, e.g. 10001.002
     * becomes 10001.003. The three fields are public static and not final, so assigning one
     * changes every later computation in this class.
     */
    public static float ADD_LENGTH = 0.001f;
    /**
     * Base line for ordinary effects; insertQEffect and isSingleFirstEffect always use it,
     * whatever group a caller has in mind.
     */
    public static int LAYER_ID_INIT = 10000;
    /**
     * Base line returned by getLayerIdInit(true) for music.
     */
    public static int LAYER_ID_MUSIC_INIT = 200000;


    /**
     * Regroups models by line (floor of layer id); each line's map keeps insertion order and maps
     * a model to its index j in the source list it came from, not to its place in the line. Source
     * lists are read in HashMap order, so order inside a line follows that order; a model seen
     * twice keeps its first position but the index of its last occurrence.
     */
    public static Map<Integer, LinkedHashMap<EffectDataModel, Integer>>
    dealList(HashMap<Integer, List<EffectDataModel>> mDataModelsHashMap) {
        HashMap<Integer, LinkedHashMap<EffectDataModel, Integer>> mNewDataModels = new HashMap<>();
        EffectDataModel mDataModel;
        for (Map.Entry<Integer, List<EffectDataModel>> entry : mDataModelsHashMap.entrySet()) {
            List<EffectDataModel> value = entry.getValue();
            int mGroupId = entry.getKey();
            int effectSize = value.size();
            for (int j = 0; j < effectSize; j++) {
                mDataModel = value.get(j);
                int mLayerId = (int) Math.floor(mDataModel.effectLayerId);
                LinkedHashMap<EffectDataModel, Integer> mLayerMap = mNewDataModels.get(mLayerId);

                if (mLayerMap == null) {
                    mLayerMap = new LinkedHashMap<>();
                    LayerInfo layerInfo = new LayerInfo(mGroupId, mLayerId);
                    mLayerMap.put(mDataModel, j);
                    mNewDataModels.put(mLayerId, mLayerMap);
                } else {
                    mLayerMap.put(mDataModel, j);
                }
            }
        }

        return mNewDataModels;
    }

    /**
     * Appends each model to its line's list, creating lists as needed and keeping input order. A
     * null target is replaced by a new HashMap, so the caller must use the return value then;
     * otherwise the passed map is changed and returned.
     */
    public static Map<Integer, List<EffectDataModel>> dealList(List<EffectDataModel> mDataModels,
                                                               Map<Integer, List<EffectDataModel>> mNewDataModels) {
        if (mNewDataModels == null) {
            mNewDataModels = new HashMap<>();
        }

        for (EffectDataModel mDataModel : mDataModels) {
            int mLayerId = (int) Math.floor(mDataModel.effectLayerId);
            List<EffectDataModel> mLayerList = mNewDataModels.get(mLayerId);

            if (mLayerList == null) {
                mLayerList = new ArrayList<>();
                mLayerList.add(mDataModel);
                mNewDataModels.put(mLayerId, mLayerList);
            } else {
                mLayerList.add(mDataModel);
            }
        }
        return mNewDataModels;
    }

    /**
     * Returns new ArrayLists holding clone() results, keyed as the source. Null or empty input
     * gives an empty map, keys whose list is null are dropped, and a model whose clone throws is
     * logged and left out, so a copied list can be shorter than its source.
     */
    public static Map<Integer, List<EffectDataModel>> cloneMap
            (Map<Integer, List<EffectDataModel>> originDatasMask) {
        Map<Integer, List<EffectDataModel>> mNewMaskList = new HashMap<>();
        if (originDatasMask == null || originDatasMask.size() == 0) {
            return mNewMaskList;
        }
        for (Map.Entry<Integer, List<EffectDataModel>> entry : originDatasMask.entrySet()) {
            int key = entry.getKey();
            List<EffectDataModel> originModels = entry.getValue();
            if (originModels == null) {
                continue;
            }


            List<EffectDataModel> mNewModels = new ArrayList<>();

            for (EffectDataModel model : originModels) {
                try {
                    EffectDataModel cloneModel = model.clone();
                    mNewModels.add(cloneModel);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

            mNewMaskList.put(key, mNewModels);
        }


        return mNewMaskList;
    }


    /**
     * Sets the model's id to just past the highest id already on line mLayerID + mGroupID, e.g.
     * group 10000, layer 2, existing 10002.001 and 10002.003, gives about 10002.004. The model is
     * not added to the list, and if it is already in it its old id counts toward the maximum.
     */
    public static void dragInsertEffectDataModel(List<EffectDataModel> mAllEffectList,
                                                 EffectDataModel mDataModel,
                                                 int mLayerID, int mGroupID) {
        if (mDataModel == null) {
            return;
        }

        int layerInit = mLayerID + mGroupID;
        if (mAllEffectList == null) {
            mDataModel.effectLayerId = layerInit + ADD_LENGTH;
            return;
        }

        // Starting at the line base means a line with no models still yields base plus one step,
        // e.g. 10002.001.
        float MaxEffectLayerId = layerInit;

        for (EffectDataModel effectDataModel : mAllEffectList) {
            int originLayerId = (int) Math.floor(effectDataModel.effectLayerId);
            if (layerInit == originLayerId) {
                if (effectDataModel.effectLayerId > MaxEffectLayerId) {
                    MaxEffectLayerId = effectDataModel.effectLayerId;
                }
            }
        }
        mDataModel.effectLayerId = MaxEffectLayerId + ADD_LENGTH;
    }

    /**
     * Removes at most one theme-applied model, the first met in map and list order, from its list
     * in place, and reports whether one was removed. Null project, empty map or a null
     * getEffectList(1) return false with nothing changed.
     */
    public static boolean filterThemeMusic(EngineProject engineProject,
                                           Map<Integer, List<EffectDataModel>> mDataModels) {
        if (engineProject == null || mDataModels == null || mDataModels.size() == 0) {
            return false;
        }
        if (engineProject.getEffectApi().getEffectList(1) == null) {
            return false;
        }
        int mLayer = -1;
        Map.Entry<Integer, List<EffectDataModel>> entry;
        List<EffectDataModel> value;
        int effectSize;
        EffectDataModel dataModel;
        for (Map.Entry<Integer, List<EffectDataModel>> entry1 : mDataModels.entrySet()) {
            entry = entry1;
            value = entry.getValue();
            effectSize = value == null ? 0 : value.size();
            for (int j = 0; j < effectSize; j++) {
                dataModel = value.get(j);
                if (dataModel != null && dataModel.isApplyByTheme) {
                    // Breaking right after remove keeps the shifted indexes from being read;
                    // mLayer holds a list index and serves only as the found flag.
                    value.remove(j);
                    mLayer = j;
                    break;
                }
            }
            if (mLayer >= 0) {
                break;
            }
        }
        return (mLayer >= 0);
    }

    public static int getLayerIdInit(boolean isMusic) {
        return isMusic ? LAYER_ID_MUSIC_INIT : LAYER_ID_INIT;
    }


    /**
     * Highest layer id across all lists, never below groupLayerID: base 10000 with ids 10000.002
     * and 10001.001 gives 10001.001, an empty map gives 10000.0. The map must be non-null; null
     * lists are skipped.
     */
    public static float getMaxLayerId(Map<Integer, List<EffectDataModel>> mDataModels,
                                      int groupLayerID) {
        float layerMax = groupLayerID;

        for (List<EffectDataModel> layerList : mDataModels.values()) {
            if (layerList == null) {
                continue;
            }
            for (EffectDataModel dataModel : layerList) {
                if (dataModel.effectLayerId > layerMax) {
                    layerMax = dataModel.effectLayerId;
                }
            }
        }
        return layerMax;
    }

    /**
     * Returns, in list order and skipping nulls, the models whose id has the same integer part as
     * layerId; 10001.5 selects 10001.001 and 10001.003 but not 10002.001.
     */
    public static List<EffectDataModel> getModelListForLine(List<EffectDataModel> dataModelList,
                                                            float layerId) {
        List<EffectDataModel> effectDataModelListForLine = new ArrayList<>();
        int line = (int) Math.floor(layerId);
        for (EffectDataModel effectDataModel : dataModelList) {
            if (effectDataModel == null) {
                continue;
            }
            int effectLineNum = (int) Math.floor(effectDataModel.effectLayerId);
            if (line == effectLineNum) {
                effectDataModelListForLine.add(effectDataModel);
            }
        }
        return effectDataModelListForLine;
    }

    /**
     * Finds the free window on the model's own line: start is the latest end among effects ending
     * at or before the model starts (0 if none), end is the earliest start among effects starting
     * at or after it ends (totalDuration if none). Effects that overlap it are ignored, and the
     * model itself moves neither bound when its length is positive.
     */
    public static VeRange getNewRange(EffectDataModel effectDataModel,
                                      List<EffectDataModel> allEffectList,
                                      int totalDuration) {
        float layerId = effectDataModel.effectLayerId;
        List<EffectDataModel> lineEffectList = getModelListForLine(allEffectList, layerId);
        VeRange currentEffectRange = effectDataModel.getDestRange();

        int t_nStartValue = 0;
        int t_nEndValue = totalDuration;

        for (EffectDataModel dataModel : lineEffectList) {
            if (dataModel == null) {
                continue;
            }

            VeRange veRange = dataModel.getDestRange();
            int t_lastEffectEndTime = veRange.getmPosition() + veRange.getmTimeLength();
            if (t_lastEffectEndTime <= currentEffectRange.getmPosition()) {
                if (t_lastEffectEndTime >= t_nStartValue) {
                    t_nStartValue = t_lastEffectEndTime;
                }
            } else {
                if (veRange.getmPosition() >= currentEffectRange.getmPosition() +
                        currentEffectRange.getmTimeLength() &&
                        veRange.getmPosition() <= t_nEndValue) {
                    t_nEndValue = veRange.getmPosition();
                }
            }
        }

        // Example: total 10000, model at 3000 length 1000, others at 0 length 2000 and at 5000
        // length 500: start 2000, end 5000, result VeRange(2000, 3000).
        return new VeRange(t_nStartValue, t_nEndValue - t_nStartValue);
    }

    /**
     * Builds an ascending view with one key per line from groupLayerID to the floor of the highest
     * id, e.g. base 10000 and max 10002.003 give keys 10000, 10001, 10002; lines absent from the
     * map get null. The lists are the same objects as in mDataModels, so adding to them changes
     * the original.
     */
    public static LinkedHashMap<Integer, List<EffectDataModel>> getSortedMap(Map<Integer,
            List<EffectDataModel>> mDataModels, int groupLayerID) {
        LinkedHashMap<Integer, List<EffectDataModel>> mNewDataModels = new LinkedHashMap<>();
        float maxLayerId = getMaxLayerId(mDataModels, groupLayerID);
        for (int i = groupLayerID; i <= (int) Math.floor(maxLayerId); i++) {
            mNewDataModels.put(i, mDataModels.get(i));
        }

        return mNewDataModels;
    }

    /**
     * Read-only counterpart of filterThemeMusic: true as soon as any non-null model in any list is
     * theme-applied.
     */
    public static boolean hasThemeMusic(Map<Integer, List<EffectDataModel>> mDataModels) {
        if (mDataModels == null || mDataModels.size() == 0) {
            return false;
        }
        Map.Entry<Integer, List<EffectDataModel>> entry;
        List<EffectDataModel> value;
        int effectSize;
        EffectDataModel dataModel;
        for (Map.Entry<Integer, List<EffectDataModel>> entry1 : mDataModels.entrySet()) {
            entry = entry1;
            value = entry.getValue();
            effectSize = value == null ? 0 : value.size();
            for (int j = 0; j < effectSize; j++) {
                dataModel = value.get(j);
                if (dataModel != null && dataModel.isApplyByTheme) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Puts the model on the lowest line from groupLayerID where mixed finds no time overlap with
     * any effect already there, walking lines in ascending order through getSortedMap. Because
     * that view shares the lists, value.add writes into mDataModels.
     */
    public static void insertEffectDataModel(int mTotalLength, EffectDataModel effectDataModel,
                                             Map<Integer, List<EffectDataModel>> mDataModels,
                                             int groupLayerID) {
        Map<Integer, List<EffectDataModel>> mNewDataModels = getSortedMap(mDataModels, groupLayerID);
        Set<Map.Entry<Integer, List<EffectDataModel>>> set = mNewDataModels.entrySet();
        Iterator<Map.Entry<Integer, List<EffectDataModel>>> it = set.iterator();
        Map.Entry<Integer, List<EffectDataModel>> entry;
        List<EffectDataModel> value;
        float maxForClipLayer;
        while (it.hasNext()) {
            entry = it.next();
            int key = entry.getKey();
            value = entry.getValue();
            maxForClipLayer = groupLayerID;

            // A gap line is taken at once, but only the id is set; no list receives the model in
            // this branch. With an empty map this branch always runs, since getSortedMap yields
            // the base key mapped to null.
            if (value == null || value.size() == 0) {
                effectDataModel.effectLayerId = key + ADD_LENGTH;
                return;
            } else {
                boolean hasMixed = false;
                // The scan stops at the first overlap; the running maximum is used only when no
                // overlap occurred, in which case every model on the line was seen.
                for (EffectDataModel tempDataModel : value) {
                    hasMixed = mixed(mTotalLength, effectDataModel, tempDataModel);
                    if (hasMixed) {
                        break;
                    }
                    if (tempDataModel.effectLayerId > maxForClipLayer) {
                        maxForClipLayer = tempDataModel.effectLayerId;
                    }
                }
                if (hasMixed) {
                    continue;
                }
                effectDataModel.effectLayerId = maxForClipLayer + ADD_LENGTH;
                value.add(effectDataModel);
                return;
            }
        }

        int mNumbers = groupLayerID + mDataModels.size();
        List<EffectDataModel> mNumberList = new ArrayList<>();
        effectDataModel.effectLayerId = mNumbers + ADD_LENGTH;
        mNumberList.add(effectDataModel);
        mDataModels.put(mNumbers, mNumberList);
    }

    /**
     * Same placement for engine QEffect objects, reading and writing the Float under property 4100
     * as the layer id and using the QRange under 4315 for the overlap test. Lines are tried in the
     * map's own order, null lists are skipped, a null map does nothing, and an empty list accepts
     * at once with LAYER_ID_INIT plus one step whatever its key.
     */
    public static void insertQEffect(QEffect effectDataModel, Map<Integer, List<QEffect>> mDataModels) {
        if (mDataModels == null) {
            return;
        }

        Set<Map.Entry<Integer, List<QEffect>>> set = mDataModels.entrySet();
        Iterator<Map.Entry<Integer, List<QEffect>>> it = set.iterator();
        Map.Entry<Integer, List<QEffect>> entry;
        List<QEffect> value;
        float maxForClipLayer;
        while (it.hasNext()) {
            entry = it.next();
            value = entry.getValue();
            maxForClipLayer = LAYER_ID_INIT;

            if (value == null) {
                continue;
            } else {
                boolean hasMixed = false;
                for (QEffect tempDataModel : value) {
                    hasMixed = mixedQEffect(tempDataModel, effectDataModel);
                    if (hasMixed) {
                        break;
                    }
                    Float effectLayerId = (Float) tempDataModel
                            .getProperty(4100);
                    // A missing id counts as 0, which never exceeds the starting maximum, so such
                    // effects do not raise the new id.
                    if (effectLayerId == null) {
                        effectLayerId = 0f;
                    }
                    if (effectLayerId > maxForClipLayer) {
                        maxForClipLayer = effectLayerId;
                    }
                }
                if (hasMixed) {
                    continue;
                }
                effectDataModel.setProperty(4100,
                        maxForClipLayer + ADD_LENGTH);
                value.add(effectDataModel);
                return;
            }
        }

        // Fallback key is LAYER_ID_INIT plus map size, with the same no-gaps assumption as in
        // insertEffectDataModel.
        int mNumbers = LAYER_ID_INIT + mDataModels.size();
        List<QEffect> mNumberList = new ArrayList<>();
        effectDataModel.setProperty(4100, mNumbers + ADD_LENGTH);
        mNumberList.add(effectDataModel);
        mDataModels.put(mNumbers, mNumberList);
    }

    public static void insertRecordEffect(int mTotalLength, EffectDataModel effectDataModel,
                                          Map<Integer, List<EffectDataModel>> mDataModels, int groupLayerID) {
        if (effectDataModel == null) {
            return;
        }

        float maxLayerId = getMaxLayerId(mDataModels, groupLayerID);
        int lineNum = (int) Math.floor(maxLayerId);

        effectDataModel.effectLayerId = maxLayerId + ADD_LENGTH;

        if (effectDataModel.getDestRange() == null) {
            return;
        }


        if (mDataModels == null || mDataModels.size() == 0) {
            return;
        }
        List<EffectDataModel> layerList = mDataModels.get(lineNum);
        if (layerList == null || layerList.size() == 0) {
            return;
        }

        // Models are checked in list order and the first decisive one ends the scan; a null model
        // or one without a range ends it too, keeping the max-plus-step id.
        for (EffectDataModel effectDataModel1 : layerList) {
            if (effectDataModel1 == null || effectDataModel1.getDestRange() == null) {
                return;
            }
            VeRange mInDestRange = effectDataModel1.getDestRange();
            // An existing open-ended effect (length -1) fills the rest of the timeline, so the new
            // effect always moves up.
            if (mInDestRange.getmTimeLength() == -1) {
                effectDataModel.effectLayerId = (int) Math.floor(effectDataModel1.effectLayerId) + 1
                        + ADD_LENGTH;
                return;
            }

            VeRange mNowDestRange = effectDataModel.getDestRange();
            boolean hasMixed = mixed(mTotalLength, effectDataModel, effectDataModel1);
            if (mInDestRange.getmPosition() < mNowDestRange.getmPosition() +
                    mNowDestRange.getmTimeLength()) {
                if (hasMixed) {
                    effectDataModel.effectLayerId = (int) Math.floor(effectDataModel1.effectLayerId) + 1
                            + ADD_LENGTH;
                    return;
                }
            } else {
                effectDataModel.effectLayerId = (int) Math.floor(effectDataModel1.effectLayerId) + 1
                        + ADD_LENGTH;
                return;
            }
        }
    }

    public static boolean isSingleFirstEffect(EngineProject engineProject) {
        Map<Integer, List<EffectDataModel>> mDataModels = engineProject.getEffectApi().getEffectMap();
        int layerIdInit = getLayerIdInit(false);
        float MaxLayerId = getMaxLayerId(mDataModels, layerIdInit);
        return !(MaxLayerId > (1 + layerIdInit));
    }

    /**
     * Appends to mModifyDataModels each model from mNewDatas not already there, compared by
     * reference, not equals. The size is taken before appending, so a model listed twice in
     * mNewDatas is appended twice; a null element returns before addAll, so that call appends
     * nothing.
     */
    public static void mergeModifEffectList(List<EffectDataModel> mModifyDataModels,
                                            List<EffectDataModel> mNewDatas) {
        if (mModifyDataModels == null || mNewDatas == null) {
            return;
        }

        int mListSize = mNewDatas.size();
        int mDataModelsSize = mModifyDataModels.size();

        List<EffectDataModel> mMergeList = new ArrayList<>();

        for (int i = 0; i < mListSize; i++) {
            EffectDataModel effectDataModel = mNewDatas.get(i);
            if (effectDataModel == null) {
                return;
            }
            boolean hasExist = false;
            for (int j = 0; j < mDataModelsSize; j++) {
                EffectDataModel dataModel = mModifyDataModels.get(j);
                if (effectDataModel == dataModel) {
                    hasExist = true;
                    break;
                }
            }
            if (!hasExist) {
                mMergeList.add(effectDataModel);
            }
        }
        mModifyDataModels.addAll(mMergeList);
    }

    // True when the destination ranges of the two models overlap; a length of -1 means the range is open up to mTotalLength.
    private static boolean mixed(int mTotalLength, EffectDataModel effectDataModel,
                                 EffectDataModel tempDataModel) {

        // Both models need non-null dest ranges. Open example: source -1 at 2000, other 0 length
        // 1500 ends at 1500 ≤ 2000, so false. Any other negative length reaching the check below
        // counts as overlap.
        VeRange mSrcRange = effectDataModel.getDestRange();

        VeRange mDstRange = tempDataModel.getDestRange();

        if (-1 == mSrcRange.getmTimeLength()) {
            if ((mTotalLength <= mDstRange.getmPosition() + mDstRange.getmTimeLength())
                    || (mDstRange.getmPosition() + mDstRange.getmTimeLength()
                    <= mSrcRange.getmPosition())) {
                return false;
            }
        }

        if (-1 == mDstRange.getmTimeLength()) {
            if ((mSrcRange.getmPosition() + mSrcRange.getmTimeLength()
                    <= mDstRange.getmPosition())
                    || (mTotalLength <= mSrcRange.getmPosition())) {
                return false;
            }
        }

        if (mSrcRange.getmTimeLength() < 0 || mDstRange.getmTimeLength() < 0) {
            return true;
        }

        // Half-open overlap: each starts before the other ends, so touching ranges, 1000 length
        // 500 and 1500 length 200, do not overlap.
        return ((mSrcRange.getmPosition() + mSrcRange.getmTimeLength()) > mDstRange
                .getmPosition()) && ((mDstRange.getmPosition() + mDstRange.getmTimeLength()) >
                mSrcRange.getmPosition());
    }

    /**
     * Same half-open test on the QRange values at index 0 (position) and 1 (length); -1 lengths
     * get no special case here. Example: 0 length 1000 and 999 length 10 overlap.
     */
    private static boolean mixedQEffect(QEffect effectDataModel, QEffect tempDataModel) {
        QRange srcRange = (QRange) effectDataModel.getProperty(4315);
        QRange destRange = (QRange) tempDataModel
                .getProperty(4315);

        int srcPos = srcRange.get(0);
        int srcDuration = srcRange.get(1);
        int destPos = destRange.get(0);
        int destDuration = destRange.get(1);

        return ((srcPos + srcDuration) > destPos) && ((destPos + destDuration) > srcPos);
    }

    /**
     * Removes only the last theme-applied model in list order, since the scan keeps overwriting
     * the index, whereas filterThemeMusic removes the first; removing after the scan keeps the
     * indexes stable while scanning.
     */
    public static void removeThemeMusic(List<EffectDataModel> mDataModels){
        if(mDataModels == null) {
            return;
        }
        int mLayer = -1;
        EffectDataModel dataModel;

        int effectSize = mDataModels.size();
        for (int j = 0; j < effectSize; j++) {
            dataModel = mDataModels.get(j);
            if (dataModel != null && dataModel.isApplyByTheme) {
                mLayer = j;
            }
        }

        if(mLayer >= 0) {
            mDataModels.remove(mLayer);
        }
    }

    /**
     * Re-checks a model whose range changed against the others on its current line, matching its
     * stored entry by unique id, which may be a different object from effectDataModel, so that
     * entry is skipped. A missing line list does nothing. Reinsertion through
     * insertEffectDataModel may give a new id on a lower, higher or gap line.
     */
    public static void updateEffectDataModel(int mTotalLength, EffectDataModel effectDataModel,
                                             Map<Integer, List<EffectDataModel>> mDataModels,
                                             int groupLayerID) {
        List<EffectDataModel> layerList = mDataModels.get((int) Math.floor(effectDataModel.effectLayerId));
        if (layerList == null) {
            return;
        }
        EffectDataModel sameModel = null;
        boolean hasMixed = false;
        for (EffectDataModel tempDataModel : layerList) {
            if (effectDataModel.getUniqueId().equals(tempDataModel.getUniqueId())) {
                sameModel = tempDataModel;
                continue;
            }
            hasMixed = mixed(mTotalLength, effectDataModel, tempDataModel);
            if (hasMixed) {
                break;
            }
        }
        // Move the model to another layer when it now overlaps a neighbour on its own layer.
        if (hasMixed && sameModel != null) {
            layerList.remove(sameModel);
            insertEffectDataModel(mTotalLength, effectDataModel, mDataModels, groupLayerID);
        }
    }
}
