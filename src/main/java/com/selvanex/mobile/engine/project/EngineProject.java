package com.selvanex.mobile.engine.project;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.project.playback.PlayerImpl;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.EngineController;
import com.selvanex.mobile.engine.work.EngineWorker;
import com.selvanex.mobile.engine.work.StoryboardStore;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.project.api.StoryboardApi;
import com.selvanex.mobile.engine.project.clip.ClipQuery;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.clip.ClipQueryImpl;
import com.selvanex.mobile.engine.project.effect.EffectDataManager;
import com.selvanex.mobile.engine.project.effect.EffectQuery;
import com.selvanex.mobile.engine.project.timeline.ProjectTimeline;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import teldedex.engine.storyboard.QStoryboard;

/**
 * An open project: its storyboard, the clip and effect data read from it, and the sizes it is
 * shown and exported at.
 */
public class EngineProject implements TaskContext, StoryboardStore {
    /** What the worker needs to know of the project. */
    public class ProjectModel {
        public int getDuration() {
            return storyboard == null ? 0 : storyboard.getDuration();
        }

        public VeMSize getOutputSize() {
            return getExportSize();
        }

        public ProjectTimeline getProjectTimeline() {
            return getTimeline();
        }

        public boolean isPhotoProject() {
            return photoProject;
        }

