/*
 * Undoable task that changes playback speed for one clip or for every eligible clip of the
 * storyboard. executeSync rounds the speed, writes it as the clip time scale and reads the
 * resulting trim range back into a cloned clip model. It then reapplies all theme transitions.
 * When withRefresh is set, it also lets SpeedEffectProcessor adjust effects, and the resulting
 * cross info, modified effects and deleted effects go into inherited collections. The model list
 * cloned in the constructor drives the apply-to-all loop and the refresh seek time, so it must
 * cover clipIndex.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import android.util.Log;

import com.selvanex.teldedex.sdk.effect.clip.SpeedEffectProcessor;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.geometry.NumberDecoder;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClipSpeedOperation extends ClipAddTask {
    /**
     * Locale.US fixes the decimal separator as a dot whatever the device locale is, and the
     * formatted string is then passed to NumberDecoder.decodeFloat.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    private boolean applyToAll;
    private ClipModelV2 clipModel;
    private List<ClipModelV2> clips;
    private boolean keepTone;
    private float speed;
    private boolean withRefresh;
    private int clipIndex;

    public ClipSpeedOperation(List<ClipModelV2> list, int clipIndex, float speed, boolean applyToAll, boolean keepTone, boolean withRefresh) {
        this.clipIndex = clipIndex;
        if (list != null) {
            try {
                this.clips = ClipModelV2.cloneClipModelListsWithoutEndFilm(list);
            } catch (Throwable ignored) {
            }
        }
        this.speed = speed;
        this.applyToAll = applyToAll;
        this.keepTone = keepTone;
        this.withRefresh = withRefresh;
    }

    private Boolean changeClipSpeed(QStoryboard storyboard, int clipIndex, boolean keepTone) {
        QClip clip = ClipEditor.getClip(storyboard, clipIndex);
        if (clip == null) {
            return Boolean.FALSE;
        }
        // the speed is rounded to two decimals before it is applied
        float timeScale = NumberDecoder.decodeFloat(DECIMAL_FORMAT.format(this.speed), 0.0f);
        // Speed flags are set only when setClipTimeScale returns 0, but the trim-range read below
        // happens either way.
        if (ClipEditor.setClipTimeScale(storyboard, clipIndex, Float.valueOf(timeScale)) == 0) {
            ClipUtils.setSpeedFlag(clip, timeScale, keepTone);
        }
        // The method returns TRUE only when the model list has an entry at clipIndex. Otherwise it
        // reports FALSE even if the time-scale write took place.
        if (this.clips != null && this.clips.size() > clipIndex) {
            try {
                // Each call replaces clipModel with a fresh clone of entry clipIndex. After applyToAll,
                // the field holds only the last clip's clone.
                this.clipModel = this.clips.get(clipIndex).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // The stored range is the one read back after the time-scale change: element 0 becomes
            // the trim start and element 1 becomes the trim length.
            QRange range = (QRange) clip.getProperty(QClip.PROP_CLIP_RANGE);
            int trimStart = range.get(0);
            int trimLength = range.get(1);
            this.clipModel.setClipTrimStart(trimStart);
            this.clipModel.setClipTrimLength(trimLength);
            this.clipModel.setKeepTone(keepTone);
            Log.i("ClipSpeed", "变速" + clipIndex + " trim range : [" + trimStart + ", " + trimLength + "]");
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public int getClipIndex() {
        return this.clipIndex;
    }

    public float getSpeed() {
        return this.speed;
    }

    public boolean isApplyToAll() {
        return this.applyToAll;
    }

    @Override
    public List<BaseTask.ChangeEvent> buildModifyList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        arrayList.add(new BaseTask.EffectModifyData());
        return arrayList;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return false;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        SpeedEffectProcessor effectUpdater;
        Boolean speedChanged;
        // The processor is built before any clip changes, and its execute call runs only after the
        // speeds and transitions have been applied.
        if (this.withRefresh) {
            effectUpdater = new SpeedEffectProcessor(context, this.clipIndex, this.speed, this.applyToAll);
        } else {
            effectUpdater = null;
        }
        QStoryboard storyboard = context.getStoryboard();
        if (storyboard == null) {
            return false;
        }
        boolean success = true;
        // In apply-to-all mode the loop walks this.clips, so the clone list must exist. Null
        // entries and end-clip-film entries are skipped, and index i serves as both the model
        // index and the storyboard clip index.
        if (this.applyToAll) {
            for (int i = 0; i < this.clips.size(); i++) {
                ClipModelV2 clipModelV2 = this.clips.get(i);
                if (clipModelV2 != null && !clipModelV2.isEndClipFilm()) {
                    speedChanged = changeClipSpeed(storyboard, i, this.keepTone);
                    // Because &= does not short-circuit, later clips are still processed after a
                    // failure, while the overall result stays false.
                    success &= speedChanged.booleanValue();
                }
            }
        } else {
            speedChanged = changeClipSpeed(storyboard, this.clipIndex, this.keepTone);
            success &= speedChanged.booleanValue();
        }
        // Transitions are reapplied once after all speed changes, and the cross info they produce
        // is merged into the inherited crossInfoMap.
        ThemeTransitionOperation themeTransitionOperation = new ThemeTransitionOperation();
        themeTransitionOperation.applyAllTransitions(context);
        this.crossInfoMap.putAll(themeTransitionOperation.getCrossInfoMap());
        if (effectUpdater != null) {
            success &= effectUpdater.execute(context);
            this.modifiedEffects.addAll(effectUpdater.getModifiedEffects());
            this.deletedEffects.addAll(effectUpdater.getDeletedEffects());
        }
        return success;
    }

    @Override
    public int getOpType() {
        return 7;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        // The seek time is the start time of the clip whose unique id matches the model at
        // clipIndex in the cloned list.
        refreshEvent.seekTime = context.getBackground().getClipStartTime(this.clips.get(this.clipIndex).getUniqueId());
        return refreshEvent;
    }
}
