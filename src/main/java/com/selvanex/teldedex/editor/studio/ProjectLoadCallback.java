/*
 * Engine project load callback that starts the listener-driven export: when the project loads, it
 * loads project data for projectPath and hands both results to a ProjectExportCallback.
 */
package com.selvanex.teldedex.editor.studio;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectManager;

final class ProjectLoadCallback implements com.selvanex.mobile.engine.project.ProjectLoadCallback {
    /**
     * These fields must be assigned before the load finishes: projectPath is read on load, and
     * ProjectExportCallback uses handler and activity.
     */
    FragmentActivity activity;
    String projectPath;
    Handler handler;

    @Override
    public void onProjectLoaded(EngineProject engineProject) {
        ProjectManager.getInstance().loadProjectData(projectPath, new ProjectExportCallback(this, engineProject));
    }

    @Override
    public void onProjectLoadFailed(ProjectError projectError) {
    }
}
