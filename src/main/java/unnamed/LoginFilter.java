/*
 * Filter for a Boolean stream that keeps only true values; a null item throws
 * NullPointerException, and a non-Boolean item throws ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFilter<T>
        implements Predicate {
    public static final LoginFilter INSTANCE = new LoginFilter();

    @Override
    public boolean test(Object it) {
        return isTrue((Boolean) it);
    }

    public final boolean isTrue(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}
