package com.selvanex.xyvideoplayer.library;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;

/**
 * Creates players: type 2 is ExoPlayer with the given buffer sizes, any other type the platform
 * MediaPlayer.
 */
public final class VideoPlayerFactory {

    private VideoPlayerFactory() {
    }

    public static VideoPlayer create(int type, Context context, int minBufferMs, int maxBufferMs) {
        return create(type, context, minBufferMs, maxBufferMs,
                Math.min(minBufferMs, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS),
                Math.min(minBufferMs, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));
    }

    public static VideoPlayer create(int type, Context context, int minBufferMs, int maxBufferMs,
                                     int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        if (type == 2) {
            return new ExoVideoPlayer(context, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
        }
        return new MediaPlayerAdapter();
    }
}
