package com.selvanex.teldedex.editor.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.project.util.ProjectRecords;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;

import java.io.File;
import java.util.Date;
import java.util.List;

import teldedex.engine.storyboard.QStoryboard;

/**
 * The gallery's project side: makes the project the picked media go into (a new one through
 * EffectProjectMgr, else the current one), puts the picked clips into it and applies a template.
 */
public class EditorPresenter {
    private GalleryHost view;
    private Context context;
    private boolean isNewProject;
    private TODOParamModel todoParamModel;
    private EffectProjectMgr projectMgr;

    public void attachView(GalleryHost view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void init(Context context, boolean isNewProject, TODOParamModel todoParamModel) {
        this.context = context.getApplicationContext();
        this.isNewProject = isNewProject;
        this.todoParamModel = todoParamModel;
        this.projectMgr = EffectProjectMgr.getInstance();
    }

    /** Loads the projects; a new project (or none being current) starts an empty one. */
    public void start() {
        projectMgr.load(context, null, true, null);
        if (isNewProject || projectMgr.getCurrentProjectItem() == null) {
            String now = ProjectRecords.formatDate(new Date());
            projectMgr.initNewProject(null, now, now);
        }
    }

    /** Appends the picked clips (images last the host's image duration) and closes the gallery. */
    public void handleClips(List<TrimedClipItemDataModel> clips) {
        if (clips != null && projectMgr.getCurrentProjectItem() != null) {
            int imageDuration = view == null ? 0 : view.getImageDuration();
            for (TrimedClipItemDataModel clip : clips) {
                if (clip == null) {
                    continue;
                }
                QStoryboard storyboard = projectMgr.getStoryboard();
                int index = storyboard == null ? 0 : storyboard.getClipCount();
                String path = TextUtils.isEmpty(clip.mExportPath) ? clip.mRawFilePath : clip.mExportPath;
                int rotation = clip.mRotate == null ? 0 : clip.mRotate;
                if (clip.isImage != null && clip.isImage) {
                    projectMgr.addImage(path, index, 0, imageDuration, rotation);
                } else if (clip.mVeRangeInRawVideo != null) {
                    projectMgr.addClip(path, index, clip.mVeRangeInRawVideo.getmPosition(),
                            clip.mVeRangeInRawVideo.getmTimeLength(), rotation);
                } else {
                    projectMgr.addVideoClip(clip, index);
                }
            }
            projectMgr.saveCurrentProject();
            projectMgr.setModified(true);
        }
        if (view != null) {
            view.onGalleryClosed(false);
        }
    }

    /**
     * Puts the template ttid on the project stored at prjPath (when the template is installed),
     * saves it and opens the editor on it.
     */
    public void applyTemplate(Context context, String prjPath, String ttid) {
        if (!TextUtils.isEmpty(prjPath) && projectMgr.open(context, prjPath, 0, true)) {
            long templateId = XytFacade.ttidHexStrToLong(ttid);
            XytInfo xytInfo = XytFacade.getXytInfo(templateId);
            QStoryboard storyboard = projectMgr.getStoryboard();
            if (storyboard != null && xytInfo != null && !TextUtils.isEmpty(xytInfo.filePath)
                    && new File(xytInfo.filePath).exists()
                    && storyboard.setProperty(QStoryboard.PROP_THEME_ID, templateId) == 0) {
                projectMgr.saveCurrentProject();
                projectMgr.setModified(true);
            }
        }
        Activity activity = view == null ? null : view.getHostActivity();
        if (activity != null && !activity.isFinishing()) {
            EditorXRouter.launchEditorActivity(activity,
                    PassThoughUrlGenerator.getPassThroughUrlFromIntent(activity.getIntent()), true);
        }
    }
}
