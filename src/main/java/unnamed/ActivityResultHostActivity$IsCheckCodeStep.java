/*
 * RxJava filter that lets through only the login step that asks for a check code.
 */
package unnamed;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHostActivity$IsCheckCodeStep<T> implements Predicate {
    public static final ActivityResultHostActivity$IsCheckCodeStep INSTANCE = new ActivityResultHostActivity$IsCheckCodeStep<>();

    public final boolean test(LoginViewModel.LoginStep loginStep) {
        Intrinsics.checkNotNullParameter(loginStep, "it");
        // Compares by identity, which is correct for enum constants; every other step, including
        // the enum's other values, is rejected.
        return loginStep == LoginViewModel.LoginStep.Enter_CheckCode;
    }

    @Override
    public boolean test(Object value) {
        return test((LoginViewModel.LoginStep) value);
    }
}
