package com.selvanex.teldedex.explorer.music.event;

import com.selvanex.teldedex.router.explorer.MusicDataItem;

/**
 * A track was chosen for the project's background music. Posted on the EventBus.
 */
public class MusicSelectedEvent {
    private final MusicDataItem musicItem;

    public MusicSelectedEvent(MusicDataItem musicItem) {
        this.musicItem = musicItem;
    }

    public MusicDataItem getMusicItem() {
        return musicItem;
    }
}
