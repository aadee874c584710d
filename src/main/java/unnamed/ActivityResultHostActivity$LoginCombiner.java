/*
 * RxJava two-input combiner that keeps the string and drops the login step.
 */
package unnamed;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHostActivity$LoginCombiner<T1, T2, R> implements BiFunction {
    public static final ActivityResultHostActivity$LoginCombiner INSTANCE = new ActivityResultHostActivity$LoginCombiner<>();

    /**
     * Both arguments must be non-null, but the result depends only on the first. For example,
     * ("abc", any step) gives "abc".
     */
    public final String combine(String str, LoginViewModel.LoginStep loginStep) {
        Intrinsics.checkNotNullParameter(str, "t1");
        Intrinsics.checkNotNullParameter(loginStep, "<anonymous parameter 1>");
        return str;
    }

    @Override
    public Object apply(Object first, Object second) {
        return combine((String) first, (LoginViewModel.LoginStep) second);
    }
}
