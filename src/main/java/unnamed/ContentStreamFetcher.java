/*
 * Opens an input stream for a request, first through a shared connector on the I/O executor and,
 * when that path fails with zzcsk, through the SDK bridge instead. Calls that arrive while the
 * connector is already connecting wait on its pending future rather than starting a second
 * connection. The wait is bounded by a number of seconds read from a config flag.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzawc;
import com.google.android.gms.internal.ads.zzcsk;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ContentStreamFetcher {
    public final TaskExecutor ioExecutor;
    public final TaskExecutor lightExecutor;
    public final StreamConnector connector;
    public final ValueSupplier2<StreamService> sdkBridge;

    public ContentStreamFetcher(TaskExecutor ioExecutor, TaskExecutor lightExecutor, StreamConnector connector, ValueSupplier2<StreamService> sdkBridge) {
        this.ioExecutor = ioExecutor;
        this.lightExecutor = lightExecutor;
        this.connector = connector;
        this.sdkBridge = sdkBridge;
    }

    public final AdFuture<InputStream> fetchStream(zzawc zzawc) {
        String value = zzawc.f;
        zzs.zzc();
        // When zzr.zzE accepts the request's f value, no connection is tried: the future fails at
        // once with zzcsk(1), which sends the call straight to the bridge fallback below.
        AdFuture obj = zzr.zzE(value)
                ? FutureUtils.immediateFailedFuture(new zzcsk(1))
                : FutureUtils.catching(this.ioExecutor.submit(
                        () -> {
                            StreamConnector activeConnector = this.connector;
                            Future pending;
                            // The lock makes the check and the start of a connection one step; a
                            // concurrent caller sees connecting set and shares the same future,
                            // and its own request is not stored.
                            synchronized (activeConnector.lock) {
                                if (activeConnector.connecting) {
                                    pending = activeConnector.future;
                                } else {
                                    activeConnector.connecting = true;
                                    activeConnector.request = zzawc;
                                    activeConnector.client.checkAvailabilityAndConnect();
                                    activeConnector.future.addListener(() -> activeConnector.handleCompletion(), AdExecutors.DEFAULT);
                                    pending = activeConnector.future;
                                }
                            }

                            ConfigFlag timeoutFlag = ConfigFlags.FETCH_TIMEOUT_SECONDS;
                            return (InputStream)
                                    pending.get(
                                            ((Integer) FlagRegistry.getInstance().getValue(timeoutFlag)).intValue(),
                                            TimeUnit.SECONDS);
                        }), ExecutionException.class, ExecutionExceptionHandler.INSTANCE, this.lightExecutor);
        Class errorClass = zzcsk.class;
        // Read here, on the calling thread, because Binder.getCallingUid reports the IPC caller
        // only on the thread handling the call, not later on an executor thread.
        int callingUid = Binder.getCallingUid();
        return FutureUtils.catching(obj, errorClass, error -> this.sdkBridge.get().openStream(zzawc, callingUid), this.lightExecutor);
    }
}
