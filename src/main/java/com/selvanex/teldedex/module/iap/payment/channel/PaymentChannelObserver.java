/*
 * Each onChanged call asks the IapService notifier to query goods again; the flag and the owner
 * channel are not used.
 */
package com.selvanex.teldedex.module.iap.payment.channel;

import com.selvanex.teldedex.module.iap.payment.IapService;

class PaymentChannelObserver {
    final PaymentChannel owner;

    public PaymentChannelObserver(PaymentChannel channel) {
        this.owner = channel;
    }

    public void onChanged(boolean z) {
        IapService.getInstance().getNotifier().queryGoods();
    }
}
