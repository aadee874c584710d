package com.selvanex.teldedex.editor.slideshow.funny.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import com.bradalio.gallery.model.MediaModel;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.project.playback.MediaPlayer2;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.slideshow.controller.SlideEditorController;
import com.selvanex.teldedex.editor.slideshow.manager.SlideshowSaveManager;
import com.selvanex.teldedex.editor.slideshow.model.SlideSceneModel;
import com.selvanex.teldedex.editor.slideshow.utils.SlideshowSourceUtils;
import com.selvanex.teldedex.gallery.MediaGroup;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.sdk.slide.thumbnail.ThumbnailHelper;
import com.selvanex.teldedex.template.manager.TemplateManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import teldedex.engine.QEngine;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QSessionStream;
import teldedex.engine.base.QStyle.QSlideShowSceCfgItem;
import teldedex.engine.slideshowsession.QSlideShowSession;
import teldedex.engine.storyboard.QStoryboard;

/**
 * Drives the funny template editor: a new slideshow project with the template as its theme and the
 * user's media picked in the gallery, its scenes as thumbnails, and the preview player on the
 * screen's surface.
 */
public class FunnyEditPresenter {

    private static final int THUMB_SIZE = 240;

    private FunnyEditView view;
    private Activity activity;
    private long themeId;
    private QSlideShowSession session;
    private QSlideShowSceCfgItem[] sceneConfig;
    private final List<SlideSceneModel> scenes = new ArrayList<>();
    private final List<ScaleRotateViewState> highlightStates = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onPlayerMessage(msg.what, msg.arg1);
        }
    };
    private SurfaceHolder surfaceHolder;
    private QSessionStream stream;
    private MediaPlayer2 player;
    private int position;
    private int sceneIndex = -1;
    private boolean released;

    public void attachView(FunnyEditView view) {
        this.view = view;
    }

    /**
     * Starts a new project with the template as its theme. The scenes and the preview reach the
     * screen once its views exist (posted to the main thread).
     */
    public void init(Activity activity, long themeId) {
        this.activity = activity;
        this.themeId = themeId;
        SlideshowSaveManager.getInstance().initProject(null, themeId,
                TemplateManager.getInstance().getTemplateName(themeId, 4));
        session = SlideProjectMgr.getInstance().getSlideShowSession();
        QEngine engine = EngineHolder.getEngine();
        if (engine != null && themeId != 0) {
            sceneConfig = SlideshowSourceUtils.getSceneConfigItems(engine.GetTemplateFile(themeId));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepare();
            }
        });
    }

    private void prepare() {
        if (released) {
            return;
        }
        if (session == null) {
            view.setPreviewActive(false);
            return;
        }
        session.RefreshSourceList();
        buildScenes();
        view.showScenes(scenes);
        view.setPreviewActive(true);
        // A new funny project has no media yet: the user's photos are picked in the gallery,
        // which hands them back as a MediaGroup event.
        if (session.GetSourceCount() == 0) {
            EventBus.getDefault().register(this);
            GalleryRouter.getInstance().launchForSingleFile(activity, 2);
        }
        view.getEditContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });
    }

    /** The media picked in the gallery become the slideshow's sources, and its scenes are rebuilt. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPicked(MediaGroup group) {
        EventBus.getDefault().unregister(this);
        if (released || session == null || group.getMediaList() == null) {
            return;
        }
        ArrayList<TrimedClipItemDataModel> clips = new ArrayList<>();
        for (MediaModel media : group.getMediaList()) {
            TrimedClipItemDataModel clip = new TrimedClipItemDataModel();
            clip.mRawFilePath = media.getFilePath();
            clip.mExportPath = media.getFilePath();
            clip.isImage = ThumbnailHelper.getFileMediaType(media.getFilePath()) == 1;
            clips.add(clip);
        }
        SlideshowSaveManager.getInstance().saveProject(activity.getApplicationContext(), false, clips, null);
        // Kept, as the export reads the stored project; leaving the editor deletes it again.
        SlideProjectMgr.getInstance().saveCurrentProject();
        buildScenes();
        view.showScenes(scenes);
        openPlayer(0);
    }

    /** One scene per scene of the template (else per source), starting where its clips play. */
    private void buildScenes() {
        scenes.clear();
        QStoryboard storyboard = session.GetStoryboard();
        boolean configured = sceneConfig != null && sceneConfig.length > 0;
        int count = configured ? sceneConfig.length : session.GetSourceCount();
        int clipIndex = 0;
        for (int i = 0; i < count; i++) {
            SlideSceneModel scene = new SlideSceneModel();
            scene.setIndex(i + 1);
            QRange range = storyboard == null ? null : storyboard.getClipTimeRange(clipIndex);
            scene.setPreviewPos(range == null ? 0 : range.start);
            QSlideShowSession.QSourceInfoNode source = session.GetSource(clipIndex);
            if (source != null) {
                scene.setThumbnail(ThumbnailHelper.createThumbnail(source.mstrSourceFile, THUMB_SIZE, THUMB_SIZE,
                        source.mRotation));
            }
            clipIndex += configured && sceneConfig[i] != null ? Math.max(1, sceneConfig[i].mSceneCount) : 1;
            scenes.add(scene);
        }
    }

    /** The scenes the edit overlay lists. */
    public List<SlideSceneModel> getOverlaySource() {
        return scenes;
    }

    /** The template's scene configuration (cover, body and back cover), null when it has none. */
    public QSlideShowSceCfgItem[] getOverlayConfig() {
        return sceneConfig;
    }

    /** The areas of the template that can be edited; the engine reports none for a plain theme. */
    public List<ScaleRotateViewState> getHighlightStates() {
        return highlightStates;
    }

    // ---- preview ----

    /** The stream's aspect fitted into the screen width and the preview container's height. */
    public MSize getPreviewSize() {
        VeMSize output = session == null ? null : ThumbnailHelper.getOutputSize(session.GetStoryboard());
        if (output == null || output.width <= 0 || output.height <= 0) {
            return null;
        }
        View container = view.getEditContainer();
        int maxW = container != null && container.getWidth() > 0 ? container.getWidth()
                : activity.getResources().getDisplayMetrics().widthPixels;
        int maxH = container != null && container.getHeight() > 0 ? container.getHeight() : maxW;
        int width = maxW;
        int height = width * output.height / output.width;
        if (height > maxH) {
            height = maxH;
            width = height * output.width / output.height;
        }
        return new MSize(width, height);
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        SlideEditorController.watchSurface(holder, () -> openPlayer(position), this::closePlayer);
    }

    private void openPlayer(int pos) {
        if (released || session == null || surfaceHolder == null) {
            return;
        }
        closePlayer();
        stream = SlideEditorController.openStream(session.GetStoryboard());
        if (stream == null) {
            return;
        }
        player = new MediaPlayer2();
        player.openStream(stream, handler, pos, SlideEditorController.displayContext(surfaceHolder));
        position = pos;
    }

    private void onPlayerMessage(int what, int pos) {
        if (released || player == null) {
            return;
        }
        switch (what) {
            case MediaPlayer2.MSG_READY:
                view.updateHighlight(false);
                play();
                break;
            case MediaPlayer2.MSG_PAUSED:
                position = pos;
                view.updateHighlight(false);
                break;
            case MediaPlayer2.MSG_PROGRESS:
                position = pos;
                followScene(pos);
                if (stream != null && stream.getDuration() > 0 && pos >= stream.getDuration()) {
                    pause();
                }
                break;
            case MediaPlayer2.MSG_SEEK_DONE:
                position = pos;
                followScene(pos);
                break;
            default:
                break;
        }
    }

    private void followScene(int pos) {
        int index = -1;
        for (int i = 0; i < scenes.size(); i++) {
            if (scenes.get(i).getPreviewPos() <= pos) {
                index = i;
            }
        }
        if (index >= 0 && index != sceneIndex) {
            sceneIndex = index;
            view.scrollToScene(index);
        }
    }

    public void play() {
        if (player != null) {
            player.play();
            view.updateHighlight(true);
            view.hideOverlay();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            position = player.getCurrentPosition();
        }
        view.updateHighlight(false);
    }

    public void seekTo(int pos) {
        position = pos;
        if (player != null) {
            player.seekTo(pos);
        }
        followScene(pos);
    }

    /** Export needs a built slideshow: at least one source and a stream with a length. */
    public boolean canExport() {
        return session != null && session.GetSourceCount() > 0
                && session.GetStoryboard() != null && session.GetStoryboard().getDuration() > 0;
    }

    private void closePlayer() {
        if (player != null) {
            position = player.getCurrentPosition();
            player.release();
            player = null;
        }
        if (stream != null) {
            stream.close();
            stream = null;
        }
    }

    public void releasePlayer() {
        closePlayer();
    }

    /** Back drops the new project and closes the editor. */
    public void handleBack() {
        releasePlayer();
        SlideshowSaveManager.getInstance().exportProject(activity.getApplicationContext());
        view.closeActivity();
    }

    public void onResume() {
        if (player == null && surfaceHolder != null && surfaceHolder.getSurface() != null
                && surfaceHolder.getSurface().isValid()) {
            openPlayer(position);
        }
    }

    public void onPause() {
        pause();
    }

    public void onDestroy() {
        released = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        closePlayer();
        handler.removeCallbacksAndMessages(null);
    }
}
