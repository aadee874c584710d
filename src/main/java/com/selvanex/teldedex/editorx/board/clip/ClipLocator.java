package com.selvanex.teldedex.editorx.board.clip;

import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.List;

/**
 * Finds the storyboard clip under a time position of the project (by default the playhead).
 */
public final class ClipLocator {

    /** A clip of the storyboard, its index in the clip list and the time it was looked up at. */
    public static class ClipLocation {
        public final ClipModelV2 clip;
        public final int index;
        public final int position;

        public ClipLocation(ClipModelV2 clip, int index, int position) {
            this.clip = clip;
            this.index = index;
            this.position = position;
        }
    }

    private ClipLocator() {
    }

    /** The clip under the playhead, or null without a project or clips. */
    public static ClipLocation locate(EngineProject project) {
        if (project == null) {
            return null;
        }
        return locate(project, project.getPlayerApi().getPlayerControl().getCurrentPlayerTime());
    }

    /**
     * The clip under the given time. A time on a theme cover or ending maps to the first or the last
     * clip; null without a project or clips.
     */
    public static ClipLocation locate(EngineProject project, int progress) {
        if (project == null) {
            return null;
        }
        List<ClipModelV2> clips = project.getClipApi().getClipList();
        if (clips == null || clips.isEmpty()) {
            return null;
        }
        int index = 0;
        ClipPosition position = project.getClipApi().getClipPosition(progress);
        if (position != null) {
            if (position.mClipType == ClipModelV2.ClipType.THEME_END) {
                index = clips.size() - 1;
            } else if (position.mClipType == ClipModelV2.ClipType.NORMAL) {
                index = position.index;
            }
        }
        index = Math.max(0, Math.min(index, clips.size() - 1));
        return new ClipLocation(clips.get(index), index, progress);
    }

    /**
     * The clip under the playhead when the playhead is on an ordinary clip (not a theme cover or
     * ending); otherwise null.
     */
    public static ClipLocation locateSelected(EngineProject project) {
        if (project == null) {
            return null;
        }
        int progress = project.getPlayerApi().getPlayerControl().getCurrentPlayerTime();
        ClipPosition position = project.getClipApi().getClipPosition(progress);
        if (position == null || position.mClipType != ClipModelV2.ClipType.NORMAL) {
            return null;
        }
        List<ClipModelV2> clips = project.getClipApi().getClipList();
        if (clips == null || position.index < 0 || position.index >= clips.size()) {
            return null;
        }
        return new ClipLocation(clips.get(position.index), position.index, progress);
    }
}
