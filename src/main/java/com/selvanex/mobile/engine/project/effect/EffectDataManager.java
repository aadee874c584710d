/*
 * Caches a storyboard's effects in memory, grouped by integer group id, and answers lookups,
 * screen-point hit tests and range maps from that cache. The constructor and reloadEffects fill
 * the cache by asking StoryboardEffectUtils for nine groups. onTaskDone then adds, deletes and
 * updates models from finished tasks, and falls back to a full reload when an event asks for one
 * or has no group. The main groups 8, 20, 6, 3, 40 and the sub groups 1, 11, 4 are flattened and
 * passed to EffectRangeUtils.dealList to rebuild the range maps on every get. Cache reads and
 * writes mostly run under synchronized(this).
 */
package com.selvanex.mobile.engine.project.effect;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.selvanex.mobile.engine.clip.StoryboardEffectUtils;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.RectUtils;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EffectDataManager implements EffectQuery {

    private TaskContext projectManager;
    /**
     * Keyed by group id. Each value is the list that reloadEffects or onTaskDone stores, and
     * callers of getEffectsByGroup and getGroupEffects receive these same instances.
     */
    private SparseArray<List<EffectDataModel>> groupEffects = new SparseArray<>();
    /**
     * Rebuilt on every getMainEffectMap call, and the field is reassigned to whatever dealList
     * returns.
     */
    private Map<Integer, List<EffectDataModel>> mainEffectMap = new ConcurrentHashMap<>();
    private Map<Integer, List<EffectDataModel>> subEffectMap = new ConcurrentHashMap<>();

    public EffectDataManager(TaskContext projectManager){
        this.projectManager = projectManager;
        // The cache is filled before the constructor returns, so queries work at once on a new
        // instance.
        reloadEffects();
    }

    @Override
    public void reloadEffects() {
        synchronized(this){

            // Clearing drops groups that onTaskDone may have created under other ids. After a
            // reload, only the nine ids below exist.
            groupEffects.clear();
            // Each group gets a new list, so a list a caller obtained earlier is no longer in the
            // cache and stops receiving updates.
            ArrayList<EffectDataModel> text = StoryboardEffectUtils.getEffectList(projectManager.getStoryboard(), 20);
            groupEffects.put(20, text);

            ArrayList<EffectDataModel> dynamic = StoryboardEffectUtils.getEffectList(projectManager.getStoryboard(), 3);
            groupEffects.put(3, dynamic);

            ArrayList<EffectDataModel> sticker = StoryboardEffectUtils.getEffectList(projectManager.getStoryboard(), 6);
            groupEffects.put(6, sticker);

            ArrayList<EffectDataModel> mosic = StoryboardEffectUtils.getEffectList(projectManager.getStoryboard(), 8);
            groupEffects.put(8, mosic);

            ArrayList<EffectDataModel> cartoon = StoryboardEffectUtils.getEffectList(projectManager.getStoryboard(), 40);
            groupEffects.put(40, cartoon);

            ArrayList<EffectDataModel> voice = StoryboardEffectUtils.getEffectList(projectManager.getStoryboard(), 50);
            groupEffects.put(50, voice);

            ArrayList<EffectDataModel> zimu = StoryboardEffectUtils.getEffectList(projectManager.getStoryboard(), 1);
            groupEffects.put(1, zimu);

            ArrayList<EffectDataModel> extra = StoryboardEffectUtils.getEffectList(projectManager.getStoryboard(), 4);
            groupEffects.put(4, extra);

            ArrayList<EffectDataModel> speech = StoryboardEffectUtils.getEffectList(projectManager.getStoryboard(), 11);
            groupEffects.put(11, speech);

            Log.d("recordtList:",speech.size()+speech.toString());

        }
    }

    public SparseArray<List<EffectDataModel>> getGroupEffects() {
        synchronized(this){
            return groupEffects;
        }
    }

    public Map<Integer, List<EffectDataModel>> getMainEffectMap() {
        synchronized(this){
            // The map is rebuilt from the current groups on each call, so the result reflects the
            // cache as of this call.
            rebuildMainEffectMap();
            return mainEffectMap;
       }
    }

    public Map<Integer, List<EffectDataModel>> getSubEffectMap() {
            // This method takes no lock itself, but rebuildSubEffectMap locks internally while it
            // builds.
            rebuildSubEffectMap();
            return subEffectMap;
    }

    @Override
    public synchronized List<EffectDataModel> getMainEffectList() {
        // Builds a new list each call, in group order 8, 20, 6, 3, 40, and skips missing groups.
        // The elements are the cached models themselves, not copies.
        List<EffectDataModel> allList = new ArrayList<>();

        List<EffectDataModel> subList = groupEffects.get(8);
        if (null != subList) {
            allList.addAll(subList);
        }
        subList = groupEffects.get(20);
        if (null != subList) {
            allList.addAll(subList);
        }
        subList = groupEffects.get(6);
        if (null != subList) {
            allList.addAll(subList);
        }
        subList = groupEffects.get(3);
        if (null != subList) {
            allList.addAll(subList);
        }
        subList = groupEffects.get(40);
        if (null != subList) {
            allList.addAll(subList);
        }

        return allList;
    }

    /**
     * 查找在某个位置的特效(没有排除背后的特效)
     * @param point 屏幕上的坐标点
     * @param streamSize 屏幕的大小
     * @param time 时间点
     * @return 返回层级最高的命中特效，没有找到返回null
     */
    public EffectDataModel getEffectAtPoint(Point point, int time, VeMSize streamSize) {
        synchronized(this){
            if (streamSize == null) {
                return null;
            }

            EffectDataModel maxLayerEffect = null;
            float maxLayerId = EffectRangeUtils.LAYER_ID_INIT;

            //从特效集合中查找命中的特效,获取层级最高
            List<EffectDataModel> list = collectCandidateEffects();
            if (list == null) {
                return null;
            }

            for (EffectDataModel effect : list) {
                if (!isEffectInRange(effect, time)) {
                    continue;
                }
                if (!isEffectHit(effect, point, streamSize, time)) {
                    continue;
                }
                // Strict greater-than means that on equal layer ids the first hit in candidate
                // order wins. For example, hits with layers 3 and 5 return the layer-5 effect. An
                // effect whose layer id is not above LAYER_ID_INIT is never returned.
                if (effect.effectLayerId > maxLayerId) {
                    maxLayerId = effect.effectLayerId;
                    maxLayerEffect = effect;
                }
            }

            return maxLayerEffect;
        }
    }

    public EffectDataModel getEffectAtPointInEndClip(Point point, int time, VeMSize streamSize){
        synchronized(this){
            // Maps the time to a clip index. The index is then checked against the clip count,
            // because it can exceed the list, for instance when the time lies past the last clip.
            ClipPosition clipPos = projectManager.getBackground().getClipPosition(time);

            if(clipPos.index<projectManager.getBackground().getClips().size()){
                ClipModelV2 curModel = projectManager.getBackground().getClips().get(clipPos.index);

                if(curModel!=null && curModel.isEndClipFilm()){

                    // Only group 3 models of that single storyboard clip are read, sized to the
                    // export size, and only the first of them is hit-tested.
                    List<EffectDataModel> list = EffectUtils.getModels(projectManager.getStoryboard().getClip(clipPos.index),3,projectManager.getExportSize());

                    if(list.size()>0 && isEffectHit(list.get(0),point,streamSize,time)){
                        return list.get(0);
                    }
                }
            }

            return null;
        }
    }

    private List<EffectDataModel> collectCandidateEffects() {
        synchronized(this) {
            List<EffectDataModel> list = new ArrayList<>();
            // getEffectsByGroup locks on this again. Java monitors are reentrant, so the nested
            // lock does not block. Null and empty groups are skipped.
            List<EffectDataModel> subList = getEffectsByGroup(8);
            if (null != subList && subList.size() > 0) {
                list.addAll(subList);
            }
            subList = getEffectsByGroup(3);
            if (null != subList && subList.size() > 0) {
                list.addAll(subList);
            }
            subList = getEffectsByGroup(40);
            if (null != subList && subList.size() > 0) {
                list.addAll(subList);
            }
            subList = getEffectsByGroup(20);
            if (null != subList && subList.size() > 0) {
                list.addAll(subList);
            }
            subList = getEffectsByGroup(50);
            if (null != subList && subList.size() > 0) {
                list.addAll(subList);
            }

            return list;
        }
    }

    @Override
    public int indexOfEffect(String effectId, int groupId) {
        synchronized(this) {
            List<EffectDataModel> types = groupEffects.get(groupId);
            if(types != null) {
                // The counter advances for every entry, including ones with an empty id, so the
                // result is the position in the cached list. For ids [a, "", b], searching b gives
                // 2. Entries with an empty id never match, and a missing group or no match gives
                // -1.
                int index = 0;

                for (EffectDataModel model : types) {
                    if (!TextUtils.isEmpty(model.getUniqueId()) && model.getUniqueId().equals(effectId)) {
                        return index;
                    } else {
                        index++;
                    }
                }
            }
        }

        return -1;
    }

    @Override
    public EffectDataModel findEffect(String effectId, int groupId) {
        synchronized(this) {
            List<EffectDataModel> types = groupEffects.get(groupId);
            if(types != null) {
                for (EffectDataModel model : types) {
                    if (!TextUtils.isEmpty(model.getUniqueId()) && model.getUniqueId().equals(effectId)) {
                        return model;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public List<EffectDataModel> getEffectsInClip(int clipIndex, int time) {
        // Reads straight from the storyboard rather than from the cache, so tasks that have not
        // yet been reported to onTaskDone still show here.
        return StoryboardEffectUtils.getClipEffects(projectManager.getStoryboard(), projectManager.getStoryboard().getClip(clipIndex), time);
    }

    @Override
    public List<EffectDataModel> getEffectsByGroup(int group) {
        synchronized(this){
            // Returns the live cached list, or null when the group was never loaded or created.
            return groupEffects.get(group);
        }
    }

    @Override
    public void onTaskDone(BaseTask newTask) {
        synchronized (this) {
            // Failed tasks and tasks without a change list leave the cache unchanged.
            if (!newTask.success()) {
                return;
            }
            List<BaseTask.ChangeEvent> changeList = newTask.getChangeList();
            if (changeList == null) {
                return;
            }
            for (BaseTask.ChangeEvent changeEvent : changeList) {
                if(!(changeEvent instanceof BaseTask.EffectModifyData)) {
                    continue;
                }
                // Reload requests are checked before the cast and group lookup. A full reload
                // already reflects every change, so break skips the remaining events.
                if (changeEvent.type == BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD) {
                    Log.d("effect:","handel " + "ModifyType.MODIFY_TYPE_NEED_RELOAD");
                    reloadEffects();
                    break;
                }

                BaseTask.EffectModifyData effectEvent = (BaseTask.EffectModifyData) changeEvent;
                // 没有分组的修改需要整体重新加载
                if (effectEvent.groupId == 0) {
                    reloadEffects();
                    break;
                }

                if(effectEvent.effects == null){
                    continue;
                }

                List<EffectDataModel> allEffects = groupEffects.get(effectEvent.groupId);
                // A group not seen before gets an empty list, so the later insert has a target.
                if(allEffects == null) {
                    allEffects = new ArrayList<>();
                    groupEffects.put(effectEvent.groupId, allEffects);
                }

                if (changeEvent.type == BaseTask.ModifyType.MODIFY_TYPE_ADD) {
                    Log.d("effect:","handel " + "ModifyType.MODIFY_TYPE_ADD");
                    // Valid insert positions run from 0 to size inclusive. With 3 cached effects,
                    // index 3 appends and index 4 is skipped, so an out-of-range insert is
                    // silently ignored rather than thrown.
                    if (effectEvent.index < 0 || effectEvent.index > allEffects.size())
                        continue;
                    allEffects.addAll(effectEvent.index, effectEvent.effects);
                } else if (changeEvent.type == BaseTask.ModifyType.MODIFY_TYPE_DEL) {
                    Log.d("effect:","handel " + "ModifyType.MODIFY_TYPE_DEL");
                    // Matches are collected by unique id first and removed afterwards, so the
                    // cached list is never modified while it is being iterated.
                    List<EffectDataModel> currentList = new ArrayList<>();
                    for(EffectDataModel temp : effectEvent.effects) {
                        for (EffectDataModel effect : allEffects) {
                            if (effect.getUniqueId().equals(temp.getUniqueId())) {
                                currentList.add(effect);
                            }
                        }
                    }
                    allEffects.removeAll(currentList);
                } else if (changeEvent.type == BaseTask.ModifyType.MODIFY_TYPE_UPDATE) {
                    Log.d("effect:","handel " + "ModifyType.MODIFY_TYPE_UPDATE");
                    for(EffectDataModel temp : effectEvent.effects) {
                        for (EffectDataModel effect : allEffects) {
                            if (effect.getUniqueId().equals(temp.getUniqueId())) {
                                // save is called on the cached instance, so the object stays the
                                // same and holders of it observe the updated fields.
                                effect.save(temp);
                            }
                        }
                    }
                } else if(changeEvent.type == BaseTask.ModifyType.MODIFY_TYPE_ADD_MULTI){
                    Log.d("effect:","handel " + "ModifyType.MODIFY_TYPE_ADD_MULTI");
                    if (effectEvent.index < 0 || effectEvent.index > allEffects.size())
                        continue;
                    allEffects.addAll(effectEvent.index, effectEvent.effects);
                } else if (changeEvent.type == BaseTask.ModifyType.MODIFY_TYPE_SPEECH) {
                    // Events of this type rebuild every group, not just the event's group.
                    reloadEffects();
                    break;
                }
                else if(changeEvent.type == BaseTask.ModifyType.MODIFY_TYPE_DEL_MULTI){
                    Log.d("effect:","handel " + "ModifyType.MODIFY_TYPE_DEL");
                    // Same id-matching removal as single delete.
                    List<EffectDataModel> currentList = new ArrayList<>();
                    for(EffectDataModel temp : effectEvent.effects) {
                        for (EffectDataModel effect : allEffects) {
                            if (effect.getUniqueId().equals(temp.getUniqueId())) {
                                currentList.add(effect);
                            }
                        }
                    }
                    allEffects.removeAll(currentList);
                }
            }
        }
    }

    @Override
    public EffectPosInfo getEffectPosInfo(int index, int time, EffectDataModel effectDataModel) {
        // The storyboard is queried with time relative to the effect's start. For a start of 1000
        // and a time of 1500, it receives 500.
        int start = effectDataModel.getDestRange().getmPosition();
        EffectPosInfo posInfo = StoryboardEffectUtils.getEffectPosInfo(projectManager.getStoryboard(), effectDataModel.groupId, index, time-start);
        if (posInfo != null) {//翻转属性取自特效自身保存的状态
            // Flip flags come from the model's saved view state and overwrite whatever the
            // storyboard returned.
            posInfo.isHorFlip = effectDataModel.getScaleRotateViewState().mEffectPosInfo.isHorFlip;
            posInfo.isVerFlip = effectDataModel.getScaleRotateViewState().mEffectPosInfo.isVerFlip;
        }
        return posInfo;
    }

    /**
     * 判断是否命中特效区域
     * EffectPosInfo必须存在并且有效
     * @param effect 特效
     * @param point 坐标点
     * @param streamSize 屏幕大小
     * @return true:命中 false:未命中
     */
    private boolean isEffectHit(EffectDataModel effect, Point point, VeMSize streamSize, int prgCurrent) {
        EffectPosInfo effectPosInfo;

        // Without key frames the position is fixed, so the saved state is used. With key frames,
        // the position at the given time is fetched from the storyboard using the effect's index
        // within its group.
        if(effect.keyFrameRanges == null || effect.keyFrameRanges.size() == 0) {
            effectPosInfo = effect.getScaleRotateViewState().mEffectPosInfo;
        } else {
            effectPosInfo = getEffectPosInfo(indexOfEffect(effect.getUniqueId(), effect.groupId), prgCurrent, effect);
        }

        if (effectPosInfo == null) {
            return false;
        }

        // The stored position is converted to a pixel rect for the given display size, and the
        // touch point is scaled by the same size before the rotated-rect test with the effect's
        // degree.
        Rect effectRect = effectPosInfo.getRectByDisplaySize(streamSize);
        if (effectRect == null) {
            return false;
        }

        Point scalePoint = BubbleTextUtil.scalePoint(point, streamSize.width, streamSize.height);
        boolean ret = RectUtils.isPointInRotatedRect(scalePoint, effectPosInfo.degree, effectRect);
        if (!ret) {
            return false;
        }

        return true;
    }

    private boolean isEffectInRange(EffectDataModel effect, int time) {
        VeRange effectRange = effect.getDestRange();
        // An effect with no destination range never counts as visible.
        return effectRange != null && effectRange.contains(time);
    }

    //由主特效分组重建特效MAP
    private void rebuildMainEffectMap() {
        synchronized (this) {
            // The old map is emptied before dealList receives it, so entries from the previous
            // build do not carry over. The groups and their order match getMainEffectList.
            mainEffectMap.clear();
            List<EffectDataModel> allList = new ArrayList<>();

            List<EffectDataModel> subList = groupEffects.get(8);
            if (null != subList) {
                allList.addAll(subList);
            }
            subList = groupEffects.get(20);
            if (null != subList) {
                allList.addAll(subList);
            }
            subList = groupEffects.get(6);
            if (null != subList) {
                allList.addAll(subList);
            }
            subList = groupEffects.get(3);
            if (null != subList) {
                allList.addAll(subList);
            }
            subList = groupEffects.get(40);
            if (null != subList) {
                allList.addAll(subList);
            }

            mainEffectMap = EffectRangeUtils.dealList(allList, mainEffectMap);
        }
    }

    //由副特效分组重建特效MAP
    private void rebuildSubEffectMap() {
        synchronized (this) {

            // The sub map is rebuilt from groups 1, 11 and 4 in that order, with missing groups
            // skipped.
            subEffectMap.clear();
            List<EffectDataModel> allList = new ArrayList<>();

            List<EffectDataModel> subList = groupEffects.get(1);
            if (null != subList) {
                allList.addAll(subList);
            }
            subList = groupEffects.get(11);
            if (null != subList) {
                allList.addAll(subList);
            }
            subList = groupEffects.get(4);
            if (null != subList) {
                allList.addAll(subList);
            }

            subEffectMap = EffectRangeUtils.dealList(allList, subEffectMap);
        }
    }
}
