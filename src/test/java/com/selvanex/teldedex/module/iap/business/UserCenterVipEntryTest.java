package com.selvanex.teldedex.module.iap.business;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.module.iap.business.exchange.ExchangeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The user centre's VIP entry tells a user who is not VIP about the exchanges the server lists for them. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterVipEntryTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("selvanex.api.host");
    }

    @Test
    public void entryShowsTheExchangeTheServerListsForThisUser() throws Exception {
        // This (signed-out) user holds a privilege exchange (type 3); a coin exchange (type 2) is someone else's.
        server.post("/stub/vip", "{exchanges:[{token:'',exchangeType:3,exchangeDays:30},{token:'u2',exchangeType:2,exchangeDays:7}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View entry = new UserCenterVipEntry().createView(host, new FrameLayout(host));
        TextView desc = entry.findViewById(R.id.tv_to_be_vip_desc);
        // Until the server's list arrives, the default rights text shows.
        assertEquals("Enjoy 8 VIP rights", desc.getText().toString());

        for (int i = 0; i < 100 && ExchangeManager.getInstance().getExchangeCount(3) == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1, ExchangeManager.getInstance().getExchangeCount(3));
        assertEquals(0, ExchangeManager.getInstance().getExchangeCount(2));
        assertEquals("You have a VIP privilege to exchange", desc.getText().toString());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_to_be_vip).getVisibility());
    }
}
