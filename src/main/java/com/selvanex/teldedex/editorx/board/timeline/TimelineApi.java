package com.selvanex.teldedex.editorx.board.timeline;

import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.callback.ViewConfigurator;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;
import com.selvanex.teldedex.supertimeline.view.TimelineView;

/**
 * The editor timeline as the boards see it (implemented by the board controller).
 */
public interface TimelineApi {

    int getCurrentProgress();

    TimelineItem2 getSelectedItem();

    void stopProgress();

    SuperTimelineView getSuperTimeLine();

    ThumbnailApi getThumbnailApi();

    ClipApiHolder getClipApiHolder();

    MusicTimelineApi getMusicTimelineApi();

    /** Extracts the wave of the audio between the times into wavePath and shows it on the item. */
    void extractWaveform(int startTime, int endTime, String wavePath, TimelineItem2 item);

    void selectItem(TimelineItem2 item, boolean fromUser);

    void seekTo(int progress, PlayerCallback.SeekSource seekSource);

    void setOtherListener(ViewConfigurator.LayoutMode layoutMode);

    void setItemSelected(TimelineItem2 item, boolean selected);

    void setEditMode(TimelineView.EditMode editMode);

    void setOtherEnabled(boolean enabled);

    PopApiHolder getPopApiHolder();

    ClipListApi getClipListApi();

    /** Ends a running fling so the playhead stands where it is shown. */
    void commit();

    /** True shows the timeline in music mode, false back in clip mode. */
    void setAudioMode(boolean audioMode);

    int getSelectedIndex();

    String getSelectedClipId();

    /** Redraws the item; contentChanged also rebuilds what it shows. */
    void refreshItem(TimelineItem item, boolean contentChanged);
}
