package com.selvanex.teldedex.sdk.a;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.sdk.project.BaseProjectItem;
import com.selvanex.teldedex.sdk.project.ProjectFileStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import teldedex.engine.storyboard.QStoryboard;

/**
 * The base of the editor's and the slideshow's project managers: the list of projects read from
 * the project database, the current one (by index), and the loaded storyboard of each.
 * loadCount counts the loads done so far.
 */
public abstract class LaunchCounter {

    public volatile int loadCount;
    /** Index of the current project in the list, or -1. */
    public int currentProject = -1;
    protected final List<ProjectItem> projectList = new ArrayList<>();

    /** Whether a database row belongs to this manager (slideshow or editor projects). */
    protected abstract boolean accepts(DBProject dbProject);

    /** Reads this manager's projects from the project database. */
    public synchronized void load(Context context, Object handler, boolean bWithStoryboard, ClickLogger logger) {
        String currentUrl = getCurrentUrl();
        List<ProjectItem> items = new ArrayList<>();
        List<DBProject> dbProjects = ProjectManager.getInstance().getProjectList();
        if (dbProjects != null) {
            for (DBProject dbProject : dbProjects) {
                if (dbProject == null || !accepts(dbProject)) {
                    continue;
                }
                ProjectItem old = findItem(dbProject.prj_url);
                items.add(new ProjectItem(DataItemProject.fromEntity(dbProject), old == null ? null : old.getStoryboard()));
            }
        }
        // Projects started here and not stored yet (id -1) stay in the list.
        for (ProjectItem item : projectList) {
            if (item.mProjectDataItem != null && item.mProjectDataItem._id == -1
                    && !containsUrl(items, item.mProjectDataItem.strPrjURL)) {
                items.add(item);
            }
        }
        projectList.clear();
        projectList.addAll(items);
        currentProject = indexOfUrl(currentUrl);
        if (bWithStoryboard) {
            ProjectItem item = getCurrentProjectItem();
            if (item != null) {
                ensureStoryboard(item);
            }
        }
        loadCount++;
    }

    private static boolean containsUrl(List<ProjectItem> items, String url) {
        for (ProjectItem item : items) {
            if (item.mProjectDataItem != null && TextUtils.equals(url, item.mProjectDataItem.strPrjURL)) {
                return true;
            }
        }
        return false;
    }

    public void load(Context context) {
        load(context, null, false, null);
    }

    public void init(Context context) {
        load(context);
    }

    public void syncProjects(Context context) {
        load(context);
    }

    /** Gives the item an engine storyboard if it has none yet. */
    protected QStoryboard ensureStoryboard(ProjectItem item) {
        QStoryboard storyboard = item.getStoryboard();
        if (storyboard == null) {
            storyboard = new QStoryboard();
            if (storyboard.init(EngineHolder.getEngine(), null) != 0) {
                return null;
            }
            item.setStoryboard(storyboard);
            item.setCacheFlag(BaseProjectItem.CACHE_FLAG_STORYBOARD, true);
        }
        return storyboard;
    }

    private String getCurrentUrl() {
        DataItemProject item = getCurrentProject();
        return item == null ? null : item.strPrjURL;
    }

    private ProjectItem findItem(String url) {
        int index = indexOfUrl(url);
        return index < 0 ? null : projectList.get(index);
    }

