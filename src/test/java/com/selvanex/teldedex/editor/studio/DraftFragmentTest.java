package com.selvanex.teldedex.editor.studio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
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

/** J13: a saved project is listed on My Studio's drafts page; a deleted one is not. */
@RunWith(RobolectricTestRunner.class)
public class DraftFragmentTest {

    @Test
    public void savedProjectShowsInTheDraftList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] url = new String[2];
        for (int n = 0; n < 2; n++) {
            int index = n;
            ProjectManager.getInstance().createProject(new ProjectLoadCallback() {
                @Override
                public void onProjectLoaded(EngineProject project) {
                    url[index] = project.getProjectUrl();
                }

                @Override
                public void onProjectLoadFailed(ProjectError error) {
                }
            });
            ShadowLooper.idleMainLooper();
            Thread.sleep(1100);
        }
        // The second one is marked deleted: the list leaves it out.
        DBProject deleted = ProjectManager.getInstance().getProjectByUrl(url[1]);
        deleted.isDeleted = 1;
        ProjectDatabase.getInstance().getProjectDao().insert(deleted);

        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        ((ViewPager) studio.findViewById(R.id.studioViewPager)).setCurrentItem(1);
        boolean listed = false;
        boolean deletedListed = false;
        for (int i = 0; i < 50 && !listed; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            RecyclerView list = studio.findViewById(R.id.studio_recyclerview);
            if (list != null && list.getAdapter() instanceof DraftAdapter && ((DraftAdapter) list.getAdapter()).getDataList() != null) {
                for (DBProject draft : ((DraftAdapter) list.getAdapter()).getDataList()) {
                    listed |= url[0].equals(draft.prj_url);
                    deletedListed |= url[1].equals(draft.prj_url);
                }
            }
        }
        assertTrue(listed);
        assertFalse(deletedListed);
    }
}
