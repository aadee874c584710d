package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Collections;

/**
 * A {@link Provider} implementation for supplying an empty set.
 */
public final class EmptySetSupplier implements Provider {
    /**
     * get always returns the shared immutable empty set, so callers cannot add to it.
     */
    public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    public static Provider getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
