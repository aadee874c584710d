package com.selvanex.teldedex.editor.export.beaut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bradalio.gallery.model.MediaModel;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.editor.advance.AdvanceEditorGifTest;
import com.selvanex.teldedex.editor.share.ShareResultActivity;
import com.selvanex.teldedex.editorx.EditorActivity;
import com.selvanex.teldedex.editorx.EditorActivityTest;
import com.selvanex.teldedex.sns.ui.SnsShareListView;
import com.solletor.videomakermaster.MyStudioActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppManager;
import unnamed.PreferenceStore;
import unnamed.VideoListFragment;

/** The editor's save button opens the export page, which exports the edited project into the studio's folder, offers the share sheet with the video, then the share result page. */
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
    public void editedProjectExportsIntoTheStudioFolderAndIsShared() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // One storage tree for the storage root and the public folders, as on a device: the one
        // holding My Studio's video folder (fixed when its class loads).
        Path root = new File(VideoListFragment.EXPORT_DIR).getParentFile().getParentFile().toPath();
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        // The user's two photos open the editor; inserting them is the edit the worker saves.
        EditorActivity editor = openEditor("a.png", "b.png");
        // The editor's save button: EditorActivity.checkVipFunctions, no VIP functions used.
        editor.setContainerHeight(2);
        EditorActivityTest.exportFlow();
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
        // Back offers the way home (or back to editing) in its action popup.
        page.onBackPressed();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.dismiss();
        // The file lies in the folder My Studio's Videos tab lists.
        File[] exported = new File(VideoListFragment.EXPORT_DIR).listFiles();
        assertTrue(exported.length > 0);
        java.util.Arrays.sort(exported, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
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
        // Each platform shows its own name; the last, "more", the system sheet.
        assertEquals("Facebook", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
        list.findViewHolderForAdapterPosition(more).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The exported file goes through the app's FileProvider.
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith(exported[0].getName()));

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

        // My Studio's Videos tab lists it.
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        VideoListFragment videos = null;
        for (int i = 0; i < 250 && (videos == null || videos.videos.isEmpty()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            for (Fragment f : studio.getSupportFragmentManager().getFragments()) {
                videos = f instanceof VideoListFragment ? (VideoListFragment) f : videos;
            }
        }
        assertEquals(exported[0].getAbsolutePath(), videos.videos.get(0).file.getAbsolutePath());
    }

    @Test
    public void rotatedPageKeepsOneShareFragment() {
        // The page showing an exported video, as the template page opens it.
        com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel model = new com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel();
        model.isVideoShowMode = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautExportActivity.class)
                .putExtra("intent_model", new com.google.gson.Gson().toJson(model));
        ActivityController<BeautExportActivity> controller = Robolectric.buildActivity(BeautExportActivity.class, intent).setup();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        int shareFragments = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            shareFragments += f instanceof BeautExportFragment ? 1 : 0;
        }
        assertEquals(1, shareFragments);
    }

    @Test
    public void descriptionWithADollarInATagShowsAsTyped() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        VideoDescEditorView descView = new VideoDescEditorView(activity);
        // A tag closed by a second '#' ends with a space instead; the rest stays as typed.
        descView.setDesc("Sale #50$off# today");
        assertEquals("Sale #50$off  today", descView.getDesc());
    }

    /** The editor as the gallery opens it with the user's photos, once it holds their clips. */
    public static EditorActivity openEditor(String... names) throws Exception {
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btnCreateVideo).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Robolectric.buildActivity(TmpGalleryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ArrayList<MediaModel> models = new ArrayList<>();
        for (String name : names) {
            MediaModel model = new MediaModel();
            model.setFilePath(AdvanceEditorGifTest.image(name));
            model.setSourceType(1);
            model.setDuration(3000);
            models.add(model);
        }
        AppManager.getInstance().getCallback().onMediaSelected(models);
        ShadowLooper.idleMainLooper();
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 250 && EditorActivity.getEngineOf(editor).getProject().getClipApi().getClipList().size() < names.length; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return editor;
    }
}
