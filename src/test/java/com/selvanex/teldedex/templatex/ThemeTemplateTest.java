package com.selvanex.teldedex.templatex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradalio.gallery.model.MediaModel;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.editorx.EditorActivity;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.ui.TemplatePackageDetailActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import teldedex.engine.storyboard.QStoryboard;
import unnamed.AppManager;

/**
 * A theme template added and used from its detail page is downloaded and applied in the
 * editor, a sticker package's template is added on the sticker board; a template whose file the
 * server lacks leaves the editor as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeTemplateTest {
    private static final long RINGS = 0x0100000000000021L;
    private static StubServer server;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Object theme(EditorActivity editor) {
        return EditorActivity.getEngineOf(editor).getProject().getStoryboard().getProperty(QStoryboard.PROP_THEME_ID);
    }

    /**
     * The template's (or, without one, its package's) detail page as the home opens it, "Add to
     * editor", "Use in editor", and the editor that the gallery then opens on one picked photo.
     */
    private static EditorActivity usedFromItsDetail(TemplateType type, String templateCode, String groupCode,
            String groupTitle, String templateTitle) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TemplatePackageDetailActivity.class)
                .putExtra("START_EDIT", true).putExtra("MODEL_CODE", type)
                .putExtra("TEMPLATE_CODE", templateCode).putExtra("TEMPLATE_GROUP_CODE", groupCode);
        Activity detail = Robolectric.buildActivity(TemplatePackageDetailActivity.class, open).setup().visible().get();
        // The page shows the group's title once the package has loaded, the template or the list once its templates have.
        View page = detail.getWindow().getDecorView();
        await(() -> shows(page, groupTitle) && (shows(page, templateTitle) || TemplateScreensTest.templatesShown(page) != null));
        assertTrue(shows(page, groupTitle));
        ((View) detail.findViewById(R.id.btnAdd).getParent()).performClick();
        View use = (View) detail.findViewById(R.id.btnToEditor).getParent();
        await(use::isShown);
        use.performClick();

        Intent gallery = next();
        assertEquals(TmpGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        Robolectric.buildActivity(TmpGalleryActivity.class, gallery).setup();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        MediaModel photo = new MediaModel();
        photo.setFilePath(file.getAbsolutePath());
        photo.setSourceType(1);
        photo.setDuration(3000);
        ArrayList<MediaModel> photos = new ArrayList<>();
        photos.add(photo);
        AppManager.getInstance().getCallback().onMediaSelected(photos);
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(EditorActivity.class, next()).setup().visible().get();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(null).start(0);
        server.post("/stub/templates", "{groups:[{groupCode:'wed18',model:'" + TemplateType.THEME.getValue() + "',title:'Wedding'},"
                + "{groupCode:'love18',model:'" + TemplateType.STICKER.getValue() + "',title:'Love'}],"
                + "templates:[{templateCode:'0x0100000000000021',groupCode:'wed18',titleFromTemplate:'Rings',tcid:'1',subTcid:'3',"
                + "orderNo:1,downUrl:'" + server.getUrl() + "files/rings.zip'},{templateCode:'0x0100000000000022',groupCode:'wed18',"
                + "titleFromTemplate:'Lost',tcid:'1',subTcid:'3',orderNo:2,downUrl:'" + server.getUrl() + "files/lost.zip'},"
                + "{templateCode:'0x0500000000000031',groupCode:'love18',titleFromTemplate:'Heart',orderNo:1,"
                + "downUrl:'" + server.getUrl() + "files/heart.zip'}]}");
        server.post("/stub/files", "{files:[{name:'rings.zip',base64:'" + zipOf("0100000000000021") + "'},"
                + "{name:'heart.zip',base64:'" + zipOf("0500000000000031") + "'}]}");
    }

    /** A template zip as the server stores it: one .xyt named by the ttid, base64-encoded. */
    private static String zipOf(String ttid) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(ttid + ".xyt"));
            out.write(new byte[]{1, 2, 3});
        }
        return Base64.getEncoder().encodeToString(zip.toByteArray());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void homeListedTheServersThemes() throws Exception {
        System.setProperty("selvanex.api.host", server.getUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        await(() -> EditorXRouter.sApplicationWorkDone);
        // The theme groups as the home has listed them from the server.
        QETemplatePackage wedding = new QETemplatePackage();
        wedding.groupCode = "wed18";
        wedding.title = "Wedding";
        wedding.model = TemplateType.THEME.getValue();
        TemplateDatabase.getInstance().getPackageDao().savePackages(TemplateType.THEME, Arrays.asList(wedding));
        QETemplatePackage love = new QETemplatePackage();
        love.groupCode = "love18";
        love.title = "Love";
        love.model = TemplateType.STICKER.getValue();
        TemplateDatabase.getInstance().getPackageDao().savePackages(TemplateType.STICKER, Arrays.asList(love));
    }

    /** The packages added to the editor stay in TemplateMgr's static stores; later tests' boards would list them. */
    @After
    public void clearHost() throws Exception {
        System.clearProperty("selvanex.api.host");
        TemplateScreensTest.clearAddedPackages();
    }

    @Test
    public void themeAddedAndUsedFromItsDetailIsDownloadedAndAppliedInTheEditor() throws Exception {
        EditorActivity editor = usedFromItsDetail(TemplateType.THEME, "0x0100000000000021", "wed18", "Wedding", "Rings");
        await(() -> Long.valueOf(RINGS).equals(theme(editor)));
        assertEquals(RINGS, theme(editor));
        assertTrue(XytFacade.hasXyt(RINGS));
    }

    @Test
    public void stickerPackageUsedFromItsDetailOpensTheStickerBoardThatAddsItsTemplate() throws Exception {
        EditorActivity editor = usedFromItsDetail(TemplateType.STICKER, null, "love18", "Love", "Heart");
        EngineProject project = EditorActivity.getEngineOf(editor).getProject();
        await(() -> !project.getEffectApi().getEffectList(8).isEmpty());
        assertTrue(project.getEffectApi().getEffectList(8).get(0).getEffectPath().endsWith("0500000000000031.xyt"));
        assertTrue(XytFacade.hasXyt(0x0500000000000031L));
    }

    @Test
    public void templateWhoseFileIsMissingLeavesTheEditorAsItWas() throws Exception {
        EditorActivity editor = usedFromItsDetail(TemplateType.THEME, "0x0100000000000022", "wed18", "Wedding", "Lost");
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(editor.isFinishing());
        assertNull(theme(editor));
        assertFalse(XytFacade.hasXyt(0x0100000000000022L));
    }
}
