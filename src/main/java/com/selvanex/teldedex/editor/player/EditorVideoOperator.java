package com.selvanex.teldedex.editor.player;

import teldedex.engine.clip.QEffect;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.player.items.EffectItem;
import com.selvanex.teldedex.editor.player.items.base.EditorItem;
import com.selvanex.teldedex.editor.player.listeners.IndexListener;
import com.selvanex.teldedex.editor.player.listeners.PlaybackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy editor's preview player as its panels drive it. The engine's renderer is a stand-in
 * here: the player keeps the state the panels set (time, play range, playing, the preview items
 * shown over the video) and reads it back; nothing is drawn.
 */
public class EditorVideoOperator implements PlaybackListener {
    private final List<EditorItem> items = new ArrayList<>();
    private int currentTime;
    private int rangeStart;
    private int rangeLength = -1;
    private boolean playing;
    private boolean previewEnabled = true;
    private boolean autoPlayWhenReady;

    /** The preview items (transition, theme, text...) the panels show over the video. */
    public List<EditorItem> getItems() {
        return items;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeLength() {
        return rangeLength;
    }

    public boolean isAutoPlayWhenReady() {
        return autoPlayWhenReady;
    }

    @Override
    public <E extends EditorItem> boolean addEffect(E item) {
        return item != null && items.add(item);
    }

    @Override
    public <E extends EditorItem> void removeEffect(E item) {
        items.remove(item);
    }

    @Override
    public boolean isSizeAllowed(MSize size) {
        return size != null && size.width > 0 && size.height > 0;
    }

    @Override
    public void onPlayStarted() {
        playing = true;
    }

    @Override
    public void onPlayStopped() {
        playing = false;
    }

    @Override
    public void onSeekEnded() {
    }

    @Override
    public void onSeekStarted() {
        playing = false;
    }

    @Override
    public void onTimeChanged(int time, int value) {
        currentTime = time;
    }

    @Override
    public void onVideoPause() {
        playing = false;
    }

    @Override
    public void onVideoPlay() {
        playing = previewEnabled;
    }

    @Override
    public void setAudioMode(boolean enabled, int type) {
    }

    @Override
    public void setInteractive(boolean interactive) {
    }

    @Override
    public void setOverlayVisible(boolean visible) {
    }

    @Override
    public void setAutoPlayWhenReady(boolean autoPlay) {
        autoPlayWhenReady = autoPlay;
    }

    @Override
    public void setPlayRange(int start, int duration, boolean autoStart) {
        rangeStart = start;
        rangeLength = duration;
        currentTime = start;
        playing = autoStart && previewEnabled;
    }

    @Override
    public void setPlayRange(int start, int duration, boolean autoStart, int timeout) {
        setPlayRange(start, duration, autoStart);
    }

    @Override
    public void setPlayable(boolean playable) {
        previewEnabled = playable;
    }

    @Override
    public void setRepeatMode(int mode) {
    }

    @Override
    public void setTouchDownPausable(boolean pausable) {
    }

    @Override
    public void updateClipState(int index, boolean visible) {
    }

    @Override
    public void updateProgress(int currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public void notifyItemSelected(int index, IndexListener listener, boolean selected) {
    }

    @Override
    public boolean isSeeking() {
        return false;
    }

    @Override
    public boolean isPlayerReady() {
        return true;
    }

    @Override
    public void startPreview() {
        previewEnabled = true;
    }

    @Override
    public void stopPreview() {
        playing = false;
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
        playing = playing && enabled;
    }

    @Override
    public void seekTo(int time) {
        currentTime = time;
    }

    @Override
    public void seekTo(int time, boolean play) {
        currentTime = time;
        playing = play && previewEnabled;
    }

    @Override
    public void seekToPosition(int position, boolean play) {
        seekTo(position, play);
    }

    @Override
    public void seekWithListener(int index, IndexListener listener, boolean play) {
        playing = play && previewEnabled;
    }

    @Override
    public void syncPlayerState(boolean playing, int index) {
        this.playing = playing;
    }

    @Override
    public void refreshDisplay() {
    }

    @Override
    public void refreshPlayer(int time, QEffect effect, boolean play) {
        seekTo(time, play);
    }

    @Override
    public void refreshPlayback(int time, boolean play) {
        seekTo(time, play);
    }

    @Override
    public void rebuildStream(int streamType, int time) {
        currentTime = time;
    }

    @Override
    public void updateEffect(EffectItem item) {
    }
}
