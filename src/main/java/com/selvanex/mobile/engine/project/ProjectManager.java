package com.selvanex.mobile.engine.project;

import android.content.Context;

import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.ProjectScanObserver;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.mobile.engine.project.scan.ProjectScanner;

import java.io.File;
import java.util.List;

import com.selvanex.mobile.engine.project.util.ProjectRecords;

import teldedex.engine.QEngine;
import teldedex.engine.base.IQFilePathModifier;
import teldedex.engine.storyboard.QStoryboard;
import unnamed.PrefsStore;

/** The list of the user's projects (the project database) and scans of the project folder. */
public class ProjectManager {
    public static final String PROJECT_DIR = "projects";
    /** ProjectError client codes: the file could not be read, or not be written. */
    public static final int ERR_LOAD = 2;
    public static final int ERR_SAVE = 3;
    private static final ProjectManager INSTANCE = new ProjectManager();
    private Context context;
    private QEngine engine;
    private ProjectScanObserver observer;
    private ProjectScanner scanner;

    public static ProjectManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, QEngine engine, ProjectScanObserver observer) {
        this.context = context.getApplicationContext();
        this.engine = engine;
        this.observer = observer;
    }

    public QEngine getEngine() {
        return engine;
    }

    public List<DBProject> getProjects() {
        return ProjectDatabase.getInstance().getProjectDao().queryAll();
    }

    public List<DBProject> getProjectList() {
        return getProjects();
    }

    public DBProject getProjectByUrl(String url) {
        return ProjectDatabase.getInstance().getProjectDao().findByUrl(url);
    }

    public DBProject queryProject(String url) {
        return getProjectByUrl(url);
    }

    /** Adds the project to the list and tells the observer the list changed. */
    public void addProject(DBProject project) {
        if (project == null) {
            return;
        }
        ProjectDatabase.getInstance().getProjectDao().insert(project);
        ProjectScanObserver o = observer;
        if (o != null) {
            o.onChange();
        }
    }

    private File projectDir() {
        Context app = context != null ? context : com.selvanex.mobile.engine.EngineHolder.getContext();
        File dir = new File(app.getFilesDir(), PROJECT_DIR);
        dir.mkdirs();
        return dir;
    }

    /** Creates an empty project in the project folder and lists it. */
    public void createProject(ProjectLoadCallback callback) {
        String url = new File(projectDir(), ProjectRecords.formatDate(new java.util.Date()) + ".prj").getAbsolutePath();
        QStoryboard storyboard = new QStoryboard();
        storyboard.init(engine != null ? engine : com.selvanex.mobile.engine.EngineHolder.getEngine(), null);
        EngineProject project = new EngineProject(url, storyboard);
        if (!saveProject(project)) {
            if (callback != null) {
                callback.onProjectLoadFailed(new ProjectError(ERR_SAVE, 0));
            }
            return;
        }
        if (callback != null) {
            // As the engine does, the result arrives on the main thread after the call returns.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onProjectLoaded(project));
        }
    }

    public void loadProject(String url, ProjectLoadCallback callback) {
        loadProjectWithModifier(url, null, callback);
    }

    public void load(String url, ProjectLoadCallback callback) {
        loadProjectWithModifier(url, null, callback);
    }

    public void loadProject(String url, IQFilePathModifier modifier, ProjectLoadCallback callback) {
        loadProjectWithModifier(url, modifier, callback);
    }

    /** Opens a project file; the modifier rewrites its media paths. */
    public void loadProjectWithModifier(String url, IQFilePathModifier modifier, ProjectLoadCallback callback) {
        QStoryboard storyboard = url == null ? null
                : ProjectFile.load(engine != null ? engine : com.selvanex.mobile.engine.EngineHolder.getEngine(), url, modifier);
        if (storyboard == null) {
            if (callback != null) {
                callback.onProjectLoadFailed(new ProjectError(ERR_LOAD, 0));
            }
            return;
        }
        EngineProject project = new EngineProject(url, storyboard);
        if (callback != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onProjectLoaded(project));
        }
    }

    /** Writes the project file and updates the project's record (duration, clips, time). */
    public boolean saveProject(EngineProject project) {
        return project != null && saveStoryboard(project.getProjectUrl(), project.getStoryboard());
    }

    /** Writes the storyboard as the project file at url and updates its record (duration, clips, size, time). */
    public synchronized boolean saveStoryboard(String url, QStoryboard storyboard) {
        if (url == null || storyboard == null || !ProjectFile.save(storyboard, url)) {
            return false;
        }
        DBProject record = getProjectByUrl(url);
        if (record == null) {
            record = new DBProject();
            record.prj_url = url;
            record.createTime = ProjectRecords.formatDate(new java.util.Date());
            record.thumbnail = com.selvanex.teldedex.editor.export.ExportPathUtils.getCoverPath(record.prj_url);
        }
        record.modifyTime = ProjectRecords.formatDate(new java.util.Date());
        ProjectRecords.fillContent(record, storyboard);
        // The draft's cover: the first clip's first frame, written at the recorded path.
        Object cover = storyboard.getClipCount() == 0 ? null : com.selvanex.mobile.engine.clip.util.ClipEngineUtils.getClipThumbnail(storyboard.getClip(0), 0, 320, 320, true, false, 65538, false, false);
        if (cover instanceof android.graphics.Bitmap) {
            com.selvanex.teldedex.sdk.slide.thumbnail.ThumbnailHelper.saveBitmap(record.thumbnail, (android.graphics.Bitmap) cover);
        }
        ProjectDatabase.getInstance().getProjectDao().insert(record);
        return true;
    }

    /** Scans the app's project folder for projects missing from the list. */
    public synchronized void scanProjects(Context context, ProjectScanObserver scanObserver) {
        Context app = context.getApplicationContext();
        if (scanner == null) {
            scanner = new ProjectScanner(new PrefsStore(app, "project_scan"), scanObserver);
        } else {
            scanner.setObserver(scanObserver);
        }
        scanner.scanProjects(this, new File(app.getFilesDir(), PROJECT_DIR).getAbsolutePath());
    }

    /** Reads the project file and reports the media files its clips use, on the main thread. */
    public void loadProjectData(String url, ProjectDataListener listener) {
        QStoryboard storyboard = url == null ? null
                : ProjectFile.load(engine != null ? engine : com.selvanex.mobile.engine.EngineHolder.getEngine(), url, null);
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        if (storyboard == null) {
            main.post(listener::onFailure);
            return;
        }
        java.util.List<teldedex.engine.storyboard.QProjectData.QProjectMediaInfo> infos = new java.util.ArrayList<>();
        for (int i = 0; i < storyboard.getClipCount(); i++) {
            Object src = storyboard.getClip(i).getProperty(teldedex.engine.clip.QClip.PROP_CLIP_SOURCE);
            if (src instanceof teldedex.engine.clip.QMediaSource && ((teldedex.engine.clip.QMediaSource) src).getSource() instanceof String) {
                teldedex.engine.storyboard.QProjectData.QProjectMediaInfo info = new teldedex.engine.storyboard.QProjectData.QProjectMediaInfo();
                info.strFilePath = (String) ((teldedex.engine.clip.QMediaSource) src).getSource();
                info.mediaType = ((teldedex.engine.clip.QMediaSource) src).getSourceType();
                infos.add(info);
            }
        }
        teldedex.engine.storyboard.QProjectData data = new teldedex.engine.storyboard.QProjectData();
        data.mediaInfos = infos.toArray(new teldedex.engine.storyboard.QProjectData.QProjectMediaInfo[0]);
        main.post(() -> listener.onProjectDataLoaded(data));
    }
}
