package com.selvanex.teldedex.editor.export.beaut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.editor.share.ShareResultActivity;
import com.selvanex.teldedex.sns.ui.SnsShareListView;

import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.teldedex.router.editor.EditorServiceProxy;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import teldedex.engine.storyboard.QStoryboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J12: the export page, opened as the editor opens it, exports the current project, offers the share sheet with the video, then the share result page. */
@RunWith(RobolectricTestRunner.class)
public class BeautExportActivityTest {

    /** FileProvider keeps each authority's roots in a static cache, while every test gets new storage dirs. */
    @Before
    @After
    public void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void exportPageRunsTheExportAndSharesThroughTheShareSheet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DBProject stored = new DBProject();
        stored.prj_url = new File(context.getFilesDir(), "p1.prj").getAbsolutePath();
        stored.thumbnail = stored.prj_url + ".jpg";
        stored.streamWidth = 1280;
        stored.streamHeight = 720;
        stored.createTime = "2026-01-01 10:00:00";
        ProjectDatabase.getInstance().getProjectDao().insert(stored);
        ProjectManager.getInstance().saveProject(new EngineProject(stored.prj_url, new QStoryboard()));
        EffectProjectMgr.getInstance().open(context, stored.prj_url, 0, true);

        FragmentActivity editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The editor's save: EditorActivity.checkVipFunctions, no VIP functions used.
        EditorServiceProxy.checkIsShared(editor, stored.prj_url, null, true);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BeautExportActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<BeautExportActivity> controller = Robolectric.buildActivity(BeautExportActivity.class, next).setup();
        BeautExportActivity page = controller.get();
        // The export runs on the engine stand-in to its done state: the page's share list is filled.
        BeautExportComponent component = page.findViewById(R.id.layoutTop);
        SnsShareListView list = page.findViewById(R.id.layoutShareList);
        for (int i = 0; i < 50 && (i < 5 || component.isExporting()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(component.isExporting());
        // The share list offers the system share sheet ("more", channel 100) and opens it.
        int more = -1;
        for (int i = 0; i < list.getSnsList().size(); i++) {
            if (list.getSnsList().get(i).channel == 100) {
                more = i;
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(more).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The exported file goes through the app's FileProvider.
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Back from the share sheet, the page moves on to the share result page and closes.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(page.isFinishing());
        // Watermark on (the default setting) and no VIP (billing answers unpaid): the result page is told to show it.
        assertTrue(result.getBooleanExtra("show_watermark", false));
        ShareResultActivity resultPage = Robolectric.buildActivity(ShareResultActivity.class, result).setup().get();
        assertTrue(((SnsShareListView) resultPage.findViewById(R.id.layoutShare)).getSnsList().size() > 0);
    }
}
