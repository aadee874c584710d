package com.selvanex.teldedex.explorer.music.event;

/**
 * A command to the music player (MusicController), posted on the default EventBus:
 * 1 = play the range, 2 = pause, 3 = stop, 4 = replay the range, 7 = set the volume.
 */
public class IapModuleHost {

    private int eventType;
    private MusicPlayInfo playInfo;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public MusicPlayInfo getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(MusicPlayInfo playInfo) {
        this.playInfo = playInfo;
    }
}
