package com.selvanex.teldedex.module.iap.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.moblie.component.feedback.faq.UserFaqAct;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.common.model.CountryZone;
import com.selvanex.teldedex.module.iap.business.VipMembershipActivity;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.payment.IapService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Style B VIP home: a restore the store cannot run, the support page and the failed payment's support button. */
@RunWith(RobolectricTestRunner.class)
public class VipHomeRestoreAndSupportTest {
    private StubServer server;
    private FragmentActivity host;
    private VipHomeFragment2 page;

    @Before
    public void openPage() throws Exception {
        server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        GoodsInfo info = new GoodsInfo("premium_gold_monthly");
        info.setPrice("$4.99");
        IapService.getInstance().getFirstStore().addItem(info);
        server.post("/stub/vip", "{goods:[{commodityName:'premium_gold_monthly',modelCode:450,sort:1,commodityType:1,isDisplayPrice:true,langText:[{title:'Monthly plan'}]}]}");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new VipHomeFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("selvanex.api.host");
        inCountry("US");
    }

    private static void inCountry(String code) {
        CountryZone zone = new CountryZone();
        zone.setCountryCode(code);
        zone.setType(CountryZone.Type.SIM);
        zone.setZone("CN".equals(code) ? "hz" : "asia1");
        zone.save();
        AppStateModel.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aRestoreTheStoreCannotRunForgetsTheKeptPurchases() {
        PurchaseCache.onPurchasesUpdated();
        assertNotNull(PurchaseCache.getPurchases());

        page.getView().findViewById(R.id.tv_restore).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(PurchaseCache.getPurchases());
    }

    @Test
    public void theSupportButtonOpensTheSupportPageItNames() {
        page.getView().findViewById(R.id.tv_support).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("https://support.example", next.getStringExtra("url"));
    }

    /** The failed-payment dialog's second button (its layout carries no buttons yet, so its target is called). */
    private Intent pressSupportAfterAFailedPayment() {
        VipHomeFragment2.restorePurchase(page);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theFailedPaymentsSupportButtonOpensCustomerServiceOutsideChina() {
        Intent next = pressSupportAfterAFailedPayment();
        assertEquals(VipMembershipActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void inChinaTheSupportButtonOpensTheFeedbackPages() {
        inCountry("CN");
        Intent next = pressSupportAfterAFailedPayment();
        assertEquals(UserFaqAct.class.getName(), next.getComponent().getClassName());
    }
}
