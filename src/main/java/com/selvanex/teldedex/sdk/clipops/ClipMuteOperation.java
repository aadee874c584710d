package com.selvanex.teldedex.sdk.clipops;

import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.work.TaskContext;

import teldedex.engine.clip.QClip;

/**
 * Turns the sound of one element clip of a scene clip off (mute) or on.
 */
public class ClipMuteOperation extends ClipReloadTask {
    /** The engine property that switches a clip's audio off. */
    public static final int PROP_CLIP_AUDIO_DISABLED = 12295;
    private int clipIndex;
    private boolean mute;
    private int sceneIndex;

    public ClipMuteOperation(int clipIndex, boolean mute, int sceneIndex) {
        this.clipIndex = clipIndex;
        this.mute = mute;
        this.sceneIndex = sceneIndex;
    }

    public boolean isMute() {
        return mute;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        QClip qclip = SceneClipUtil.getClip(SceneClipUtil.getSceneClip(taskContext.getStoryboard(), sceneIndex), clipIndex);
        return qclip != null && qclip.setProperty(PROP_CLIP_AUDIO_DISABLED, mute) == 0;
    }

    @Override
    public int getOpCode() {
        return 45;
    }
}
