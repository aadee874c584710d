package com.selvanex.mobile.engine.clip;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.EffectDataModel;

import teldedex.engine.clip.QEffect;
import teldedex.engine.storyboard.QStoryboard;

/** Effect edits of the effect boards: add, update, re-range and re-path. */
public class EffectOperateUtils {
    public static int addEffect(QStoryboard storyboard, EffectDataModel model, VeMSize exportSize, VeMSize streamSize) {
        return EffectOperator.addEffect(storyboard, model, exportSize, streamSize);
    }

    /** Writes the model's dest and source ranges into the effect. */
    public static int applyEffectRange(QStoryboard storyboard, int groupId, int index, EffectDataModel model) {
        QEffect effect = storyboard == null ? null : EffectUtils.getEffect(storyboard, groupId, index);
        return effect == null ? EffectOperator.ERR_NO_EFFECT : EffectUtils.applyRanges(effect, model, false);
    }

    /** Writes the whole model into the effect; 0 on success. */
    public static int updateEffect(QStoryboard storyboard, int groupId, int index, EffectDataModel model) {
        return EffectUtils.updateEffectModel(storyboard, groupId, index, model, StoryboardUtil.getStoredStreamSize(storyboard), false);
    }

    /** Rewrites the effect from the model; a changed template path rebuilds it. */
    public static int updateEffectPath(QStoryboard storyboard, int groupId, int index, EffectDataModel model, VeMSize streamSize, boolean pathChanged) {
        return EffectUtils.updateEffectModel(storyboard, groupId, index, model, streamSize, pathChanged);
    }
}
