package com.selvanex.teldedex.explorer.music.event;

/**
 * Controls the music lists: 0 = stop and clear the favourite filter, 1 = favourite filter on,
 * 2 = favourite filter off.
 */
public class MusicControlEvent {

    private final int mode;

    public MusicControlEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
