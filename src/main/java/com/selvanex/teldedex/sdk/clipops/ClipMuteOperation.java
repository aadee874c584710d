package com.selvanex.teldedex.sdk.clipops;


import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

import teldedex.engine.clip.QClip;

/**
 * Turns the sound of one element clip of a scene clip off (mute) or on.
 */
public class ClipMuteOperation extends ClipAddTask {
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
    public boolean needsRefresh() {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        List<BaseTask.ChangeEvent> changeList = new ArrayList<>();
        changeList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        changeList.add(new BaseTask.EffectModifyData());
        return changeList;
    }

    @Override
    public int getOpCode() {
        return 45;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        return evt;
    }
}
