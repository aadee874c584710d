package com.selvanex.teldedex.templatex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.ui.TemplateCenterActivity;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.unit.model.BaseItem;
import com.selvanex.teldedex.unit.view.ItemMaterialTemplateVH;
import com.selvanex.teldedex.unit.view.MaterialPageFragment;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import unnamed.EffectCenterItem;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.ui.TemplatePackageActivity;
import com.selvanex.teldedex.templatex.ui.TemplatePackageDetailActivity;
import com.solletor.videomakermaster.AppEffectCenterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The template centre's pages open from their callers and show what the template layer holds. */
@RunWith(RobolectricTestRunner.class)
public class TemplateScreensTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The packages added to the editor stay in TemplateMgr's static stores; later tests' boards would list them. */
    @After
    public void forgetAddedPackages() throws Exception {
        clearAddedPackages();
    }

    static void clearAddedPackages() throws Exception {
        java.lang.reflect.Field stores = TemplateMgr.class.getDeclaredField("typeAdapters");
        stores.setAccessible(true);
        ((java.util.Map<?, ?>) stores.get(null)).clear();
    }

    private static QETemplatePackage pkg(String groupCode, String title) {
        QETemplatePackage pkg = new QETemplatePackage();
        pkg.groupCode = groupCode;
        pkg.title = title;
        return pkg;
    }

    static void texts(View view, List<String> out) {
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

    @Test
    public void vipButtonLabelGrowsToSixteenDpAtMost() {
        // The template centre's floating VIP button, laid out as the centre shows it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup button = (ViewGroup) IapManager3.getInstance().createVipBtn(host);
        host.setContentView(button);
        ShadowLooper.idleMainLooper();
        TextView label = (TextView) button.getChildAt(0);
        assertTrue(label.getTextSize() + " px", label.getTextSize() <= 16 * host.getResources().getDisplayMetrics().density);
    }

    @Test
    public void effectCenterOpensThePackagePageOfItsType() throws Exception {
        await(() -> EditorXRouter.sApplicationWorkDone);
        AppEffectCenterActivity center = Robolectric.buildActivity(AppEffectCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.rvEffectCenter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TemplatePackageActivity.class.getName(), next.getComponent().getClassName());
        TemplateType type = (TemplateType) next.getSerializableExtra("MODEL_CODE");
        TemplateDatabase.getInstance().getPackageDao().savePackages(type,
                Arrays.asList(pkg("g1", "Love"), pkg("g2", "Trip")));

        Activity page = Robolectric.buildActivity(TemplatePackageActivity.class, next).setup().get();
        await(() -> shown(page).contains("Trip"));
        assertTrue(shown(page).contains("Love"));
    }

    @Test
    public void withNothingStoredAndNoServerThePackageListEndsInItsErrorPath() throws Exception {
        await(() -> EditorXRouter.sApplicationWorkDone);
        String[] outcome = {null};
        TemplateMgr.loadPackageList(TemplateType.FILTER, new DataCallback<List<QETemplatePackage>>() {
            @Override
            public void onSuccess(DataCallback.DataSource from, List<QETemplatePackage> info) {
                outcome[0] = "success " + info.size();
            }

            @Override
            public void onError(int type, String msg) {
                outcome[0] = "error";
            }
        });
        await(() -> outcome[0] != null);
        assertEquals("error", outcome[0]);
    }

    @Test
    public void templateTodoOpensThePackagePageOfItsModel() {
        Activity activity = Robolectric.buildActivity(AppEffectCenterActivity.class).setup().get();
        TODOParamModel todo = new TODOParamModel();
        todo.mTODOCode = 460001;
        todo.mJsonParam = "{\"model\":\"" + TemplateType.FX.getValue() + "\"}";
        assertTrue(BizAppTodoActionManager.getInstance().executeTodo(activity, todo, null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TemplatePackageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TemplateType.FX, next.getSerializableExtra("MODEL_CODE"));
    }

    @Test
    public void homeMaterialItemOpensItsPackageDetail() throws Exception {
        await(() -> EditorXRouter.sApplicationWorkDone);
        QETemplatePackage love = pkg("g1", "Love");
        love.model = TemplateType.STICKER.getValue();
        TemplateDatabase.getInstance().getPackageDao().savePackages(TemplateType.STICKER, Arrays.asList(love));
        QETemplateInfo heart = new QETemplateInfo();
        heart.templateCode = "t1";
        heart.groupCode = "g1";
        heart.titleFromTemplate = "Heart";
        TemplateDatabase.getInstance().getTemplateDao().saveDetails("g1", Arrays.asList(heart));

        // A sticker tab of the home material centre, and a click on one of its items.
        EffectCenterItem stickers = new EffectCenterItem();
        stickers.type = 1;
        stickers.modelCode = TemplateType.STICKER;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MaterialPageFragment page = MaterialPageFragment.newInstance(stickers);
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        TemplateDisplayItem item = new TemplateDisplayItem();
        item.tempCode = "t1";
        item.tempGroupCode = "g1";
        page.onItemClick(0, BaseItem.getItem(7, ItemMaterialTemplateVH.class, Pair.create(stickers, item)));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TemplatePackageDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(TemplatePackageDetailActivity.class, next).setup().get();
        await(() -> templatesShown(detail.getWindow().getDecorView()) != null);
        assertTrue(shown(detail).contains("Love"));
        List<?> templates = templatesShown(detail.getWindow().getDecorView());
        assertEquals(1, templates.size());
        assertEquals("t1", ((TemplateDisplayItem) templates.get(0)).tempCode);

        // "Add to editor" puts the package in the list the editor's sticker board reads.
        clickText(detail.getWindow().getDecorView(), "Add to editor");
        await(() -> TemplateMgr.getTypeAdapter(TemplateType.STICKER).getPackageMap().containsKey("g1"));
        assertTrue(TemplateMgr.getTypeAdapter(TemplateType.STICKER).getPackageMap().containsKey("g1"));
    }

    @Test
    public void templateCentreOpensAndListsTheServersGroups() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        try {
            server.post("/stub/templates", "{groups:[{groupCode:'t1',model:'" + TemplateType.THEME.getValue() + "',title:'Wedding'}],templates:[{templateCode:'0x0100000000000001',groupCode:'t1',titleFromTemplate:'Rings'}]}");
            await(() -> EditorXRouter.sApplicationWorkDone);
            TemplateXRouter.launchHome(Robolectric.buildActivity(Activity.class).setup().get(), null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(TemplateCenterActivity.class.getName(), next.getComponent().getClassName());
            Activity centre = Robolectric.buildActivity(TemplateCenterActivity.class, next).setup().visible().get();
            await(() -> shown(centre).contains("Wedding"));
            assertTrue(shown(centre).toString(), shown(centre).contains("Wedding"));
            assertEquals(View.GONE, centre.findViewById(R.id.rllft_8_2).getVisibility());
            assertEquals(View.GONE, ((View) centre.findViewById(R.id.iv_2_1).getParent()).getVisibility());
            // The unpaid user's floating VIP bar sits below the list, so it covers no row.
            ViewGroup root = centre.findViewById(R.id.rlContainer);
            assertTrue(centre.findViewById(R.id.recyclerView).getBottom() <= root.getChildAt(root.getChildCount() - 1).getTop());

            // A touch on the group's cover opens the package page at that group.
            Intent group = touch(centre, centre.findViewById(R.id.iv_8_1));
            assertEquals(TemplatePackageActivity.class.getName(), group.getComponent().getClassName());
            assertEquals("t1", group.getStringExtra("TEMPLATE_GROUP_CODE"));
            // There it lists the type's groups from the server, and the group's templates.
            Activity page = Robolectric.buildActivity(TemplatePackageActivity.class, group).setup().visible().get();
            await(() -> shown(page).contains("Rings"));
            assertTrue(shown(page).toString(), shown(page).containsAll(Arrays.asList("Wedding", "Rings")));
            // A touch on a header icon opens the package page of its type.
            ViewGroup icons = ((ViewGroup) centre.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.recyclerView);
            Intent type = touch(centre, icons.getChildAt(2));
            assertEquals(TemplateType.EFFECT_FILTER, type.getSerializableExtra("MODEL_CODE"));
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
    }

    /** A finger put down on the view and lifted; the screen it then starts. */
    private static Intent touch(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 10, at[1] + 10, 0));
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The templates in the page's list, or null before it has any. */
    static List<?> templatesShown(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData();
            return data.isEmpty() ? null : data;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                List<?> found = templatesShown(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
