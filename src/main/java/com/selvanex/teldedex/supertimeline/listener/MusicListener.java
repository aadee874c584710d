package com.selvanex.teldedex.supertimeline.listener;

import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;

/**
 * Told about the music track: the add button, clicks, moves and trims by drag, long presses.
 */
public interface MusicListener {

    /** Which part of an item a drag holds. */
    enum LocationType {
        Left,
        Center,
        Right
    }

    void onAddMusicClick();

    void onMusicClick(MusicTimelineItem bean);

    void onMusicMove(MusicTimelineItem bean, long start, long length, int oldRow, int row, PlayState state,
                     LocationType locationType);

    void onMusicDrag(MusicTimelineItem bean, LocationType locationType, float x, float y);

    void onMusicLongPress();

    void onMusicLongPressEnd();
}
