package unnamed;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import d.d.c_2;

public final class SuccessMapper<T, R> implements d.d.d.g_2 {
    public static final SuccessMapper INSTANCE = new SuccessMapper();

    public SuccessMapper() {
    }

    public final c_2<? extends Boolean> mapSuccess(BaseResponse it) {
        vi.a.e.b.k.d(it, "it");
        // A failed response yields false without touching the balance. On success the stream emits
        // whatever the balance refresh emits.
        if (it.success) {
            return CoinManager.refreshBalance$default(CoinManager.companion.getInstance(), null, 1, null);
        }
        return d.d.aa.bM(Boolean.FALSE);
    }

    @Override
    public Object apply(Object obj) {
        return mapSuccess((BaseResponse) obj);
    }
}
