package com.selvanex.teldedex.app.home8.template.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.app.router.AppPageActivity;
import com.selvanex.teldedex.app.router.AppPageRouter;
import com.selvanex.teldedex.router.editorx.EditorXRouter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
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

/** The home template page (AppPageRouter page 1) lists the server's groups and templates; a template opens its detail, whose Use starts the gallery. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePageTest {
    private StubServer server;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> shown(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Before
    public void startServer() throws Exception {
        // ClickGuard's last click outlives a test, while each test's clock starts again: a click of
        // another id makes this test's use click a first one.
        com.selvanex.teldedex.utils.ClickGuard.isFastClick(0, -1);
        server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        server.post("/stub/templates", "{groups:[{groupCode:'m1',model:'videoshow_template_mix',title:'Wedding',orderNo:1},"
                + "{groupCode:'m2',model:'videoshow_template_mix',title:'Travel',orderNo:2}],"
                + "templates:[{templateCode:'0x0400000000000001',groupCode:'m1',titleFromTemplate:'Rings',tcid:'4',subTcid:'1',orderNo:1},"
                + "{templateCode:'0x0400000000000002',groupCode:'m1',titleFromTemplate:'Vows',tcid:'4',subTcid:'1',orderNo:2,"
                + "downUrl:'" + server.getUrl() + "files/vows.zip'}]}");
        // The template's file: a zip holding its xyt, named by its ttid.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("0400000000000002.xyt"));
            out.write(new byte[]{1, 2, 3});
        }
        server.post("/stub/files", "{files:[{name:'vows.zip',base64:'" + Base64.getEncoder().encodeToString(zip.toByteArray()) + "'}]}");
        await(() -> EditorXRouter.sApplicationWorkDone);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("selvanex.api.host");
    }

    @Test
    public void withoutGroupsOrBannersThePageShowsItsEmptyState() throws Exception {
        server.getStore().templateGroups.clear();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppPageRouter.open(caller, AppPageRouter.PAGE_TEMPLATE, null);
        Activity page = Robolectric.buildActivity(AppPageActivity.class, nextStarted()).setup().visible().get();
        String empty = page.getString(R.string.appHomeTemplateAllEmptyText);
        await(() -> shown(page).contains(empty));
        assertTrue(shown(page).toString(), shown(page).contains(empty));
    }

    @Test
    public void templatePageListsTheServersGroupsAndATemplateOpensItsDetail() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppPageRouter.open(caller, AppPageRouter.PAGE_TEMPLATE, null);
        Intent open = nextStarted();
        assertEquals(AppPageActivity.class.getName(), open.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(AppPageActivity.class, open).setup().visible().get();
        assertEquals(null, ((androidx.appcompat.app.AppCompatActivity) page).getSupportActionBar()); // its own title bar, no app bar above it
        await(() -> shown(page).contains("Vows"));
        List<String> texts = shown(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Wedding", "Travel", "Rings", "Vows")));

        RecyclerView grid = page.findViewById(R.id.frag_template_recy);
        View item = grid.findViewHolderForAdapterPosition(1).itemView;
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        Intent detail = nextStarted();
        assertEquals(TemplateDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra(TemplateDetailAct.EXTRA_TEMPLATE_INDEX, -1));

        TemplateDetailAct detailAct = Robolectric.buildActivity(TemplateDetailAct.class, detail).setup().visible().get();
        assertEquals(null, detailAct.getSupportActionBar());
        ShadowLooper.idleMainLooper();
        assertEquals("Vows", ((TextView) detailAct.findViewById(R.id.titleText)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detailAct.findViewById(R.id.useButton).performClick();
        // Its xyt is not installed yet: it is downloaded from the server and installed first.
        Intent[] use = {null};
        await(() -> (use[0] = nextStarted()) != null);
        // A filter template (tcid 4) goes to the gallery, which then starts the editor on its filter board.
        assertEquals("com.selvanex.teldedex.editor.TmpGalleryActivity", use[0].getComponent().getClassName());
        String url = use[0].getStringExtra("EXTRA_PASS_THROUGH_URL");
        assertTrue(url, url.startsWith("/gallery/entry") && url.contains("0x0400000000000002") && url.contains("FILTER"));
        assertTrue(XytFacade.hasXyt(0x0400000000000002L));
    }
}
