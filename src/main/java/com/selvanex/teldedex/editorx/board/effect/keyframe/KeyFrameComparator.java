package com.selvanex.teldedex.editorx.board.effect.keyframe;

import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;

import java.util.Comparator;

/**
 * Orders key frames by their absolute time, earliest first.
 */
class KeyFrameComparator implements Comparator<EffectKeyFrameRange> {
    @Override
    public int compare(EffectKeyFrameRange a, EffectKeyFrameRange b) {
        return Integer.compare(a.curTime, b.curTime);
    }
}
