/*
 * Drives preview playback for the trim board by limiting the player to one trim range at a time
 * and moving on to the next range when one ends. attachProject registers playerListener on the
 * workspace player; the listener mirrors player progress into the bound TrimTimelineView and, on a
 * player seek cancel, calls playNextRange. togglePlayback either pauses and restores the full clip
 * range or sets the current range and seeks into it. A view must be bound before player events or
 * a toggle arrive, since trimView is used there without a null check.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;

import java.util.TreeSet;

/**
 * 修剪轴播放控制器。
 * 监听预览播放器事件，按修剪区间设置播放范围，并同步修剪时间线的播放状态。
 */
class TrimPlaybackController {

    /**
     * Null until attachProject; each method that calls the player returns early while it is null.
     */
    private EngineProject project;
    /**
     * Set by togglePlayback and cleared when playback ends or a view is bound. While it is true, player progress keeps the timeline in its
     * playing state.
     */
    private boolean playing = false;
    private TrimTimelineView trimView;

    /**
     * Registered in attachProject and removed in unregisterPlayerListener; each handler that acts
     * drops VIDEO_TRIM_BAR events first.
     */
    private PlaybackListener playerListener = new PlaybackListener() {

        @Override
        public void onSeekStart(int sessionId, PlayerCallback.SeekSource source) {
        }

        @Override
        public void onSeekProgress(int progress, PlayerCallback.SeekSource source) {
            if (source == PlayerCallback.SeekSource.VIDEO_TRIM_BAR) {
                // 忽略修剪条发出的事件
                return;
            }
            AppLog.d("onPlayerPlaying: " + source.name() + " ====  progress :" + progress);
            // While playing, every progress event not from the trim bar keeps the timeline in its
            // playing state, whatever its source.
            if (playing) {
                trimView.setTrimPlaying(true);
            }
            if (source == PlayerCallback.SeekSource.PLAYER) {
                trimView.setCurrentPosition(progress);
            }
        }

        @Override
        public void onSeekEnd(int progress, PlayerCallback.SeekSource source) {
            if (source == PlayerCallback.SeekSource.VIDEO_TRIM_BAR) {
                // 忽略修剪条发出的事件
                return;
            }
            AppLog.d("onPlayerPause: " + source.name() + " ====  progress :" + progress);
        }

        @Override
        public void onSeekCancel(int progress, PlayerCallback.SeekSource source) {
            if (source == PlayerCallback.SeekSource.VIDEO_TRIM_BAR) {
                // 忽略修剪条发出的事件
                return;
            }
            AppLog.d("onPlayerStop: " + source.name() + " ====  progress :" + progress);

            boolean isInTrimRanges = false;
            if (source == PlayerCallback.SeekSource.PLAYER) {
                trimView.setCurrentPosition(progress);
                // 播放至区间末端，尝试跳到下一个区间
                isInTrimRanges = playNextRange();
            }
            // If a next range started, the playing state stays; otherwise, including any cancel
            // not from the player, the timeline stops and the flag clears.
            if (!isInTrimRanges) {
                trimView.setTrimPlaying(isInTrimRanges);
                playing = false;
            }
        }

    };

    /**
     * 返回起点晚于当前播放位置的第一个区间，
     * 若不存在则返回 null。
     */
    private EditRangeBean findNextTrimRange(TreeSet<EditRangeBean> trimRanges) {
        if (project == null) {
            return null;
        }
        // Example: position 4200 with ranges starting at 0, 3000 and 6000 returns the 6000 range,
        // in the set's iteration order; a range starting exactly at 4200 is passed over because
        // the test is strict.
        int progress = project.getPlayerApi().getController().getCurrentPosition();
        for (EditRangeBean range : trimRanges) {
            if (progress < range.innerStartPos) {
                return range;
            }
        }
        return null;
    }


    public void unregisterPlayerListener() {
        if (project != null) {
            project.getPlayerApi().getGroupListeners().unregister(playerListener);
        }
    }

    /**
     * 切换视频播放/暂停。
     */
    public void togglePlayback() {
        if (project == null) {
            return;
        }
        // Pausing also puts the player back on the full clip range; playing starts from the
        // timeline's current time inside the current range.
        if (project.getPlayerApi().getController().isPlaying()) {
            project.getPlayerApi().getController().pause();
            setFullTrimRange();
            trimView.setTrimPlaying(false);
            playing = false;
        } else {
            // Without a timeline the start is 0, which playRange moves to start plus one for any
            // range starting at 0 or later.
            long progress = trimView.getTimeline() == null ? 0 : trimView.getTimeline().getCurrentTime();
            playRange(trimView.getCurrentTrimRange(), true, progress);
            playing = true;
        }
    }

    public void setFullTrimRange() {
        if (project == null) {
            return;
        }
        // Takes the first clip in the attached project's list and opens the player range over its
        // whole source span; a null entry skips this.
        ClipModelV2 fullClip = project.getClipApi().getClipList().get(0);
        if (fullClip == null) {
            return;
        }
        AppLog.d("setFullTrimRang : [" + fullClip.getSrcStart() + ", " + fullClip.getSrcLength() + "]");
        project.getPlayerApi().getController().setRange(fullClip.getSrcStart(), fullClip.getSrcLength());

    }

    public void seekTo(int progress, PlayerCallback.SeekSource source) {
        if (project != null && project.getPlayerApi() != null) {
            project.getPlayerApi().getController().seekTo(progress, source);
        }
    }

    /**
     * Pausing and clearing the flag leave the new view in step with a stopped player; the bind
     * from the panel's constructor happens before attachProject, so that pause is skipped then.
     */
    public void bindTrimView(TrimTimelineView view) {
        if (project != null) {
            project.getPlayerApi().getController().pause();
        }
        trimView = view;
        trimView.setTrimPlaying(false);
        playing = false;
    }

    /**
     * @param trimRange 要播放的区间  null 时不播放任何内容
     * @param repeat    传给播放器 play 的标志
     * @param progress  从指定进度开始播放（仅在范围内有效）
     */
    private void playRange(EditRangeBean trimRange, boolean repeat, long progress) {
        if (project == null || trimRange == null) {
            return;
        }
        project.getPlayerApi().getController().setRange((int) trimRange.innerStartPos, (int) trimRange.length);
        AppLog.d("setPlayRange : [" + trimRange.innerStartPos + ", " + trimRange.length+ "]");
        // 若 progress 不在当前范围内，从范围起点之后开始；否则从 progress 处继续
        if (progress <= trimRange.innerStartPos || progress >= (trimRange.innerStartPos + trimRange.length)) {
            progress = trimRange.innerStartPos + 1;
        }
        project.getPlayerApi().getController().seek((int) progress, PlayerCallback.SeekSource.TIME_LINE_SMALL, repeat);
    }

    /**
     * Called at a range end; -1 always lands on the next range's start plus one. Returns false
     * after restoring the full range when no later range exists.
     */
    private boolean playNextRange() {
        EditRangeBean next = findNextTrimRange(trimView.getTrimRanges());
        if (next != null) {
            playRange(next, true, -1);
            return true;
        } else {
            setFullTrimRange();
            return false;
        }
    }

    public TrimPlaybackController() {
    }

    /**
     * Called by the board once the workspace exists; a null project only clears the field and
     * registers nothing.
     */
    public void attachProject(EngineProject project) {
        this.project = project;
        if (project == null) {
            return;
        }
        project.getPlayerApi().getGroupListeners().register(playerListener);
    }
}
