/*
 * Adds seek-completion and error callbacks to the basic playback ones, so implementers must handle
 * both sets.
 */
package com.selvanex.teldedex.s;

public interface PlaybackStateListener extends PlaybackListener {
    /**
     * Callback when seeking operation completed
     */
    void onSeekComplete(int duration, boolean hardwareSupport, boolean playbackStatus);

    void onError(int duration);

}
