package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

/**
 * Type 16: stop playback, reset the first clip's state to value and reload the player at index.
 */
public class PlaybackStopEvent extends EditorItem {
    private final int index;
    private final int value;

    public PlaybackStopEvent(int index, int value) {
        super(16);
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public int getValue() {
        return value;
    }
}
