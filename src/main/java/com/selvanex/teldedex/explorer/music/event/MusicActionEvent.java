package com.selvanex.teldedex.explorer.music.event;

/**
 * A user action on a music page (1 = page changed, playback should pause) at a position.
 */
public class MusicActionEvent {

    private final int action;
    private final int position;

    public MusicActionEvent(int action, int position) {
        this.action = action;
        this.position = position;
    }

    public int getAction() {
        return action;
    }

    public int getPosition() {
        return position;
    }
}
