/*
 * Thread factory that keeps the settings of the JDK default factory but names every thread
 * ScionFrontendApi.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ScionThreadFactory
        implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public ScionThreadFactory(AnalyticsFrontend frontend) {}

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        // Every thread gets this one name in place of the default pool-N-thread-M pattern.
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
