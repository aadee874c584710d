package com.selvanex.teldedex.module.iap.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.bradalio.eeyeful.iap.CoinTradeAct;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.module.iap.billing.GoodsConverter;
import com.selvanex.teldedex.module.iap.payment.IapService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.IapManager;
import unnamed.SubCoinAdapter;

/** J7c: the coin page lists the store's coin packages through the app's action handler; a buy ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CoinPurchaseTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void coinPackageFromTheStoreIsListedAndItsBuyEndsUnpaid() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The store's listing of one coin package, stored the way the billing answer is.
        IapService.getInstance().getFirstStore().addItems(GoodsConverter.convertProductDetails(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"premium_asset_token_v2\",\"type\":\"inapp\",\"price\":\"$2.99\",\"price_amount_micros\":2990000,\"price_currency_code\":\"USD\"}"))));
        CoinTradeAct act = Robolectric.buildActivity(CoinTradeAct.class, new Intent().putExtra("trade_mode", 0)).setup().get();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = act.findViewById(R.id.recyclerView);
        SubCoinAdapter adapter = (SubCoinAdapter) list.getAdapter();
        assertEquals(1, adapter.items.size());
        // The second premium id gives 60 coins, at the store's price.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        SubCoinAdapter.ItemViewHolder row = (SubCoinAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("60", row.getCoinView().getText().toString());
        assertEquals("$2.99", row.getPriceView().getText().toString());

        act.purchase(0, 0L, adapter.items.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // No store on this machine: the pay client fails, the page is ready again and nothing is credited.
        assertEquals(CoinTradeAct.TradeStep.STEP_NONE, act.step);
        assertFalse(com.selvanex.teldedex.module.iap.purchase.IapManager.INSTANCE.getPurchasing().get());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals(0, IapManager.Companion.get().getBillingState().getPrimaryAmount());
    }
}
