/*
 * Runnable that captures a PairConsumer, a namespace and an a_2 callback, and on run passes all
 * three to ConfigListenerDispatcher.dispatch on whichever thread runs it.
 */
package unnamed;

public final class ConfigActivationTask implements Runnable {
    public final PairConsumer configSource;
    public final com.google.firebase.remoteconfig.internal.a_2 callback;
    public final String namespace;

    public ConfigActivationTask(PairConsumer configSource, String namespace, com.google.firebase.remoteconfig.internal.a_2 callback) {
        this.configSource = configSource;
        this.namespace = namespace;
        this.callback = callback;
    }

    /**
     * Factory that returns the task typed as a plain Runnable.
     */
    public static Runnable create(PairConsumer configSource, String namespace, com.google.firebase.remoteconfig.internal.a_2 callback) {
        return new ConfigActivationTask(configSource, namespace, callback);
    }

    @Override
    public void run() {
        ConfigListenerDispatcher.dispatch(configSource, namespace, callback);
    }
}
