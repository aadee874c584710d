package com.selvanex.xyvideoplayer.library;

import android.view.Surface;

import com.selvanex.xyvideoplayer.library.playback.PlaybackState;

/**
 * One video player: type 1 wraps the platform MediaPlayer, type 2 ExoPlayer (VideoPlayerFactory).
 * Positions and durations are in milliseconds.
 */
public interface VideoPlayer {

    /** Sets the url or file path and starts preparing it. */
    void setDataSource(String url);

    void setSurface(Surface surface);

    void setMuted(boolean mute);

    /** Null until the video is prepared. */
    ExoVideoSize getVideoSize();

    void setStateListener(PlaybackState stateListener);

    void setListener(PlayerListener listener);

    void start();

    void pause();

    void seekTo(long position);

    long getCurrentPosition();

    long getBufferedPosition();

    /** How far the buffer reaches beyond the current position. */
    long getBufferedDuration();

    long getDuration();

    /** The total time played so far. */
    long getLastPosition();

    boolean isPlaying();

    /** Tells the player whether its screen is in the background. */
    void setBackground(boolean background);

    void stop();

    void reset();

    void release();
}
