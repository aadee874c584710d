/*
 * Lets the user pick a clip's display length between 0.1 and 60 seconds on a seek bar and previews
 * that length on a scale timeline. bindClip depends on bindView having run, because it reads the
 * seek bar's maximum and sets its progress. applyDuration does nothing until a clip is bound. Each
 * progress change rebuilds the timeline. Starting a drag pauses playback, and releasing it sends
 * the rounded millisecond length and the lock flag to the callback. Timeline touches, the lock
 * toggle and the done button reach the private handlers through small listener classes and the
 * static forwarders at the end.
 */
package com.selvanex.teldedex.editorx.board.clip.trim;

import android.content.Context;
import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.BaseClipPanel;
import com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar;
import com.selvanex.teldedex.editorx.widget.seekbar.MarkSeekBar;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleBean;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleTimeline;
import com.selvanex.mobile.engine.model.ClipModelV2;

import java.text.DecimalFormat;

import unnamed.FontIds;
import androidx.core.content.res.ResourcesCompat;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ImageDurationPanel extends BaseClipPanel<PanelCallback>
{
    private ScaleTimeline timeline;
    private MarkSeekBar durationSeekBar;
    private ClipModelV2 clipModel;
    /**
     * Holds the opposite of the lock toggle's checked state (see setLocked) and is sent with every
     * trim request.
     */
    private boolean locked;

    public ImageDurationPanel(Context context) {
        super(context, LayoutIds2.editorxPicDurationSub, null);
    }

    @Override
    public void bindView(View rootView) {
        // Registering a click listener makes the root view clickable, so taps on empty areas are
        // consumed instead of reaching views behind the panel.
        getRootView().findViewById(ViewIds.speedRootViewId).setOnClickListener(EmptyClickListener.INSTANCE);
        SelectActionBottomBar actionBottomBar = getRootView().findViewById(ViewIds.actionBottomBarId);
        actionBottomBar.setOnSelectBtnListener(new SelectButtonListener(this));
        actionBottomBar.setOnActionListener(new ActionBarListener(this));

        timeline = getRootView().findViewById(ViewIds.speedTimeline);
        timeline.setListener(new TimelineSeekListener(this));

        durationSeekBar = getRootView().findViewById(ViewIds.seekBar);
        durationSeekBar.setCallback(new MarkSeekBar.MarkCallback() {
            @Override
            public String formatLabel(int progress) {
                // The label uses the same one-decimal seconds as the duration, and "#.#" drops a
                // trailing zero, so 1.0 shows as "1s" and 2.5 as "2.5s".
                float duration = progressToSeconds(progress);
                return new DecimalFormat("#.#").format(duration) + "s";
            }

            @Override
            public void onProgressChanged(int progress) {
                applyDuration(progress);
            }

            @Override
            public void onTrackingStart() {
                PanelCallback panelCallback = getCallback();
                // Playback stays paused for the whole drag, and the trim itself is requested only
                // in onTrackingStop.
                panelCallback.pause();
            }

            @Override
            public void onTrackingStop() {
                PanelCallback panelCallback = getCallback();
                // Only the release of a drag sends a trim to the board, which runs it on the
                // loaded workspace project; intermediate progress only redraws the timeline.
                panelCallback.seekProject(getDurationMillis(), isLocked());
            }
        });
    }

    /**
     * Converts the bar's position to milliseconds, so 2.5 seconds becomes 2500; the board compares
     * this value with the length recorded at bind time to detect a change.
     */
    public int getDurationMillis() {
        return Math.round(progressToSeconds(durationSeekBar.getProgress()) * 1000);
    }

    public void bindClip(ClipModelV2 clipModel) {
        this.clipModel = clipModel;

        // Trim length in milliseconds, so 3000 becomes 3.0 seconds below.
        int stamp = clipModel.getClipTrimLength();
        float time = stamp * 1.0f / 1000;
        // This is the inverse of progressToSeconds. Rounding picks the nearest step, so float
        // error does not drop progress one step below the exact value.
        int progress = Math.round((time - 0.1f) * durationSeekBar.getMaxProgress() / 59.9f);
        durationSeekBar.setProgress(progress);

        // Builds the timeline for the bound clip right away instead of waiting for the user to
        // move the bar.
        applyDuration(progress);
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Stores the inverse of the toggle: a checked toggle leaves locked false, and an unchecked one
     * sets it true.
     */
    private void setLocked(boolean enable) {
        locked = !enable;
    }

    // Maps seek bar progress to a duration between 0.1s and 60s, rounded to one decimal.
    private float progressToSeconds(int progress) {
        // For example, if getMaxProgress returned 599, each step would be 0.1s, so progress 9
        // gives 0.9 + 0.1 = 1.0, progress 0 gives 0.1 and full progress gives 60.0; multiplying by
        // 10 before rounding keeps one decimal.
        return Math.round((59.9f / durationSeekBar.getMaxProgress() * progress + 0.1f) * 10) / 10f;
    }

    private void applyDuration(int progress) {
        // Returns early until bindClip has stored a clip, because the bean below reads its speed,
        // scene flag, path and id.
        if (clipModel == null) {
            return;
        }

        float seconds = progressToSeconds(progress);

        int durationMs = (int) (seconds * 1000);

        // Every rebuild moves the timeline cursor back to the start.
        timeline.setCurrentTime(0);

        ScaleBean scaleBean = new ScaleBean(ScaleBean.ScaleType.CLIP);
        scaleBean.startPos = 0;
        scaleBean.totalLength = durationMs;
        scaleBean.speed = clipModel.getTimeScale();
        scaleBean.pipScene = clipModel.isPipScene();
        scaleBean.filePath = clipModel.getClipFilePath();
        scaleBean.id = clipModel.getUniqueId();
        scaleBean.label = "";
        // Scale is the raw progress divided by 100, independent of the bar's maximum.
        scaleBean.scale = progress * 1.0f / 100;
        timeline.setScaleBean(scaleBean, ResourcesCompat.getFont(timeline.getContext(), FontIds.defaultFont));
    }

    private void onTimelineSeek(long seekPos, TouchEvent event) {
        PanelCallback panelCallback = getCallback();
        // The long position is narrowed to int before the board seeks the workspace player; the
        // touch event is not used.
        panelCallback.seekTo((int) seekPos);
    }

    private void onDoneClick(View v) {
        // The board detaches from the workspace, executes the chosen length on the bound project
        // and closes itself.
        getCallback().commitTrim();
    }

    public void seekTo(int progress) {
        // The board calls this when the player reports progress, which keeps the cursor in step
        // with playback.
        timeline.setCurrentTime(progress);
    }

    // Intentionally does nothing.
    private static void consumeClick(View v) {
    }

    public static void onNoopClick(View v) {
        consumeClick(v);
    }

    /**
     * These static forwarders let the package's listener classes call the panel's private
     * handlers.
     */
    public static void forwardSetLocked(ImageDurationPanel panel, boolean enable) {
        panel.setLocked(enable);
    }

    public static void forwardClick(ImageDurationPanel panel, View v) {
        panel.onDoneClick(v);
    }

    public static void forwardTimelineSeek(ImageDurationPanel panel, long pos, TouchEvent event) {
        panel.onTimelineSeek(pos, event);
    }
}
