package com.selvanex.teldedex.editorx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bradalio.gallery.model.MediaModel;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.editor.advance.AdvanceEditorGifTest;
import com.selvanex.teldedex.editor.export.beaut.BeautExportActivity;
import com.selvanex.teldedex.editor.studio.StudioActivity;
import com.selvanex.teldedex.editorx.board.clip.cover.CropImageView;
import com.selvanex.teldedex.editorx.board.clip.main.FuncItem;
import com.selvanex.teldedex.editorx.board.clip.main.FuncListAdapter;
import com.selvanex.teldedex.editorx.cache.ControllerCache;
import com.selvanex.teldedex.editorx.cache.ModuleType;
import com.selvanex.teldedex.editorx.controller.EngineController;
import com.selvanex.teldedex.editorx.widget.GuideView;
import com.selvanex.teldedex.editorx.widget.seekbar.MarkSeekBar;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.view.KitTimeLine;
import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;
import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;
import com.selvanex.teldedex.timeline.fixed.trim.MultiTrimTimeline;
import com.selvanex.teldedex.timeline.fixed.trim.TimelineData;
import com.selvanex.teldedex.utils.ClickGuard;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import unnamed.AppManager;
import unnamed.PreferenceStore;

/** Media chosen in the gallery open the editor, whose preview, timeline and clip tools work by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorActivityTest {

    /** A 6 s video as the device's media reader reports it. */
    private static MediaModel video() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        return model(file.getAbsolutePath(), 0, 6000);
    }

    private static MediaModel model(String path, int type, int duration) {
        MediaModel model = new MediaModel();
        model.setFilePath(path);
        model.setSourceType(type);
        model.setDuration(duration);
        return model;
    }

    /** Home → Create video → a photo (3 s) and a video (6 s) picked → the editor, on its clip tab. */
    private static EditorActivity open() throws Exception {
        // The tap guard outlives a test while the clock starts again: a tap without an id clears a repeat an earlier test left.
        ClickGuard.isFastClick(0, View.NO_ID);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        PreferenceStore.INSTANCE.putBoolean("lorvovio_first_open_language", false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btnCreateVideo).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TmpGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        Robolectric.buildActivity(TmpGalleryActivity.class, gallery).setup();
        ArrayList<MediaModel> models = new ArrayList<>();
        models.add(model(AdvanceEditorGifTest.image("p.png"), 1, 3000));
        models.add(video());
        AppManager.getInstance().getCallback().onMediaSelected(models);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, next).setup().get();
        for (int i = 0; i < 250 && clips(editor).size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        idle();
        tap(editor, editor.findViewById(R.id.tv_clip_tab));
        return editor;
    }

    private static void idle() throws Exception {
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static EngineProject project(EditorActivity editor) {
        return EditorActivity.getEngineOf(editor).getProject();
    }

    private static List<ClipModelV2> clips(EditorActivity editor) {
        return project(editor).getClipApi().getClipList();
    }

    private static int playhead(EditorActivity editor) {
        return project(editor).getPlayerApi().getPlayerControl().getCurrentTime();
    }

    /** A finger put down at x, y on the window, moved by dx (after holding for hold ms), and lifted. */
    private static void drag(View root, float x, float y, float dx, int hold) throws Exception {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // a tap runs whole: a player report run between its down and up could rebuild the list under it
        if (hold > 0) {
            ShadowLooper.idleMainLooper(hold, TimeUnit.MILLISECONDS);
        }
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + hold + i * 30, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + hold + 400, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    private static void tap(EditorActivity editor, View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        drag(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0, 0);
    }

    private static View find(View view, Predicate<View> wanted) {
        if (view.isShown() && wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The Save's export flow: hardware encoding turned on in its prompt, then 480p chosen. */
    public static void exportFlow() throws Exception {
        for (int id : new int[] {0, R.id.btnMain, R.id.item480, 0}) {
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            if (id != 0) {
                ShadowDialog.getLatestDialog().findViewById(id).performClick();
            }
        }
    }

    private static View find(EditorActivity editor, int id) {
        return find(editor.getWindow().getDecorView(), v -> v.getId() == id);
    }

    /** Taps the clip board's tool of the type. */
    private static void tool(EditorActivity editor, int type) throws Exception {
        RecyclerView list = (RecyclerView) find(editor.getWindow().getDecorView(), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof FuncListAdapter);
        // the list is rebuilt, and a tool enabled, for the clip under the playhead once the seek has reached it
        int position = -1;
        for (int i = 0; i < 10 && position < 0; i++) {
            idle();
            List<FuncItem> items = ((FuncListAdapter) list.getAdapter()).getData();
            for (int p = 0; p < items.size() && position < 0; p++) {
                if (items.get(p).getType() == type && !items.get(p).isDisabled()) {
                    position = p;
                }
            }
        }
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        tap(editor, list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The number the clip board's Volume tool shows. */
    private static String volumeNumber(EditorActivity editor) {
        RecyclerView list = (RecyclerView) find(editor.getWindow().getDecorView(), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof FuncListAdapter);
        for (FuncItem item : ((FuncListAdapter) list.getAdapter()).getData()) {
            if (item.getType() == 1021) {
                return item.getTopText();
            }
        }
        return null;
    }

    /** Slides the seek bar of the id, in the top window, from its start to the fraction of its width. */
    private static void slide(View window, int id, float fraction) throws Exception {
        View bar = find(window, v -> v.getId() == id);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float start = at[0] + bar.getPaddingLeft() + 2;
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        drag(window, start, at[1] + bar.getHeight() / 2f, width * fraction, 0);
    }

    @Test
    public void theEditorShowsPreviewTimelineAndBoardAndTheTimelineMovesThePlayhead() throws Exception {
        EditorActivity editor = open();
        assertEquals(2, clips(editor).size());
        // The title bar, the preview and the clip board each have their place.
        assertTrue(find(editor, R.id.editor_publish).getHeight() > 0);
        View preview = find(editor, R.id.epv);
        View board = find(editor, R.id.board_container);
        assertTrue(preview.getHeight() > 0);
        int[] previewAt = new int[2];
        int[] boardAt = new int[2];
        preview.getLocationInWindow(previewAt);
        board.getLocationInWindow(boardAt);
        assertTrue(previewAt[1] + preview.getHeight() <= boardAt[1]);
        SuperTimelineView timeline = (SuperTimelineView) find(editor.getWindow().getDecorView(), v -> v instanceof SuperTimelineView);
        assertEquals(2, timeline.getClipApi().getClipList().size());
        int[] at = new int[2];
        timeline.getLocationInWindow(at);
        drag(editor.getWindow().getDecorView(), at[0] + timeline.getWidth() / 2f, at[1] + timeline.getHeight() / 4f, -timeline.getWidth() / 2f, 0);
        assertTrue(playhead(editor) > 3000);
        // The play button beside the progress bar plays on from the playhead.
        int before = playhead(editor);
        tap(editor, find(editor, R.id.iv_play));
        assertTrue(playhead(editor) > before);
        // The clip tools follow the playhead onto the video: trimming a video is offered.
        tool(editor, 1003);
        assertTrue(find(editor, R.id.trimTimeline) != null);
    }

    @Test
    public void splitAtThePlayheadGivesOneMoreClipAndTheTitleBarUndoesAndRedoesIt() throws Exception {
        EditorActivity editor = open();
        project(editor).getPlayerApi().getPlayerControl().seek(1500, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        tool(editor, 1004);
        assertEquals(3, clips(editor).size());
        assertEquals(1500, clips(editor).get(0).getClipTrimLength());
        // The first split shows its guide, which the user closes.
        tap(editor, find(editor, R.id.tv_got));
        tap(editor, find(editor, R.id.editor_undo_btn));
        assertEquals(2, clips(editor).size());
        assertEquals(1500, playhead(editor));
        tap(editor, find(editor, R.id.editor_redo_btn));
        assertEquals(3, clips(editor).size());
    }

    @Test
    public void aSplitAfterTheEditorWasPausedAndResumedStillShowsItsGuide() throws Exception {
        EditorActivity editor = open();
        // the app goes to the background and comes back
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
        project(editor).getPlayerApi().getPlayerControl().seek(1500, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        tool(editor, 1004);
        assertEquals(3, clips(editor).size());
        assertTrue(find(editor, R.id.tv_got) != null);
    }

    @Test
    public void theClipToolsEditTheClipUnderThePlayhead() throws Exception {
        EditorActivity editor = open();
        project(editor).getPlayerApi().getPlayerControl().seek(5000, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        tool(editor, 1013);
        assertEquals(90, clips(editor).get(1).getRotateAngle());
        tool(editor, 1007);
        assertTrue(clips(editor).get(1).isMute());
        // the Volume tool's number follows at once
        assertEquals("0", volumeNumber(editor));
        tool(editor, 1021);
        Dialog volume = ShadowDialog.getLatestDialog();
        slide(volume.getWindow().getDecorView(), R.id.psb_seek_bar, 0.25f);
        assertTrue(clips(editor).get(1).getAudioVolume() < 60);
        assertEquals(String.valueOf(clips(editor).get(1).getAudioVolume()), volumeNumber(editor));
        volume.dismiss();
        tool(editor, 1023);
        tap(editor, find(editor, R.id.sound_man));
        tap(editor, find(editor, R.id.btnDone));
        assertTrue(clips(editor).get(1).getSoundTone() < 0);
        tool(editor, 1010);
        for (int i = 0; i < 10 && !clips(editor).get(1).isReversed(); i++) {
            idle();
        }
        assertTrue(clips(editor).get(1).isReversed());
        tool(editor, 1009);
        assertEquals(3, clips(editor).size());
        // The volume dialog, kept from the first use, sets the copy now under the playhead.
        project(editor).getPlayerApi().getPlayerControl().seek(10000, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        tool(editor, 1021);
        volume = ShadowDialog.getLatestDialog();
        slide(volume.getWindow().getDecorView(), R.id.psb_seek_bar, 0.75f);
        assertTrue(clips(editor).get(2).getAudioVolume() > 60 && clips(editor).get(1).getAudioVolume() < 60);
        volume.dismiss();
        tool(editor, 1008);
        assertEquals(2, clips(editor).size());
    }

    @Test
    public void draggingATrimHandleTrimsTheVideoAndTheBoardClosesWhenDone() throws Exception {
        EditorActivity editor = open();
        project(editor).getPlayerApi().getPlayerControl().seek(5000, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        tool(editor, 1003);
        View trim = find(editor, R.id.trimTimeline);
        int[] at = new int[2];
        trim.getLocationInWindow(at);
        drag(editor.getWindow().getDecorView(), at[0] + trim.getWidth() * 0.07f, at[1] + trim.getHeight() / 2f, trim.getWidth() / 4f, 0);
        assertTrue(clips(editor).get(1).getClipTrimLength() < 6000);
        tap(editor, find(editor, R.id.btnDone));
        assertEquals(null, find(editor, R.id.trimTimeline));
    }

    @Test
    public void thePhotosDurationAndBackgroundChangeByTheirBoards() throws Exception {
        EditorActivity editor = open();
        project(editor).getPlayerApi().getPlayerControl().seek(1000, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        tool(editor, 1014);
        slide(editor.getWindow().getDecorView(), R.id.normal_seek_bar, 0.5f);
        tap(editor, find(editor, R.id.btnDone));
        assertTrue(clips(editor).get(0).getClipTrimLength() > 3000);
        // Canvas → Background: a colour is set behind every clip.
        tool(editor, 1006);
        tap(editor, find(editor.getWindow().getDecorView(), v -> v instanceof TextView && "Background".contentEquals(((TextView) v).getText())));
        tap(editor, ((RecyclerView) find(editor, R.id.magic_recyclerView)).getChildAt(3));
        tap(editor, find(editor, R.id.btnDone));
        assertEquals(Color.WHITE, clips(editor).get(1).getBgColors()[0]);
    }

    @Test
    public void thePhotosToolsGetNoVideoToolBackAfterTheVideo() throws Exception {
        EditorActivity editor = open();
        project(editor).getPlayerApi().getPlayerControl().seek(5000, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        project(editor).getPlayerApi().getPlayerControl().seek(1000, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        RecyclerView list = (RecyclerView) find(editor.getWindow().getDecorView(), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof FuncListAdapter);
        for (FuncItem item : ((FuncListAdapter) list.getAdapter()).getData()) {
            assertTrue(item.getType() != 1003 && item.getType() != 1010);
        }
    }

    @Test
    public void thePhotosDurationBoardKeepsASplitHalfsLengthWhenDoneIsTapped() throws Exception {
        EditorActivity editor = open();
        project(editor).getPlayerApi().getPlayerControl().seek(1500, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        tool(editor, 1004);
        tap(editor, find(editor, R.id.tv_got));
        project(editor).getPlayerApi().getPlayerControl().seek(500, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        tool(editor, 1014);
        tap(editor, find(editor, R.id.btnDone));
        assertEquals(1500, clips(editor).get(0).getClipTrimLength());
    }

    @Test
    public void theToolBoardsChangeTheClipAndCloseWhenDone() throws Exception {
        EditorActivity editor = open();
        // Speed: the clip plays in less time.
        project(editor).getPlayerApi().getPlayerControl().seek(5000, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        tool(editor, 1005);
        slide(editor.getWindow().getDecorView(), R.id.normal_seek_bar, 0.8f);
        tap(editor, find(editor, R.id.btnDone));
        assertTrue(clips(editor).get(1).getClipTrimLength() < 6000);
        // Transition: one is set between the photo and the video.
        project(editor).getPlayerApi().getPlayerControl().seek(1000, PlayerCallback.SeekSource.TIME_LINE);
        idle();
        tool(editor, 1011);
        // the no-transition entry stands once, as the board's own first cell
        assertEquals("Fade", ((TextView) find(((RecyclerView) find(editor, R.id.magic_recyclerView)).getChildAt(1), v -> v instanceof TextView)).getText().toString());
        tap(editor, find(editor.getWindow().getDecorView(), v -> v instanceof TextView && "Fade".contentEquals(((TextView) v).getText())));
        tap(editor, find(editor, R.id.btnDone));
        assertTrue(clips(editor).get(0).getCrossInfo().crossPath.endsWith("0300000000000001.xyt"));
        // Order: the held photo is dropped after the video.
        tool(editor, 1018);
        View first = ((RecyclerView) find(editor, R.id.rv_order_scene)).getChildAt(0);
        int[] at = new int[2];
        first.getLocationInWindow(at);
        drag(editor.getWindow().getDecorView(), at[0] + first.getWidth() / 2f, at[1] + first.getHeight() / 2f, first.getWidth() * 1.5f, 700);
        tap(editor, find(editor, R.id.btnDone));
        assertTrue(clips(editor).get(0).isVideo());
        // Canvas: a 1:1 ratio makes the video square.
        tool(editor, 1006);
        tap(editor, ((RecyclerView) find(editor, R.id.ratioListView)).getChildAt(1));
        tap(editor, find(editor, R.id.btnDone));
        assertEquals(project(editor).getEngine().getExportSize().width, project(editor).getEngine().getExportSize().height);
        assertEquals(null, find(editor, R.id.btnDone));
    }

    @Test
    public void theTitleBarSavesForExportAndKeepsTheDraft() throws Exception {
        EditorActivity editor = open();
        tap(editor, find(editor, R.id.editor_publish));
        exportFlow();
        Intent export = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BeautExportActivity.class.getName(), export.getComponent().getClassName());
        tap(editor, find(editor, R.id.editor_draft));
        Intent studio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudioActivity.class.getName(), studio.getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theReloadTimelineCommandShowsEachClipOnce() throws Exception {
        EditorActivity editor = open();
        editor.setContainerHeight(7);
        idle();
        SuperTimelineView timeline = (SuperTimelineView) find(editor.getWindow().getDecorView(), v -> v instanceof SuperTimelineView);
        assertEquals(2, timeline.getClipApi().getClipList().size());
    }

    @Test
    public void anEditorClosedToItsDraftLeavesNoControllerInTheCache() throws Exception {
        EditorActivity editor = open();
        tap(editor, find(editor, R.id.editor_draft));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        assertEquals(null, ControllerCache.getController(ModuleType.ENGINE, EngineController.class));
    }

    @Test
    public void theTimelinesSeekButtonJumpsToTheNextClipAndItsAddButtonAddsAClipFromTheGallery() throws Exception {
        EditorActivity editor = open();
        tap(editor, find(editor, R.id.timeline_seek_right));
        assertEquals(3000, playhead(editor), 1);
        tap(editor, find(editor, R.id.timeline_add_clip));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        TmpGalleryActivity gallery = Robolectric.buildActivity(TmpGalleryActivity.class, pick).setup().get();
        ArrayList<MediaModel> models = new ArrayList<>();
        models.add(video());
        AppManager.getInstance().getCallback().onMediaSelected(models);
        ShadowLooper.idleMainLooper();
        shadowOf(editor).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idle();
        assertEquals(3, clips(editor).size());
    }

    @Test
    public void theOrderToolOfTheClipBoardReturnsLastWhenALoneClipGetsASecondClip() throws Exception {
        EditorActivity editor = open();
        tool(editor, 1008);
        assertEquals(1, clips(editor).size());
        tap(editor, find(editor, R.id.timeline_add_clip));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        TmpGalleryActivity gallery = Robolectric.buildActivity(TmpGalleryActivity.class, pick).setup().get();
        ArrayList<MediaModel> models = new ArrayList<>();
        models.add(video());
        AppManager.getInstance().getCallback().onMediaSelected(models);
        ShadowLooper.idleMainLooper();
        shadowOf(editor).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idle();
        assertEquals(2, clips(editor).size());
        RecyclerView list = (RecyclerView) find(editor.getWindow().getDecorView(), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof FuncListAdapter);
        // the Order tool is back in its own place, the last
        List<FuncItem> items = ((FuncListAdapter) list.getAdapter()).getData();
        assertEquals(1018, items.get(items.size() - 1).getType());
    }

    @Test
    public void theClipOrderBoardCommitsTheNextMoveAfterADragThatCameBack() throws Exception {
        EditorActivity editor = open();
        tool(editor, 1018);
        RecyclerView grid = (RecyclerView) find(editor, R.id.rv_order_scene);
        View root = editor.getWindow().getDecorView();
        int[] at = new int[2];
        grid.getChildAt(0).getLocationInWindow(at);
        float w = grid.getChildAt(0).getWidth();
        float x = at[0] + w / 2f;
        float y = at[1] + grid.getChildAt(0).getHeight() / 2f;
        // the held photo goes past the video and back to its place
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 20; i++) {
            float dx = i <= 10 ? w * 1.5f * i / 10 : w * 1.5f - w * 1.8f * (i - 10) / 10;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 700 + i * 100, MotionEvent.ACTION_MOVE, x + dx, y, 0));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 2800, MotionEvent.ACTION_UP, x - w * 0.3f, y, 0));
        idle();
        assertTrue(clips(editor).get(1).isVideo());
        // then the video is dropped before the photo
        grid.getChildAt(1).getLocationInWindow(at);
        drag(root, at[0] + w / 2f, y, -w * 1.5f, 700);
        tap(editor, find(editor, R.id.btnDone));
        assertTrue(clips(editor).get(0).isVideo());
    }

    private static int guides(View v) {
        int n = v instanceof GuideView ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += guides(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    @Test
    public void aTouchOnTheGuideGoesOnToTheTimelineAndTheGuideLeaves() throws Exception {
        EditorActivity editor = open();
        View decor = editor.getWindow().getDecorView();
        assertEquals(1, guides(decor));
        View timeline = find(decor, v -> v instanceof SuperTimelineView);
        int[] at = new int[2];
        timeline.getLocationInWindow(at);
        drag(decor, at[0] + timeline.getWidth() / 2f, at[1] + timeline.getHeight() / 4f, -timeline.getWidth() / 2f, 0);
        assertTrue(playhead(editor) > 3000);
        assertEquals(0, guides(decor));
    }

    /** The template PIP board's timeline: a picture slot spans the storyboard, longer than its own source. */
    @Test
    public void theKitTimelineTakesAPictureClipLongerThanItsSource() {
        KitTimeLine timeLine = new KitTimeLine(Robolectric.buildActivity(Activity.class).setup().get(), null);
        ClipBean pic = new ClipBean();
        pic.mediaType = ClipBean.ClipType2.Pic;
        pic.filePath = "p.png";
        pic.srcLength = 3000;
        pic.trimLength = 9000;
        int views = timeLine.getChildCount();
        timeLine.setClips(Collections.singletonList(pic));
        assertEquals(views + 1, timeLine.getChildCount());
    }

    /** The clip trim timeline taken off the screen and put back takes a clip again and draws it. */
    @Test
    public void theTrimTimelinePutBackOnTheScreenTakesAClipAndDraws() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiTrimTimeline timeline = new MultiTrimTimeline(activity);
        activity.setContentView(timeline);
        activity.setContentView(new View(activity));
        activity.setContentView(timeline);
        TimelineData clip = new TimelineData();
        clip.filePath = "v.mp4";
        clip.totalLength = 6000;
        EditRangeBean range = new EditRangeBean();
        range.length = 3000;
        timeline.setData(clip, range, Typeface.DEFAULT);
        timeline.layout(0, 0, 720, 300);
        timeline.draw(new Canvas(Bitmap.createBitmap(720, 300, Bitmap.Config.ARGB_8888)));
    }

    /** The cover's crop view made in code draws its 16:9 frame over the picture and crops it. */
    @Test
    public void theCoverCropViewMadeInCodeDrawsItsFrameAndCropsTheSixteenByNinePart() {
        CropImageView view = new CropImageView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setImageBitmap(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 600);
        view.draw(new Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)));
        Bitmap cover = view.getBitmap();
        assertEquals(16f / 9f, cover.getWidth() / (float) cover.getHeight(), 0.05f);
    }

    /** The cover's crop view, taken off the screen while the picture springs back and put back, takes the next touch. */
    @Test
    public void theCoverCropViewTakesATouchAfterLeavingTheScreenWhileThePictureSprangBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageView view = new CropImageView(activity);
        view.setImageBitmap(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
        activity.setContentView(view);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        activity.setContentView(new View(activity));
        activity.setContentView(view);
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(20, 20, MotionEvent.ACTION_DOWN, 100, 100, 0)));
    }

    /** A speed bar whose layout sizes the label above its thumb in sp shows the label at that size. */
    @Test
    public void theMarkSeekBarsLabelTakesTheTextSizeItsLayoutGives() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarkSeekBar bar = new MarkSeekBar(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.msb_top_text_size, "18sp").build());
        assertEquals(36f, ((TextView) bar.findViewById(R.id.mark_top_text)).getTextSize(), 0.5f);
    }

    /** The system cancels a pinch on the timeline's track: the timeline stops scaling, so the playhead follows again. */
    @Test
    public void aPinchOnATrackThatTheSystemCancelsEndsTheTimelinesScaling() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperTimelineView timeline = new SuperTimelineView(activity);
        activity.setContentView(timeline);
        View track = timeline.getChildAt(0);
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[1].x = 300;
        track.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        track.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        assertTrue(timeline.isProgressLocked());
        track.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        assertFalse(timeline.isProgressLocked());
    }
}
