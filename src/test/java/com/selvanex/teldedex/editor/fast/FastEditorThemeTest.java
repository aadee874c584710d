package com.selvanex.teldedex.editor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradalio.gallery.model.MediaModel;
import com.selvanex.mobile.component.template.XytManager;
import com.selvanex.mobile.component.template.model.FromType;
import com.selvanex.teldedex.app.school.TemplateUseHelper;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.editor.advance.AdvanceEditorGifTest;
import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter.ThemePagerAdapter;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;
import com.selvanex.teldedex.template.download.TemplateLoader2;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.model.TemplatePackageInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import teldedex.engine.storyboard.QStoryboard;
import unnamed.AppManager;
import unnamed.ViewIds;

/** The legacy editor's theme panel applies the tapped bundled theme; a photo template opens it on the picked photos with the template. */
@RunWith(RobolectricTestRunner.class)
public class FastEditorThemeTest {

    /** The theme list loads and applies off the main thread: let both run. */
    private static void settle(long millis) throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(millis / 20);
            ShadowLooper.idleMainLooper(millis / 20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void effectToolAppliesTheTappedTheme() throws Exception {
        FastEditorActivity editor = FastEditorPanelsTest.openEditor("20240301");
        QStoryboard storyboard = EffectProjectMgr.getInstance().getCurrentProjectItem().mStoryBoard;
        assertNull(storyboard.getProperty(QStoryboard.PROP_THEME_ID));
        com.selvanex.mobile.engine.EngineHolder.markDirty(false); // the project opens unchanged
        ((ViewGroup) editor.findViewById(ViewIds.toolContainer)).getChildAt(0).performClick(); // the effect tool (1001)
        settle(1500);

        RecyclerView list = editor.findViewById(ViewIds.rvTheme);
        View theme = null;
        for (int i = 0; i < list.getChildCount() && theme == null; i++) {
            theme = list.getChildAt(i).findViewById(ViewIds.rlThemeItem);
        }
        assertNotNull(theme);
        String name = ((TextView) ((View) theme.getParent()).findViewById(ViewIds.itemName)).getText().toString();
        theme.findViewById(ViewIds.itemCover).performClick();
        settle(1000);

        Object applied = storyboard.getProperty(QStoryboard.PROP_THEME_ID);
        assertNotNull(applied);
        assertEquals(1, (int) ((Long) applied >>> 56)); // a theme template
        assertEquals(name, TemplateManager.getInstance().getTemplateName((Long) applied, 0));

        // Back closes the list, then leaves the editor, keeping the changed project as a draft.
        String url = EffectProjectMgr.getInstance().getCurrentProjectDataItem().strPrjURL;
        editor.onBackPressed();
        editor.onBackPressed();
        settle(500);
        assertTrue(editor.isFinishing());
        assertNotNull(com.selvanex.mobile.engine.project.ProjectManager.getInstance().getProjectByUrl(url));
    }
    @Test
    public void themeDurationButtonOpensThePictureDurationPanel() throws Exception {
        FastEditorActivity editor = FastEditorPanelsTest.openEditor("20240302");
        EffectProjectMgr.getInstance().getCurrentProjectDataItem().prjThemeType = 1; // a photo movie (MV)
        ((ViewGroup) editor.findViewById(ViewIds.toolContainer)).getChildAt(0).performClick(); // the effect tool (1001)
        settle(1500);
        // The photo project's "set duration" button floats over the theme list.
        View button = null;
        android.view.WindowManager windows = (android.view.WindowManager) editor.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews()) {
            button = root.findViewById(ViewIds.tvDurationSetBtn) != null ? root.findViewById(ViewIds.tvDurationSetBtn) : button;
        }
        button.performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup root = editor.findViewById(ViewIds.fastEditorRoot);
        boolean opened = false;
        for (int i = 0; i < root.getChildCount(); i++) {
            opened |= root.getChildAt(i) instanceof com.selvanex.teldedex.editor.clipedit.trim.PicTrimOperationView;
        }
        assertEquals(true, opened);
    }

