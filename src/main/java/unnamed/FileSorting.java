package unnamed;

import java.io.File;
import java.text.Collator;
import java.util.Locale;

/**
 * The order the app lists files in, as its file explorer does: folders before files, and each
 * group by name under the collation rules of Locale.CHINA.
 */
public final class FileSorting {

    private FileSorting() {
    }

    public static int compareFiles(File first, File second) {
        if (first.isDirectory() != second.isDirectory()) {
            return first.isDirectory() ? -1 : 1;
        }
        return Collator.getInstance(Locale.CHINA).compare(first.getName(), second.getName());
    }
}
