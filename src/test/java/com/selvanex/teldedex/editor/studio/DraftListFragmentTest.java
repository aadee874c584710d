package com.selvanex.teldedex.editor.studio;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The draft list fragment lists the saved projects its presenter loads. */
@RunWith(RobolectricTestRunner.class)
public class DraftListFragmentTest {

    @Test
    public void savedProjectIsListed() throws Exception {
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

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DraftListFragment()).commitNow();
        boolean listed = false;
        for (int i = 0; i < 250 && !listed; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            RecyclerView list = host.findViewById(R.id.studio_recyclerview);
            if (((DraftAdapter) list.getAdapter()).getDataList() != null) {
                for (DBProject draft : ((DraftAdapter) list.getAdapter()).getDataList()) {
                    listed |= url[0].equals(draft.prj_url);
                }
            }
        }
        assertTrue(listed);
    }
}
