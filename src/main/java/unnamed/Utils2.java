/*
 * Static helpers: a shared empty PlatformService created once at class load, a logger,
 * four-significant-digit number formatting, a null-or-empty string test and a nanosecond clock.
 */
package unnamed;

import java.util.Locale;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Utils2 {
    public static final PlatformService instance;
    public static final Logger logger = Logger.getLogger(Utils2.class.getName());

    /**
     * Locale.ROOT keeps the decimal point from becoming a comma. For example, 3.14159 gives
     * "3.142" and 123456.0 gives "1.235e+05".
     */
    public static String formatDouble(double d) {
        return String.format(Locale.ROOT, "%.4g", Double.valueOf(d));
    }

    static {
        instance = newEmptyInstance();
    }

    public static PlatformService newEmptyInstance() {
        return new EmptyImpl();
    }

    public static boolean isNullOrEmpty(@NullableDecl String str) {
        return str == null || str.isEmpty();
    }

    /**
     * The value is only meaningful as the difference between two calls, not as wall-clock time.
     */
    public static long currentNanos() {
        return System.nanoTime();
    }

    public static final class EmptyImpl implements PlatformService {
        public EmptyImpl() {
        }
    }
}
