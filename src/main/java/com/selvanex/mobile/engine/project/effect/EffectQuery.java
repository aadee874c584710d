/*
 * Defines the lookup and update contract for effects cached by integer group id. By extending
 * TaskCallback, an implementation also receives finished tasks so it can keep its cache current.
 * The default methods only forward to other members.
 */
package com.selvanex.mobile.engine.project.effect;

import android.graphics.Point;
import android.util.SparseArray;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.work.TaskCallback;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;

import java.util.List;
import java.util.Map;

public interface EffectQuery extends TaskCallback{
    int indexOfEffect(String effectId, int groupId);
    EffectDataModel findEffect(String effectId, int groupId);
    void reloadEffects();

    SparseArray<List<EffectDataModel>> getGroupEffects();

    Map<Integer, List<EffectDataModel>> getMainEffectMap();
    Map<Integer, List<EffectDataModel>> getSubEffectMap();
    List<EffectDataModel> getMainEffectList();

    List<EffectDataModel> getEffectsByGroup(int groupId);

    /**
     * Alias of getEffectsByGroup, so it returns the same list or null.
     */
    default List<EffectDataModel> getEffects(int groupId) {
        return getEffectsByGroup(groupId);
    }

    /**
     * Alias of indexOfEffect, with the same -1 result when nothing matches.
     */
    default int getEffectIndex(String effectId, int groupId) {
        return indexOfEffect(effectId, groupId);
    }

    EffectDataModel getEffectAtPoint(Point point, int time, VeMSize streamSize);
    EffectDataModel getEffectAtPointInEndClip(Point point, int time, VeMSize streamSize);

    List<EffectDataModel> getEffectsInClip(int index, int time);
    EffectPosInfo getEffectPosInfo(int index, int time, EffectDataModel effectDataModel);
}
