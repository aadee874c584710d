package com.selvanex.teldedex.editor.base;

import teldedex.engine.storyboard.QStoryboard;

import android.os.Bundle;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.mobile.engine.EngineState;

/**
 * The project open in a legacy editor screen: the project manager's current project, its
 * storyboard and the size of the preview surface.
 */
public class EditorSession {

    /** The open project and whether it has unsaved changes. */
    public static class Project {
        public static final int STATE_UNCHANGED = 0;
        public static final int STATE_MODIFIED = 1;

        private final ProjectItem item;

        Project(ProjectItem item) {
            this.item = item;
        }

        public ProjectItem getItem() {
            return item;
        }

        public int getProjectState() {
            return EngineState.isProjectModified() ? STATE_MODIFIED : STATE_UNCHANGED;
        }
    }

    private final Bundle extras;
    private Project project;
    private final MSize surfaceSize = new MSize();

    public EditorSession(Bundle extras) {
        this.extras = extras;
        ProjectItem item = EffectProjectMgr.getInstance().getCurrentProjectItem();
        if (item != null) {
            project = new Project(item);
        }
    }

    public Bundle getExtras() {
        return extras;
    }

    public Project getCurrentProject() {
        return project;
    }

    /** The storyboard whose clips the timeline shows. */
    public QStoryboard getClipData() {
        return project != null ? project.getItem().getStoryboard() : null;
    }

    public void setSurfaceSize(MSize size) {
        surfaceSize.width = size.width;
        surfaceSize.height = size.height;
    }

    public MSize getSurfaceSize() {
        return surfaceSize;
    }

    /** Drops the session's hold on the project; the project manager keeps it. */
    public void release() {
        project = null;
    }
}
