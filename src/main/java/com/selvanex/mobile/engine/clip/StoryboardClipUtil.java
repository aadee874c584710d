package com.selvanex.mobile.engine.clip;

import com.selvanex.mobile.engine.model.clip.ClipPosition;

import teldedex.engine.storyboard.QClipPosition;
import teldedex.engine.storyboard.QStoryboard;

/** Finds clips on a storyboard by time. */
public class StoryboardClipUtil {
    /** The clip at a time; index 0 when the storyboard has no clips. */
    public static ClipPosition getClipPositionByTime(QStoryboard storyboard, int time) {
        if (storyboard == null) {
            return new ClipPosition();
        }
        QClipPosition position = storyboard.GetClipPositionByTime(time);
        return position == null ? new ClipPosition() : new ClipPosition(position);
    }
}
