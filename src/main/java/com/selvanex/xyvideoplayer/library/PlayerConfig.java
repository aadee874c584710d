package com.selvanex.xyvideoplayer.library;

/**
 * Buffer settings of an ExoPlayer-based player, in milliseconds.
 */
public class PlayerConfig {

    public int minBufferMs;
    public int maxBufferMs;
    public int bufferForPlaybackMs;
    public int bufferForPlaybackAfterRebufferMs;

    @Override
    public String toString() {
        return "PlayerConfig{minBufferMs=" + minBufferMs + ", maxBufferMs=" + maxBufferMs
                + ", bufferForPlaybackMs=" + bufferForPlaybackMs
                + ", bufferForPlaybackAfterRebufferMs=" + bufferForPlaybackAfterRebufferMs + '}';
    }
}
