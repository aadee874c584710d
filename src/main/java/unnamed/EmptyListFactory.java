/*
 * A shared supplier whose get returns ImmutableSequence.of(), an empty immutable sequence.
 */
package unnamed;

import java.util.List;

public final class EmptyListFactory implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new EmptyListFactory();

    @Override // unnamed.ValueSupplier
    public final Object get() {
        List defaults = ListConstants.DEFAULTS;
        return ImmutableSequence.of();
    }
}
