package com.selvanex.teldedex.sdk.clipops;

import com.selvanex.mobile.engine.entity.VeRange;

import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;

/**
 * Opens the whole source of one element clip of a scene clip for trimming: its trim range becomes the source range.
 */
public class SetTrimAction extends SeekTrimAction {

    public SetTrimAction(int clipIndex, int sceneIndex) {
        super(sceneIndex, clipIndex, null);
    }

    @Override
    protected VeRange getTrimRange(QClip qclip) {
        QRange srcRange = (QRange) qclip.getProperty(QClip.PROP_CLIP_SRC_RANGE);
        return srcRange == null ? null : new VeRange(srcRange.get(0), srcRange.get(1));
    }

    @Override
    public int getOpCode() {
        return 46;
    }
}
