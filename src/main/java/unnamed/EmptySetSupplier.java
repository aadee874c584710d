package unnamed;

import java.util.Collections;

/**
 * A {@link Callback} implementation for supplying an empty set.
 */
public final class EmptySetSupplier implements Callback {
    /**
     * get always returns the shared immutable empty set, so callers cannot add to it.
     */
    public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    public static Callback getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
