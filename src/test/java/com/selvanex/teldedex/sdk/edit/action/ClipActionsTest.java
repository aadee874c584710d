package com.selvanex.teldedex.sdk.edit.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.ClipBgData;
import com.selvanex.teldedex.sdk.ProjectFixture;
import com.selvanex.teldedex.sdk.clipops.ClipFlagOperation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldedex.engine.clip.QMediaSource;
import teldedex.engine.clip.QSceneClip;

/**
 * The clip actions of the speed, volume and ratio boards change the storyboard as their names say
 * (insert, trim, split, move and delete: EngineProjectTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ClipActionsTest {

    /** The speed board hands a time scale: 0.5 plays twice as fast; "apply to all" sets every clip. */
    @Test
    public void speedToAllClipsAndVolume() throws Exception {
        ProjectFixture f = new ProjectFixture(4000, 2000);
        f.run(() -> f.project.execute(new ClipSpeedOperation(f.project.getClipApi().getClipList(), 0, 2.0f, true, false, true)));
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

    /** The ratio board's background: a colour is set on the clip's background effect; undo brings the old one back. */
    @Test
    public void backgroundColourAndUndo() throws Exception {
        ProjectFixture f = new ProjectFixture(2000);
        ClipModelV2 clip = f.project.getClipApi().getClip(0);
        int[] before = ClipEditor.getClipModel(f.storyboard(), 0).getBgColors();
        ClipBgData red = new ClipBgData(true, new int[]{0xFF0000}, 0, 0, false, null);
        f.run(() -> f.project.execute(new ClipBgOperate(0, false, red, clip.convertClipBgData(), clip.getClipBgParamData(), "")));
        assertArrayEquals(new int[]{0xFFFF0000}, ClipEditor.getClipModel(f.storyboard(), 0).getBgColors());
        f.run(() -> f.project.getEngineController().undo(""));
        assertArrayEquals(before, ClipEditor.getClipModel(f.storyboard(), 0).getBgColors());
    }

    /** The mirror button issues the flag action on every tap: each one flips the clip's mirror bit. */
    @Test
    public void mirrorFlipsOnEachTap() throws Exception {
        ProjectFixture f = new ProjectFixture(2000);
        f.run(() -> f.project.execute(new ClipFlagAction(0, true)));
        assertEquals(1, ClipEditor.getClipModel(f.storyboard(), 0).getMirrorValue());
        f.run(() -> f.project.execute(new ClipFlagAction(0, true)));
        assertEquals(0, ClipEditor.getClipModel(f.storyboard(), 0).getMirrorValue());
    }

    /** The overlay trim board's flag operation flips bit 1 of a scene element, or bit 2 when asked. */
    @Test
    public void sceneElementFlagFlipsItsBit() throws Exception {
        ProjectFixture f = new ProjectFixture(2000);
        QSceneClip scene = new QSceneClip();
        scene.setElementSource(0, new QMediaSource());
        f.storyboard().insertClip(scene, 0);
        f.run(() -> f.project.execute(new ClipFlagOperation(0, 0, true)));
        f.run(() -> f.project.execute(new ClipFlagOperation(0, 0, false)));
        assertEquals(3, scene.getElementClip(0).getProperty(SceneClipUtil.PROP_ELEMENT_FLAGS));
    }
}
