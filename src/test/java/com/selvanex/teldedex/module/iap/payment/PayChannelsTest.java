package com.selvanex.teldedex.module.iap.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.videoinapp.payment.PayParam;
import com.selvanex.teldedex.videoinapp.payment.PayResult;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** A buy on each pay client (Google, WeChat, Alipay) ends unpaid through the client's own path. */
@RunWith(RobolectricTestRunner.class)
public class PayChannelsTest {

    @Test
    public void everyChannelEndsUnpaid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (String channel : new String[]{"google", "wx", "alipay"}) {
            AtomicReference<PayResult> result = new AtomicReference<>();
            PayParam param = new PayParam.PayParamBuilder(channel, "premium_platinum_yearly").build();
            IapService.getInstance().pay(activity, param, (payResult, extra) -> result.set(payResult));
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(channel, result.get());
            assertFalse(channel, result.get().isSuccess());
        }
    }
}
