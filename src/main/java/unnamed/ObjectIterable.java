/*
 * Hands every iterator() call to IteratorProvider.createIterator and holds no state of its own.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return IteratorProvider.createIterator();
    }
}