    @Test
    public void closingTheEditorAfterTheDurationButtonHidTakesItOffTheWindow() throws Exception {
        FastEditorActivity editor = FastEditorPanelsTest.openEditor("20240303");
        EffectProjectMgr.getInstance().getCurrentProjectDataItem().prjThemeType = 1; // a photo movie (MV)
        ((ViewGroup) editor.findViewById(ViewIds.toolContainer)).getChildAt(0).performClick(); // the effect tool (1001)
        settle(1500);
        android.view.WindowManager windows = (android.view.WindowManager) editor.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        org.robolectric.shadows.ShadowWindowManagerImpl shadowWindows = org.robolectric.shadow.api.Shadow.extract(windows);
        View button = null;
        for (View root : shadowWindows.getViews()) {
            button = root.findViewById(ViewIds.tvDurationSetBtn) != null ? root.findViewById(ViewIds.tvDurationSetBtn) : button;
        }
        View floating = button.getRootView();
        button.performClick(); // the button hides itself
        ShadowLooper.idleMainLooper();
        editor.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        assertTrue(!shadowWindows.getViews().contains(floating));
    }

    /** Theme content mode: the effect tool shows a page per theme group, the first one with the entries before the group's themes. */
    @Test
    public void contentModeShowsTheThemeGroupPages() throws Exception {
        TemplatePackageInfo group = new TemplatePackageInfo();
        group.strTitle = "Wedding";
        group.strGroupCode = "t1";
        TemplateLoader2.getInstance().savePackages(RuntimeEnvironment.getApplication(), "vms_template_theme", Collections.singletonList(group));
        TemplateResponseInfo theme = new TemplateResponseInfo();
        theme.index = "0x0100000000000001";
        theme.name = "Rings";
        TemplateLoader2.getInstance().saveGroupTemplates(RuntimeEnvironment.getApplication(), "t1", Collections.singletonList(theme));
        EditorSettings.getInstance().updateConfig("{\"themeContentMode\":1}");
        try {
            FastEditorActivity editor = FastEditorPanelsTest.openEditor("20240304");
            ((ViewGroup) editor.findViewById(ViewIds.toolContainer)).getChildAt(0).performClick(); // the effect tool (1001)
            settle(1500);
            ViewPager pager = editor.findViewById(ViewIds.themeViewpager);
            assertEquals(2, pager.getAdapter().getCount()); // the group's page and the local themes' page
            RecyclerView list = ((ThemePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(ViewIds.rcThemeList);
            assertEquals(3, list.getChildCount()); // "More", "None" and the group's theme
            assertEquals("Rings", ((TextView) list.getChildAt(2).findViewById(ViewIds.itemName)).getText().toString());
        } finally {
            EditorSettings.getInstance().updateConfig("{}");
        }
    }

    /** Todo 423 with the slide editor off: the template page's photos come into the fast editor with the template. */
    @Test
    public void photoTemplateWithTheSlideEditorOffOpensOnThePickedPhotosWithItsTheme() throws Exception {
        for (int i = 0; i < 100 && !EditorXRouter.sApplicationWorkDone; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        File theme = new File(RuntimeEnvironment.getApplication().getFilesDir(), "0x0100000000000031.xyt");
        Files.write(theme.toPath(), new byte[]{1});
        XytManager.getInstance().installBatch(Collections.singletonList(theme.getPath()), FromType.SDCard, null);
        QETemplateInfo template = new QETemplateInfo();
        template.templateCode = "0x0100000000000031";
        template.tcid = "1";
        template.subTcid = "1";
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateUseHelper.onUseTemplateClick(template, page, 49, "home");
        Intent gallery = Shadows.shadowOf(page.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(TmpGalleryActivity.class, gallery).setup();
        ArrayList<MediaModel> photos = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            MediaModel photo = new MediaModel();
            photo.setFilePath(AdvanceEditorGifTest.image("423" + name));
            photo.setSourceType(1);
            photos.add(photo);
        }
        AppManager.getInstance().getCallback().onMediaSelected(photos);
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(FastEditorActivity.class.getName(), opened.getComponent().getClassName());

        FastEditorActivity editor = Robolectric.buildActivity(FastEditorActivity.class, opened).setup().get();
        QStoryboard storyboard = EffectProjectMgr.getInstance().getCurrentProjectItem().mStoryBoard;
        assertEquals(2, storyboard.getClipCount());
        assertEquals(0x0100000000000031L, storyboard.getProperty(QStoryboard.PROP_THEME_ID));
        assertNotNull(editor.findViewById(ViewIds.toolContainer));
    }
}
