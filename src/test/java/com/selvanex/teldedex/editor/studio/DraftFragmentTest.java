package com.selvanex.teldedex.editor.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.teldedex.editor.export.beaut.BeautExportActivityTest;
import com.selvanex.teldedex.editorx.EditorActivity;
import com.selvanex.teldedex.editorx.board.clip.ClipLocator;
import com.selvanex.teldedex.editorx.board.clip.ClipModelUtils;
import com.solletor.videomakermaster.MyStudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The editor's "Save draft" leads to the drafts, which list the draft; opening it brings its clips back, whose clip can be deleted; My Studio duplicates and deletes drafts. */
@RunWith(RobolectricTestRunner.class)
public class DraftFragmentTest {

    static void settle(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void savedDraftIsListedAndReopensWithItsClips() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        EditorActivity editor = BeautExportActivityTest.openEditor("d1.png", "d2.png", "d3.png");
        String url = EditorActivity.getEngineOf(editor).getProject().getProjectUrl();
        editor.setContainerHeight(1); // the exit panel's "Save draft"
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudioActivity.class.getName(), next.getComponent().getClassName());

        StudioActivity studio = Robolectric.buildActivity(StudioActivity.class, next).setup().get();
        RecyclerView list = studio.findViewById(R.id.studio_recyclerview);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        java.util.List<DBProject> drafts = ((com.selvanex.teldedex.editor.studio.adapter.DraftAdapter) list.getAdapter()).getDataList();
        int position = 0;
        while (!url.equals(drafts.get(position).prj_url)) {
            position++;
        }
        assertEquals(3, drafts.get(position).clipCount);

        tap(list, position, R.id.draft_item_layout);
        Intent[] opened = new Intent[1];
        settle(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(EditorActivity.class.getName(), opened[0].getComponent().getClassName());
        // As on a device, the project, read at once, is ready before the screen's first layout.
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, opened[0]).create().start().postCreate(null).resume();
        EditorActivity reopened = controller.get();
        settle(() -> EditorActivity.getEngineOf(reopened).getProject() != null);
        controller.visible();
        settle(() -> EditorActivity.getEngineOf(reopened).getProject().getClipApi().getClipList().size() == 3);
        assertEquals(url, EditorActivity.getEngineOf(reopened).getProject().getProjectUrl());
        assertEquals(3, EditorActivity.getEngineOf(reopened).getProject().getClipApi().getClipList().size());
        // a plain draft's clips keep their voice once reopened, so no VIP sound is used
        assertTrue(!com.selvanex.teldedex.editorx.iap.VipFeatureUtils.getUsedVipTypes(EditorActivity.getEngineOf(reopened).getProject())
                .contains(com.selvanex.teldedex.module.iap.IapProduct.VIP_MAGIC_SOUND));

