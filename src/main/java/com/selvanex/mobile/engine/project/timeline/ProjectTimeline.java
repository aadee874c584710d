package com.selvanex.mobile.engine.project.timeline;

import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.project.theme.ThemeClipHelper;
import com.selvanex.mobile.engine.work.TaskContext;

/** The theme clips at the ends of a project's timeline: the opening and the closing clip. */
public class ProjectTimeline {
    private final TaskContext context;

    public ProjectTimeline(TaskContext context) {
        this.context = context;
    }

    public ClipModelV2 getThemeStartClip() {
        return ThemeClipHelper.getThemeStartClip(context.getStoryboard());
    }

    public ClipModelV2 getThemeEndClip() {
        return ThemeClipHelper.getThemeEndClip(context.getStoryboard());
    }

    public ClipModelV2 getHeadClip() {
        return getThemeStartClip();
    }

    public ClipModelV2 getStartClip() {
        return getThemeStartClip();
    }

    public ClipModelV2 getTailClip() {
        return getThemeEndClip();
    }

    public ClipModelV2 getEndClip() {
        return getThemeEndClip();
    }
}
