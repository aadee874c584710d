/*
 * Caches the future from a delegate FutureSource and hands out that same future until it expires.
 * Then it asks the delegate for a new one. The clock and the expiration length go into each
 * ExpiringFuture, which decides when it has expired.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExpiringProvider<S extends ValueConsumer> implements FutureSource<S> {
    public final TimeSource clock;
    public final FutureSource<S> delegate;
    public final long expirationMillis;
    /**
     * Holds the most recent future with its expiry data, or null before the first produce call.
     */
    public final AtomicReference<ExpiringFuture<S>> cache;
    
    public ExpiringProvider(final FutureSource<S> delegate, final long expirationMillis, final TimeSource clock) {
        this.cache = new AtomicReference<ExpiringFuture<S>>();
        this.clock = clock;
        this.delegate = delegate;
        this.expirationMillis = expirationMillis;
    }
    
    @Override
    public final AdFuture<S> produce() {
        // The delegate is called only on the first call or after expiry. Two threads that both
        // find it missing or expired may each call the delegate, and the later set wins.
        ExpiringFuture cached = this.cache.get();
        if (cached == null || cached.isExpired()) {
            cached = new ExpiringFuture<>(this.delegate.produce(), this.expirationMillis, this.clock);
            this.cache.set(cached);
        }
        return cached.future;
    }
}
