/*
 * Drives the speed panel: a MarkSeekBar picks a speed, a ScaleTimeline shows the clip scaled to
 * that speed, and a checkbox holds the keep-tone choice. Bar progress and time scale are linked
 * through SpeedFormatter and toProgress, and the time scale is the reciprocal of the speed.
 * Releasing the bar either rejects a speed whose converted clip length falls below 100, restoring
 * the progress saved when tracking began, or asks the PanelCallback to preview it. Timeline drags
 * become seeks and player progress moves the timeline, while the action button confirms through
 * the callback. setClip uses the bar and checkbox, so it needs bindView to have run first.
 */
package com.selvanex.teldedex.editorx.board.clip.speed;

import teldedex.engine.base.QUtils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.clip.BaseClipPanel;
import com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar;
import com.selvanex.teldedex.editorx.e.SpeedFormatter;
import com.selvanex.teldedex.editorx.widget.seekbar.MarkSeekBar;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleBean;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleTimeline;
import com.selvanex.mobile.engine.model.ClipModelV2;

import unnamed.AppStringIds;
import unnamed.FontIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;
import android.widget.Toast;
import androidx.core.content.res.ResourcesCompat;

public class SpeedSubView extends BaseClipPanel<PanelCallback> {
    private ScaleTimeline timeline;
    /**
     * Inverse of the bottom bar's select state; it is passed to previewSpeed and read by
     * isKeepTone.
     */
    private boolean keepTone;
    /**
     * Bar progress saved when tracking starts, restored if the released speed is rejected.
     */
    private int speedProgress;
    private MarkSeekBar seekBar;
    private CheckBox keepToneBox;
    /**
     * Clip shown by the panel; until setClip runs, updateTimeline and onTrackingStop do nothing.
     */
    private ClipModelV2 clip;

    public SpeedSubView(Context context) {
        super(context, LayoutIds2.editorxClipSpeedSub, null);
    }

    /**
     * computeSpeedValue turns progress into a speed, and the time scale is its reciprocal, 100 /
     * (speed * 100); a speed of 2 gives 0.5.
     */
    private float toTimeScale(int progress) {
        float sp = 100f / (SpeedFormatter.computeSpeedValue(progress, seekBar.getMaxProgress()) * 100f);
        return sp;
    }

    public float getTimeScale() {
        return toTimeScale(seekBar.getProgress());
    }

    public boolean isKeepTone() {
        return keepTone;
    }

    // Speeds 0.25..1 fill the lower half of the bar, speeds 1..4 the upper half.
    private int toProgress(float timeScale) {
        // speed is 1 / timeScale. With a max progress of 100, a time scale of 0.5 gives speed 2
        // and progress 50 + 50 * 1 / 3 = 66, while a time scale of 2 gives speed 0.5 and progress
        // (int) (50 * 0.25 / 0.75) = 16.
        float speed = 100f / timeScale / 100f;
        int baseProgress = seekBar.getMaxProgress() / 2;
        if (speed == 1) {
            return baseProgress;
        } else if (speed < 1) {
            return (int) (baseProgress * (speed - 0.25f) / 0.75);
        } else {
            return (int) (baseProgress + (baseProgress * (speed - 1f) / 3f));
        }
    }

    /**
     * Rebuilds the timeline for a bar position. The clip's trim start and length are converted
     * with its original time scale (flag true), then with the new time scale 1 / speed (flag
     * false), and the timeline scale is set to 1 minus the bar's fraction of its max.
     */
    private void updateTimeline(int progress) {
        if (clip == null) {
            return;
        }
        float scale = 1.0f * progress / seekBar.getMaxProgress();
        // Moves the timeline back to time 0 on every speed change.
        timeline.setCurrentTime(0);
        float speed = SpeedFormatter.computeSpeedValue(progress, seekBar.getMaxProgress());
        float timespan = 1 / speed;
        ScaleBean bean = new ScaleBean(ScaleBean.ScaleType.CLIP);
        int trimStart = QUtils.convertPosition(clip.getClipTrimStart(), clip.getTimeScale(), true);
        int trimLength = QUtils.convertPosition(clip.getClipTrimLength(), clip.getTimeScale(), true);
        bean.startPos = QUtils.convertPosition(trimStart, timespan, false);
        bean.totalLength = QUtils.convertPosition(trimLength, timespan, false);
        bean.speed = clip.getTimeScale();
        bean.pipScene = clip.isPipScene();
        bean.filePath = clip.getClipFilePath();
        bean.id = clip.getUniqueId();
        // There is no label at the midpoint, which toProgress maps speed 1 to; every other
        // position shows the formatted speed.
        bean.label = progress == seekBar.getMaxProgress() / 2 ? "" : SpeedFormatter.formatSpeedText(speed);
        bean.sourceLength = timespan;
        timeline.setScaleBean(bean, ResourcesCompat.getFont(timeline.getContext(), FontIds.defaultFont));
        timeline.setScale(1 - scale);
    }

