package com.selvanex.teldedex.editor.export2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selvanex.mobile.engine.model.GifExpModel;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The export parameters: the type asked for unless a GIF is exported, and the stored project's stream size. */
@RunWith(RobolectricTestRunner.class)
public class ExportParamsFactoryTest {

    @Test
    public void gifWinsOverTheTypeAndTheStoredProjectGivesTheSize() {
        Context context = RuntimeEnvironment.getApplication();
        DBProject stored = new DBProject();
        stored.prj_url = "/p/a.prj";
        stored.thumbnail = stored.prj_url + ".jpg";
        stored.streamWidth = 720;
        stored.streamHeight = 1280;
        ProjectDatabase.getInstance().getProjectDao().insert(stored);

        VideoExportParamsModel video = ExportParamsFactory.createExportParams(context, false, "/p/a.prj", 2, null, false, 5000, "", false);
        assertEquals(2, video.expType);
        assertEquals(720, video.mStreamSizeVe.width);
        assertEquals(1280, video.mStreamSizeVe.height);
        assertFalse(video.bShowWaterMark);
        assertFalse(video.isGifExp());

        VideoExportParamsModel gif = ExportParamsFactory.createExportParams(context, false, "/p/a.prj", 2, new GifExpModel(), false, 5000, "", false);
        assertEquals(3, gif.expType);
        assertTrue(gif.isGifExp());
        assertFalse(gif.bNeedUpdatePathToPrj);
    }
}
