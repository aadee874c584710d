package com.selvanex.mobile.engine.util.helper;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.EffectDataModel;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;

/** Effects inside one clip. */
public class EffectHelper {
    public static QEffect getClipEffect(QClip clip, int groupId, int index) {
        return EffectUtils.getEffectByGroup(clip, groupId, index);
    }

    public static int updateEffect(QEffect effect, EffectDataModel model, VeMSize size, boolean rebuild) {
        return effect == null ? 2 : EffectUtils.applyModelToEffect(effect, model, size, rebuild);
    }
}
