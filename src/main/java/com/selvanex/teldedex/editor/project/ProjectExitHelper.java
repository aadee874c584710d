package com.selvanex.teldedex.editor.project;

import android.app.Activity;

import com.selvanex.teldedex.editor.base.EditorSession;
import com.selvanex.teldedex.editor.service.StoryboardOpService;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;

/**
 * Leaving the editor: a modified project is saved first; the exit is refused when there is no
 * activity to leave or the save finds no project.
 */
public final class ProjectExitHelper {

    private ProjectExitHelper() {
    }

    public static boolean canExit(Activity activity, int projectState) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (projectState != EditorSession.Project.STATE_MODIFIED) {
            return true;
        }
        DataItemProject project = EffectProjectMgr.getInstance().getCurrentProjectDataItem();
        if (project == null) {
            return false;
        }
        StoryboardOpService.saveProject(activity, project.strPrjURL);
        return true;
    }
}
