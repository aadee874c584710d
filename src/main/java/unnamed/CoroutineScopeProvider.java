package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The coroutine scope of a use case: one main-thread scope, made on first use and kept.
 */
public final class CoroutineScopeProvider {
    private CoroutineScope scope;

    public synchronized CoroutineScope getScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
        }
        return scope;
    }
}
