package unnamed;

import com.selvanex.mobile.platform.iap.IapRequestService;
import com.selvanex.mobile.platform.iap.model.ConsumableReq;
import com.selvanex.mobile.platform.iap.model.PaymentOrderReq;
import com.selvanex.mobile.platform.iap.model.PaymentReq;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;
import com.bradalio.eeyeful.iap.coin.pay.PayResult;

import java.util.List;
import java.util.Locale;

import vi.a.i_2;
import vi.a.j_2;

/**
 * Coin recharge processing
 */
public final class IapManager {

    public static final Companion Companion = new Companion(null);

    /**
     * Get a single instance
     */
    public static final i_2 lazyInstance = j_2.a(InstanceFactory.INSTANCE);

    public static final i_2 getInstance() {
        return lazyInstance;
    }

    public static final class Companion {
        public Companion(vi.a.e.b.g_2 marker) {
            this();
        }

        public Companion() {
        }

        public final IapManager get() {
            return (IapManager) IapManager.getInstance().a();
        }
    }

    /**
     * Notify the server to confirm the order
     */
    public final d.d.aa<PayResult> consumeOrder(CurrencyRecord sku,
                                                PurchaseInfo purchaseInfo,
                                                vi.a.e.a.b_2<? super PurchaseInfo, vi.a.x> comsumeFun
    ) {
        vi.a.e.b.k.d(sku, "sku");
        vi.a.e.b.k.d(purchaseInfo, "purchaseInfo");
        vi.a.e.b.k.d(comsumeFun, "comsumeFun");
        PaymentReq $this$with = new PaymentReq();
        // Order requests use payType 12; consumable requests use 16.
        $this$with.payType = 12;
        $this$with.countryCode = RegionLocaleInfo.INSTANCE.getConfig().getCountryCode();
        $this$with.vcgProductId = String.valueOf(IdGenerator.getProductId());
        UserCenter userCenter = UserCenter.INSTANCE;
        UserInfo userInfo = userCenter.getUserInfo();
        // With no signed-in user, String.valueOf(null) sends the text "null" as the user id.
        $this$with.vcgUserId = String.valueOf(userInfo != null ? userInfo.uid : null);
        UserInfo userInfo2 = userCenter.getUserInfo();
        // The token stays null when no user is signed in.
        $this$with.vcgToken = userInfo2 != null ? userInfo2.token : null;
        PaymentOrderReq paymentOrderReq = new PaymentOrderReq();
        paymentOrderReq.signature = purchaseInfo.getSignature();
        paymentOrderReq.originalJson = purchaseInfo.getOriginalJson();
        // The price goes to the server as text, with its currency code beside it.
        paymentOrderReq.revenue = String.valueOf(sku.getPrice());
        paymentOrderReq.currency = sku.getCurrencyCode();
        vi.a.x unit = vi.a.x.a;
        $this$with.order = paymentOrderReq;

        // On a successful response SuccessMapper refreshes the coin balance. ConsumeResultMapper
        // then reports to comsumeFun and builds the PayResult.
        d.d.aa observable = IapRequestService.consumeOrder(userCenter.getUserToken(userCenter.getUserInfo()), null, $this$with).i(d.d.k.a_2.b()).h(d.d.k.a_2.b()).l(SuccessMapper.INSTANCE).fx(3L).n(new ConsumeResultMapper<>(comsumeFun, purchaseInfo));

        vi.a.e.b.k.b(observable, "IapApiProxy.orderConsume\u2026\"\")\n          }\n        }");
        return observable;
    }

    /**
     * Notify the server to confirm the consumables
     */
    public final d.d.aa<PayResult> consumeConsumables(List<String> commodityCodeList) {
        vi.a.e.b.k.d(commodityCodeList, "commodityCodeList");
        ConsumableReq $this$with = new ConsumableReq();
        $this$with.payType = 16;
        $this$with.countryCode = RegionLocaleInfo.INSTANCE.getConfig().getCountryCode();
        $this$with.commodityCodeList = commodityCodeList;
        $this$with.vcgProductId = IdGenerator.getProductId();
        UserCenter userCenter = UserCenter.INSTANCE;
        UserInfo userInfo = userCenter.getUserInfo();
        $this$with.vcgUserId = String.valueOf(userInfo != null ? userInfo.uid : null);
        UserInfo userInfo2 = userCenter.getUserInfo();
        $this$with.vcgToken = userInfo2 != null ? userInfo2.token : null;
        String lang = RegionLocaleInfo.INSTANCE.getConfig().getLanguage();
        // Without a configured language, the default locale text is sent, e.g. "en_US".
        $this$with.lang = lang == null ? Locale.getDefault().toString() : lang;

        // On success the balance is refreshed; BooleanToPayResult then maps true to code 0 and
        // false to -1.
        d.d.aa observable = IapRequestService.consumablePerform(userCenter.getUserToken(userCenter.getUserInfo()), null, $this$with).i(d.d.k.a_2.b()).h(d.d.k.a_2.b()).l(ConsumableResultMapper.INSTANCE).n(BooleanToPayResult.INSTANCE);

        vi.a.e.b.k.b(observable, "IapApiProxy.consumablePe\u2026e -1, null, \"\")\n        }");
        return observable;
    }

    /**
     * Get the account balance
     */
    public final CoinBalance getBillingState() {
        // Reads CoinManager's total; the consume calls refresh it only on success.
        return CoinManager.companion.getInstance().totalBalance();
    }
}
