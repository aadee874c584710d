/*
 * Turns billing connection callbacks into ConnectionEvent posts on the default EventBus. The owner
 * channel's pending flag keeps a state from being posted twice. onReady posts only while the flag
 * is set and then clears it. onConnectFinished and onDisconnected post only while it is clear and
 * then set it.
 */
package com.selvanex.teldedex.module.iap.payment.channel;

import org.greenrobot.eventbus.EventBus;

import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.payment.event.ConnectionEvent;
import com.selvanex.plugin.payclient.google.GoogleBillingManager.ConnectionCallback;

class PaymentChannelListener implements ConnectionCallback {
    final PaymentChannel owner;

    public PaymentChannelListener(PaymentChannel channel) {
        this.owner = channel;
    }

    @Override
    public void onReady() {
        if (!PaymentChannel.isPending(owner)) {
            return;
        }
        PaymentChannel.setPending(owner, false);
        EventBus.getDefault().post(new ConnectionEvent(true));
    }

    public void onConnectFinished(boolean z, String str) {
        if (PaymentChannel.isPending(owner)) {
            return;
        }
        EventBus.getDefault().post(new ConnectionEvent(true, z));
        PaymentChannel.setPending(owner, true);
    }

    public void onDisconnected() {
        if (PaymentChannel.isPending(owner)) {
            return;
        }
        EventBus.getDefault().post(new ConnectionEvent(false, false));
        PaymentChannel.setPending(owner, true);
        // Emptying the stores makes checkAvailable return false for every type other than 0 and 1
        // until the stores are refilled.
        IapService.getInstance().getFirstStore().clear();
        IapService.getInstance().getSecondStore().clear();
    }
}
