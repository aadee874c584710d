/*
 * Stateless singleton comparator that casts both arguments to File and leaves the ordering to
 * FileSorting.compareFiles; a non-File argument throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class ComparatorHolder implements Comparator {
    /**
     * Static instance of ComparatorHolder
     */
    public static final ComparatorHolder INSTANCE = new ComparatorHolder();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return FileSorting.compareFiles((File) obj, (File) obj2);
    }

}
