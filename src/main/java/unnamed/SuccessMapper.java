package unnamed;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class SuccessMapper<T, R> implements io.reactivex.functions.Function {
    public static final SuccessMapper INSTANCE = new SuccessMapper();

    public SuccessMapper() {
    }

    public final SingleSource<? extends Boolean> mapSuccess(BaseResponse it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // A failed response yields false without touching the balance. On success the stream emits
        // whatever the balance refresh emits.
        if (it.success) {
            return CoinManager.refreshBalance$default(CoinManager.companion.getInstance(), null, 1, null);
        }
        return Single.just(Boolean.FALSE);
    }

    @Override
    public Object apply(Object obj) {
        return mapSuccess((BaseResponse) obj);
    }
}
