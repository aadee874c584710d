package com.selvanex.teldedex.sdk.edit.action;

import static org.junit.Assert.assertEquals;

import com.selvanex.mobile.engine.model.ClipModelV2;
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
}
