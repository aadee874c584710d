/*
 * Sets the audio volume and mute state of one clip or, in batch mode, of every unlocked video clip
 * in the background clip list. Each change goes to the storyboard through ClipEditor and is then
 * copied onto the clip models. executeSync applies volume and clears mute, while executeAsync
 * applies fadeVolume together with the stored mute flag. A batch run records the clips it touched
 * in affectedClips, and buildModifyList reports those clips as updated. A single-clip run reports
 * the cloned clip instead.
 */
package com.selvanex.teldedex.sdk.edit.action;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚合音轨的原子任务
 */
public class ClipAudioOperation extends ClipAddTask {

    /**
     * Selects the path in applyVolume: when true, clipIndex and clip are ignored and every
     * eligible clip in the background list is processed.
     */
    private boolean batch;
    private int clipIndex;
    private int volume;
    private int fadeVolume;
    private ClipModelV2 clip;
    private boolean mute;

    /**
     * Filled only by a batch applyVolume and cleared at the start of each batch run, so
     * buildModifyList reflects only the most recent run.
     */
    private List<ClipModelV2> affectedClips = new ArrayList<>();

    @Override
    public boolean executeSync(TaskContext model) {
        return applyVolume(model, volume, false);
    }

    /**
     * 设置Volume,并且Mute标志一起设置
     */
    private boolean applyVolume(TaskContext param, int volume, boolean mute) {
        // Results are combined with &=, so one failed engine call makes the whole result false
        // while the remaining clips are still processed.
        boolean ret = true;
        if (batch) {
            affectedClips.clear();
            List<ClipModelV2> clipList = param.getBackground().getClips();
            if (clipList == null) {
                return false;
            }
            int count = clipList.size();
            for (int i = 0; i < count; i++) {
                ClipModelV2 clip = clipList.get(i);
                // A null entry returns false at once, and clips before it keep the changes already
                // made.
                if (clip == null) {
                    return false;
                }
                // Audio clips and locked clips are skipped and are not added to affectedClips.
                if (clip.isVideo() && !clip.getKitClipAttribute().isLock()) {
                    boolean volumeSet = ClipEditor.setClipVolume(param.getStoryboard(), i, volume);
                    ret &= volumeSet;
                    if (volumeSet) {
                        // The model volume changes only when the engine accepted the new volume.
                        clip.setAudioVolume(volume);
                    }
                    affectedClips.add(clip);
                    // The mute argument separates the two entry points: true comes from
                    // executeAsync and applies the stored flag, false comes from executeSync and
                    // leaves the clip unmuted. The engine receives the inverse of the value
                    // written to the model, so when this.mute is false the engine gets true and
                    // the model records false.
                    if (mute) {
                        ret &= ClipEditor.setClipMute(param.getStoryboard(), i, !this.mute);
                        clip.setMute(this.mute);
                    } else {
                        ret &= ClipEditor.setClipMute(param.getStoryboard(), i, true);
                        clip.setMute(false);
                    }
                }
            }
        } else {
            // In single mode the storyboard index is clipIndex, and the cloned clip receives the
            // model updates.
            ret = ClipEditor.setClipVolume(param.getStoryboard(), clipIndex, volume);
            if (ret) {
                clip.setAudioVolume(volume);
            }
            if (mute) {
                ret &= ClipEditor.setClipMute(param.getStoryboard(), clipIndex, !this.mute);
                clip.setMute(this.mute);
            } else {
                ret &= ClipEditor.setClipMute(param.getStoryboard(), clipIndex, true);
                clip.setMute(false);
            }
        }
        return ret;
    }

    public ClipAudioOperation(int clipIndex, ClipModelV2 clip, int volume, int fadeVolume,
                              boolean mute, boolean batch) {
        this.clipIndex = clipIndex;
        try {
            // Any throwable from clone is caught and ignored, which leaves clip unset.
            this.clip = clip.clone();
        } catch (Throwable e) {
        }
        this.volume = volume;
        this.fadeVolume = fadeVolume;
        this.mute = mute;
        this.batch = batch;
    }

    @Override
    public boolean isTrackable() {
        // A negative fadeVolume makes the task untrackable; zero or any positive value makes it
        // trackable.
        return fadeVolume >= 0;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List<ChangeEvent> modifyList = new ArrayList<>();
        List<ClipModelV2> changedClips = new ArrayList<>();
        if (batch) {
            changedClips.addAll(affectedClips);
        } else {
            changedClips.add(clip);
        }
        ClipChangeEvent clipList = new ClipChangeEvent(
                ModifyType.MODIFY_TYPE_UPDATE, changedClips);
        modifyList.add(clipList);
        return modifyList;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int getOpType() {
        return 10;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public boolean executeAsync(TaskContext param) {
        return applyVolume(param, fadeVolume, true);
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext DataModel) {
        RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
        // Only the display is refreshed, with no rebuild and no seek time.
        event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_DISPLAY;
        return event;
    }
}
