package com.selvanex.mobile.engine.clip;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.model.EffectDataModel;

import java.util.ArrayList;
import java.util.List;

import teldedex.engine.storyboard.QStoryboard;

/** Storyboard-wide effects of a group, as models, and their removal. */
public class ClipEffectHelper {
    public static ArrayList<EffectDataModel> getEffectModels(QStoryboard storyboard, int groupId) {
        if (storyboard == null) {
            return new ArrayList<>();
        }
        ArrayList<EffectDataModel> models = EffectUtils.getModelsFromStoryboard(storyboard, groupId, StoryboardUtil.getStoredStreamSize(storyboard));
        return models == null ? new ArrayList<EffectDataModel>() : models;
    }

    public static int removeEffect(QStoryboard storyboard, int groupId, int index) {
        return EffectUtils.removeEffectAt(storyboard, groupId, index);
    }
}
