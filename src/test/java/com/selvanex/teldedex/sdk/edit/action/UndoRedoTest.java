package com.selvanex.teldedex.sdk.edit.action;

import static org.junit.Assert.assertEquals;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.EngineController;
import com.selvanex.mobile.engine.work.PlaybackListener;
import com.selvanex.teldedex.sdk.ProjectFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Undo and redo through the project's controller (storyboard swaps: EngineProjectTest). */
@RunWith(RobolectricTestRunner.class)
public class UndoRedoTest {

    /** A volume edit keeps the storyboard and undoes itself in place, with the volume it replaced. */
    @Test
    public void volumeUndoesInPlace() throws Exception {
        ProjectFixture f = new ProjectFixture(2000);
        EngineController history = f.project.getEngineController();
        ClipModelV2 clip = f.project.getClipApi().getClip(0);
        f.run(() -> f.project.execute(new ClipAudioOperation(0, clip, 30, clip.getAudioVolume(), false, false)));
        f.run(() -> history.undo(""));
        assertEquals(100, ClipEditor.getClipModel(f.storyboard(), 0).getAudioVolume());
        f.run(() -> history.redo(""));
        assertEquals(30, ClipEditor.getClipModel(f.storyboard(), 0).getAudioVolume());
    }

    /** The editor's undo/redo buttons follow the counts; a new edit drops what could be redone. */
    @Test
    public void aNewEditDropsTheRedoSteps() throws Exception {
        ProjectFixture f = new ProjectFixture(1000, 2000);
        int[] counts = new int[2];
        EngineController history = f.project.getEngineController();
        history.setStateCallback(new PlaybackListener() {
            @Override
            public void onRangeChanged(int undoCount, int redoCount) {
                counts[0] = undoCount;
                counts[1] = redoCount;
            }

            @Override
            public void onUrlReady(String tag) {
            }
        });
        f.run(() -> f.project.execute(new ClipMoveAction(f.project.getClipApi().getClipList(), 0, 1, false)));
        f.run(() -> f.project.execute(new ClipMoveAction(f.project.getClipApi().getClipList(), 0, 1, false)));
        f.run(() -> history.undo(""));
        assertEquals("1,1", counts[0] + "," + counts[1]);
        assertEquals("2000,1000", f.lengths());
        f.run(() -> f.project.execute(new ClipSpeedOperation(f.project.getClipApi().getClipList(), 0, 0.5f, false, false, true)));
        assertEquals("2,0", counts[0] + "," + counts[1]);
        assertEquals("1000,1000", f.lengths());
    }
}
