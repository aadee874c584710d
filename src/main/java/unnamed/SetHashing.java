/*
 * Sums element hash codes with null as 0, wrapping on overflow; since addition is commutative, the
 * result does not depend on iteration order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class SetHashing {
    public static int sumHashCodes(Set<?> set) {
        Iterator<?> it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
