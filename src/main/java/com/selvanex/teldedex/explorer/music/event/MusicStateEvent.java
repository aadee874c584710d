package com.selvanex.teldedex.explorer.music.event;

/**
 * Player state reported by MusicController: 1 = progress, 2 = duration known, 3 = paused or
 * completed, 4 = stopped (reset the playing row).
 */
public class MusicStateEvent {

    private final int state;
    private final int progress;
    private final int duration;

    public MusicStateEvent(int state, int progress, int duration) {
        this.state = state;
        this.progress = progress;
        this.duration = duration;
    }

    public int getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }

    public int getDuration() {
        return duration;
    }
}