        /** Whether the template path is one of the project's watermarks (group 50 effects). */
        public boolean isWatermarkPath(String path) {
            List<EffectDataModel> watermarks = effectQuery.getEffectsByGroup(50);
            if (path == null || watermarks == null) {
                return false;
            }
            for (EffectDataModel watermark : watermarks) {
                if (path.equals(watermark.getEffectPath())) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The project's effects by group. */
    public class EffectApi {
        public List<EffectDataModel> getEffectList(int groupId) {
            return effectQuery.getEffectsByGroup(groupId);
        }

        /** The storyboard's main effects, all groups. */
        public List<EffectDataModel> getEffectList() {
            return effectQuery.getMainEffectList();
        }


        public EffectDataModel getEffect(int index, int groupId) {
            List<EffectDataModel> list = getEffectList(groupId);
            return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
        }

        public EffectDataModel getEffect(String effectId, int groupId) {
            return effectQuery.findEffect(effectId, groupId);
        }


        public int indexOfEffect(String effectId, int groupId) {
            return effectQuery.indexOfEffect(effectId, groupId);
        }


        public Map<Integer, List<EffectDataModel>> getEffectMap() {
            Map<Integer, List<EffectDataModel>> map = effectQuery.getMainEffectMap();
            return map == null ? new HashMap<Integer, List<EffectDataModel>>() : map;
        }

        public Map<Integer, List<EffectDataModel>> getSubEffectMap() {
            return effectQuery.getSubEffectMap();
        }

        public void refreshEffects() {
            effectQuery.reloadEffects();
        }

        /** Where the effect is drawn at time (key frames applied); index is its place in its group. */
        public EffectPosInfo getEffectPosInfo(int index, int time, EffectDataModel effect) {
            return effectQuery.getEffectPosInfo(index, time, effect);
        }

        public EngineProject getProject() {
            return EngineProject.this;
        }

        public StoryboardApi.ThemeApi getThemeApi() {
            return getStoryboardApi().getThemeApi();
        }

        /** The effects of the group inside the clip at clipIndex (e.g. the end clip's bubble text). */
        public List<EffectDataModel> getEffectList(int clipIndex, int groupId) {
            return EffectUtils.getModels(storyboard == null ? null : storyboard.getClip(clipIndex), groupId, getExportSize());
        }
    }

    /** The project's clips, as the clip query reads them from the storyboard. */
    public class ClipApi {
        public List<ClipModelV2> getClipList() {
            return clipQuery.getClips();
        }


        public ClipModelV2 getClip(int index) {
            List<ClipModelV2> clips = clipQuery.getClips();
            return clips != null && index >= 0 && index < clips.size() ? clips.get(index) : null;
        }

        public ClipModelV2 getClipByUniqueId(String uniqueId) {
            return clipQuery.findClip(uniqueId);
        }


        public int getClipIndex(String uniqueId) {
            return clipQuery.indexOfClip(uniqueId);
        }

        public ClipPosition getClipPosition(long time) {
            return clipQuery.getClipPosition(time);
        }

        public ClipModelV2 getClipAt(long time) {
            return clipQuery.getClipAt(time);
        }

        public int getClipOffset(String uniqueId) {
            return clipQuery.getClipOffset(uniqueId);
        }

        public int getClipStartTime(String uniqueId) {
            return clipQuery.getClipStartTime(uniqueId);
        }


        public int getClipEnd(int index) {
            return clipQuery.getClipEnd(index);
        }

        public VeMSize getClipSize(int index) {
            return clipQuery.getClipSize(index);
        }

        public EffectPropData[] getDefaultBgParams() {
            return clipQuery.getEffectProps();
        }

        public int getDuration() {
            return storyboard == null ? 0 : storyboard.getDuration();
        }
    }

    private QStoryboard storyboard;
    private final ClipApi clipApi = new ClipApi();
    private final PlayerImpl player = new PlayerImpl((streamWidth, streamHeight, surfaceWidth, surfaceHeight, previewWidth, previewHeight) -> {
    });
    private final EngineWorker worker;
    private final List<ProjectEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private StoryboardApi storyboardApi;
    private final String projectUrl;
    private final ClipQuery clipQuery;
    private final EffectQuery effectQuery;
    private final EffectApi effectApi = new EffectApi();
    private ProjectModel projectModel = new ProjectModel();
    private final ProjectTimeline timeline;
    private VeMSize previewSize;
    private VeMSize thumbnailSize = new VeMSize(120, 120);
    private boolean photoProject;
    private EngineProject clipWorkspace;
    /** A clip workspace shares the project's url but never writes the project file. */
    private boolean clipWorkspaceOnly;

    public EngineProject(String projectUrl, QStoryboard storyboard) {
        this.projectUrl = projectUrl;
        this.storyboard = storyboard;
        this.timeline = new ProjectTimeline(this);
        this.clipQuery = new ClipQueryImpl(this);
        this.effectQuery = new EffectDataManager(this);
        this.worker = new EngineWorker(this);
        this.worker.setProject(projectModel);
        this.worker.setStoryboardStore(this);
        this.worker.setPlayerCallback(player.getEngine());
        this.worker.addListener(clipQuery);
        this.worker.addListener(effectQuery);
        this.worker.addListener(task -> {
            for (ProjectEventListener l : eventListeners) {
                l.onTaskFinished(task);
            }
        });
        this.player.onStoryboardReady(storyboard);
    }

    /** The player of this project's storyboard. */
    public PlayerCallback getPlayerApi() {
        return player;
    }






    /** Runs an edit on the project's worker thread; listeners hear when it has finished. */
    public void execute(BaseTask task) {
        worker.submit(task);
    }












    /** A project has no second (picture-in-picture) project of its own. */
    public EngineProject getSecondaryProject() {
        return null;
    }


    public boolean isMainProject() {
        return true;
    }

    public boolean hasPlayer() {
        return true;
    }


    public VeMSize getSurfaceSize() {
        return player.getPreviewSize();
    }

    public int getDuration() {
        return storyboard == null ? 0 : storyboard.getDuration();
    }

    /** Whether this is a photo (MV) project. */
    public boolean isMvProject() {
        return photoProject;
    }

    public StoryboardApi.ThemeApi getThemeApi() {
        return getStoryboardApi().getThemeApi();
    }

    /** The project itself, which runs edits and answers for its stream, its info and its engine. */
    public EngineProject getEngine() {
        return this;
    }

    public EngineController getEngineController() {
        return worker;
    }

    public void addEventListener(ProjectEventListener listener) {
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void removeEventListener(ProjectEventListener listener) {
        eventListeners.remove(listener);
    }







    @Override
    public synchronized void replaceStoryboard(QStoryboard newStoryboard) {
        if (newStoryboard == null || newStoryboard == storyboard) {
            return;
        }
        this.storyboard = newStoryboard;
        this.storyboardApi = null;
        player.onStoryboardUpdate(newStoryboard, player.getController().getCurrentTime());
    }

    /**
     * Sizes the storyboard for its theme. The worker hands over a copy of the storyboard after
     * each edit: that copy is saved as the project file (not a clip workspace's) and then released.
     */
    @Override
    public void updateStreamResolutionWithTheme(QStoryboard target, boolean ready) {
        if (ready) {
            StoryboardUtil.updateStreamResolutionWithTheme(target, CoverSubtitleUtil.getStoryboardTag(target));
        }
        if (target != storyboard) {
            if (!clipWorkspaceOnly) {
                ProjectManager.getInstance().saveStoryboard(projectUrl, target);
            }
            target.unInit();
        }
    }

    /**
     * A project holding only the clip at clipIndex, on a storyboard of its own, for previewing
     * that clip alone; its player starts at position. It replaces any earlier clip workspace.
     */
    public EngineProject createClipWorkspace(int clipIndex, int position) {
        closeWorkspace();
        if (storyboard == null || clipIndex < 0 || clipIndex >= storyboard.getClipCount()) {
            return null;
        }
        QStoryboard clipBoard = new QStoryboard();
        clipBoard.init(EngineHolder.getEngine(), null);
        clipBoard.insertClip(ClipUtils.duplicateClip(storyboard.getClip(clipIndex), true), 0);
        StoryboardUtil.setStreamSize(clipBoard, getExportSize());
        clipWorkspace = new EngineProject(projectUrl, clipBoard);
        clipWorkspace.clipWorkspaceOnly = true;
        clipWorkspace.setPhotoProject(photoProject);
        clipWorkspace.getPlayerApi().setSeekMode(position);
        return clipWorkspace;
    }

    /** Releases the clip workspace made by createClipWorkspace, if any. */
    public void closeWorkspace() {
        if (clipWorkspace != null) {
            clipWorkspace.release();
            clipWorkspace.getStoryboard().unInit();
            clipWorkspace = null;
        }
    }

    public void release() {
        closeWorkspace();
        worker.releaseAll();
        player.destroy();
        eventListeners.clear();
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setPhotoProject(boolean photoProject) {
        this.photoProject = photoProject;
    }

    @Override
    public QStoryboard getStoryboard() {
        return storyboard;
    }

    public EffectApi getEffectApi() {
        return effectApi;
    }

    public ClipApi getClipApi() {
        return clipApi;
    }

    public synchronized StoryboardApi getStoryboardApi() {
        if (storyboardApi == null) {
            storyboardApi = new StoryboardApi(storyboard);
        }
        return storyboardApi;
    }


    /** The folder the project file lies in. */
    public String getProjectDir() {
        if (projectUrl == null) {
            return null;
        }
        java.io.File parent = new java.io.File(projectUrl).getParentFile();
        return parent == null ? "" : parent.getAbsolutePath();
    }

    /** Deletes the project file and its record. */
    public void deleteProjectFiles() {
        if (projectUrl != null) {
            new java.io.File(projectUrl).delete();
            ProjectDatabase.getInstance().getProjectDao().deleteByUrl(projectUrl);
        }
    }

    /**
     * For a draft opened and left without saving: the saved draft and its record stay, and only
     * the cover snapshots this session left beside it (its "_tempCover_" files) are removed.
     */
    public void deleteDraftFiles() {
        if (projectUrl == null) {
            return;
        }
        java.io.File file = new java.io.File(projectUrl);
        java.io.File dir = file.getParentFile();
        java.io.File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        String prefix = file.getName().lastIndexOf('.') > 0
                ? file.getName().substring(0, file.getName().lastIndexOf('.')) : file.getName();
        for (java.io.File child : children) {
            if (child.isFile() && child.getName().startsWith(prefix + "_tempCover_")) {
                child.delete();
            }
        }
    }

    /** Writes the project file and its record. */
    public boolean saveProject() {
        return ProjectManager.getInstance().saveProject(this);
    }





    public EffectQuery getEffectQuery() {
        return effectQuery;
    }

    public ClipQuery getClipQuery() {
        return clipQuery;
    }

    public ProjectModel getProjectModel() {
        return projectModel;
    }

    /** Replaces what the worker is told of the project (the app tells watermarks apart). */
    public void setProjectModel(ProjectModel model) {
        if (model != null) {
            this.projectModel = model;
            worker.setProject(model);
        }
    }

    @Override
    public ProjectTimeline getTimeline() {
        return timeline;
    }

    @Override
    public ClipQuery getBackground() {
        return clipQuery;
    }

    @Override
    public EffectQuery getSettings() {
        return effectQuery;
    }

    public void setPreviewSize(VeMSize size) {
        this.previewSize = size;
    }

    @Override
    public VeMSize getPreviewSize() {
        return previewSize != null ? previewSize : getExportSize();
    }

    @Override
    public VeMSize getThumbnailSize() {
        return thumbnailSize;
    }

    /** The stream size the storyboard stores. */
    @Override
    public VeMSize getExportSize() {
        return StoryboardUtil.getStoredStreamSize(storyboard);
    }

    /** Views the editor screen is asked to open by name, such as "FONT_MORE_VIEW". */
    public class UiController {
        private String requestedView;

        public void showView(String name) {
            requestedView = name;
        }
    }

    private final UiController uiController = new UiController();

    public UiController getUiController() {
        return uiController;
    }

    /** Sets the storyboard's stream size to the export size, before export params are built from it. */
    public void prepareExport() {
        if (storyboard != null) {
            StoryboardUtil.setStreamSize(storyboard, getExportSize());
        }
    }

    /** An export of (a copy of) this project's storyboard that reports to the callback. */
    public com.selvanex.mobile.engine.project.export.ProjectExportManager getExportApi(com.selvanex.mobile.engine.project.export.ExportCallback callback) {
        return new com.selvanex.mobile.engine.project.export.ProjectExportManager(false, storyboard, callback);
    }
}
