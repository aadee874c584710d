package com.selvanex.teldedex.editor.slideshow.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.project.playback.MediaPlayer2;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.export.actions.ExportLauncher;
import com.selvanex.teldedex.editor.slideshow.manager.SlideshowSaveManager;
import com.selvanex.teldedex.editor.slideshow.model.SlideNodeModel;
import com.selvanex.teldedex.editor.slideshow.utils.SlideshowSourceUtils;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.sdk.slide.thumbnail.ThumbnailHelper;
import com.selvanex.teldedex.template.manager.TemplateManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import teldedex.engine.base.QDisplayContext;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QSessionStream;
import teldedex.engine.base.QSessionStreamOpenParam;
import teldedex.engine.base.QTextAnimationInfo;
import teldedex.engine.slideshowsession.QSlideShowSession;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QRect;
import unnamed.PurchaseCheck;

/**
 * Drives the slideshow editor: the current slideshow project's session (theme and sources in
 * slide order), the slides shown as thumbnails, the preview player on the screen's surface, clip
 * replacing and reordering, the cover title, saving as draft and exporting.
 */
public class SlideEditorController {

    /** The file last chosen to replace a slide; the screen compares it with the slide it opens. */
    public static String lastPickedPath;

    private static final int STATE_READY = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int THUMB_SIZE = 240;

    private SlideEditorView view;
    private Activity activity;
    private QSlideShowSession session;
    private QSessionStream stream;
    private MediaPlayer2 player;
    private SurfaceHolder surfaceHolder;
    private Handler playerHandler;

    private final List<SlideNodeModel> slideNodes = new ArrayList<>();
    private ArrayList eyefulData;
    private int pageFrom;
    private long themeId;
    private boolean autoPlay;
    private boolean newProject;
    private boolean replacing;
    private boolean released;
    private boolean resumePlay;
    private int focusIndex = -1;
    private int position;
    private boolean userSeeking;

    public void attachView(SlideEditorView view) {
        this.view = view;
    }

