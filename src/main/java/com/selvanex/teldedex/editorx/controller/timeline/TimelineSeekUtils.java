/*
 * Computes the timeline positions for stepping the playhead backward or forward by clip. Both
 * methods read the playhead from the timeline view and ask the project's clip API which clip
 * contains it. Theme start and theme end clips are handled apart from the regular clip list.
 */
package com.selvanex.teldedex.editorx.controller.timeline;

import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.List;

public class TimelineSeekUtils {
    // Start of the current clip if the playhead is past it, otherwise start of the previous clip.
    public static long getPreviousSeekPosition(SuperTimelineView timelineView3, EngineProject engineProject) {
        int curProgress = timelineView3.getCurProgress();
        ClipPosition clipPosition = engineProject.getClipApi().getClipPosition(curProgress);
        List<ClipModelV2> clips = engineProject.getClipApi().getClipList();
        ClipModelV2.ClipType clipType = clipPosition.mClipType;
        if (clipType == ClipModelV2.ClipType.THEME_START) {
            return 0L;
        }
        if (clipType == ClipModelV2.ClipType.THEME_END) {
            ClipModelV2 themeEndClip = engineProject.getStoryboardApi().getThemeApi().getThemeEndClip();
            int themeEndOffset = engineProject.getClipApi().getClipOffset(themeEndClip.getUniqueId());
            // Inside the theme end clip, the target is that clip's start if the playhead is past
            // it, otherwise the last regular clip's start.
            return themeEndOffset < curProgress ? themeEndOffset : engineProject.getClipApi().getClipOffset(clips.get(clips.size() - 1).getUniqueId());
        }
        if (clipPosition.index.intValue() == 0) {
            return 0L;
        }
        int clipOffset = engineProject.getClipApi().getClipOffset(clips.get(clipPosition.index.intValue()).getUniqueId());
        // The comparison is strict, so with clip starts at 0, 3000 and 7000, a playhead at 5000
        // goes to 3000, while one exactly at 3000 goes back to 0.
        return clipOffset < curProgress ? clipOffset : engineProject.getClipApi().getClipOffset(clips.get(clipPosition.index.intValue() - 1).getUniqueId());
    }

    // End of the current clip, or start of the next one when the playhead is already at that end.
    public static long getNextSeekPosition(SuperTimelineView timelineView3, EngineProject engineProject) {
        int curProgress = timelineView3.getCurProgress();
        List<ClipModelV2> clips = engineProject.getClipApi().getClipList();
        // With no clips there is no movement, so the current progress is returned.
        if (clips == null || clips.size() == 0) {
            return curProgress;
        }
        ClipPosition clipPosition = engineProject.getClipApi().getClipPosition(curProgress);
        ClipModelV2 themeStartClip = engineProject.getStoryboardApi().getThemeApi().getThemeStartClip();
        int clipIndex = clipPosition.mClipType == ClipModelV2.ClipType.THEME_START ? 0 : clipPosition.index;
        if (themeStartClip != null) {
            if (clipPosition.mClipType == ClipModelV2.ClipType.THEME_START) {
                // Inside the theme start clip, the target is its last frame (its end minus 1), or
                // the first regular clip's start once the playhead already sits on that frame.
                int themeStartEnd = engineProject.getClipApi().getClipEnd(clipIndex) - 1;
                int firstClipOffset = engineProject.getClipApi().getClipOffset(clips.get(0).getUniqueId());
                return themeStartEnd == curProgress ? firstClipOffset : themeStartEnd;
            }
            // With a theme start clip, the index passed to getClipEnd is one higher than
            // clipPosition.index, while clips.get keeps the unshifted index.
            clipIndex++;
        }
        ClipModelV2 themeEndClip = engineProject.getStoryboardApi().getThemeApi().getThemeEndClip();
        if (themeEndClip != null && clipPosition.mClipType == ClipModelV2.ClipType.THEME_END) {
            return engineProject.getStoryboardApi().getDuration();
        }
        long clipOffset;
        int clipEnd = engineProject.getClipApi().getClipEnd(clipIndex);
        // The fallback target is the following regular clip's start, else the theme end clip's
        // start, else the current clip's end itself.
        if (clipPosition.index.intValue() + 1 < clips.size()) {
            clipOffset = engineProject.getClipApi().getClipOffset(clips.get(clipPosition.index.intValue() + 1).getUniqueId());
        } else if (themeEndClip == null) {
            clipOffset = clipEnd;
        } else {
            clipOffset = engineProject.getClipApi().getClipOffset(themeEndClip.getUniqueId());
        }
        clipEnd--;
        // With a clip end of 5000, a playhead at 3000 goes to 4999, and one already at 4999 goes
        // to the fallback target.
        return clipEnd == curProgress ? clipOffset : clipEnd;
    }
}
