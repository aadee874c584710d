package unnamed;

import reactive.stream.functions.Condition;
import runtime.base.jvm.internal.NullChecks;

/**
 * Stream condition that passes only true Booleans. A null element fails the parameter check rather
 * than being filtered out.
 */
public final class LoginFilter<T>
        implements Condition {
    public static final LoginFilter INSTANCE = new LoginFilter();

    @Override
    public boolean test(Object it) {
        return isTrue((Boolean) it);
    }

    public final boolean isTrue(Boolean it) {
        NullChecks.checkParameter(it, "it");
        return it;
    }
}
