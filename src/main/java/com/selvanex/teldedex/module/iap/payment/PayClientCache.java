/*
 * Builds and caches one PayHandler per pay channel name, so a channel's client is created on first
 * lookup and reused afterwards.
 */
package com.selvanex.teldedex.module.iap.payment;

import com.selvanex.teldedex.router.iaphuawei.HuaweiIAPServiceProxy;
import com.selvanex.teldedex.router.iaplitehw.LiteIAPHWServiceProxy;
import com.selvanex.teldedex.videoinapp.payment.PayHandler;
import com.selvanex.teldedex.videoinapp.payment.PayHandlerFactory;
import com.selvanex.plugin.payclient.alipay.AlipayPayClient;
import com.selvanex.plugin.payclient.google.GooglePayClient;
import com.selvanex.plugin.payclient.wechat.WechatPayment;

import java.util.HashMap;
import java.util.Map;

public class PayClientCache extends PayHandlerFactory {

    private Map<String, PayHandler> payClients = new HashMap<>();

    @Override
    public PayHandler findProcessor(String payChannel) {
        // A stored null counts as a miss, so a channel whose client resolved to null is looked up
        // again next time.
        PayHandler payHandler = payClients.get(payChannel);
        if (payHandler != null) {
            return payHandler;
        }
        if ("huawei_lite".equals(payChannel)) {
            // The lite proxy result is used only if it is a PayHandler; anything else becomes
            // null.
            Object payClientObj = LiteIAPHWServiceProxy.getPayClient(payChannel);
            if (payClientObj instanceof PayHandler) {
                payHandler = (PayHandler) payClientObj;
            } else {
                payHandler = null;
            }
        } else if ("google".equals(payChannel)) {
            payHandler = new GooglePayClient(payChannel);
        } else if ("huawei".equals(payChannel)) {
            Object payClientObj = HuaweiIAPServiceProxy.getHuaWeiPayClient(payChannel);
            payHandler = (PayHandler) payClientObj;
        } else if ("wx".equals(payChannel)) {
            payHandler = new WechatPayment(payChannel);
        } else if ("alipay".equals(payChannel)) {
            payHandler = new AlipayPayClient(payChannel);
        } else {
            // Unknown or null channel names fall back to an Alipay client built for "alipay" but
            // cached under the requested name; for example, a lookup for "card" stores that client
            // under "card".
            payHandler = new AlipayPayClient("alipay");
        }

        payClients.put(payChannel, payHandler);
        return payHandler;
    }
}
