package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs a call that may throw and falls back to a default value.
 */
public final class SafeCalls {
    private SafeCalls() {
    }

    public static <T> T getOrDefault(Callable<T> call, T defaultValue) {
        try {
            return call.call();
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
