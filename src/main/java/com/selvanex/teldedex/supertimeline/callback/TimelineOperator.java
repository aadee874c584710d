package com.selvanex.teldedex.supertimeline.callback;

import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;

import java.util.List;

/**
 * Track-level operations. A track can be removed by its name or by its TimelineItem.
 */
public interface TimelineOperator {
  void clearAll();

  void addTrack(TimelineItem item);

  void setSegments(TimelineItem musicTrack, List<KeyFrameItem> segmentItems);

  void removeTrackByName(String track);

  TimelineItem findTrack(String track);

  void removeTrack(TimelineItem item);

  void selectTrack(TimelineItem track);

  void refreshTrack(TimelineItem track);

  /**
   * Bounds come back as int arrays, either for a whole track or for a single segment.
   */
  int[] getTrackBounds(TimelineItem track);

  int[] getSegmentBounds(TimelineItem segment);

  /**
   * @param track 关联的轨道
   * @param x     位置
   */
  KeyFrameItem findSegmentAt(TimelineItem track, long x);

  void insertSegment(TimelineItem segment, long leftX, long topY, int id);

}
