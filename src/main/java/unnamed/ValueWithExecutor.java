/*
 * Pairs a value with the Executor that callers should use for work on it. Both are fixed at
 * construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ValueWithExecutor<T> {
    public final T value;
    public final Executor executor;

    public ValueWithExecutor(final T value, final Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
