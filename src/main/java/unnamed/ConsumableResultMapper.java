package unnamed;

import com.selvanex.mobile.platform.iap.model.ConsumableResp;

import d.d.c_2;

public final class ConsumableResultMapper<T, R> implements d.d.d.g_2 {
    public static final ConsumableResultMapper INSTANCE = new ConsumableResultMapper();

    public ConsumableResultMapper() {
    }

    public final c_2<? extends Boolean> mapSuccess(ConsumableResp it) {
        vi.a.e.b.k.d(it, "it");
        // A failed response emits false and leaves the balance untouched; success defers to the
        // balance refresh.
        if (it.success) {
            return CoinManager.refreshBalance$default(CoinManager.companion.getInstance(), null, 1, null);
        }
        return d.d.aa.bM(Boolean.FALSE);
    }

    @Override
    public Object apply(Object obj) {
        return mapSuccess((ConsumableResp) obj);
    }
}
