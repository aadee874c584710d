package unnamed;

import com.bradalio.eeyeful.iap.coin.pay.PayResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Outcome of a coin purchase in the store: failed or cancelled, or finished with a result, the receipt and
 * the function that consumes the receipt at the store once the server has credited it.
 */
public interface PayCallback {
    void onFailure();

    void onPurchased(PayResult payResult, PurchaseInfo purchaseInfo, Function1<? super PurchaseInfo, Unit> comsumeFun);
}
