package com.selvanex.teldedex.editor.player;

import teldedex.engine.base.QRange;
import teldedex.engine.base.QSessionStream;
import teldedex.engine.clip.QEffect;
import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.player.items.EffectItem;
import com.selvanex.teldedex.editor.player.items.base.EditorItem;
import com.selvanex.teldedex.editor.player.listeners.IndexListener;
import com.selvanex.teldedex.editor.player.listeners.PlaybackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy editor's preview player: a stream on the project's storyboard whose position the
 * seeks and the play range move, with the play, seek and preview states the panels ask about, and
 * the effect items the panels put on the preview.
 */
public class EditorVideoOperator implements PlaybackListener {
    private final QStoryboard storyboard;
    private QSessionStream stream;
    private final List<EditorItem> effects = new ArrayList<>();
    private int rangeStart;
    private int rangeLength = -1;
    private boolean loop;
    private boolean playing;
    private boolean seeking;
    private boolean playable = true;
    private boolean previewEnabled = true;
    private boolean autoPlayWhenReady;
    private boolean interactive = true;
    private boolean touchDownPausable;

    public EditorVideoOperator(QStoryboard storyboard) {
        this.storyboard = storyboard;
        rebuildStream(0, 0);
    }

    @Override
    public <E extends EditorItem> boolean addEffect(E item) {
        return item != null && effects.add(item);
    }

    @Override
    public <E extends EditorItem> void removeEffect(E item) {
        effects.remove(item);
    }

    @Override
    public void updateEffect(EffectItem item) {
        int index = effects.indexOf(item);
        if (index >= 0) {
            effects.set(index, item);
        }
    }

    @Override
    public boolean isSizeAllowed(MSize size) {
        return size != null && size.width > 0 && size.height > 0;
    }

    @Override
    public void onPlayStarted() {
        onVideoPlay();
    }

    @Override
    public void onPlayStopped() {
        onVideoPause();
    }

    @Override
    public void onVideoPlay() {
        playing = isPlayerReady() && playable;
    }

    @Override
    public void onVideoPause() {
        playing = false;
    }

    /** A seek from the preview's touch: none while it is not interactive; it pauses when asked to. */
    @Override
    public void onSeekStarted() {
        seeking = interactive;
        playing = playing && !(seeking && touchDownPausable);
    }

    @Override
    public void onSeekEnded() {
        seeking = false;
    }

    @Override
    public void onTimeChanged(int time, int value) {
        updateProgress(time);
    }

    /** The position moves on within the play range; at its end it starts over when looping, else stops. */
    @Override
    public void updateProgress(int currentTime) {
        if (!isPlayerReady()) {
            return;
        }
        int end = rangeLength < 0 ? stream.getDuration() : rangeStart + rangeLength;
        if (currentTime >= end) {
            playing = playing && loop;
            currentTime = loop ? rangeStart : end;
        }
        stream.seekTo(currentTime);
    }

    // An audio-only preview is the engine's rendering; its stream has no such call (nor does anything in the build call this).
    @Override
    public void setAudioMode(boolean enabled, int type) {
    }

    // The overlay (the theme panel's VIP notice over the preview) is drawn by the player view, not by the engine stream.
    @Override
    public void setOverlayVisible(boolean visible) {
    }

    // Showing or hiding one clip in the preview is rendering; the storyboard has no per-clip display switch.
    @Override
    public void updateClipState(int index, boolean visible) {
    }

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public void setTouchDownPausable(boolean pausable) {
        touchDownPausable = pausable;
    }

    @Override
    public void setRepeatMode(int mode) {
        loop = mode != 0;
    }

    @Override
    public void setAutoPlayWhenReady(boolean autoPlay) {
        autoPlayWhenReady = autoPlay;
    }

    @Override
    public void setPlayRange(int start, int duration, boolean loop) {
        rangeStart = Math.max(0, start);
        rangeLength = duration;
        this.loop = loop;
        seekTo(rangeStart);
    }

    @Override
    public void setPlayRange(int start, int duration, boolean loop, int timeout) {
        setPlayRange(start, duration, loop);
    }

    @Override
    public void setPlayable(boolean playable) {
        this.playable = playable;
        playing = playing && playable;
    }

    @Override
    public void notifyItemSelected(int index, IndexListener listener, boolean selected) {
        if (listener != null) {
            listener.onIndexChanged(index);
        }
    }

    @Override
    public boolean isSeeking() {
        return seeking;
    }

    @Override
    public boolean isPlayerReady() {
        return stream != null && stream.isOpened() && previewEnabled;
    }

    @Override
    public void startPreview() {
        setPreviewEnabled(true);
    }

    @Override
    public void stopPreview() {
        setPreviewEnabled(false);
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
        playing = playing && enabled;
    }

    @Override
    public void seekTo(int time) {
        seekTo(time, playing);
    }

    /** Seeks within the play range; a seek that asks to play starts only while playing is allowed. */
    @Override
    public void seekTo(int time, boolean play) {
        if (!isPlayerReady()) {
            return;
        }
        int end = rangeLength < 0 ? stream.getDuration() : rangeStart + rangeLength;
        stream.seekTo(Math.max(rangeStart, Math.min(time, end)));
        playing = (play || autoPlayWhenReady) && playable;
        autoPlayWhenReady = false;
    }

    @Override
    public void seekToPosition(int position, boolean play) {
        seekTo(position, play);
    }

    /** Seeks to the start of clip index and tells the listener. */
    @Override
    public void seekWithListener(int index, IndexListener listener, boolean play) {
        if (storyboard != null && index >= 0 && index < storyboard.getClipCount()) {
            QRange range = storyboard.getClipTimeRange(index);
            seekTo(range == null ? 0 : range.start, play);
        }
        notifyItemSelected(index, listener, true);
    }

    @Override
    public void syncPlayerState(boolean playing, int index) {
        seekWithListener(index, null, playing);
    }

    @Override
    public void refreshDisplay() {
        refreshPlayback(stream == null ? 0 : stream.getPosition(), playing);
    }

    @Override
    public void refreshPlayer(int time, QEffect effect, boolean play) {
        refreshPlayback(time, play);
    }

    @Override
    public void refreshPlayback(int time, boolean play) {
        seekTo(time, play);
    }

    /** Opens the stream on the storyboard again (its clips may have changed) at the time. */
    @Override
    public void rebuildStream(int streamType, int time) {
        if (stream != null) {
            stream.close();
        }
        stream = null;
        if (storyboard != null) {
            QSessionStream opened = new QSessionStream();
            if (opened.open(streamType, storyboard, null) == 0) {
                stream = opened;
                seekTo(time, playing);
            }
        }
    }
}
