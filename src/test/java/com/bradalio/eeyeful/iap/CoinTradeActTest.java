package com.bradalio.eeyeful.iap;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.platform.iap.model.CoinQueryResp;
import com.selvanex.teldedex.module.iap.payment.IapService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppContext;
import unnamed.CoinManager;
import unnamed.IapManager;

/** The coin page and the balance that the cart and the page read from the server's coin reply. */
@RunWith(RobolectricTestRunner.class)
public class CoinTradeActTest {

    @Test
    public void checkoutWithoutCoinPackagesShowsTheStoreTips() {
        // The store's listings outlive a test: another may have left coin packages there.
        IapService.getInstance().getFirstStore().clear();
        Intent intent = new Intent().putExtra("trade_mode", 1).putExtra("trade_subtotal", 120L);
        CoinTradeAct act = Robolectric.buildActivity(CoinTradeAct.class, intent).setup().get();
        // No store answers here, so no coin package is offered: the tips panel replaces the rows.
        assertEquals(View.VISIBLE, act.findViewById(R.id.viewTips).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.viewSubtotal).getVisibility());
    }

    @Test
    public void balanceAddsUpThePoolsOfKnownCurrencies() {
        CoinManager coins = CoinManager.Companion.getInstance();
        coins.registerSkuCodes(Collections.singletonList("coin_pack"));
        // Pool 0 is the spendable balance and pool -1 the other; an unknown currency adds nothing.
        coins.applyResponse(new Gson().fromJson("{\"success\":true,\"data\":["
                + "{\"currencyCode\":\"eeyeful_virtual_gold\",\"poolingAccountInfos\":[{\"poolingType\":0,\"amount\":50},{\"poolingType\":-1,\"amount\":8}]},"
                + "{\"currencyCode\":\"USD\",\"poolingAccountInfos\":[{\"poolingType\":0,\"amount\":900}]}]}",
                CoinQueryResp.class), true);
        assertEquals(50, IapManager.Companion.get().getBillingState().getPrimaryAmount());
        assertEquals(8, IapManager.Companion.get().getBillingState().getSecondaryAmount());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void coinRowsAreSpacedSixteenDpApart() {
        // The rows' top spacing: 16dp at density 2 is 32 pixels, with no extra pixel of rounding.
        assertEquals(32, AppContext.INSTANCE.dpToPx(16.0f));
    }
}
