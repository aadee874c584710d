package com.selvanex.teldedex.editor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.teldedex.editor.advance.AdvanceEditorGifTest;
import com.selvanex.teldedex.editor.clipedit.transition.TransitionOpsView;
import com.selvanex.teldedex.editor.clipedit.trim.PicTrimOperationView;
import com.selvanex.teldedex.editor.fast.widget.ToolItemView;
import com.selvanex.teldedex.editor.widget.terminator.Terminator;
import com.selvanex.teldedex.sdk.clip.model.ClipModelCreator;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.utils.ClickGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import teldedex.engine.storyboard.QStoryboard;
import unnamed.ViewIds;

/** The legacy editor's clip panels, opened from its preview tools, change the project's clips. */
@RunWith(RobolectricTestRunner.class)
public class FastEditorPanelsTest {

    static FastEditorActivity openEditor(String name) throws Exception {
        // The tap guard outlives a test while the clock starts again: a tap without an id clears a repeat an earlier test left.
        ClickGuard.isFastClick(0, View.NO_ID);
        EffectProjectMgr mgr = EffectProjectMgr.getInstance();
        mgr.initNewProject(null, name, "fast");
        mgr.addClip(AdvanceEditorGifTest.image(name + "a.png"), 0, -1, 0, 0);
        mgr.addClip(AdvanceEditorGifTest.image(name + "b.png"), 1, -1, 0, 0);
        FastEditorActivity editor = Robolectric.buildActivity(FastEditorActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    private static <T extends View> T find(ViewGroup root, Class<T> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void trimToolSetsThePictureDuration() throws Exception {
        FastEditorActivity editor = openEditor("20240201");
        ViewGroup root = editor.findViewById(ViewIds.fastEditorRoot);
        ViewGroup tools = editor.findViewById(ViewIds.toolContainer);
        tools.getChildAt(3).performClick(); // the trim tool (1003)
        ShadowLooper.idleMainLooper();

        PicTrimOperationView panel = find(root, PicTrimOperationView.class);
        assertNotNull(panel);
        panel.findViewById(ViewIds.applyAllLayoutId).performClick(); // to every picture
        find(panel, SeekBar.class).setProgress(24); // 2.5 s
        ((ViewGroup) find(panel, Terminator.class)).getChildAt(2).performClick();

        QStoryboard storyboard = EffectProjectMgr.getInstance().getCurrentProjectItem().mStoryBoard;
        for (int i = 0; i < 2; i++) {
            assertEquals(2500, ClipModelCreator.createClipModel(storyboard.getClip(i), i).getmClipRange().get(1));
        }
        assertTrue(find(root, PicTrimOperationView.class) == null);
    }

    @Test
    public void transitionPanelAppliesToAllButTheLastClip() throws Exception {
        FastEditorActivity editor = openEditor("20240202");
        editor.onModeSelected(1011);
        TransitionOpsView panel = find((ViewGroup) editor.findViewById(ViewIds.fastEditorRoot), TransitionOpsView.class);
        assertNotNull(panel);

        panel.findViewById(ViewIds.applyAllLayoutId).performClick();
        ((ViewGroup) find(panel, Terminator.class)).getChildAt(2).performClick();

        QStoryboard storyboard = EffectProjectMgr.getInstance().getCurrentProjectItem().mStoryBoard;
        assertEquals("assets_android://teldedex/transition/0300000000000000.xyt", ClipEditor.getCrossInfo(storyboard, 0).crossPath);
        assertEquals(null, ClipEditor.getCrossInfo(storyboard, 1) == null ? null : ClipEditor.getCrossInfo(storyboard, 1).crossPath);
    }

    @Test
    public void backWithAChangeAsksBeforeDiscardingIt() throws Exception {
        FastEditorActivity editor = openEditor("20240204");
        editor.onModeSelected(1011);
        ViewGroup root = editor.findViewById(ViewIds.fastEditorRoot);
        TransitionOpsView panel = find(root, TransitionOpsView.class);
        panel.findViewById(ViewIds.applyAllLayoutId).performClick();
        editor.onBackPressed(); // a change: a dialog asks and the panel stays
        assertNotNull(find(root, TransitionOpsView.class));
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        QStoryboard storyboard = EffectProjectMgr.getInstance().getCurrentProjectItem().mStoryBoard;
        assertEquals(null, ClipEditor.getCrossInfo(storyboard, 0) == null ? null : ClipEditor.getCrossInfo(storyboard, 0).crossPath);
    }

    @Test
    public void musicToolOpensTheMusicPageWhoseSliderSetsTheClipsVolume() throws Exception {
        FastEditorActivity editor = openEditor("20240205");
        ((ViewGroup) editor.findViewById(ViewIds.toolContainer)).getChildAt(4).performClick(); // music (2005)
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

        SeekBar clipVolume = editor.findViewById(ViewIds.seekbarOldVolumeId);
        assertTrue(clipVolume.isShown());
        clipVolume.setProgress(30);
        QStoryboard storyboard = EffectProjectMgr.getInstance().getCurrentProjectItem().mStoryBoard;
        assertEquals(30, ClipEditor.getClipVolume(storyboard, 0));
        assertEquals(30, ClipEditor.getClipVolume(storyboard, 1));
    }

    @Test
    public void aTrackUsedInTheMusicLibraryBecomesTheMusicAndClosesIt() throws Exception {
        FastEditorActivity editor = openEditor("20240206");
        editor.onModeSelected(2005);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        editor.findViewById(ViewIds.txtviewAddMusic).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(editor.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainerId));

        com.selvanex.teldedex.router.explorer.MusicDataItem song = new com.selvanex.teldedex.router.explorer.MusicDataItem();
        song.filePath = AdvanceEditorGifTest.image("20240206.mp3"); // a file that exists
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.selvanex.teldedex.explorer.music.event.MusicSelectEvent(true, song));
        ShadowLooper.idleMainLooper();
        assertEquals(null, editor.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainerId));
        QStoryboard storyboard = EffectProjectMgr.getInstance().getCurrentProjectItem().mStoryBoard;
        assertEquals(song.filePath, com.selvanex.mobile.engine.clip.util.EffectUtils.getBgmPath(storyboard)); // the project's music
        // Back closes the page, then leaves, keeping the project with its music as a draft.
        String url = EffectProjectMgr.getInstance().getCurrentProjectDataItem().strPrjURL;
        editor.onBackPressed();
        editor.onBackPressed();
        for (int i = 0; i < 50 && com.selvanex.mobile.engine.project.ProjectManager.getInstance().getProjectByUrl(url) == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(com.selvanex.mobile.engine.project.ProjectManager.getInstance().getProjectByUrl(url));
    }
}
