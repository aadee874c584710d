package com.selvanex.teldedex.editor.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.sdk.ProjectFixture;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A project's kit export zips its media, index and project file and shares the zip. */
@RunWith(RobolectricTestRunner.class)
public class KitExportTest {

    /** FileProvider keeps the folders of the test that used it first in a static cache; each test has others. */
    @Before
    @After
    public void forgetProviderPaths() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void exportWritesTheZipAndSharesIt() throws Exception {
        ProjectFixture fixture = new ProjectFixture(1000, 2000);
        String url = new File(RuntimeEnvironment.getApplication().getFilesDir(), "kit.prj").getPath();
        assertTrue(ProjectManager.getInstance().saveProject(new EngineProject(url, fixture.storyboard())));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ProjectLoadCallback export = new ProjectLoadCallback();
        export.activity = activity;
        export.projectPath = url;
        export.handler = new Handler(Looper.getMainLooper());
        ProjectManager.getInstance().loadProject(url, export);
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File[] zips = new File(LorvovioPathConfig.getInstance().storagePath, "debugprj").listFiles((d, n) -> n.endsWith(".zip"));
        assertEquals(1, zips.length);
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(zips[0].getName()));
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                names.add(entry.getName().substring(entry.getName().lastIndexOf('/') + 1));
            }
        }
        Collections.sort(names);
        assertEquals("[debug.prj, file0.mp4, file1.mp4, json]", names.toString());
    }
}
