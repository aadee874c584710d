/*
 * Gives an RxJava Observable that emits one fixed value and then completes. Because it implements
 * ScalarCallable, operators can read the value synchronously through call instead of subscribing.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable;

public final class JustCallable<T> extends Observable<T> implements ScalarCallable<T> {
    public final T value;
    
    public JustCallable(final T value) {
        this.value = value;
    }
    
    /**
     * Returns the stored value without any subscription, which lets scalar-aware operators skip
     * the observable.
     */
    @Override
    public T call() {
        return this.value;
    }
    
    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        final ScalarDisposable emission = new ScalarDisposable<>(observer, this.value);
        // onSubscribe comes before run, so the observer holds the disposable first. If it disposes
        // at once, ScalarDisposable emits neither the value nor completion.
        observer.onSubscribe(emission);
        emission.run();
    }
}
