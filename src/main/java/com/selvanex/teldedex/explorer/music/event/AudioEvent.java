package com.selvanex.teldedex.explorer.music.event;

/**
 * Outcome of loading the music categories (1 = loaded, 0 = cache or server failure); the
 * explorer also reads it as a play status.
 */
public class AudioEvent {

    private final int type;

    public AudioEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
