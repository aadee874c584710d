package com.selvanex.teldedex.sdk.clipops;

import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.work.TaskContext;

import teldedex.engine.clip.QClip;

/**
 * Sets the trim range of one element clip of a scene clip.
 */
public class SeekTrimAction extends ClipReloadTask {
    private int sceneIndex;
    private int clipIndex;
    private VeRange range;

    public SeekTrimAction(int sceneIndex, int clipIndex, VeRange range) {
        this.sceneIndex = sceneIndex;
        this.clipIndex = clipIndex;
        this.range = range;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        QClip qclip = SceneClipUtil.getClip(SceneClipUtil.getSceneClip(taskContext.getStoryboard(), sceneIndex), clipIndex);
        VeRange trim = qclip == null ? null : getTrimRange(qclip);
        if (trim == null) {
            return false;
        }
        ClipUtils.setTrimRange(qclip, trim.getmPosition(), trim.getmTimeLength());
        return true;
    }

    /** The range the element clip is trimmed to; null for none. */
    protected VeRange getTrimRange(QClip qclip) {
        return range;
    }

    @Override
    public int getOpCode() {
        return 47;
    }
}
