/*
 * Supplies a signal that wraps a new empty Bundle. The bundle future is given a timeout in
 * milliseconds, read from the flag store and scheduled on the given executor. It is then
 * transformed into a BundleSignal on the default signal executor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedSignalSupplier implements SignalSource<BundleSignal> {
    public final ServiceComponent component;
    public final ScheduledExecutorService executor;
    public final Context context;

    public DelayedSignalSupplier(ServiceComponent component, ScheduledExecutorService executor, Context context, byte[] extra) {
        this.component = component;
        this.executor = executor;
        this.context = context;
    }

    // Completes with an empty bundle, bounded by the configured timeout.
    @Override
    public final AdFuture<BundleSignal> provideSignal() {
        AdFuture future = FutureUtils.immediateFuture(new Bundle());
        ConfigFlag timeoutFlag = ConfigFlags.signalTimeoutMillis;
        // The flag value is cast to Long, so the flag store must hold a Long under
        // signalTimeoutMillis.
        return FutureUtils.transform(FutureUtils.withTimeout(future, (Long) FlagStore.getInstance().getValue(timeoutFlag), TimeUnit.MILLISECONDS, this.executor), BundleSignal::new, SignalExecutors.DEFAULT);
    }
}
