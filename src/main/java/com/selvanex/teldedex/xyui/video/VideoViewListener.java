package com.selvanex.teldedex.xyui.video;

import android.media.MediaPlayer;

/**
 * Playback events of a {@link VideoView}.
 */
public interface VideoViewListener {
    void onStart();

    void onPause();

    void onStop();

    void onPlayStateChanged(boolean playing);

    void onCompletion(MediaPlayer player);

    boolean onError(MediaPlayer player, int what, int extra);

    void onPrepared(MediaPlayer player);

    /** Current position in ms, reported while playing. */
    void onProgressUpdate(int position);

    /** Whether the view may seek back to the paused position when the video is prepared again. */
    boolean canSeek();
}
