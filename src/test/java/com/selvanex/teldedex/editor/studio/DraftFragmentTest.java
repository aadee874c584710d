package com.selvanex.teldedex.editor.studio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.solletor.videomakermaster.MyStudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J13: a saved project is listed on My Studio's drafts page. */
@RunWith(RobolectricTestRunner.class)
public class DraftFragmentTest {

    @Test
    public void savedProjectShowsInTheDraftList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] url = new String[1];
        ProjectManager.getInstance().createProject(new ProjectLoadCallback() {
            @Override
            public void onProjectLoaded(EngineProject project) {
                url[0] = project.getProjectUrl();
            }

            @Override
            public void onProjectLoadFailed(ProjectError error) {
            }
        });
        ShadowLooper.idleMainLooper();

        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        ((ViewPager) studio.findViewById(R.id.studioViewPager)).setCurrentItem(1);
        RecyclerView list = null;
        for (int i = 0; i < 50 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            list = studio.findViewById(R.id.studio_recyclerview);
        }
        // The draft, after the create tile.
        assertEquals(2, list.getAdapter().getItemCount());
        DraftAdapter adapter = (DraftAdapter) list.getAdapter();
        assertEquals(1, adapter.getDataList().size());
        assertEquals(url[0], adapter.getDataList().get(0).prj_url);
    }
}
