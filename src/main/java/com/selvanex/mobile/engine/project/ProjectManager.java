package com.selvanex.mobile.engine.project;

import android.content.Context;

import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.ProjectScanObserver;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.mobile.engine.project.scan.ProjectScanner;

import java.io.File;
import java.util.List;

import teldedex.engine.QEngine;
import unnamed.PrefsStore;

/** The list of the user's projects (the project database) and scans of the project folder. */
public class ProjectManager {
    public static final String PROJECT_DIR = "projects";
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
}
