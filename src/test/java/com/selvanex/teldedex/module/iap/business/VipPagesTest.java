package com.selvanex.teldedex.module.iap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.exchange.VipExchangeActivity;
import com.selvanex.teldedex.module.iap.business.vip.dialog.BindVipNoticeActivityDialog;
import com.selvanex.teldedex.router.AdRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HybridActivity;

/** The VIP membership, manage, cancel-confirm and exchange pages, opened the way the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class VipPagesTest {

    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The page the router started, checked against the manifest, then created from that intent. */
    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void managePageShowsNoSubscriptionAndSaysSoOnTap() {
        // What subscribers get from the support entry.
        IapModule.getInstance().showDialog(host());
        VipManagerActivity page = open(VipManagerActivity.class);
        TextView status = page.findViewById(R.id.tv_subscribe_status);
        assertEquals(page.getString(R.string.xiaoying_str_vip_subscribe_no), status.getText().toString());

        page.findViewById(R.id.rl_subscribe_status).performClick();
        assertEquals(page.getString(R.string.xiaoying_str_vip_no_subscribe_vip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelPageConfirmsWithTheSecondButton() {
        AdRouter.launchVipCancel(host(), 100);
        VipSubscribeCancelConfirmActivity page = open(VipSubscribeCancelConfirmActivity.class);
        page.findViewById(R.id.tv_btn_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's rows: the (untitled) title, the text, the first button, the confirming second button.
        LinearLayout rows = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(3).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("secondBtnClick", shadowOf(page).getResultIntent().getStringExtra("VIP_SUBSCRIBE_CANCEL_CONFIRM_CLICK"));
    }

    @Test
    public void exchangePageShowsTheCodeInput() {
        AdRouter.launchVipExchange(host());
        VipExchangeActivity page = open(VipExchangeActivity.class);
        TextView button = page.findViewById(R.id.btn_exchange);
        assertEquals(page.getString(R.string.iap_vip_exchange_btn), button.getText().toString());
        assertNotNull(page.findViewById(R.id.et_exchange_key));
    }

    @Test
    public void membershipPageShowsPrivilegesAndTheGoods() {
        // Outside China the renew entry opens the membership page.
        IapManager3.getInstance().openRenew(host(), "home", "", "test", 0);
        VipMembershipActivity page = open(VipMembershipActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) page.findViewById(R.id.layout_main_privilege_container)).getChildCount() > 0);
        assertNotNull(page.findViewById(R.id.button_pay));

        // The subscription terms open in the web page, under a title bar with that title and a back button.
        page.findViewById(R.id.text_support).performClick();
        HybridActivity terms = open(HybridActivity.class);
        ViewGroup bar = (ViewGroup) terms.findViewById(R.id.title_bar_left_btn).getParent();
        assertEquals(page.getString(R.string.xiaoying_str_vip_subscription_desc), ((TextView) bar.getChildAt(1)).getText().toString());
    }

    @Test
    public void afterABuyTheManagePageAsksHowToSendNotices() throws Exception {
        AdRouter.launchVipManage(host(), true);
        VipManagerActivity page = open(VipManagerActivity.class);
        // The notice query fails without a server; after a buy the notice dialog opens either way.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            next = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(next);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0));
        BindVipNoticeActivityDialog dialog = Robolectric.buildActivity(BindVipNoticeActivityDialog.class, next).setup().get();
        assertEquals(dialog.getString(R.string.xiaoying_str_vip_notice_email), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void membershipPageTurnedKeepsOneGoodsList() {
        IapManager3.getInstance().openRenew(host(), "home", "", "test", 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VipMembershipActivity page = Robolectric.buildActivity(VipMembershipActivity.class, intent).setup().recreate().get();
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.layout_items_container)).getChildCount());
    }

    @Test
    public void managePageLeftBeforeTheNoticeQueryAnswersAsksNothing() throws Exception {
        VipManagerActivity page;
        // A server that takes the query and never answers; closed once the page is gone.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            System.setProperty("selvanex.api.host", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            AdRouter.launchVipManage(host(), true);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            page = Robolectric.buildActivity(VipManagerActivity.class, intent).setup().pause().stop().destroy().get();
        } finally {
            System.clearProperty("selvanex.api.host");
        }
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            next = shadowOf(page).getNextStartedActivity();
        }
        assertNull(next);
    }
}
