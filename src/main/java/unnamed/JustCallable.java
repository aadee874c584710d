package unnamed;

/**
 * Emits its single stored value synchronously on subscribe; call() returns the same value
 * directly.
 */
public final class JustCallable<T> extends BaseObservable<T> implements ScalarSupplier<T> {
    public final T value;
    
    public JustCallable(final T value) {
        this.value = value;
    }
    
    @Override
    public T call() {
        return this.value;
    }
    
    @Override
    public void subscribeActual(final StreamObserver<? super T> observer) {
        final ScalarEmission emission = new ScalarEmission<>(observer, this.value);
        // onSubscribe runs before the emission, so the observer gets its handle before the value
        // arrives.
        observer.onSubscribe(emission);
        emission.run();
    }
}
