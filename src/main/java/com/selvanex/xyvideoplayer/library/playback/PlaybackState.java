/*
 * Holds one integer playback state set from outside and reports whether it is buffering, paused or
 * completed, or whether it is the none value -1; prepared (1) counts as neither.
 */
package com.selvanex.xyvideoplayer.library.playback;

public class PlaybackState {

    public static int STATE_PAUSED = 2;
    public static int STATE_COMPLETED = 4;
    public static int STATE_PREPARED = 1;
    public static int STATE_BUFFERING = 3;
    public static int STATE_NONE = -1;

    private int state;

    public void setState(int state) {
        this.state = state;
    }

    public boolean isActive() {
        return state == STATE_BUFFERING || state == STATE_PAUSED || state == STATE_COMPLETED;
    }

    public boolean isStopped() {
        return state == STATE_NONE;
    }
}
