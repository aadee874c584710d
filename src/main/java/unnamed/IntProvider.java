package unnamed;

import java.util.List;

public final class IntProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new IntProvider();

    @Override
    public final Object get() {
        // the list is read but not used
        List flags = FlagCatalog.entries;
        return (int) FlagValues.currentValue();
    }

}
