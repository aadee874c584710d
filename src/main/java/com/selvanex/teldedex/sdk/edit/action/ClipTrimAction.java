/*
 * Trims one storyboard clip to a new start and length. executeSync rewrites the engine clip's
 * range property, then writes the same values into a clone of the matching clip model taken from
 * the list snapshot made at construction. Only the synchronous path does any work: executeAsync
 * reports false, no refresh event or modify list is produced, and the action is not trackable.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.base.QRange;
import teldedex.engine.base.QUtils;
import teldedex.engine.clip.QClip;

import android.util.Log;

import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.List;

/**
 * 裁切某一段Clip
 */
public class ClipTrimAction extends ClipAddTask {
    private int clipIndex;
    private int trimStart;
    private int trimLength;
    private ClipModelV2 clipCopy;
    private List<ClipModelV2> clipsCopy;

    public ClipTrimAction(List<ClipModelV2> clips, int clipIndex, int start, int length) {
        this.clipIndex = clipIndex;
        this.trimStart = start;
        this.trimLength = length;
        if (clips != null) {
            try {
                // Any failure while cloning is swallowed, so clipsCopy stays null when cloning
                // fails or when clips is null.
                this.clipsCopy = ClipModelV2.cloneClipModelLists(clips);
            } catch (Throwable throwable) {
                //ignore
            }
        }
    }

    @Override
    public boolean executeSync(TaskContext ctx) {
        QClip clip = ctx.getStoryboard().getClip(this.clipIndex);

        Log.d("xsj", "Trim Start ===> " + this.clipIndex);

        float speed = ((Float) clip.getProperty(QClip.PROP_CLIP_TIME_SCALE)).floatValue();
        QUtils.convertPosition(this.trimLength, speed, true);

        QRange value = (QRange) clip.getProperty(QClip.PROP_CLIP_RANGE);
        // Range index 0 is the start and index 1 the length. A negative start is clamped, so a
        // trimStart of -40 becomes 0, while the length is written as given.
        value.set(0, this.trimStart < 0 ? 0 : this.trimStart);
        value.set(1, this.trimLength);

        // The engine returns 0 on success. This code alone decides the return value, but the model
        // copy below is updated either way.
        int trimResult = clip.setProperty(QClip.PROP_CLIP_RANGE, value);

        Log.d("xsj", "trim start =  " + value.get(0) + ", length = " + value.get(1));
        try {
            // Keeps the model copy in step with the engine clip by applying the same clamped start
            // and length to a clone of the snapshot entry at clipIndex.
            this.clipCopy = this.clipsCopy.get(this.clipIndex).clone();

            this.clipCopy.setClipTrimStart(this.trimStart < 0 ? 0 : this.trimStart);
            this.clipCopy.setClipTrimLength(this.trimLength);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        Log.d("xsj", "Trim end ===> " + this.clipIndex);

        return trimResult == 0;
    }

    @Override
    public boolean executeAsync(TaskContext ctx) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext ctx) {
        return null;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> buildModifyList() {
        return null;
    }

    @Override
    public int getOpType() {
        return 3;
    }
}
