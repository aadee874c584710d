package com.selvanex.mobile.engine.project;

import teldedex.engine.storyboard.QProjectData;

/** Told the media files a project refers to once its file has been read, or that it could not be. */
public interface ProjectDataListener {
    void onProjectDataLoaded(QProjectData projectData);

    void onFailure();
}
