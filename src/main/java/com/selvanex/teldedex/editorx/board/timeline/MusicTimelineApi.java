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

    void refreshMusic(MusicTimelineItem item);

    void clearMusic();

    List<MusicTimelineItem> getMusicList();

    void setMusicVisible(boolean visible);

    /** While recording, touches on the timeline are blocked. */
    void setRecording(boolean recording);

    void removeMusic(MusicTimelineItem item);

    void applyMusicLayout(int layout);

    int[] getMusicPositions();

    boolean isOtherEnabled();

    void setListener(TimelineListener clipTimelineApi);

    void setClipPosition(ClipBean clipBean, int index);

    void setClipHighlighted(ClipBean clipBean, boolean selected);

    void addMusicWithWave(MusicTimelineItem item);

    void setMusicPosition(MusicTimelineItem item, int index);

    void updateMusicRange(MusicTimelineItem item, long srcOffset, long startPosition, long length, int row);

    void setNativeSoundTexts(String musicPath, String musicName);

    void setAddButtonTexts(String musicPath, String musicName, String fxPath);

    void setMuteAllEnabled(boolean flag);

    void refreshMusicVolume(MusicTimelineItem item);

    /** Sets the sound state of the clip item and redraws it. */
    void setClipMute(ClipBean clipBean, boolean mute);

    /** True marks every clip item muted; false leaves the clip states to setClipMute. */
    void setAllClipMute(boolean mute);

    void setClipVolume(ClipBean clipBean, int volume);

    void setHighlightEnabled(boolean enabled);

    /** True while the timeline is touched, dragged, flung or pinched. */
    boolean isDragging();

    boolean isScrolling();

    void refreshMusicRange(MusicTimelineItem item);

    /** Redraws the items after their beans changed. */
    void refresh();

    /** The shortest length updateMusicRange gives a music item. */
    void setMinLength(int minLength);
}