    public boolean isKeepToneChecked() {
        return keepToneBox.isChecked();
    }

    /**
     * Moves the bar to the clip's current time scale, copies its keep-tone state into the
     * checkbox, and draws the timeline for that position.
     */
    public void setClip(ClipModelV2 clipModel) {
        clip = clipModel;
        int sp = toProgress(clipModel.getTimeScale());
        seekBar.setProgress(sp);
        keepToneBox.setChecked(clipModel.isKeepTone());
        updateTimeline(sp);
    }

    @Override
    public void bindView(View rootView) {
        // Gives the root view a click listener that does nothing.
        getRootView().findViewById(ViewIds.speedRootViewId).setOnClickListener(DefaultClickListener.INSTANCE);
        keepToneBox = getRootView().findViewById(ViewIds.keepToneBtnId);
        SelectActionBottomBar selectActionBottomBar = getRootView().findViewById(ViewIds.actionBottomBarId);
        selectActionBottomBar.setOnSelectBtnListener(new SelectListener(this));
        selectActionBottomBar.setOnActionListener(new ActionListener(this));

        timeline = getRootView().findViewById(ViewIds.speedTimeline);
        timeline.setListener(new ScaleListener(this));
        seekBar = getRootView().findViewById(ViewIds.txtseekbarClipSpeed);
        seekBar.setCallback(new MarkSeekBar.MarkCallback() {
            @Override
            public void onTrackingStart() {
                // Playback pauses while the user drags, and the starting progress is kept for a
                // possible rollback.
                getCallback().pausePlayer();
                speedProgress = seekBar.getProgress();
            }

            @Override
            public String formatLabel(int progress) {
                return SpeedFormatter.formatSpeedLabel(progress, seekBar.getMaxProgress());
            }

            @Override
            public void onProgressChanged(int progress) {
                Log.d("SpeedSubView", "OnSeekChanged + " + progress);
                updateTimeline(progress);
            }

            @Override
            public void onTrackingStop() {
                // Without a clip, there is nothing to check or preview.
                if (clip == null) {
                    return;
                }
                // Reject a speed that would make the clip too short.
                boolean justChangeKeepTone = isTooShort();
                if (justChangeKeepTone) {
                    seekBar.setProgress(speedProgress);
                    ToastUtils.show(getRootView().getContext(), AppStringIds.speedTooShortTip, Toast.LENGTH_SHORT);
                } else {
                    // The instanceof test also skips a null callback.
                    if (getCallback() instanceof PanelCallback) {
                        PanelCallback callback = getCallback();
                        callback.previewSpeed(getTimeScale(), keepTone, keepToneBox.isChecked());
                    }
                }
            }
        });
    }

    private void onActionClick(View view) {
        SpeedSubView.this.getCallback().onConfirm();
    }

    /**
     * Turns an absolute player time into time from the clip start by subtracting the trim start,
     * converted first with the original time scale and then with the selected one. Results past
     * the timeline's total time are ignored.
     */
    public void onPlayerProgress(int newCurrentTime) {
        long sp = newCurrentTime - QUtils.convertPosition(
                QUtils.convertPosition(clip.getClipTrimStart(), clip.getTimeScale(), true),
                getTimeScale(),
                false);
        if (sp <= timeline.getTotalTime()) {
            timeline.setCurrentTime(sp);
        }
    }

    /**
     * Passes the timeline time on unchanged; the board's seekTo adds the clip's start offset.
     */
    private void onTimelineChanged(long newCurrentTime, TouchEvent touchEvent) {
        Log.d("SpeedSubView", "newCurrentTime + " + newCurrentTime);
        if (getCallback() instanceof PanelCallback) {
            getCallback().seekTo((int) newCurrentTime);
        }
    }

    /**
     * Converts the trimmed length with the clip's original time scale (flag true), then with the
     * selected time scale (flag false), and reports the clip as too short when the result is below
     * 100.
     */
    private boolean isTooShort() {
        float sp = toTimeScale(seekBar.getProgress());
        int value = QUtils.convertPosition(
                QUtils.convertPosition(clip.getClipTrimLength(), clip.getTimeScale(), true),
                sp,
                false);
        if (value < 100) {
            return true;
        }
        return false;
    }

    /**
     * Static hooks that let the listener classes in this package reach the private handlers.
     */
    public static void dispatchAction(SpeedSubView view, View v) {
        view.onActionClick(v);
    }

    public static void dispatchSelect(SpeedSubView view, boolean select) {
        view.onSelectChanged(select);
    }

    /**
     * Select on sets keepTone to false, and the recorded value is the select state itself.
     */
    private void onSelectChanged(boolean select) {
        keepTone = !select;
        EditorXBehaviour.record("变速", !keepTone);
    }

    public static void dispatchTimeChanged(SpeedSubView view, long newCurrentTime, TouchEvent touchEvent) {
        view.onTimelineChanged(newCurrentTime, touchEvent);
    }

}
