package com.selvanex.teldedex.editor.slideshow.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.bradalio.gallery.model.MediaModel;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.editor.export.beaut.BeautExportActivity;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.template.effect.EffectManager;
import com.selvanex.teldedex.utils.ClickGuard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppManager;

/**
 * The funny template page lists the server's groups; a template's detail shows it and opens
 * its editor, which takes the user's photos and exports them.
 */
@RunWith(RobolectricTestRunner.class)
public class FunnyTemplatesTest {
    private StubServer server;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> shown(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    @Before
    public void startServer() throws Exception {
        // The tap guard outlives a test while the clock starts again: a tap without an id clears a repeat an earlier test left.
        ClickGuard.isFastClick(0, View.NO_ID);
        // Store prices another test left loaded would have the export ask for a resolution first.
        IapService.getInstance().getFirstStore().clear();
        server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        server.post("/stub/templates", "{groups:[{groupCode:'5001',model:'vms_template_funny',title:'Party',orderNo:1}],"
                + "templates:[{templateCode:'0x0100000000400005',groupCode:'5001',titleFromTemplate:'Dance',"
                + "downUrl:'" + server.getUrl() + "files/dance.zip'},{templateCode:'0x0100000000400006',groupCode:'5002',"
                + "titleFromTemplate:'Jump',introFromTemplate:'Make your friends jump',downUrl:'" + server.getUrl() + "files/jump.zip'}]}");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("0100000000400006.xyt"));
            out.write(new byte[]{1, 2, 3});
        }
        server.post("/stub/files", "{files:[{name:'jump.zip',base64:'" + Base64.getEncoder().encodeToString(zip.toByteArray()) + "'}]}");
        await(() -> EditorXRouter.sApplicationWorkDone);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("selvanex.api.host");
    }

    @Test
    public void pageListsTheServersGroupsAndTheirTemplates() throws Exception {
        Activity page = Robolectric.buildActivity(FunnyTemplateInfoActivity.class).setup().visible().get();
        assertEquals(null, ((androidx.appcompat.app.AppCompatActivity) page).getSupportActionBar()); // its own title bar, no app bar above it
        await(() -> shown(page).contains("Dance"));
        assertTrue(shown(page).toString(), shown(page).contains("Party"));
        RecyclerView templates = page.findViewById(R.id.rec_template_info);
        // The title reads against the colour behind it.
        TextView title = templates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.funny_template_name_tv);
        View behind = title;
        while (!(behind.getBackground() instanceof ColorDrawable)) {
            behind = (View) behind.getParent();
        }
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), ((ColorDrawable) behind.getBackground()).getColor()) >= 4.5);
        templates.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FunnyTemplateDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void detailShowsTheServersTemplateAndItsCreateOpensTheEditor() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FunnyTemplateDetailActivity.class)
                .putExtra("intent_key_funny_template_group", "5002")
                .putExtra("intent_key_funny_template_ttid", "0x0100000000400006");
        Activity detail = Robolectric.buildActivity(FunnyTemplateDetailActivity.class, open).setup().visible().get();
        assertEquals(null, ((androidx.appcompat.app.AppCompatActivity) detail).getSupportActionBar());
        await(() -> shown(detail).contains("Make your friends jump"));
        assertTrue(shown(detail).toString(), shown(detail).contains("Jump"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        detail.findViewById(R.id.funny_template_create_tv).performClick();
        Intent[] editor = {null};
        await(() -> (editor[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(FunnyEditActivity.class.getName(), editor[0].getComponent().getClassName());
        assertEquals(0x0100000000400006L, editor[0].getLongExtra("intent_key_apply_theme_id", 0));

        // The new funny project takes the user's photos from the gallery, then exports them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity edit = Robolectric.buildActivity(FunnyEditActivity.class, editor[0]).setup().visible().get();
        assertEquals(null, ((androidx.appcompat.app.AppCompatActivity) edit).getSupportActionBar());
        ShadowLooper.idleMainLooper();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TmpGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        Robolectric.buildActivity(TmpGalleryActivity.class, gallery).setup();
        ArrayList<MediaModel> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            MediaModel photo = new MediaModel();
            photo.setFilePath(file.getAbsolutePath());
            photos.add(photo);
        }
        AppManager.getInstance().getCallback().onMediaSelected(photos);
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rc_material)).getAdapter().getItemCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        edit.findViewById(R.id.export_btn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent[] export = {null};
        await(() -> (export[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(BeautExportActivity.class.getName(), export[0].getComponent().getClassName());
    }

    @Test
    public void detailDownloadsAgainAfterADownloadThatDidNotInstall() throws Exception {
        // The template's file downloads but is no zip, so it does not install.
        server.post("/stub/files", "{files:[{name:'dance.zip',base64:'" + Base64.getEncoder().encodeToString(new byte[]{1, 2, 3}) + "'}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FunnyTemplateDetailActivity.class)
                .putExtra("intent_key_funny_template_group", "5001")
                .putExtra("intent_key_funny_template_ttid", "0x0100000000400005");
        Activity detail = Robolectric.buildActivity(FunnyTemplateDetailActivity.class, open).setup().visible().get();
        await(() -> shown(detail).contains("Dance"));
        EffectManager downloads = EffectManager.getInstance(detail);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        detail.findViewById(R.id.funny_template_create_tv).performClick();
        assertTrue(downloads.isDownloading("0x0100000000400005"));
        await(() -> !downloads.isDownloading("0x0100000000400005"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A second tap tries again.
        detail.findViewById(R.id.funny_template_create_tv).performClick();
        assertTrue(downloads.isDownloading("0x0100000000400005"));
        await(() -> !downloads.isDownloading("0x0100000000400005"));
        ShadowLooper.idleMainLooper();
    }
}
