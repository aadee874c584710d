package com.selvanex.teldedex.module.iap.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home's VIP popup opens as the cut home opens it and lists the goods with their prices. */
@RunWith(RobolectricTestRunner.class)
public class VipHomeDialogTest {

    @Test
    public void popupShowsTheGoodsWithTheirPricesAndABuyStaysUnpaid() throws Exception {
        GoodsInfo info = new GoodsInfo("premium_gold_yearly");
        info.setName("Yearly VIP");
        info.setPrice("$29.99");
        IapService.getInstance().getFirstStore().addItem(info);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // As CutHomeFragment.showPurchaseDialog does.
        VipHomeDialog dialog = new VipHomeDialog(host);
        final boolean[] closed = {false};
        dialog.setOnDismissListener(d -> closed[0] = true);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        HomeHelpView view = (HomeHelpView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Without a server the store's goods are listed.
        for (int i = 0; i < 100 && view.goodsContainer.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < view.goodsContainer.getChildCount(); i++) {
            rows.add(((TextView) view.goodsContainer.getChildAt(i)).getText().toString());
        }
        assertTrue(rows.toString(), rows.contains("Yearly VIP  $29.99"));

        // No store on this machine: the buy ends unpaid and the popup stays open.
        view.buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        view.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0] && !dialog.isShowing());
    }

    @Test
    public void vipHomePageListsTheStoreGoodsWithTheirPrices() {
        GoodsInfo info = new GoodsInfo("premium_gold_monthly");
        info.setName("Monthly VIP");
        info.setPrice("$4.99");
        IapService.getInstance().getFirstStore().addItem(info);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipHomeFragment page = new VipHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The store refilled its goods.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.selvanex.teldedex.module.iap.payment.event.GoodsReloadEvent());
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.ListView goods = page.getView().findViewById(com.movisvideo.videomaker.videoeffect.pro.R.id.ll_goods);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < goods.getAdapter().getCount(); i++) {
            android.view.View row = goods.getAdapter().getView(i, null, goods);
            rows.add(((TextView) row.findViewById(com.movisvideo.videomaker.videoeffect.pro.R.id.tvTitle)).getText()
                    + " " + ((TextView) row.findViewById(com.movisvideo.videomaker.videoeffect.pro.R.id.tvPrice)).getText());
        }
        assertTrue(rows.toString(), rows.contains("Monthly VIP $4.99"));
    }

    @Test
    public void goodsArrivingAfterTheVipPageClosedAreDropped() throws Exception {
        GoodsInfo info = new GoodsInfo("premium_gold_weekly");
        info.setPrice("$1.99");
        IapService.getInstance().getFirstStore().addItem(info);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipHomeFragment page = new VipHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        android.widget.ListView goods = page.getView().findViewById(com.movisvideo.videomaker.videoeffect.pro.R.id.ll_goods);
        int shown = goods.getAdapter().getCount();
        // The user leaves before the goods request answers.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(shown, goods.getAdapter().getCount());
    }
}
