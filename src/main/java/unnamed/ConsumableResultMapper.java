/*
 * RxJava flatMap function for a consumable response. A successful response continues with
 * CoinManager's coin-balance query, and its Boolean becomes the result. A failed response emits
 * false at once without querying. The output feeds BooleanToPayResult in
 * IapManager.consumeConsumables.
 */
package unnamed;

import com.selvanex.mobile.platform.iap.model.ConsumableResp;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumableResultMapper<T, R> implements Function {
    public static final ConsumableResultMapper INSTANCE = new ConsumableResultMapper();

    public ConsumableResultMapper() {
    }

    public final SingleSource<Boolean> mapSuccess(ConsumableResp it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.success) {
            return CoinManager.Companion.getInstance().queryCoinBalance();
        }
        return Single.just(Boolean.FALSE);
    }

    @Override
    public Object apply(Object obj) {
        return mapSuccess((ConsumableResp) obj);
    }
}
