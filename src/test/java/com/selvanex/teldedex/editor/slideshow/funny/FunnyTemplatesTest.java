package com.selvanex.teldedex.editor.slideshow.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.router.editorx.EditorXRouter;

import java.io.ByteArrayOutputStream;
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

/** J16: the funny template page lists the server's groups; a template's detail shows it and opens its editor. */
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
        await(() -> shown(page).contains("Dance"));
        assertTrue(shown(page).toString(), shown(page).contains("Party"));
        RecyclerView templates = page.findViewById(R.id.rec_template_info);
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
        await(() -> shown(detail).contains("Make your friends jump"));
        assertTrue(shown(detail).toString(), shown(detail).contains("Jump"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        detail.findViewById(R.id.funny_template_create_tv).performClick();
        Intent[] editor = {null};
        await(() -> (editor[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(FunnyEditActivity.class.getName(), editor[0].getComponent().getClassName());
        assertEquals(0x0100000000400006L, editor[0].getLongExtra("intent_key_apply_theme_id", 0));
    }
}
