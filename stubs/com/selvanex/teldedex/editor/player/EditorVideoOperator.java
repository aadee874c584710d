// Stand-in for the legacy editor's preview player (renderer and device): draws nothing, reports seeks and selections back to the listeners it is handed.
package com.selvanex.teldedex.editor.player;

import teldedex.engine.clip.QEffect;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.player.items.EffectItem;
import com.selvanex.teldedex.editor.player.items.base.EditorItem;
import com.selvanex.teldedex.editor.player.listeners.IndexListener;
import com.selvanex.teldedex.editor.player.listeners.PlaybackListener;

public class EditorVideoOperator implements PlaybackListener {
    @Override public <E extends EditorItem> boolean addEffect(E item) { return item != null; }
    @Override public <E extends EditorItem> void removeEffect(E item) { }
    @Override public boolean isSizeAllowed(MSize size) { return size != null && size.width > 0 && size.height > 0; }
    @Override public void onPlayStarted() { }
    @Override public void onPlayStopped() { }
    @Override public void onSeekEnded() { }
    @Override public void onSeekStarted() { }
    @Override public void onTimeChanged(int time, int value) { }
    @Override public void onVideoPause() { }
    @Override public void onVideoPlay() { }
    @Override public void setAudioMode(boolean enabled, int type) { }
    @Override public void setInteractive(boolean interactive) { }
    @Override public void setOverlayVisible(boolean visible) { }
    @Override public void setAutoPlayWhenReady(boolean autoPlay) { }
    @Override public void setPlayRange(int start, int duration, boolean autoStart) { }
    @Override public void setPlayRange(int start, int duration, boolean autoStart, int timeout) { }
    @Override public void setPlayable(boolean playable) { }
    @Override public void setRepeatMode(int mode) { }
    @Override public void setTouchDownPausable(boolean pausable) { }
    @Override public void updateClipState(int index, boolean visible) { }
    @Override public void updateProgress(int currentTime) { }
    @Override public void notifyItemSelected(int index, IndexListener listener, boolean selected) { if (listener != null) listener.onIndexChanged(index); }
    @Override public boolean isSeeking() { return false; }
    @Override public boolean isPlayerReady() { return true; }
    @Override public void startPreview() { }
    @Override public void stopPreview() { }
    @Override public void setPreviewEnabled(boolean enabled) { }
    @Override public void seekTo(int time) { }
    @Override public void seekTo(int time, boolean play) { }
    @Override public void seekToPosition(int position, boolean play) { }
    @Override public void seekWithListener(int index, IndexListener listener, boolean play) { if (listener != null) listener.onIndexChanged(index); }
    @Override public void syncPlayerState(boolean playing, int index) { }
    @Override public void refreshDisplay() { }
    @Override public void refreshPlayer(int time, QEffect effect, boolean play) { }
    @Override public void refreshPlayback(int time, boolean play) { }
    @Override public void rebuildStream(int streamType, int time) { }
    @Override public void updateEffect(EffectItem item) { }
}
