package com.selvanex.teldedex.editor.model;

import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.sdk.clip.model.ClipModelCreator;
import com.selvanex.teldedex.sdk.editor.clip.ClipStream;
import com.selvanex.teldedex.sdk.editor.session.SessionInfo;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.ClipModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor model the legacy editor's presenters work on: the project manager's open project,
 * its storyboard and session, and the size of the preview area.
 */
public class VipItemInfo {

    private final EffectProjectMgr projectMgr;
    private final SessionInfo sessionInfo;
    private final MSize displaySize = new MSize();
    private final ClipStream clipStream = new ClipStream();
    private boolean prepared;

    public VipItemInfo(EffectProjectMgr projectMgr, SessionInfo sessionInfo) {
        this.projectMgr = projectMgr;
        this.sessionInfo = sessionInfo;
    }

    public EffectProjectMgr getProjectMgr() {
        return projectMgr;
    }

    public ProjectItem getProjectItem() {
        return projectMgr != null ? projectMgr.getCurrentProjectItem() : null;
    }

    public QStoryboard getStoryboard() {
        ProjectItem item = getProjectItem();
        return item != null ? item.mStoryBoard : null;
    }

    /** The storyboard's clips as models, read afresh on each call. */
    public ClipStream getClipStream() {
        QStoryboard storyboard = getStoryboard();
        if (storyboard == null) {
            return null;
        }
        List<ClipModel> clips = new ArrayList<>();
        int count = storyboard.getClipCount();
        for (int i = 0; i < count; i++) {
            clips.add(ClipModelCreator.createClipModel(storyboard.getClip(i), i));
        }
        clipStream.setClips(clips);
        return clipStream;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    /** The preview area. */
    public MSize getDisplaySize() {
        return displaySize;
    }

    /** The storyboard's stream size, or null without a storyboard. */
    public MSize getStreamSize() {
        QStoryboard storyboard = getStoryboard();
        VeMSize size = storyboard != null ? StoryboardUtil.getStreamSize(storyboard) : null;
        return size != null ? new MSize(size.width, size.height) : null;
    }

    /** The largest size with the stream's aspect ratio that fits in area. */
    public MSize toDisplaySize(MSize area) {
        MSize stream = getStreamSize();
        if (area == null || stream == null || stream.width <= 0 || stream.height <= 0) {
            return area;
        }
        int width = area.width;
        int height = (int) ((long) width * stream.height / stream.width);
        if (height > area.height) {
            height = area.height;
            width = (int) ((long) height * stream.width / stream.height);
        }
        return new MSize(width, height);
    }

    public boolean isEditorReady() {
        return prepared && getStoryboard() != null;
    }

    public void prepareEditor() {
        prepared = getStoryboard() != null;
    }

    /** Forgets the session's unsaved-change flag. */
    public void clearEditorState() {
        if (sessionInfo != null) {
            sessionInfo.setModified(false);
        }
    }
}
