package com.selvanex.teldedex.sdk.project;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The drafts list: every stored project (editor and slideshow) as the project database holds it,
 * with lookups by id, deletion, and the count seen at the last load.
 */
public class ProjectDataManager {

    private static volatile ProjectDataManager instance;
    private volatile int scannedCount;

    public static ProjectDataManager getInstance() {
        if (instance == null) {
            synchronized (ProjectDataManager.class) {
                if (instance == null) {
                    instance = new ProjectDataManager();
                }
            }
        }
        return instance;
    }

    public List<DBProject> getProjectList() {
        List<DBProject> list = ProjectManager.getInstance().getProjectList();
        return list == null ? new ArrayList<DBProject>() : list;
    }

    public List<DBProject> queryAll() {
        return new ArrayList<>(getProjectList());
    }

    public int getProjectCount() {
        return getProjectList().size();
    }

    public int getCount() {
        return getProjectCount();
    }

    /** How many projects there were when the list was last loaded. */
    public int getScannedCount() {
        return scannedCount;
    }

    public DBProject getProject(long id) {
        for (DBProject project : getProjectList()) {
            if (project != null && project._id != null && project._id == id) {
                return project;
            }
        }
        return null;
    }

    public DBProject getProject(Long id) {
        return id == null ? null : getProject(id.longValue());
    }

    /** Reloads the editor's and the slideshow's project lists. */
    public void load(Context context, int from) {
        EffectProjectMgr.getInstance().load(context);
        SlideProjectMgr.getInstance().load(context);
        scannedCount = getProjectCount();
    }

    public void refreshProjects(Context context, int from) {
        load(context, from);
    }

    /** Removes the project with this id from its manager, the project database and the disk (its file and cover). */
    public void deleteProject(Long id) {
        DBProject project = getProject(id);
        if (project == null) {
            return;
        }
        if (TemplateSubTypeChecker.isSlideTheme(project.themeType)) {
            SlideProjectMgr.getInstance().removeProject(null, project.prj_url, 0, true);
        } else {
            EffectProjectMgr.getInstance().removeProject(null, project.prj_url, 0, true);
        }
        if (!TextUtils.isEmpty(project.prj_url)) {
            new File(project.prj_url).delete();
            if (!TextUtils.isEmpty(project.thumbnail)) new File(project.thumbnail).delete();
            ProjectDatabase.getInstance().getProjectDao().deleteByUrl(project.prj_url);
        }
        if (scannedCount > 0) {
            scannedCount--;
        }
    }

    public void deleteById(Long id) {
        deleteProject(id);
    }

    /** An exported project has an export file on disk. */
    public static boolean isExported(DBProject project) {
        return project != null && !TextUtils.isEmpty(project.exportUrl) && new File(project.exportUrl).exists();
    }

    /** The mode a project opens in: 2 for camera projects, else its theme type. */
    public int resolveMode(Context context, DataItemProject project) {
        if (project == null) {
            return 0;
        }
        if (project.iCameraCode != 0 && !TemplateSubTypeChecker.isSlideTheme(project.prjThemeType)) {
            return 2;
        }
        return project.prjThemeType;
    }

    public int getProjectMode(Context context, DataItemProject project) {
        return resolveMode(context, project);
    }
}
