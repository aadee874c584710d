package com.selvanex.teldedex.sdk.slide;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;

import teldedex.engine.slideshowsession.QSlideShowSession;

/** The slideshow's project manager: slideshow projects and the session building the current one. */
public class SlideProjectMgr extends LaunchCounter {

    private static volatile SlideProjectMgr instance;
    private QSlideShowSession session;

    public static SlideProjectMgr getInstance() {
        if (instance == null) {
            synchronized (SlideProjectMgr.class) {
                if (instance == null) {
                    instance = new SlideProjectMgr();
                }
            }
        }
        return instance;
    }

    @Override
    protected boolean accepts(DBProject dbProject) {
        return TemplateSubTypeChecker.isSlideTheme(dbProject.themeType);
    }

    /** Starts a new slideshow project with a fresh session; its storyboard is the session's. */
    @Override
    public ProjectItem initNewProject(Object payCheck, String dateTime, String projectName) {
        releaseSession();
        session = new QSlideShowSession();
        if (session.init(EngineHolder.getEngine(), null) != 0) {
            session = null;
        }
        ProjectItem item = super.initNewProject(payCheck, dateTime, projectName);
        item.mProjectDataItem.prjThemeType = SlideThemeType.FUNNY_THEME.subType;
        return item;
    }

    @Override
    protected ProjectItem newItem(DataItemProject data) {
        SlideProjectItem item = new SlideProjectItem(data, session);
        return item;
    }

    public QSlideShowSession getSession() {
        return session;
    }

    public QSlideShowSession getSlideShowSession() {
        return session;
    }

    private void releaseSession() {
        if (session != null) {
            session.unInit();
            session = null;
        }
    }

    @Override
    public void release() {
        super.release();
        releaseSession();
    }
}
