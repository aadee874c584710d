package com.selvanex.teldedex.sdk.slide;

import android.content.Context;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.slide.thumbnail.ThumbnailHelper;

import java.io.File;
import java.util.ArrayList;

import teldedex.engine.slideshowsession.QSlideShowSession;
import teldedex.engine.storyboard.QStoryboard;

/**
 * Fills the current slideshow project from the picked clips: each clip becomes a source of the
 * slideshow session, the theme and title are set, and the project record gets its directory,
 * title, description, size and clip count; with bSaveNow the project is also kept.
 */
public class ProjectSaveService {

    public static boolean saveProject(Context context, boolean isFromSketch, ArrayList<TrimedClipItemDataModel> clips,
                                      String outputDir, boolean bSaveNow, long themeId, String title, String desc,
                                      String projectName, VeMSize size) {
        SlideProjectMgr mgr = SlideProjectMgr.getInstance();
        QSlideShowSession session = mgr.getSlideShowSession();
        DataItemProject project = mgr.getCurrentProject();
        if (session == null || project == null || clips == null) {
            return false;
        }
        int added = 0;
        for (TrimedClipItemDataModel clip : clips) {
            if (clip == null || clip.mExportPath == null) {
                continue;
            }
            QSlideShowSession.QSourceInfoNode node = new QSlideShowSession.QSourceInfoNode();
            node.mSourceType = clip.isImage ? 1 : 2;
            node.mstrSourceFile = clip.mExportPath;
            node.mRotation = clip.mRotate == null ? 0 : clip.mRotate;
            if (session.InsertSource(node) == 0) {
                added++;
            }
        }
        if (themeId != 0) {
            session.SetTheme(themeId);
        }
        QStoryboard storyboard = session.GetStoryboard();
        if (storyboard != null) {
            storyboard.setProperty(QStoryboard.PROP_TITLE, projectName);
        }
        if (outputDir != null) {
            new File(outputDir).mkdirs();
            project.strPrjURL = outputDir + (projectName == null ? "slideshow" : projectName) + ".prj";
        }
        project.strPrjTitle = projectName;
        project.strVideoDesc = desc;
        project.iPrjClipCount = added;
        if (size == null && storyboard != null) {
            // Without a given size the slideshow streams at the size its clips give.
            session.RefreshSourceList();
            size = ThumbnailHelper.getOutputSize(storyboard);
        }
        if (size != null) {
            project.streamWidth = size.width;
            project.streamHeight = size.height;
        }
        if (storyboard != null) {
            project.iPrjDuration = storyboard.getDuration();
        }
        project.iIsModified = 1;
        if (bSaveNow) {
            mgr.saveCurrentProject();
        }
        return added > 0;
    }
}
