package com.selvanex.teldedex.sdk.slide;

import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;

import teldedex.engine.slideshowsession.QSlideShowSession;

/** A slideshow project: its storyboard is the one its slideshow session builds. */
public class SlideProjectItem extends ProjectItem {

    public QSlideShowSession session;

    public SlideProjectItem(DataItemProject dataItemProject, QSlideShowSession session) {
        super(dataItemProject, session == null ? null : session.GetStoryboard());
        this.session = session;
    }
}
