/*
 * Carries the arguments of BeautExportPresenter.startExport across the asynchronous
 * ProjectManager.loadProject call. Once loading succeeds, it builds the export observable with the
 * loaded EngineProject, runs it on the io scheduler with results on the main thread, and
 * subscribes a ProjectExportObserver. That observer reads this object's package-private fields to
 * show and tag the progress dialog.
 */
package com.selvanex.teldedex.editor.export.beaut;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ExportProjectLoadCallback implements ProjectLoadCallback {

    final int exportFlags;

    final LaunchCounter exportTask;

    final String exportTag;
    final DataItemProject project;
    final FragmentActivity activity;
    /**
     * ProjectExportObserver reaches the presenter through this field as owner.owner.
     */
    final BeautExportPresenter owner;

    public ExportProjectLoadCallback(BeautExportPresenter owner, FragmentActivity activity,
                                     LaunchCounter exportTask,
                                     DataItemProject project, int exportFlags, String exportTag) {
        this.owner = owner;
        this.activity = activity;
        this.exportTask = exportTask;
        this.project = project;
        this.exportFlags = exportFlags;
        this.exportTag = exportTag;
    }

    @Override
    public void onProjectLoaded(EngineProject engineProject) {
        // Unlike the direct path, the loaded engine project is passed here alongside the project
        // resolved from the URL.
        owner.getExportPresenter()
                .createExportObservable(activity, exportTask, project, engineProject, exportFlags, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProjectExportObserver(this));
    }

    @Override
    public void onProjectLoadFailed(ProjectError error) {

    }
}
