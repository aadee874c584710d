/*
 * Wraps a config and a callback so that ConfigHandler.handle can run later on whatever thread
 * executes this Runnable.
 */
package unnamed;

public final class ConfigRunnable implements Runnable {

    public ConfigRunnable(Config config, Callback callback) {
        this.config = config;
        this.callback = callback;
    }

    /**
     * Each call makes a new wrapper and returns it typed as a plain Runnable.
     */
    public static Runnable create(Config config, Callback callback) {
        return new ConfigRunnable(config, callback);
    }

    @Override
    public void run() {
        // Both fields are final and set at construction, so every run passes the same pair.
        ConfigHandler.handle(config, callback);
    }

// -----------------------------------------------------------------------------------------------

    public final Config config;
    public final Callback callback;
}
