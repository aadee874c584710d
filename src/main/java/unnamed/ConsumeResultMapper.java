/*
 * Maps the Boolean outcome of an order confirmation to a PayResult and reports it through the
 * callback.
 */
package unnamed;

import com.bradalio.eeyeful.iap.coin.pay.PayResult;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeResultMapper<T, R> implements Function {
    public final Function1 callback;
    public final PurchaseInfo purchaseInfo;

    public ConsumeResultMapper(Function1 callback, PurchaseInfo purchaseInfo) {
        this.callback = callback;
        this.purchaseInfo = purchaseInfo;
    }

    public final PayResult toPayResult(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The callback runs before the result is returned. True hands it the stored purchase and
        // yields code 0, and false hands it null and yields code -1. An exception thrown by the
        // callback fails the Single.
        if (it) {
            this.callback.invoke(this.purchaseInfo);
            return new PayResult(true, 0, null, "");
        }
        this.callback.invoke(null);
        return new PayResult(false, -1, null, "");
    }

    @Override
    public Object apply(Object obj) {
        return toPayResult((Boolean) obj);
    }
}
