/*
 * Keeps one shared record of the slideshow project being built on top of SlideProjectMgr.
 * initProject stores the theme id and project name and builds a timestamped output folder, which
 * saveProject later passes on to the save service. Until initProject runs, and again after reset,
 * these hold 0 and empty strings.
 */
package com.selvanex.teldedex.editor.slideshow.manager;

import teldedex.engine.slideshowsession.QSlideShowSession;

import android.content.Context;

import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.ProjectSaveService;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.project.util.ProjectRecords;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AppStringIds;

public class SlideshowSaveManager {
    private long themeId = 0;
    private String outputDir = "";
    private String projectName = "";
    private SlideProjectMgr slideshowManager;

    /**
     * Created on the first call and reused afterwards.
     */
    public static SlideshowSaveManager getInstance() {
        if (instance == null) {
            instance = new SlideshowSaveManager();
        }
        return instance;
    }

    private static SlideshowSaveManager instance = null;

    private SlideshowSaveManager() {
        slideshowManager = SlideProjectMgr.getInstance();
    }

    /**
     * Deletes the current project by its stored URL and does nothing when no project is current.
     */
    public void exportProject(Context context) {
        if (slideshowManager == null) {
            return;
        }

        DataItemProject dataItemProject = slideshowManager.getCurrentProject();
        if (null != dataItemProject) {
            String prjURL = dataItemProject.strPrjURL;
            slideshowManager.deleteProject(context, prjURL, 3, true);
        }
    }

    /**
     * Uses the themeId, outputDir and projectName stored by the last initProject, so it should
     * follow that call.
     */
    public void saveProject(Context context, boolean isFromSketch, ArrayList<TrimedClipItemDataModel> clipItemModelList, VeMSize veMSize) {
        ProjectSaveService.saveProject(context, isFromSketch, clipItemModelList, outputDir, false, themeId, context.getString(AppStringIds.strSlideTitle), context.getString(AppStringIds.strSlideDesc),
                projectName, veMSize
        );
    }

    public void initProject(TemplateSubTypeChecker payCheck, long themeId, String projectName) {
        // The same timestamp names both the output folder and the new project, for example the
        // project path followed by the timestamp and a separator.
        String curDateTime = ProjectRecords.formatDate(new Date());
        this.themeId = themeId;
        this.projectName = projectName;
        outputDir = LorvovioPathConfig.getInstance().getProjectPath() + curDateTime + File.separator;
        // The current-project index is cleared before the new project is created.
        slideshowManager.currentProject = -1;
        slideshowManager.initNewProject(payCheck, curDateTime, projectName);
        QSlideShowSession session = slideshowManager.getSlideShowSession();
        // The theme is applied only when a session exists and a non-zero theme id was given.
        if (session != null && themeId != 0) {
            session.SetTheme(themeId);
        }
    }

    /**
     * After a slideshow could not be built: the current project goes back to what is stored and
     * the settings of the last initProject are forgotten.
     */
    public void reset(Context context) {
        if (slideshowManager != null) {
            slideshowManager.reset();
        }
        // Clearing these means a saveProject without a fresh initProject gets 0 and empty values.
        themeId = 0;
        outputDir = "";
        projectName = "";
    }

    public String getOutputDir() {
        return outputDir;
    }
}