    public void setPageFromParam(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay && player != null && stream != null) {
            play();
        }
    }

    /**
     * A new project is created with the view's theme and the picked clips as its sources; otherwise
     * the current slideshow project is edited. The view hears the result through onEngineReady.
     */
    public void init(Activity activity, boolean newPrj) {
        this.activity = activity;
        this.newProject = newPrj;
        this.themeId = view.getThemeId();
        playerHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onPlayerMessage(msg.what, msg.arg1);
            }
        };
        SlideProjectMgr mgr = SlideProjectMgr.getInstance();
        if (newPrj) {
            SlideshowSaveManager saveManager = SlideshowSaveManager.getInstance();
            saveManager.initProject(null, themeId, getTemplateName());
            ArrayList<TrimedClipItemDataModel> clips = view.getClipList();
            if (clips != null) {
                for (TrimedClipItemDataModel clip : clips) {
                    if (clip != null && clip.mExportPath == null) {
                        clip.mExportPath = clip.mRawFilePath;
                    }
                }
                saveManager.saveProject(activity.getApplicationContext(), false, clips, null);
            }
        }
        session = mgr.getSlideShowSession();
        if (session == null) {
            view.onEngineReady(false);
            return;
        }
        if (themeId == 0) {
            themeId = session.GetTheme();
        } else if (session.GetTheme() != themeId) {
            session.SetTheme(themeId);
        }
        session.RefreshSourceList();
        buildSlideNodes();
        view.setSlideNodes(slideNodes);
        view.onEngineReady(true);
    }

    /** One node per source of the session, in slide order, starting where its clip plays. */
    private void buildSlideNodes() {
        slideNodes.clear();
        QStoryboard storyboard = session.GetStoryboard();
        int count = session.GetSourceCount();
        for (int i = 0; i < count; i++) {
            QSlideShowSession.QSourceInfoNode source = session.GetSource(i);
            SlideNodeModel node = new SlideNodeModel();
            node.setIndex(i);
            QRange range = storyboard == null ? null : storyboard.getClipTimeRange(i);
            node.setPreviewPos(range == null ? 0 : range.start);
            node.setDurationLimit(range == null ? 0 : range.length);
            node.setDataModel(toDataModel(source));
            if (i == 0) {
                QTextAnimationInfo title = new QTextAnimationInfo();
                title.setText(getTitleInfo());
                node.setTextAnimInfoArray(new QTextAnimationInfo[]{title});
            }
            slideNodes.add(node);
        }
    }

    private TrimedClipItemDataModel toDataModel(QSlideShowSession.QSourceInfoNode source) {
        if (source == null) {
            return null;
        }
        TrimedClipItemDataModel model = new TrimedClipItemDataModel();
        model.mRawFilePath = source.mstrSourceFile;
        model.mExportPath = source.mstrSourceFile;
        model.mRotate = source.mRotation;
        model.isImage = source.mSourceType == 1;
        model.mThumbnail = ThumbnailHelper.createThumbnail(source.mstrSourceFile, THUMB_SIZE, THUMB_SIZE, source.mRotation);
        return model;
    }

    public String getTemplateId() {
        return EffectIdHelper.toTtid(themeId);
    }

    public String getTemplateName() {
        String name = view.getThemeName();
        if (TextUtils.isEmpty(name)) {
            name = TemplateManager.getInstance().getTemplateName(themeId, 4);
        }
        return name;
    }

    /** The cover title: the storyboard's title, else the template's title. */
    public String getTitleInfo() {
        if (session != null && session.GetStoryboard() != null) {
            Object title = session.GetStoryboard().getProperty(QStoryboard.PROP_TITLE);
            if (title instanceof String && !TextUtils.isEmpty((String) title)) {
                return (String) title;
            }
        }
        String title = view.getJsonParam();
        return TextUtils.isEmpty(title) ? getTemplateName() : title;
    }

    /** Slides can be replaced and reordered only when there are at least two of them. */
    public boolean isEditable() {
        return slideNodes.size() > 1;
    }

    /** The slide the next replaced clip goes to; the list moves its own focus after the click. */
    public void selectNode(int index) {
        focusIndex = index;
    }

    public void onReplaceStart() {
        replacing = true;
        pause();
    }

    public boolean isValidFile(String path) {
        return FileUtils.isFileExisted(path);
    }

    /** Puts the picked clip in place of the focused slide and rebuilds the preview. */
    public void replaceClip(Context context, TrimedClipItemDataModel model) {
        replacing = false;
        int index = focusIndex >= 0 ? focusIndex : view.getFocusIndex();
        if (session == null || model == null || index < 0 || index >= slideNodes.size()) {
            return;
        }
        QSlideShowSession.QVirtualSourceInfoNode virtualNode = new QSlideShowSession.QVirtualSourceInfoNode();
        virtualNode.mIndex = index;
        virtualNode.mSourceType = ThumbnailHelper.getFileMediaType(model.mRawFilePath);
        virtualNode.mstrSourceFile = model.mRawFilePath;
        if (!SlideshowSourceUtils.updateVirtualSource(session, virtualNode, model)) {
            return;
        }
        lastPickedPath = model.mRawFilePath;
        if (model.mThumbnail == null) {
            model.mThumbnail = ThumbnailHelper.createThumbnail(model.mRawFilePath, THUMB_SIZE, THUMB_SIZE,
                    model.mRotate == null ? 0 : model.mRotate);
        }
        slideNodes.get(index).setDataModel(model);
        view.updateClip(index, model);
        view.selectItem(index);
        SlideProjectMgr.getInstance().setModified(true);
        rebuildPreview(slideNodes.get(index).getPreviewPos());
    }

    /** Moves a source to a new slot; every source in between shifts by one. */
    public void moveNode(int from, int to) {
        if (session == null || from == to || from < 0 || to < 0
                || from >= session.GetSourceCount() || to >= session.GetSourceCount()) {
            return;
        }
        List<QSlideShowSession.QSourceInfoNode> sources = new ArrayList<>();
        for (int i = 0; i < session.GetSourceCount(); i++) {
            sources.add(session.GetSource(i));
        }
        sources.add(to, sources.remove(from));
        for (int i = 0; i < sources.size(); i++) {
            QSlideShowSession.QVirtualSourceInfoNode virtualNode = new QSlideShowSession.QVirtualSourceInfoNode();
            virtualNode.mIndex = i;
            session.UpdateVirtualSource(virtualNode, sources.get(i));
        }
        session.RefreshSourceList();
        buildSlideNodes();
        view.setSlideNodes(slideNodes);
        SlideProjectMgr.getInstance().setModified(true);
        rebuildPreview(0);
    }

    public void updateTextAnimation(QTextAnimationInfo animationInfo) {
        if (session == null || animationInfo == null || session.GetStoryboard() == null) {
            return;
        }
        session.GetStoryboard().setProperty(QStoryboard.PROP_TITLE, animationInfo.getText());
        SlideProjectMgr.getInstance().setModified(true);
        rebuildPreview(position);
    }

    public void setEyefulData(ArrayList eyefulData) {
        this.eyefulData = eyefulData;
    }

    // ---- preview ----

    /** The preview size: the stream's aspect fitted into the preview container's parent. */
    public MSize getStreamSize() {
        VeMSize output = session == null ? null : ThumbnailHelper.getOutputSize(session.GetStoryboard());
        RelativeLayout container = view.getPreviewContainer();
        if (output == null || output.width <= 0 || output.height <= 0 || container == null) {
            return null;
        }
        android.view.View bounds = container.getParent() instanceof android.view.View
                ? (android.view.View) container.getParent() : container;
        int maxW = bounds.getWidth() > 0 ? bounds.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int maxH = bounds.getHeight() > 0 ? bounds.getHeight() : maxW;
        int width = maxW;
        int height = width * output.height / output.width;
        if (height > maxH) {
            height = maxH;
            width = height * output.width / output.height;
        }
        return new MSize(width, height);
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        watchSurface(holder, () -> rebuildPreview(position), this::closePlayer);
    }

    /** Runs open once the surface is ready and on each change of it, close when it goes. */
    public static void watchSurface(SurfaceHolder holder, final Runnable open, final Runnable close) {
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                open.run();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                close.run();
            }
        });
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            open.run();
        }
    }

    /** Opens a fresh stream of the session's storyboard on the surface, at pos. */
    private void rebuildPreview(int pos) {
        if (released || session == null || surfaceHolder == null) {
            return;
        }
        closePlayer();
        stream = openStream(session.GetStoryboard());
        if (stream == null) {
            return;
        }
        player = new MediaPlayer2();
        player.openStream(stream, playerHandler, pos, displayContext(surfaceHolder));
        position = pos;
        view.updateTimeDisplay(stream.getDuration(), pos);
    }

    /** A preview stream of the storyboard at its output size; null when it does not open. */
    public static QSessionStream openStream(QStoryboard storyboard) {
        QSessionStreamOpenParam param = new QSessionStreamOpenParam();
        VeMSize output = ThumbnailHelper.getOutputSize(storyboard);
        if (output != null) {
            param.mFrameSize.mWidth = output.width;
            param.mFrameSize.mHeight = output.height;
            param.mRenderTargetSize.mWidth = output.width;
            param.mRenderTargetSize.mHeight = output.height;
        }
        QSessionStream stream = new QSessionStream();
        return stream.open(1, storyboard, param) == 0 ? stream : null;
    }

    /** The whole surface as the player's display. */
    public static QDisplayContext displayContext(SurfaceHolder surfaceHolder) {
        QRect rect = new QRect();
        rect.right = surfaceHolder.getSurfaceFrame().width();
        rect.bottom = surfaceHolder.getSurfaceFrame().height();
        QDisplayContext context = new QDisplayContext(rect, rect, 0, 0, 0, 65537, 1);
        context.setSurfaceHolder(surfaceHolder);
        return context;
    }

    private void onPlayerMessage(int what, int pos) {
        if (released || player == null) {
            return;
        }
        int total = stream == null ? 0 : stream.getDuration();
        switch (what) {
            case MediaPlayer2.MSG_READY:
                view.updateTimeDisplay(total, pos);
                view.setPlayState(STATE_READY, 0);
                if (autoPlay) {
                    autoPlay = false;
                    play();
                }
                break;
            case MediaPlayer2.MSG_PAUSED:
                position = pos;
                view.setPlayState(STATE_PAUSED, 0);
                break;
            case MediaPlayer2.MSG_PROGRESS:
                position = pos;
                if (!userSeeking) {
                    view.updateProgress(pos);
                }
                if (total > 0 && pos >= total) {
                    pause();
                }
                break;
            case MediaPlayer2.MSG_SEEK_DONE:
                position = pos;
                view.updateProgress(pos);
                break;
            default:
                break;
        }
    }


    public void play() {
        if (player != null) {
            int total = stream == null ? 0 : stream.getDuration();
            if (total > 0 && player.getCurrentPosition() >= total) {
                player.seekTo(0);
            }
            player.play();
            view.setPlayState(STATE_PLAYING, 0);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            position = player.getCurrentPosition();
        }
        view.setPlayState(STATE_PAUSED, 0);
    }

    public void seekTo(int pos) {
        position = pos;
        if (player != null) {
            player.seekTo(pos);
        }
        view.updateProgress(pos);
    }

    public SeekBar.OnSeekBarChangeListener getSeekBarListener() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
                pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                seekTo(seekBar.getProgress());
            }
        };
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

    public void onActivityResume() {
        if (resumePlay && player != null) {
            play();
        }
        resumePlay = false;
    }

    public void onActivityPause() {
        resumePlay = !replacing && player != null && player.isPlaying();
        pause();
    }

    // ---- saving ----

    /** Checks the paid templates of the slides, then exports the slideshow (handlePayResult). */
    public void save() {
        pause();
        List<String> paths = new ArrayList<>();
        for (SlideNodeModel node : slideNodes) {
            if (node.getDataModel() != null && node.getDataModel().mRawFilePath != null) {
                paths.add(node.getDataModel().mRawFilePath);
            }
        }
        String eyefulPath = SlideshowSaveManager.getInstance().getOutputDir() + "eyeful_info.txt";
        PurchaseCheck.INSTANCE.checkExportPayment((FragmentActivity) activity, eyefulPath, paths,
                new SaveStateListener(this));
    }

    static void handlePayResult(SlideEditorController controller, boolean isPaySucceed) {
        if (isPaySucceed && !controller.released) {
            controller.export();
        }
    }

    private void export() {
        saveProject();
        closePlayer();
        ExportActIntentModel intentModel = new ExportActIntentModel();
        intentModel.ttid = getTemplateId();
        intentModel.isTemplateSource = true;
        intentModel.isSlideshowVideo = true;
        intentModel.pageFrom = String.valueOf(pageFrom);
        ExportLauncher.handleExportClick((FragmentActivity) activity, intentModel, SlideProjectMgr.getInstance(),
                true, true, false);
    }

    /** Keeps the project in the studio and closes the editor. */
    public void saveDraft() {
        pause();
        saveProject();
        view.exitEditor();
    }

    private void saveProject() {
        SlideProjectMgr mgr = SlideProjectMgr.getInstance();
        if (mgr.getCurrentProject() == null) {
            return;
        }
        String dir = SlideshowSaveManager.getInstance().getOutputDir();
        if (!TextUtils.isEmpty(dir)) {
            new File(dir).mkdirs();
        }
        mgr.getCurrentProject().strPrjTitle = getTitleInfo();
        mgr.getCurrentProject().iPrjClipCount = slideNodes.size();
        if (session != null && session.GetStoryboard() != null) {
            mgr.getCurrentProject().iPrjDuration = session.GetStoryboard().getDuration();
        }
        mgr.setModified(true);
        mgr.saveCurrentProject();
    }

    /** Back leaves the editor: a new, unsaved slideshow is discarded, a draft keeps its state. */
    public void handleBack() {
        pause();
        if (newProject) {
            release();
            SlideshowSaveManager.getInstance().exportProject(activity.getApplicationContext());
        } else {
            saveProject();
        }
        view.exitEditor();
    }

    public void release() {
        closePlayer();
        released = true;
        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
        }
    }

    public void destroy() {
        release();
        slideNodes.clear();
    }
}
