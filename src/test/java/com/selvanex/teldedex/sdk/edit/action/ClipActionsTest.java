package com.selvanex.teldedex.sdk.edit.action;

import static org.junit.Assert.assertEquals;

import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.teldedex.sdk.ProjectFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The clip actions the clip boards run change the storyboard as their names say. */
@RunWith(RobolectricTestRunner.class)
public class ClipActionsTest {

    @Test
    public void copyInsertsAfterTheClipAndDeleteRemovesIt() throws Exception {
        ProjectFixture f = new ProjectFixture(2000, 4000);
        ClipModelV2 second = f.project.getClipApi().getClip(1);
        f.run(() -> f.project.execute(new ClipInsertOperation(2, Collections.singletonList(second), false, true, false)));
        assertEquals("2000,4000,4000", f.lengths());
        assertEquals(3, f.project.getClipApi().getClipList().size());
        f.run(() -> f.project.execute(new ClipRestoreOperate(0, f.project.getClipApi().getClip(0))));
        assertEquals("4000,4000", f.lengths());
        assertEquals(2, f.project.getClipApi().getClipList().size());
    }

    /** Split as the clip board calls it: index, playhead, clip start, clip end on the timeline. */
    @Test
    public void splitCutsTheClipAtThePlayhead() throws Exception {
        ProjectFixture f = new ProjectFixture(1000, 3000);
        f.run(() -> f.project.execute(new SplitClipOp(1, 1800, 1000, 4000)));
        assertEquals("1000,800,2200", f.lengths());
        assertEquals(800, ClipEditor.getClipModel(f.storyboard(), 2).getSrcStart());
    }

    @Test
    public void trimKeepsThePiecesAndReorderMovesTheClip() throws Exception {
        ProjectFixture f = new ProjectFixture(1000, 3000, 500);
        ClipModelV2 piece = f.project.getClipApi().getClip(1).clone();
        piece.setClipTrimStart(500);
        piece.setClipTrimLength(1000);
        f.run(() -> f.project.execute(new TrimClipsAction(f.project.getClipApi().getClipList(), 1, true, Collections.singletonList(piece))));
        assertEquals("1000,1000,500", f.lengths());
        f.run(() -> f.project.execute(new ClipMoveAction(f.project.getClipApi().getClipList(), 0, 2, false)));
        assertEquals("1000,500,1000", f.lengths());
        assertEquals(500, f.project.getClipApi().getClip(0).getClipTrimStart());
    }

    /** The speed board hands a time scale: 0.5 plays twice as fast. */
    @Test
    public void speedScalesTheClipAndVolumeIsSet() throws Exception {
        ProjectFixture f = new ProjectFixture(4000, 2000);
        f.run(() -> f.project.execute(new ClipSpeedOperation(f.project.getClipApi().getClips(), 0, 0.5f, false, false, true)));
        assertEquals("2000,2000", f.lengths());
        f.run(() -> f.project.execute(new ClipSpeedOperation(f.project.getClipApi().getClips(), 0, 2.0f, true, false, true)));
        assertEquals("8000,4000", f.lengths());
        ClipModelV2 clip = f.project.getClipApi().getClip(1);
        f.run(() -> f.project.execute(new ClipAudioOperation(1, clip, 30, clip.getAudioVolume(), false, false)));
        assertEquals(30, ClipEditor.getClipModel(f.storyboard(), 1).getAudioVolume());
        assertEquals(30, f.project.getClipApi().getClip(1).getAudioVolume());
    }

    @Test
    public void ratioSetsTheStreamSize() throws Exception {
        ProjectFixture f = new ProjectFixture(2000);
        f.run(() -> f.project.execute(new ClipSizeOperation(0, new VeMSize(720, 720), false, 0)));
        VeMSize size = StoryboardUtil.getStoredStreamSize(f.storyboard());
        assertEquals(720, size.width);
        assertEquals(720, size.height);
    }
}
