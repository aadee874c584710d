package com.selvanex.teldedex.editor.widget.timeline;

/**
 * Key frame events of the legacy editor's timeline.
 */
public interface TimelineKeyFrameListener {
    void onScrollStart();

    void onVisibilityChanged(boolean visible);

    void onPositionChanged(int curPos);

    void onTipStateChanged(boolean shouldShow);
}
