/*
 * Returns the list from EmptyLists.empty() on each get and is shared through the static instance.
 */
package unnamed;

import java.util.List;

public final class ListSupplier implements ValueSupplier
{
    public static final ValueSupplier instance = new ListSupplier();

    @Override
    public final Object get()
    {
        List list = ListHolder.list;
        return EmptyLists.empty();
    }
}
