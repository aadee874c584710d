package unnamed;

import com.selvanex.mobile.platform.iap.model.ConsumableResp;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class ConsumableResultMapper<T, R> implements io.reactivex.functions.Function {
    public static final ConsumableResultMapper INSTANCE = new ConsumableResultMapper();

    public ConsumableResultMapper() {
    }

    public final SingleSource<? extends Boolean> mapSuccess(ConsumableResp it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // A failed response emits false and leaves the balance untouched; success defers to the
        // balance refresh.
        if (it.success) {
            return CoinManager.refreshBalance$default(CoinManager.companion.getInstance(), null, 1, null);
        }
        return Single.just(Boolean.FALSE);
    }

    @Override
    public Object apply(Object obj) {
        return mapSuccess((ConsumableResp) obj);
    }
}
