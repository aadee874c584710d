/*
 * Single that emits its fixed value on each subscription: the observer first gets an
 * already-disposed Disposable, then onSuccess with the stored value.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class ValueSingle<T> extends Single<T> {
	public final T value;

	public ValueSingle(T value) {
		this.value = value;
	}

	@Override
	public void subscribeActual(SingleObserver<? super T> observer) {
		observer.onSubscribe(Disposables.disposed());
		observer.onSuccess(value);
	}
}
