package com.selvanex.mobile.engine.util.helper;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;

/** Default effect positions. */
public class EffectPosHelper {
    /** Centred, half the stream's width and height. */
    public static EffectPosInfo getEffectPosInfo(VeMSize streamSize) {
        EffectPosInfo info = new EffectPosInfo();
        info.centerPosX = EffectPosInfo.UNIT / 2;
        info.centerPosY = EffectPosInfo.UNIT / 2;
        info.width = EffectPosInfo.UNIT / 2;
        info.height = EffectPosInfo.UNIT / 2;
        return info;
    }
}
