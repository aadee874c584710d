package com.bradalio.eeyeful.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfoType;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.stubserver.StubServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CoinManager;
import unnamed.LoginActivity;
import unnamed.UserCenter;

/**
 * The template cart sums the coin prices of what is left to buy; a signed-out checkout signs in
 * through the account server and, with no coins there, goes on to the coin trade.
 */
@RunWith(RobolectricTestRunner.class)
public class EeyefulCartActTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Coins another test left in the shared wallets would pay the checkout from the balance.
        CoinManager.Companion.getInstance().walletsByCode.clear();
        CoinManager.Companion.getInstance().unkeyedWallets.clear();
        server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        // The app's first start ends its init on a background thread; the cart opens after it.
        waitFor(() -> com.selvanex.teldedex.app.ApplicationBase.handlerCodeDone);
    }

    @After
    public void stopServer() {
        UserCenter.INSTANCE.logout();
        server.stop();
        System.clearProperty("selvanex.api.host");
    }

    private static EeyeFulTempInfo item(String code, float coins) {
        return new EeyeFulTempInfo("t_" + code, 720, 1280, EeyeFulTempInfoType.Video, 3000, null, "", "", "", 0,
                "Title " + code, coins, coins, code, null, "");
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aFailedLoadStopsTheSpinner() throws Exception {
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(signIn::isFinishing);
        assertTrue(UserCenter.INSTANCE.isLoggedIn());
        // With the server gone, asking which items are owned fails.
        server.stop();

        ArrayList<EeyeFulTempInfo> skus = new ArrayList<>();
        skus.add(item("a", 3.5f));
        Intent intent = new Intent().putParcelableArrayListExtra("skuList", skus);
        EeyefulCartAct cart = Robolectric.buildActivity(EeyefulCartAct.class,
                intent.setClassName("com.movisvideo.videomaker.videoeffect.pro", EeyefulCartAct.class.getName())).setup().get();
        waitFor(() -> cart.findViewById(R.id.groupLoading).getVisibility() == View.GONE);
        assertEquals(View.GONE, cart.findViewById(R.id.groupLoading).getVisibility());
    }

    @Test
    public void signedOutCheckoutSignsInAndGoesOnToTheCoinTrade() throws Exception {
        ArrayList<EeyeFulTempInfo> skus = new ArrayList<>();
        skus.add(item("a", 3.5f));
        skus.add(item("b", 2.0f));
        skus.add(item("c", 4.0f));
        Intent intent = new Intent().putParcelableArrayListExtra("skuList", skus);
        ActivityController<EeyefulCartAct> controller = Robolectric.buildActivity(EeyefulCartAct.class,
                intent.setClassName("com.movisvideo.videomaker.videoeffect.pro", EeyefulCartAct.class.getName()));
        EeyefulCartAct cart = controller.setup().get();
        TextView total = cart.findViewById(R.id.tvTotalCoin);
        // The list is read on the IO scheduler and shown on the main thread.
        waitFor(() -> total.getText().length() > 0);
        // 3.5 + 2 + 4 = 9.5 coins, charged as a whole 9.
        assertEquals("9", total.getText().toString());
        assertEquals(3, cart.getAdapter().getItemCount());

        cart.findViewById(R.id.btnCheckout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        controller.pause();
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        waitFor(signIn::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertTrue(UserCenter.INSTANCE.isLoggedIn());

        // Back on the cart the owned items are asked for again; the server holds no coins, so
        // the checkout buys coins first.
        controller.resume();
        waitFor(() -> cart.findViewById(R.id.groupLoading).getVisibility() == View.GONE);
        assertEquals(View.GONE, cart.findViewById(R.id.groupLoading).getVisibility());
        shadowOf(cart).clearNextStartedActivities();
        cart.findViewById(R.id.btnCheckout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent trade = shadowOf(cart).getNextStartedActivity();
        assertEquals(CoinTradeAct.class.getName(), trade.getComponent().getClassName());
        assertEquals(9L, trade.getLongExtra("trade_subtotal", 0));
    }
}

