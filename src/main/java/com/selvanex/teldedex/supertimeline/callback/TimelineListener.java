/*
 * Declares the callbacks timeline code uses to reach music items: looking them up by unique id or
 * as a LinkedList, getting view and item bounds as int arrays, inserting, selecting, moving,
 * trimming, refreshing and removing items, and receiving notices about scrolling, mode,
 * visibility, text, property, position and keyframe changes. It holds no state; implementers
 * supply all behaviour.
 */
package com.selvanex.teldedex.supertimeline.callback;

import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;

import java.util.LinkedList;

public interface TimelineListener {

    int[] getBounds();

    MusicTimelineItem getMusic(String uidId);

    void removeAllMusic();

    void selectClip(MusicTimelineItem clipBean);

    void moveClipToFront(MusicTimelineItem item);

    void refreshMusic(MusicTimelineItem clipBean);

    int[] getClipBounds(MusicTimelineItem item);

    void clear();

    void onScrollToggled(boolean on);

    void removeMusic(MusicTimelineItem item);

    void insertClip(MusicTimelineItem item);

    void onPropertyChanged(String propen, String ffx);

    void onItemChanged(String key, String position, String frame);

    /**
     * All four numeric details of a trim arrive in one call along with the item.
     */
    void onClipTrimmed(MusicTimelineItem item, long pip_id, long hashcode, long width, int trim);

    void onTextChanged(String activity);

    void onClipKeyframes(MusicTimelineItem clipBean, int deleted, Float[] value);

    void onModeChanged(boolean overlay);

    LinkedList<MusicTimelineItem> getClips();

    void onClipSelected(MusicTimelineItem clipBean);

    void onClipMoved(MusicTimelineItem clipBean, int start_position);

    void onVisibilityChanged(boolean doubleAffinityEnable);

}
