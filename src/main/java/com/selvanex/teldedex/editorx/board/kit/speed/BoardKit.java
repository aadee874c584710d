package com.selvanex.teldedex.editorx.board.kit.speed;

import com.bradalio.gallery.model.MediaSpeedInfo;

/**
 * Kit-mode state of the editor: whether the project is a kit and the clip durations its template
 * slots ask for, looked up by clip id.
 */
public interface BoardKit {

    /** The slot duration of the media with this id, 0 when unknown. */
    long getDurationById(String id);

    void setSpeedInfos(MediaSpeedInfo info);

    void setKitMode(boolean enabled);

    boolean isKitMode();
}
