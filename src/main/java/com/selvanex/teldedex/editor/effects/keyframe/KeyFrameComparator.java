/*
 * Orders key-frame ranges by ascending curPos, returning 1, -1 or 0; the raw compare casts both
 * arguments, so it only accepts EffectKeyFrameRange objects.
 */
package com.selvanex.teldedex.editor.effects.keyframe;

import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;

import java.util.Comparator;

public class KeyFrameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByPos((EffectKeyFrameRange) o1, (EffectKeyFrameRange) o2);
    }

    public int compareByPos(EffectKeyFrameRange o1, EffectKeyFrameRange o2) {
        return o1.curPos > o2.curPos ? 1 : (o1.curPos < o2.curPos ? -1 : 0);
    }
}
