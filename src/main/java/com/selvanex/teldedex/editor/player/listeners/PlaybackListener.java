/*
 * Declares the contract between the editor and its player: playback state callbacks, seeking,
 * play-range and mode setters, preview control, and adding, removing or updating effect items. It
 * holds no state itself; each implementer decides what the calls do and in what order they are
 * valid. Two methods take an IndexListener, so the implementer can hand an index back through that
 * callback.
 */
package com.selvanex.teldedex.editor.player.listeners;

import teldedex.engine.clip.QEffect;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.player.items.EffectItem;
import com.selvanex.teldedex.editor.player.items.base.EditorItem;

public interface PlaybackListener {

    <E extends EditorItem> boolean addEffect(E item);

    boolean isSizeAllowed(MSize size);

    void onPlayStarted();

    void onPlayStopped();

    void onSeekEnded();

    void onSeekStarted();

    void onTimeChanged(int time, int value);

    void onVideoPause();

    void onVideoPlay();

    <E extends EditorItem> void removeEffect(E item);

    void setAudioMode(boolean enabled, int type);

    void setInteractive(boolean interactive);

    void setOverlayVisible(boolean visible);

    void setAutoPlayWhenReady(boolean autoPlay);

    /**
     * A second overload below adds an int timeout; this form leaves that value to the implementer.
     */
    void setPlayRange(int start, int duration, boolean autoStart);

    void setPlayRange(int start, int duration, boolean autoStart, int timeout);

    void setPlayable(boolean playable);

    void setRepeatMode(int mode);

    void setTouchDownPausable(boolean pausable);

    void updateClipState(int index, boolean visible);

    void updateProgress(int currentTime);

    void notifyItemSelected(int index, IndexListener listener, boolean selected);

    boolean isSeeking();

    boolean isPlayerReady();

    void startPreview();

    void stopPreview();

    void setPreviewEnabled(boolean enabled);

    void seekTo(int time);

    /**
     * The seek overloads take a time alone, a time with a play flag, or, in seekToPosition, a
     * position rather than a time.
     */
    void seekTo(int time, boolean play);

    void seekToPosition(int position, boolean play);

    void seekWithListener(int index, IndexListener listener, boolean play);

    void syncPlayerState(boolean playing, int index);

    void refreshDisplay();

    /** Reloads the player at time, with effect refreshed when given, and plays when play is set. */
    void refreshPlayer(int time, QEffect effect, boolean play);

    void refreshPlayback(int time, boolean play);

    void rebuildStream(int streamType, int time);

    void updateEffect(EffectItem item);

}
