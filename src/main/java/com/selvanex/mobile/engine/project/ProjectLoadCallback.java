package com.selvanex.mobile.engine.project;

/** Told when a project has been opened, or why it could not be. */
public interface ProjectLoadCallback {
    void onProjectLoaded(EngineProject project);

    void onProjectLoadFailed(ProjectError error);
}
