/*
 * Declares operations on timeline items and their KeyFrameItem segments: adding tracks, assigning
 * segments, looking items up by unique id, refreshing, removing and resizing them, and querying
 * start and end bounds as int arrays.
 */
package com.selvanex.teldedex.supertimeline.callback;

import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;

import java.util.List;

public interface TimelineOperator {
  void clearAll();

  void addTrack(TimelineItem item);

  void setSegments(TimelineItem musicTrack, List<KeyFrameItem> segmentItems);

  void setAddLabel(String label);

  TimelineItem getPop(String uniqueId);

  void removePop(TimelineItem item);

  void refreshPop(TimelineItem track);

  void updatePopContent(TimelineItem track);

  int[] getStartBounds(TimelineItem track);

  int[] getEndBounds(TimelineItem segment);

  /**
   * @param track 关联的轨道
   * @param x     位置
   */
  KeyFrameItem findSegmentAt(TimelineItem track, long x);

  /**
   * Start, length and row are changed together in a single call.
   */
  void resizePop(TimelineItem item, long start, long length, int row);

}
