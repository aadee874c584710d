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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CoinSku;
import unnamed.IapManager;
import unnamed.SubCoinAdapter;

/** The coin page lists the store's coin packages through the app's action handler; a buy ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CoinPurchaseTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private final TestScheduler clock = new TestScheduler();

    /** Stores the store's listings of the coin ids the way the billing answer is stored, then opens the coin page. */
    private CoinTradeAct openCoinPage(Intent intent, String... goodsIds) throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        List<SkuDetails> listings = new ArrayList<>();
        for (String id : goodsIds) {
            listings.add(new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"price\":\"$2.99\",\"price_amount_micros\":2990000,\"price_currency_code\":\"USD\"}"));
        }
        IapService.getInstance().getFirstStore().clear();
        IapService.getInstance().getFirstStore().addItems(GoodsConverter.convertProductDetails(listings));
        CoinTradeAct act = Robolectric.buildActivity(CoinTradeAct.class, intent).setup().get();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    @Test
    public void coinPackageFromTheStoreIsListedAndItsBuyEndsUnpaid() throws Exception {
        CoinTradeAct act = openCoinPage(new Intent().putExtra("trade_mode", 0), "premium_asset_token_v2");
        RecyclerView list = act.findViewById(R.id.recyclerView);
        SubCoinAdapter adapter = (SubCoinAdapter) list.getAdapter();
        assertEquals(1, adapter.items.size());
        // The second premium id gives 60 coins, at the store's price.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        SubCoinAdapter.ItemViewHolder row = (SubCoinAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("60", row.getCoinView().getText().toString());
        assertEquals("$2.99", row.getPriceView().getText().toString());

        long balance = IapManager.Companion.get().getBillingState().getPrimaryAmount();
        act.purchase(0, 0L, adapter.items.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // No store on this machine: the pay client fails, the page is ready again and nothing is credited.
        assertEquals(CoinTradeAct.TradeStep.STEP_NONE, act.step);
        assertFalse(com.selvanex.teldedex.module.iap.purchase.IapManager.INSTANCE.getPurchasing().get());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals(balance, IapManager.Companion.get().getBillingState().getPrimaryAmount());
    }

    @Test
    public void checkoutOffersOnlyPackagesCoveringWhatIsMissing() throws Exception {
        // v2 is not in the store: the others keep their own amounts (20, 150, 280). With no balance,
        // a subtotal of 100 coins leaves out the 20-coin package.
        CoinTradeAct act = openCoinPage(new Intent().putExtra("trade_mode", 1).putExtra("trade_subtotal", 100L),
                "premium_asset_token_v1", "premium_asset_token_v3", "premium_asset_token_v4");
        List<Integer> amounts = new ArrayList<>();
        for (CoinSku sku : ((SubCoinAdapter) ((RecyclerView) act.findViewById(R.id.recyclerView)).getAdapter()).items) {
            amounts.add(sku.getAmount());
        }
        assertEquals(Arrays.asList(150, 280), amounts);
    }
}
