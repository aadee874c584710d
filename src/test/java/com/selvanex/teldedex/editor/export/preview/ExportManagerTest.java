package com.selvanex.teldedex.editor.export.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import teldedex.engine.storyboard.QStoryboard;

/** A project export runs on the engine's producer to the view's done callback with the file written. */
@RunWith(RobolectricTestRunner.class)
public class ExportManagerTest {

    static class RecordingView implements ExportView {
        String donePath;
        int failCode;

        @Override
        public void onExportProgress(int progress, String progressText, String remainingTime) {
        }

        @Override
        public void onExportCancelled() {
        }

        @Override
        public void onExportFail(int exportType, int errorCode, String errorMsg) {
            failCode = errorCode;
        }

        @Override
        public void onExportDone(String path) {
            donePath = path;
        }
    }

    @Test
    public void exportRunsToDoneWithTheVideoFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataItemProject project = new DataItemProject();
        project.strPrjURL = new File(context.getFilesDir(), "p1.prj").getAbsolutePath();
        project.iPrjDuration = 3000;
        project.strCreateTime = "2026-01-01 10:00:00";
        // The project as the drafts store keeps it: its stream size is the export's size.
        DBProject stored = new DBProject();
        stored.prj_url = project.strPrjURL;
        stored.thumbnail = stored.prj_url + ".jpg";
        stored.streamWidth = 1280;
        stored.streamHeight = 720;
        ProjectDatabase.getInstance().getProjectDao().insert(stored);
        QStoryboard storyboard = new QStoryboard();
        EngineProject engineProject = new EngineProject(project.strPrjURL, storyboard);
        ExportManager manager = new ExportManager();
        RecordingView view = new RecordingView();
        manager.attachView(view);

        manager.createExportObservable(context, null, project, engineProject, 0, null).subscribe();
        for (int i = 0; i < 50 && view.donePath == null && view.failCode == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(0, view.failCode);
        assertNotNull(view.donePath);
        assertTrue(view.donePath.endsWith(".mp4"));
        assertTrue(new File(view.donePath).isFile());
    }
}
