/*
 * Implemented by ClipTrimBoard and bound to TrimPlaybackController through TrimViewCallbackBridge.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;
import com.selvanex.teldedex.timeline.fixed.trim.MultiTrimTimeline;

import java.util.TreeSet;

/**
 * ClipTrimPanel 暴露的修剪时间线组件接口。
 * TrimPlaybackController 通过此接口驱动播放头 UI、修剪状态及区间访问。
 */
public interface TrimTimelineView {
    EditRangeBean getCurrentTrimRange();
    void setCurrentPosition(int position);
    /**
     * findNextTrimRange takes the first range in this set's iteration order that starts after the
     * player position.
     */
    TreeSet<EditRangeBean> getTrimRanges();
    MultiTrimTimeline getTimeline();
    void setTrimPlaying(boolean playing);
}
