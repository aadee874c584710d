package com.selvanex.mobile.engine.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.EngineConfig;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.StoryboardEffectUtils;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.context.EngineContext;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectAudioInfo;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.DisplayView;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.teldedex.sdk.edit.action.ClipInsertOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipMoveAction;
import com.selvanex.teldedex.sdk.edit.action.ClipRestoreOperate;
import com.selvanex.teldedex.sdk.edit.action.ClipSpeedOperation;
import com.selvanex.teldedex.sdk.edit.action.SplitClipOp;
import com.selvanex.teldedex.sdk.edit.action.TrimClipsAction;
import com.selvanex.teldedex.sdk.effect.AudioFadeCommand;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import teldedex.engine.base.QBubbleTextSource;
import teldedex.engine.cover.QCover;
import teldedex.engine.storyboard.QStoryboard;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Edits a project of two media files through the wrappers' API, as the editor does. */
@RunWith(RobolectricTestRunner.class)
public class EngineProjectTest {
    private String video;
    private String image;

    @Before
    public void setUp() throws Exception {
        // The engine start the editor module runs at application start.
        Application app = RuntimeEnvironment.getApplication();
        EngineHolder.init(app, new EngineConfig.Builder(EngineContext.create(app)).setEnableHardware(false).build());
        ProjectManager.getInstance().init(app, EngineHolder.getEngine(), null);
        XytFacade.init(app, ttid -> null);
        File dir = app.getFilesDir();
        File v = new File(dir, "a.mp4");
        new FileOutputStream(v).close();
        video = v.getAbsolutePath();
        // The platform reports the video's length and size (a tiny empty file stands for it).
        DataSource source = DataSource.toDataSource(video);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        File i = new File(dir, "b.png");
        try (FileOutputStream out = new FileOutputStream(i)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        image = i.getAbsolutePath();
    }

    private EngineProject create() {
        EngineProject[] out = new EngineProject[1];
        ProjectManager.getInstance().createProject(new ProjectLoadCallback() {
            @Override
            public void onProjectLoaded(EngineProject project) {
                out[0] = project;
            }

            @Override
            public void onProjectLoadFailed(ProjectError error) {
            }
        });
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNotNull(out[0]);
        return out[0];
    }

    /** Runs the task on the project's worker and waits until listeners heard it has finished. */
    private static void run(EngineProject project, BaseTask task) throws Exception {
        List<BaseTask> done = new ArrayList<>();
        ProjectEventListener listener = done::add;
        project.addEventListener(listener);
        project.execute(task);
        for (int i = 0; i < 200 && done.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        project.removeEventListener(listener);
        assertTrue("task finished", !done.isEmpty());
        assertTrue(task.getClass().getSimpleName() + " succeeded", task.success());
    }

    private static ClipModelV2 clip(String path, boolean isVideo, int length) {
        ClipModelV2 clip = new ClipModelV2();
        clip.setClipFilePath(path);
        clip.setVideo(isVideo);
        clip.setSrcStart(0);
        clip.setSrcLength(length);
        clip.setClipTrimStart(0);
        clip.setClipTrimLength(length);
        return clip;
    }

    private EngineProject projectWithTwoClips() throws Exception {
        EngineProject project = create();
        run(project, new ClipInsertOperation(0, new ArrayList<>(Arrays.asList(clip(video, true, 4000), clip(image, false, 3000))), false, true, false));
        return project;
    }

    private static List<String> paths(EngineProject project) {
        List<String> out = new ArrayList<>();
        for (ClipModelV2 c : project.getClipApi().getClipList()) {
            out.add(new File(c.getClipFilePath()).getName() + ":" + c.getClipTrimStart() + "+" + c.getClipTrimLength());
        }
        return out;
    }

    @Test
    public void createAndAddClips() throws Exception {
        EngineProject project = projectWithTwoClips();
        assertEquals(Arrays.asList("a.mp4:0+4000", "b.png:0+3000"), paths(project));
        assertEquals(7000, project.getDuration());
    }

    @Test
    public void trimAndSplit() throws Exception {
        EngineProject project = projectWithTwoClips();
        ClipModelV2 piece = project.getClipApi().getClip(0).clone();
        piece.setClipTrimStart(1000);
        piece.setClipTrimLength(2000);
        run(project, new TrimClipsAction(project.getClipApi().getClipList(), 0, true, new ArrayList<>(Arrays.asList(piece))));
        assertEquals(Arrays.asList("a.mp4:1000+2000", "b.png:0+3000"), paths(project));
        // Split at 500 ms of the clip on the timeline [0, 2000): the second part's source starts after the first's.
        run(project, new SplitClipOp(0, 500, 0, 2000));
        assertEquals(Arrays.asList("a.mp4:1000+500", "a.mp4:0+1500", "b.png:0+3000"), paths(project));
        assertEquals(1500, project.getClipApi().getClip(1).getSrcStart());
    }

    /** A split whose parts round to one ms more moves a sticker of the next clip along, in the engine as well. */
    @Test
    public void splitMovesALaterStickerInTheEngine() throws Exception {
        EngineProject project = projectWithTwoClips();
        run(project, new ClipSpeedOperation(project.getClipApi().getClipList(), 0, 1.5f, false, false, true));
        run(project, new EffectAddAction(0, sticker(image, 7000, 1000)));
        run(project, new SplitClipOp(0, 1001, 0, 6000));
        QStoryboard storyboard = project.getStoryboard();
        assertEquals(storyboard.getClipTimeRange(2).get(0) + 1000,
                StoryboardEffectUtils.getEffectList(storyboard, 8).get(0).getDestRange().getmPosition());
    }

    @Test
    public void reorderAndRemove() throws Exception {
        EngineProject project = projectWithTwoClips();
        run(project, new ClipMoveAction(project.getClipApi().getClipList(), 0, 1, true));
        assertEquals(Arrays.asList("b.png:0+3000", "a.mp4:0+4000"), paths(project));
        // A sticker on the second clip moves with it when the clip before it goes.
        run(project, new EffectAddAction(0, sticker(image, 3500, 1000)));
        run(project, new ClipRestoreOperate(0, project.getClipApi().getClip(0)));
        assertEquals(Arrays.asList("a.mp4:0+4000"), paths(project));
        assertEquals("b.png@500+1000 ", effects(project));
    }

    /** Deleting a clip reports the sticker that went with it, so the timeline drops its pop. */
    @Test
    public void removeReportsTheStickerOfTheClip() throws Exception {
        EngineProject project = projectWithTwoClips();
        run(project, new EffectAddAction(0, sticker(image, 500, 1000)));
        ClipRestoreOperate remove = new ClipRestoreOperate(0, project.getClipApi().getClip(0));
        run(project, remove);
        assertEquals("", effects(project));
        assertEquals(1, remove.getDeletedEffects().size());
    }

    @Test
    public void addAndMoveEffect() throws Exception {
        EngineProject project = projectWithTwoClips();
        run(project, new EffectAddAction(0, sticker(image, 0, 2000)));
        List<EffectDataModel> effects = project.getEffectApi().getEffectList(8);
        assertEquals(1, effects.size());
        EffectDataModel moved = effects.get(0).clone();
        moved.setDestRange(new VeRange(3000, 2000));
        run(project, new EffectRangeOperate(0, moved, effects.get(0)));
        EffectDataModel now = project.getEffectApi().getEffectList(8).get(0);
        assertEquals(3000, now.getDestRange().getmPosition());
        assertEquals(2000, now.getDestRange().getmTimeLength());
        // Dragged on the preview: the sticker's centre moves.
        EffectPosInfo from = now.getScaleRotateViewState().mEffectPosInfo;
        EffectPosInfo to = new EffectPosInfo(from);
        to.centerPosX = 20;
        to.centerPosY = 10;
        to.width = 16;
        to.height = 12;
        run(project, new EffectPosCommand(0, now, to, from));
        EffectPosInfo at = project.getEffectApi().getEffectList(8).get(0).getScaleRotateViewState().mEffectPosInfo;
        assertEquals(20f, at.centerPosX, 0.5f);
        assertEquals(10f, at.centerPosY, 0.5f);
    }

    private static EffectDataModel sticker(String path, int start, int length) {
        EffectDataModel sticker = new EffectDataModel();
        sticker.groupId = 8;
        sticker.setEffectPath(path);
        ScaleRotateViewState state = new ScaleRotateViewState();
        state.mStylePath = path;
        sticker.setScaleRotateViewState(state);
        sticker.setDestRange(new VeRange(start, length));
        return sticker;
    }

    private static String effects(EngineProject project) {
        StringBuilder out = new StringBuilder();
        for (EffectDataModel e : project.getEffectApi().getEffectList(8)) {
            out.append(new File(e.getEffectPath()).getName()).append('@').append(e.getDestRange().getmPosition())
                    .append('+').append(e.getDestRange().getmTimeLength()).append(' ');
        }
        return out.toString();
    }

    @Test
    public void saveAndLoad() throws Exception {
        EngineProject project = projectWithTwoClips();
        run(project, new SplitClipOp(0, 1000, 0, 4000));
        run(project, new EffectAddAction(0, sticker(image, 500, 2000)));
        run(project, new ClipSpeedOperation(project.getClipApi().getClipList(), 1, 0.5f, false, false, true));
        assertEquals(Arrays.asList("a.mp4:0+1000", "a.mp4:0+1500", "b.png:0+3000"), paths(project));
        // A song, as the audio tab adds it (an audio track, no view state), faded in.
        EffectDataModel song = new EffectDataModel();
        song.groupId = 1;
        song.setEffectPath(video);
        song.setDestRange(new VeRange(1000, 3000));
        song.setSrcRange(new VeRange(500, 3000));
        song.audioVolume = 60;
        song.mAudioInfo = new EffectAudioInfo();
        run(project, new EffectAddAction(0, song));
        run(project, new AudioFadeCommand(0, true, true, project.getEffectApi().getEffectList(1).get(0)));
        assertTrue(project.saveProject());
        EngineProject[] loaded = new EngineProject[1];
        ProjectManager.getInstance().loadProject(project.getProjectUrl(), new ProjectLoadCallback() {
            @Override
            public void onProjectLoaded(EngineProject p) {
                loaded[0] = p;
            }

            @Override
            public void onProjectLoadFailed(ProjectError error) {
            }
        });
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNotNull(loaded[0]);
        assertEquals(paths(project), paths(loaded[0]));
        assertEquals(1000, loaded[0].getClipApi().getClip(1).getSrcStart());
        assertEquals(project.getDuration(), loaded[0].getDuration());
        assertEquals(project.getExportSize().width, loaded[0].getExportSize().width);
        assertEquals("b.png@500+2000 ", effects(loaded[0]));
        EffectDataModel music = loaded[0].getEffectApi().getEffectList(1).get(0);
        assertEquals(video + "@1000+3000 from 500 at 60 fade in true", music.getEffectPath() + "@" + music.getDestRange().getmPosition() + "+"
                + music.getDestRange().getmTimeLength() + " from " + music.getSrcRange().getmPosition() + " at " + music.audioVolume + " fade in " + music.mAudioInfo.isFadeIn);
        // The project list holds its record, and the cover it records is written.
        assertEquals(3, ProjectManager.getInstance().getProjectByUrl(project.getProjectUrl()).clipCount);
        File cover = new File(ProjectManager.getInstance().getProjectByUrl(project.getProjectUrl()).thumbnail);
        for (int i = 0; i < 200 && cover.length() == 0; i++) {
            Thread.sleep(10); // the worker's save after the last edit may be writing it again
        }
        assertTrue(cover.length() > 0);
    }

    @Test
    public void timeMapsThroughClipsAndSpeed() throws Exception {
        EngineProject project = projectWithTwoClips();
        EngineProject.ClipApi clips = project.getClipApi();
        assertEquals(0, (int) clips.getClipPosition(3999).index);
        assertEquals(1, (int) clips.getClipPosition(4000).index);
        assertEquals(1, (int) clips.getClipPosition(7000).index);
        assertEquals(ClipModelV2.ClipType.UNKNOWN, clips.getClipPosition(7001).mClipType);
        assertEquals(4000, clips.getClipStartTime(clips.getClip(1).getUniqueId()));
        // Twice the speed: the first clip takes half its time on the timeline.
        run(project, new ClipSpeedOperation(clips.getClipList(), 0, 0.5f, false, false, true));
        assertEquals(5000, project.getDuration());
        assertEquals(2000, clips.getClipStartTime(clips.getClip(1).getUniqueId()));
        assertEquals(1, (int) clips.getClipPosition(3000).index);
    }

    /** A preview surface of 320x240 that is ready at once. */
    private static final class Display implements DisplayView {
        private final Surface surface = new Surface(new SurfaceTexture(false));

        public void setIPlayerListener(DisplayViewListener listener) { }
        public SurfaceHolder getSurfaceHolder() {
            return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                    (proxy, method, args) -> method.getName().equals("getSurface") ? surface : null);
        }
        public boolean isDisplayReady() { return true; }
        public int getPreviewWidth() { return 320; }
        public int getPreviewHeight() { return 240; }
        public int getSHeight() { return 240; }
        public Rect computeDisplayRect(int w, int h) { return new Rect(0, 0, 320, 240); }
        public Rect computeSurfaceRect(VeMSize size, int w, int h) { return new Rect(0, 0, 320, 240); }
    }

    @Test
    public void playerPlaysAndSeeks() throws Exception {
        EngineProject project = projectWithTwoClips();
        PlayerCallback player = project.getPlayerApi();
        player.onProjectChanged(new Display(), 0);
        for (int i = 0; i < 100 && !player.isReady(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PlayerCallback.PlayerController2 controller = player.getController();
        assertTrue(player.isReady());
        // The stream opens on the player's own thread after the display is ready; play waits for it
        // and for its ready report, which pauses a player already started.
        for (int i = 0; i < 100 && !controller.isPlaying(); i++) {
            controller.play();
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(controller.isPlaying());
        assertTrue(String.valueOf(controller.getCurrentTime()), controller.getCurrentTime() >= 900 && controller.getCurrentTime() <= 1100);
        controller.pause();
        controller.seek(5000, PlayerCallback.SeekSource.TIME_LINE);
        for (int i = 0; i < 100 && controller.getCurrentTime() != 5000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5000, controller.getCurrentTime());
        assertTrue(!controller.isPlaying());
    }

    @Test
    public void coverTitleEditKeepsTheTitlesAlignment() {
        QStoryboard storyboard = new QStoryboard();
        QCover cover = new QCover();
        QBubbleTextSource title = new QBubbleTextSource();
        title.textAlignment = 4;
        cover.setTitle(0, title);
        storyboard.setProperty(16392, cover);
        EngineSubtitleInfoModel model = new EngineSubtitleInfoModel();
        model.setGroupType(EngineSubtitleInfoModel.GroupType.Cover);
        model.state = new ScaleRotateViewState();
        model.state.setTextBubbleText("My trip");

        assertTrue(CoverSubtitleUtil.updateCoverTitle(storyboard, new VeMSize(640, 360), model));
        assertEquals("My trip", cover.getTitle(0).getText());
        assertEquals(4, cover.getTitle(0).textAlignment);
    }
}
