package com.selvanex.teldedex.editorx.board.timeline;

import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.listener.MusicListener;

/**
 * Hears the music track (and clip clicks) for the open audio board.
 */
public interface TimelineListener {

    void onOutsideClick(boolean selected);

    void onClipClick(ClipBean clipBean);

    void onAddMusicClick();

    void onMusicClick(MusicTimelineItem item);

    void onMusicMove(MusicTimelineItem item, long start, long length, int oldRow, int row, PlayState state,
                     MusicListener.LocationType locationType);

    void onMusicDrag(MusicTimelineItem item, MusicListener.LocationType locationType, float x, float y);

    void onMusicLongPress();

    void onMusicLongPressEnd();

    /** The track header's mute-all icon. */
    default void onMuteAllClicked() {
    }

    /** A click on the music track outside any item. */
    default void onMusicTrackClicked() {
    }
}
