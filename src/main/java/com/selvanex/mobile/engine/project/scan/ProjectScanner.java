/*
 * Compares the .prj files in the project directory with the projects ProjectManager already holds,
 * and loads each unrecorded file on a ScanExecutor thread. A shared AtomicInteger counts the tasks
 * still running; each task decrements it, and the one that reaches zero calls notifyEnd. notifyEnd
 * informs the observer and marks the scan finished, both in a static flag and in the prj_scan
 * preference. The constructor reads that preference back, so the finished state outlives this
 * object.
 */
package com.selvanex.mobile.engine.project.scan;

import teldedex.engine.QEngine;

import android.util.Log;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.ProjectScanObserver;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.mobile.engine.project.util.ProjectRecords;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.PrefsStore;

/**
 * Finds project files on disk that have no database record and loads each one on a pool thread.
 * The observer hears once, from the task that finishes last, or at once when nothing new is found.
 */
public class ProjectScanner {

    private QEngine engine;
    private ProjectScanObserver observer;
    /**
     * Static, so every scanner shares it, and each constructor overwrites it from the stored
     * preference.
     */
    private static volatile boolean scanFinished = false;

    private ScanExecutor executor = new ScanExecutor();
    private PrefsStore prefs;
    private final AtomicInteger pendingTasks = new AtomicInteger();

    public ProjectScanner(PrefsStore prefs,
                          ProjectScanObserver observer) {
        this.prefs = prefs;
        this.observer = observer;
        this.engine = EngineHolder.getEngine();

        scanFinished = this.prefs.getBoolean("prj_scan", false);
    }

    public static boolean isScanFinished() {
        return scanFinished;
    }


    public void setObserver(ProjectScanObserver observer) {
        this.observer = observer;
    }

    public void scanProjects(ProjectManager projectManager, String projectDir) {
        long st1 = System.currentTimeMillis();
        List<String> prjFiles = listProjectFiles(projectDir);

        List<DBProject> dbProjects = projectManager.getProjects();

        for (DBProject dbProject : dbProjects) {
            // Removal relies on string equality, so a stored prj_url must match the path built in
            // listProjectFiles exactly for that file to be skipped.
            prjFiles.remove(dbProject.prj_url);
        }

        // With nothing new to load, the end is reported at once and no task is started.
        if (prjFiles.size() == 0) {
            notifyEnd(observer);
            return;
        }

        // Raised by the full count before any task is submitted. Otherwise a task that finished
        // early could bring the count to zero while others were still being queued, and report the
        // end too soon.
        pendingTasks.addAndGet(prjFiles.size());
        for (String prjFile : prjFiles) {
            Log.d("QEProjectMgr", "scan prjFile gen=" + prjFile);
            // Every task carries the observer; only the one that finishes last reports the end.
            executor.submit(new ScanTask(projectManager, prjFile, observer));
        }

        long st2 = System.currentTimeMillis();
        Log.d("QEProjectMgr", "scan totalCount=" + prjFiles.size() + ",cost " + (st2 - st1) + "ms");
    }

    public static void onTaskDone(ProjectScanner scanner, ProjectScanObserver observer) {
        scanner.notifyEnd(observer);
    }

    /**
     * With a null observer it does nothing at all, so neither the flag nor the preference is set.
     */
    private void notifyEnd(ProjectScanObserver observer) {
        if (observer != null) {
            Log.d("QEProjectMgr", "scan end ProjectScanObserver onChange");
            observer.onChange();
            scanFinished = true;
            prefs.putBoolean("prj_scan", true);
        }
    }

    /**
     * Looks for one project file per subfolder, named after the folder: a folder abc under
     * projectDir counts only if abc/abc.prj exists. listFiles returns null when root is not a
     * readable directory, and the null check then yields an empty list.
     */
    private List<String> listProjectFiles(String projectDir) {
        List<String> prjFileList = new ArrayList<>();
        File root = new File(projectDir);
        if (root.exists() || root.isDirectory()) {
            File[] sons = root.listFiles();
            if (sons != null) {
                for (File file : sons) {
                    if (!file.exists() || !file.isDirectory()) {
                        continue;
                    }
                    String parentPath = file.getPath();
                    String fileName = file.getName();
                    String prjFilePath = parentPath + File.separator + fileName + ".prj";
                    File prjFile = new File(prjFilePath);
                    if (prjFile.exists()) {
                        prjFileList.add(prjFile.getPath());
                    }
                }
            }
        }
        return prjFileList;
    }

    public class ScanTask implements Runnable {

        private String prjPath;
        private ProjectManager project;
        private ProjectScanObserver observer;

        public ScanTask(ProjectManager projectManager, String prjGen, ProjectScanObserver observer) {
            this.prjPath = prjGen;
            this.project = projectManager;
            this.observer = observer;
        }

        @Override
        public void run() {
            DBProject dbProject = ProjectRecords.loadProject(prjPath);
            // A project that fails to load, or has zero duration or zero clips, is not added.
            if (dbProject == null || dbProject.duration == 0 || dbProject.clipCount == 0) {
                // invalid project: it is not recorded
                String projectDir = new File(prjPath).getParent();
            } else {
                project.addProject(dbProject);
            }
            // Decremented after either outcome, so invalid files still count toward completion.
            if (pendingTasks.decrementAndGet() == 0) {
                onTaskDone(ProjectScanner.this, observer);
            }
        }
    }

}
