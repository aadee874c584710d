/*
 * Confirms in-app coin purchases with the server and reads the coin balance. init connects the
 * billing service. consumeOrder and consumeConsumables each build a request from the region
 * config, the product id and the current user, and send it on RxJava's io scheduler. Each then
 * turns the answer into a PayResult through the mapper classes, where a successful answer is
 * followed by a coin-balance query whose Boolean decides the result. One shared IapManager is
 * created lazily through InstanceFactory and reached with Companion.get().
 */
package unnamed;

import com.selvanex.mobile.platform.iap.IapRequestService;
import com.selvanex.mobile.platform.iap.model.ConsumableReq;
import com.selvanex.mobile.platform.iap.model.PaymentOrderReq;
import com.selvanex.mobile.platform.iap.model.PaymentReq;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;
import com.bradalio.eeyeful.iap.coin.pay.PayResult;
import com.selvanex.teldedex.VideoMasterBaseApplication;

import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coin recharge processing
 */
public final class IapManager {

    public static final Companion Companion = new Companion(null);

    /**
     * Get a single instance
     */
    public static final Lazy lazyInstance = LazyKt.lazy(InstanceFactory.INSTANCE);

    /**
     * Returns the Lazy holder, not the manager. Companion.get() calls getValue(), which runs
     * InstanceFactory on the first call and afterwards returns the same object. Kotlin's
     * one-argument lazy is synchronized, so concurrent first calls still build only one instance.
     */
    public static final Lazy getInstance() {
        return lazyInstance;
    }

    public static final class Companion {
        /**
         * The marker is ignored, and this form only delegates to the no-argument constructor. The
         * static field passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final IapManager get() {
            return (IapManager) IapManager.getInstance().getValue();
        }
    }

    /**
     * Run at start: sets up the store connection. Once connected it loads the product list and
     * asks the store for owned purchases; without a store the connection fails and nothing changes.
     */
    public static void init() {
        final BillingService billing = BillingManager.DEFAULT;
        billing.init(VideoMasterBaseApplication.getBaseApplication());
        billing.setPurchaseListener(new AppPurchaseListener());
        billing.connect(new ConnectionCallback() {
            @Override
            public void onConnected() {
                billing.queryProducts();
                billing.isPurchased();
            }

            @Override
            public void onConnectionFailed() {
            }
        });
    }

    /**
     * Notify the server to confirm the order
     */
    public final Single<PayResult> consumeOrder(CurrencyRecord sku,
                                                PurchaseInfo purchaseInfo,
                                                Function1<? super PurchaseInfo, Unit> comsumeFun
    ) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(purchaseInfo, "purchaseInfo");
        Intrinsics.checkNotNullParameter(comsumeFun, "comsumeFun");
        // With no user info, uid becomes the text "null" through String.valueOf and the token
        // stays null.
        PaymentReq $this$with = new PaymentReq();
        $this$with.payType = 12;
        $this$with.countryCode = RegionLocaleInfo.INSTANCE.getConfig().getCountryCode();
        $this$with.vcgProductId = String.valueOf(IdGenerator.getProductId());
        UserCenter userCenter = UserCenter.INSTANCE;
        UserInfo userInfo = userCenter.getUserInfo();
        $this$with.vcgUserId = String.valueOf(userInfo != null ? userInfo.uid : null);
        UserInfo userInfo2 = userCenter.getUserInfo();
        $this$with.vcgToken = userInfo2 != null ? userInfo2.token : null;
        PaymentOrderReq paymentOrderReq = new PaymentOrderReq();
        paymentOrderReq.signature = purchaseInfo.getSignature();
        paymentOrderReq.originalJson = purchaseInfo.getOriginalJson();
        paymentOrderReq.revenue = String.valueOf(sku.getPrice());
        paymentOrderReq.currency = sku.getCurrencyCode();
        Unit unit = Unit.INSTANCE;
        $this$with.order = paymentOrderReq;

        // The request is subscribed and observed on io. SuccessMapper turns a successful response
        // into a balance query and a failed one into false. retry(3) resubscribes up to three more
        // times, but only on an error signal, because false is an ordinary value.
        // ConsumeResultMapper then calls comsumeFun and builds the PayResult.
        Single observable = IapRequestService.consumeOrder(userCenter.getUserToken(userCenter.getUserInfo()), null, $this$with).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(SuccessMapper.INSTANCE).retry(3L).map(new ConsumeResultMapper<>(comsumeFun, purchaseInfo));

        Intrinsics.checkNotNullExpressionValue(observable, "IapApiProxy.orderConsume\u2026\"\")\n          }\n        }");
        return observable;
    }

    /**
     * Notify the server to confirm the consumables
     */
    public final Single<PayResult> consumeConsumables(List<String> commodityCodeList) {
        Intrinsics.checkNotNullParameter(commodityCodeList, "commodityCodeList");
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
        // With no language in the region config, the default locale's string form, such as en_US,
        // is sent.
        $this$with.lang = lang == null ? Locale.getDefault().toString() : lang;

        // Uses the same io scheduling as consumeOrder but without retry. ConsumableResultMapper
        // and BooleanToPayResult turn the answer into code 0 or -1.
        Single observable = IapRequestService.consumablePerform(userCenter.getUserToken(userCenter.getUserInfo()), null, $this$with).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(ConsumableResultMapper.INSTANCE).map(BooleanToPayResult.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(observable, "IapApiProxy.consumablePe\u2026e -1, null, \"\")\n        }");
        return observable;
    }

    /**
     * Get the account balance
     */
    public final CoinBalance getBillingState() {
        return CoinManager.Companion.getInstance().totalBalance();
    }
}
