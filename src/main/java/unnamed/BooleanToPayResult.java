/*
 * RxJava map function that turns a Boolean into a PayResult. True gives success with code 0 and
 * false gives failure with code -1, and both carry null and an empty string. One shared INSTANCE
 * is used.
 */
package unnamed;

import com.bradalio.eeyeful.iap.coin.pay.PayResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanToPayResult<T, R> implements Function {
    public static final BooleanToPayResult INSTANCE = new BooleanToPayResult();

    public BooleanToPayResult() {
    }

    public final PayResult toPayResult(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new PayResult(it.booleanValue(), it.booleanValue() ? 0 : -1, null, "");
    }

    @Override
    public Object apply(Object obj) {
        return toPayResult((Boolean) obj);
    }
}