    public int indexOfUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        for (int i = 0; i < projectList.size(); i++) {
            DataItemProject data = projectList.get(i).mProjectDataItem;
            if (data != null && url.equals(data.strPrjURL)) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the project with this database id, or -1. */
    public int findProject(long id) {
        for (int i = 0; i < projectList.size(); i++) {
            DataItemProject data = projectList.get(i).mProjectDataItem;
            if (data != null && data._id == id) {
                return i;
            }
        }
        return -1;
    }

    public int findProject(Long id) {
        return id == null ? -1 : findProject(id.longValue());
    }

    public synchronized ProjectItem getCurrentProjectItem() {
        if (currentProject < 0 || currentProject >= projectList.size()) {
            return null;
        }
        return projectList.get(currentProject);
    }

    public ProjectItem getProjectItem() {
        return getCurrentProjectItem();
    }

    public ProjectItem getEditingProjectItem() {
        return getCurrentProjectItem();
    }

    public DataItemProject getCurrentProject() {
        ProjectItem item = getCurrentProjectItem();
        return item == null ? null : item.mProjectDataItem;
    }

    public DataItemProject getProject() {
        return getCurrentProject();
    }

    public DataItemProject getCurrentDataItem() {
        return getCurrentProject();
    }

    public DataItemProject getCurrentProjectDataItem() {
        return getCurrentProject();
    }

    public DataItemProject getProjectData() {
        return getCurrentProject();
    }

    public QStoryboard getStoryboard() {
        ProjectItem item = getCurrentProjectItem();
        return item == null ? null : item.getStoryboard();
    }

    /** Re-reads the current project's row from the database. */
    public void refreshCurrentProject() {
        ProjectItem item = getCurrentProjectItem();
        if (item == null || item.mProjectDataItem == null) {
            return;
        }
        DBProject dbProject = ProjectManager.getInstance().getProjectByUrl(item.mProjectDataItem.strPrjURL);
        if (dbProject != null) {
            item.mProjectDataItem = DataItemProject.fromEntity(dbProject);
        }
    }

    /** Which of the current project's files are missing on disk. */
    public ProjectFileStatus getFileStatus() {
        DataItemProject data = getCurrentProject();
        if (data == null) {
            return null;
        }
        ProjectFileStatus status = new ProjectFileStatus();
        status.isProjectFileLosted = TextUtils.isEmpty(data.strPrjURL) || !new File(data.strPrjURL).exists();
        QStoryboard storyboard = getStoryboard();
        status.isClipSourceFileLosted = storyboard != null && storyboard.getClipCount() == 0 && data.iPrjClipCount > 0;
        return status;
    }

    /**
     * Opens the project stored at url and makes it current; the result is also broadcast locally
     * ("prj_load_callback_action", flag "prj_load_cb_intent_data_flag") for the screens waiting on it.
     */
    public boolean open(Context context, String url, int from, boolean bWithStoryboard) {
        boolean opened = openProject(context, url, bWithStoryboard);
        if (context != null) {
            android.content.Intent intent = new android.content.Intent("prj_load_callback_action")
                    .putExtra("prj_load_cb_intent_data_flag", opened);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
        }
        return opened;
    }

    private boolean openProject(Context context, String url, boolean bWithStoryboard) {
        int index = indexOfUrl(url);
        if (index < 0) {
            load(context);
            index = indexOfUrl(url);
        }
        if (index < 0) {
            DataItemProject data = loadProject(url);
            if (data == null) {
                return false;
            }
            projectList.add(new ProjectItem(data, null));
            index = projectList.size() - 1;
        }
        currentProject = index;
        return !bWithStoryboard || ensureStoryboard(projectList.get(index)) != null;
    }

    /** Makes a new, empty project current; its url is the project directory plus the time. */
    public synchronized ProjectItem initNewProject(Object payCheck, String dateTime, String projectName) {
        DataItemProject data = new DataItemProject();
        data.strCreateTime = dateTime;
        data.strModifyTime = dateTime;
        data.strPrjTitle = projectName;
        data.strPrjURL = getProjectDir() + dateTime + File.separator + dateTime + ".prj";
        ProjectItem item = newItem(data);
        ensureStoryboard(item);
        projectList.add(item);
        currentProject = projectList.size() - 1;
        return item;
    }

    /** The item a new project of this manager is kept in. */
    protected ProjectItem newItem(DataItemProject data) {
        return new ProjectItem(data, null);
    }

    protected String getProjectDir() {
        return com.selvanex.teldedex.sdk.PathManager.getWorkDir() + "projects" + File.separator;
    }

    /** Marks the current project as changed (or not) since its last export. */
    public void setModified(boolean modified) {
        DataItemProject data = getCurrentProject();
        if (data != null) {
            data.iIsModified = modified ? 1 : 0;
        }
    }

    /** Stamps the current project's modify time and clip data from its storyboard. */
    public void saveCurrentProject() {
        ProjectItem item = getCurrentProjectItem();
        if (item == null || item.mProjectDataItem == null) {
            return;
        }
        DataItemProject data = item.mProjectDataItem;
        data.strModifyTime = new java.sql.Timestamp(System.currentTimeMillis()).toString();
        QStoryboard storyboard = item.getStoryboard();
        if (storyboard != null) {
            data.iPrjClipCount = storyboard.getClipCount();
            data.iPrjDuration = storyboard.getDuration();
        }
    }

    /** Drops the project from the list (and its file when bDeleteFile); the current one clears. */
    public void removeProject(Context context, String url, int from, boolean bDeleteFile) {
        int index = indexOfUrl(url);
        if (index < 0) {
            return;
        }
        ProjectItem item = projectList.remove(index);
        item.release();
        if (bDeleteFile && !TextUtils.isEmpty(url)) {
            File dir = new File(url).getParentFile();
            new File(url).delete();
            if (dir != null) {
                String[] rest = dir.list();
                if (rest != null && rest.length == 0) {
                    dir.delete();
                }
            }
        }
        if (currentProject == index) {
            currentProject = -1;
        } else if (currentProject > index) {
            currentProject--;
        }
    }

    public void deleteProject(Context context, String url, int from, boolean bDeleteFile) {
        removeProject(context, url, from, bDeleteFile);
    }

    /** Brings the current project's data back to what is stored; the project stays current. */
    public void reset() {
        refreshCurrentProject();
    }

    /** Frees every loaded storyboard. */
    public void release() {
        for (ProjectItem item : projectList) {
            item.release();
        }
        currentProject = -1;
    }

    /** The stored project at url, read from the project database. */
    public static DataItemProject loadProject(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return DataItemProject.fromEntity(ProjectManager.getInstance().getProjectByUrl(url));
    }

    public static DataItemProject getProjectByUrl(String url) {
        return loadProject(url);
    }

    /** How many projects the project database holds. */
    public static int getCount() {
        List<DBProject> list = ProjectManager.getInstance().getProjectList();
        return list == null ? 0 : list.size();
    }
}
