package com.selvanex.teldedex.sdk.editor.project;

import android.content.Context;

import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.sdk.PathManager;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;
import com.selvanex.teldedex.sdk.util.bitrate.BitrateProjectMgr;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

/** The editor's project manager: every project that is not a slideshow. */
public class EffectProjectMgr extends BitrateProjectMgr {

    private static volatile EffectProjectMgr instance;

    public static EffectProjectMgr getInstance() {
        if (instance == null) {
            synchronized (EffectProjectMgr.class) {
                if (instance == null) {
                    instance = new EffectProjectMgr();
                }
            }
        }
        return instance;
    }

    @Override
    protected boolean accepts(DBProject dbProject) {
        return !TemplateSubTypeChecker.isSlideTheme(dbProject.themeType);
    }

    /** Loads the project list; with no current project a new empty one is started. */
    public void init(Context context, Object handler, boolean bWithStoryboard, ClickLogger logger) {
        load(context, handler, bWithStoryboard, logger);
        if (getCurrentProjectItem() == null) {
            String now = com.selvanex.mobile.engine.project.util.ProjectRecords.formatDate(new java.util.Date());
            initNewProject(null, now, now);
        }
    }

    public String getTempDir() {
        return PathManager.getTempDir();
    }

    /** An index below 0 stands for the current project. */
    public int resolveIndex(int index) {
        return index < 0 ? currentProject : index;
    }

    /** Saves the project at index (clip count, duration, modify time) and marks it modified. */
    public void update(boolean bModified, Object handler, int index) {
        if (index < 0 || index >= projectList.size()) {
            return;
        }
        int old = currentProject;
        currentProject = index;
        saveCurrentProject();
        setModified(bModified);
        currentProject = old < 0 ? index : old;
    }

    /** Inserts the file as a clip at index in the current storyboard; 0 on success. */
    public int addClip(String path, int index, int start, int length, int rotation) {
        ProjectItem item = getCurrentProjectItem();
        if (item == null) {
            return 1;
        }
        QStoryboard storyboard = ensureStoryboard(item);
        QClip clip = ClipUtils.createClipFromPath(path);
        if (storyboard == null || clip == null) {
            return 2;
        }
        if (start >= 0 && length > 0) {
            ClipUtils.setTrimRange(clip, start, length);
        }
        int count = storyboard.getClipCount();
        int res = ClipUtils.insertClip(storyboard, clip, Math.max(0, Math.min(index, count)));
        if (res == 0) {
            DataItemProject data = item.mProjectDataItem;
            data.iPrjClipCount = storyboard.getClipCount();
            data.iPrjDuration = storyboard.getDuration();
            data.iIsModified = 1;
        }
        return res;
    }

    public int addImage(String path, int index, int start, int length, int rotation) {
        return addClip(path, index, start, length, rotation);
    }

    public int addVideoClip(TrimedClipItemDataModel clip, int index) {
        if (clip == null) {
            return 1;
        }
        return addClip(clip.mExportPath, index, -1, -1, clip.mRotate == null ? 0 : clip.mRotate);
    }
}