        // The clip tool Delete on the clip under the playhead, moved into the second: the preview's player seeks, and the reopened clips carry their ids.
        EngineProject project = EditorActivity.getEngineOf(reopened).getProject();
        // (seeking again until the player, made once the surface is there, has taken it)
        settle(() -> {
            if (project.getPlayerApi().getPlayerControl().getCurrentTime() == 4500) {
                return true;
            }
            project.getPlayerApi().getPlayerControl().seek(4500, PlayerCallback.SeekSource.TIME_LINE);
            return false;
        });
        assertEquals(4500, project.getPlayerApi().getPlayerControl().getCurrentTime());
        ClipModelUtils.handleClipSelected(project, reopened, ClipLocator.locate(project));
        settle(() -> project.getClipApi().getClipList().size() == 2);
        assertEquals(2, project.getClipApi().getClipList().size());
        assertTrue(project.getClipApi().getClipList().get(0).getClipFilePath().endsWith("d1.png"));
        assertTrue(project.getClipApi().getClipList().get(1).getClipFilePath().endsWith("d3.png"));
    }

    /** Taps the view with the id in the list's item at position, scrolled into view. */
    private static void tap(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void myStudioDuplicatesAndDeletesDraftsToTheLast() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        EditorActivity editor = BeautExportActivityTest.openEditor("e1.png", "e2.png");
        String url = EditorActivity.getEngineOf(editor).getProject().getProjectUrl();
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        ((ViewPager) studio.findViewById(R.id.studioViewPager)).setCurrentItem(1);
        RecyclerView list = studio.findViewById(R.id.studio_recyclerview);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        DraftAdapter adapter = (DraftAdapter) list.getAdapter();
        // The first visit's warning above the list leaves the list its room.
        assertTrue(list.getHeight() > 0);

        // Duplicate, from the draft's menu.
        int drafts = adapter.getDataList().size();
        int position = 0;
        while (!url.equals(adapter.getDataList().get(position).prj_url)) {
            position++;
        }
        java.io.File cover = new java.io.File(adapter.getDataList().get(position).thumbnail);
        assertTrue(cover.exists());
        tap(list, position, R.id.studio_img_operate);
        ((PopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView()
                .findViewById(R.id.editor_back_pop_true_tv).performClick();
        settle(() -> adapter.getDataList().size() == drafts + 1);
        DBProject copy = null;
        for (DBProject draft : adapter.getDataList()) {
            copy = draft.isCopy ? draft : copy;
        }
        assertEquals(2, copy.clipCount);

        // Delete them all, the last one too.
        for (int left = drafts; left >= 0; left--) {
            tap(list, 0, R.id.studio_img_operate);
            ((PopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView()
                    .findViewById(R.id.editor_back_pop_false_tv).performClick();
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
            int expected = left;
            settle(() -> adapter.getDataList().size() == expected && !list.isComputingLayout());
            assertEquals(left, adapter.getDataList().size());
        }
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getChildCount());
        // the cover that saving wrote goes with its draft
        assertTrue(!cover.exists());
    }

    @Test
    public void draftsStillLoadForAViewAttachedAfterTheOneThatStartedTheLoadLeft() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.selvanex.teldedex.editor.studio.mode.StudioProjectPresenter presenter = new com.selvanex.teldedex.editor.studio.mode.StudioProjectPresenter();
        presenter.init(host);
        presenter.attachView(() -> host);
        presenter.reloadProjects(false);
        presenter.detachView();
        java.util.List<java.util.List<DBProject>> shown = new java.util.ArrayList<>();
        presenter.attachView(new com.selvanex.teldedex.editor.studio.mode.DraftListView() {
            @Override
            public android.app.Activity getHostActivity() {
                return host;
            }

            @Override
            public void showDrafts(java.util.List<DBProject> projects) {
                shown.add(projects);
            }
        });
        presenter.reloadProjects(false);
        settle(() -> !shown.isEmpty());
        assertEquals(1, shown.size());
    }

    @Test
    public void draftsPickedForDeletionAreAllDeletedWhenTheScreenClosesDuringTheDeletion() throws Exception {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        java.util.List<Long> ids = new java.util.ArrayList<>();
        for (String name : new String[]{"m1.prj", "m2.prj"}) {
            DBProject draft = new DBProject();
            draft.prj_url = new java.io.File(host.getFilesDir(), name).getPath();
            ids.add(com.selvanex.mobile.engine.project.db.ProjectDatabase.getInstance().getProjectDao().insert(draft));
        }
        com.selvanex.teldedex.editor.studio.mode.StudioProjectPresenter presenter = new com.selvanex.teldedex.editor.studio.mode.StudioProjectPresenter();
        presenter.init(host);
        // The screen closes while the worker opens the first draft, before it reaches the second.
        java.util.concurrent.CountDownLatch closed = new java.util.concurrent.CountDownLatch(1);
        presenter.attachView(() -> {
            if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    presenter.detachView();
                    closed.countDown();
                });
                while (closed.getCount() > 0) {
                    try {
                        closed.await();
                    } catch (InterruptedException e) {
                        // the detach disposes the deletion, which interrupts its worker
                    }
                }
            }
            return host;
        });
        presenter.confirmDelete(ids);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        settle(() -> com.selvanex.teldedex.sdk.project.ProjectDataManager.getInstance().getProject(ids.get(1)) == null);
        assertEquals(null, com.selvanex.teldedex.sdk.project.ProjectDataManager.getInstance().getProject(ids.get(0)));
        assertEquals(null, com.selvanex.teldedex.sdk.project.ProjectDataManager.getInstance().getProject(ids.get(1)));
    }

    @Test
    public void studioVideoOpensThroughTheFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // An exported video the media scanner has not indexed, in My Studio's folder on the storage.
        java.io.File dir = new java.io.File(unnamed.VideoListFragment.EXPORT_DIR);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().getParentFile().toPath());
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "v1.mp4").toPath(), new byte[16]);
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        RecyclerView videos = studio.findViewById(R.id.rv_app_video);
        settle(() -> videos.getChildCount() > 0);
        videos.getChildAt(0).performClick();
        // Another app plays it, so it goes by the app's FileProvider, not as a file uri.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
    }
}
