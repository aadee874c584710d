/*
 * RxJava flatMap function for a server response. Success continues with CoinManager's coin-balance
 * query, and failure emits false at once. Because false is a value and not an error, the retry in
 * consumeOrder does not repeat a failed response.
 */
package unnamed;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessMapper<T, R> implements Function {
    public static final SuccessMapper INSTANCE = new SuccessMapper();

    public SuccessMapper() {
    }

    public final SingleSource<Boolean> mapSuccess(BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.success) {
            return CoinManager.Companion.getInstance().queryCoinBalance();
        }
        return Single.just(Boolean.FALSE);
    }

    @Override
    public Object apply(Object obj) {
        return mapSuccess((BaseResponse) obj);
    }
}
