package com.selvanex.teldedex.explorer.music.event;

import com.selvanex.teldedex.router.explorer.MusicDataItem;

/**
 * A track was chosen for the timeline. A forced event is handled even by a hidden explorer.
 */
public class MusicSelectEvent {

    private final boolean forced;
    private final MusicDataItem item;

    public MusicSelectEvent(boolean forced, MusicDataItem item) {
        this.forced = forced;
        this.item = item;
    }

    public boolean isForced() {
        return forced;
    }

    public MusicDataItem getItem() {
        return item;
    }
}
