/*
 * Caches the first result of a wrapped provider so that every later get returns the same object,
 * using double-checked locking on volatile fields. The static factories return an existing wrapper
 * as is rather than wrapping it again. Once a value is stored the delegate reference is cleared.
 */
package unnamed;

import dagger.Lazy;

import java.util.Objects;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider, Lazy {

    public DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
        Objects.requireNonNull(delegate);
        // An existing DoubleCheck is returned as is, so scoping is never layered twice.
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<>(delegate);
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Lazy<T> lazy(P provider) {
        // Any Lazy, including a DoubleCheck, is reused unwrapped.
        return provider instanceof Lazy ? (Lazy<T>) provider : new DoubleCheck<>((Provider<T>) Objects.requireNonNull(provider));
    }

    @Override
    public final T get() {
        Object instance = this.instance;
        // The fast path reads the volatile field once without locking, and only an unset value
        // takes the lock.
        if (instance == UNINITIALIZED)
            synchronized (this) {
                // Re-read under the lock, because another thread may have stored a value in the
                // meantime.
                instance = this.instance;
                if (instance == UNINITIALIZED) {
                    Provider<T> prov = delegate;
                    instance = prov.get();
                    Object currInst = this.instance;
                    // prov.get() may reenter this get through a cycle and store a value first; the
                    // same value is accepted, but a different one throws.
                    if (currInst != UNINITIALIZED && currInst != instance) {
                        currInst = String.valueOf(currInst);
                        final String newInstVal = String.valueOf(instance);
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                + currInst + " & " + newInstVal
                                + ". This is likely due to a circular dependency.");
                    }

                    this.instance = instance;
                    // Once instance is set, later calls never reach the delegate, so this
                    // reference is dropped.
                    delegate = null;
                }
            }
        return (T) instance;
    }

// -----------------------------------------------------------------------------------------------

    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> delegate;
    /**
     * Sentinel meaning nothing is cached yet, so a null result from the delegate is still cached
     * as a real value.
     */
    public static final Object UNINITIALIZED = new Object();
}
