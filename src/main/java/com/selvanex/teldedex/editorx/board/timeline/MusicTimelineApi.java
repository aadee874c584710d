package com.selvanex.teldedex.editorx.board.timeline;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;

import java.util.List;

/**
 * The music track of the editor timeline (and the clip moves the audio boards make).
 */
public interface MusicTimelineApi {

    MusicTimelineItem findMusic(String uniqueId);

    void addMusic(MusicTimelineItem item);

    void updateMusic(MusicTimelineItem item);

    void clearMusic();

    List<MusicTimelineItem> getMusics();

    void setMusicVisible(boolean visible);

    void setTouchBlocked(boolean touchBlocked);

    void removeMusic(MusicTimelineItem item);

    void applyMusicLayout(int layout);

    int[] getMusicPositions();

    boolean isOtherEnabled();

    void setClipTimelineApi(TimelineListener clipTimelineApi);

    void moveClip(ClipBean clipBean, int index);

    void setClipSelected(ClipBean clipBean, boolean selected);

    void addMusicWithWave(MusicTimelineItem item);

    void moveMusic(MusicTimelineItem item, int index);

    void resizeMusic(MusicTimelineItem item, long start, long length, long srcOffset, int row);

    void setMusicText(String musicPath, String musicName);

    void setMusicTexts(String musicPath, String musicName, String fxPath);

    void setMusicFlag(boolean flag);

    void updateMusicStyle(MusicTimelineItem item);
}
