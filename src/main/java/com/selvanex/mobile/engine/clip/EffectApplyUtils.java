package com.selvanex.mobile.engine.clip;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.EffectDataModel;

import teldedex.engine.storyboard.QStoryboard;

/** Writes an effect model into the storyboard's effect at an index. */
public class EffectApplyUtils {
    public static int applyEffectModel(QStoryboard storyboard, EffectDataModel model, int index, VeMSize exportSize, VeMSize streamSize) {
        return EffectOperator.updateEffect(storyboard, model, index, exportSize, streamSize);
    }
}
