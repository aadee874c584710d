/*
 * Turns a FragmentActivity into a request that reports LoginResult2 values through an RxJava
 * stream. toObservable wraps the builder in ActivityRequestSource. subscribeTo starts the request
 * with an EmitterCallback around the emitter, unless that emitter is already disposed.
 * dispatchIfNotDone passes a result on only while the emitter is still live.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class ActivityRequestBuilder extends RequestBuilderBase {

    public ActivityRequestBuilder(FragmentActivity activity) {
        super(activity);
    }

    public static ActivityRequestBuilder create(FragmentActivity activity) {
        ActivityGuard.verify(activity);
        return new ActivityRequestBuilder(activity);
    }

    /**
     * Lets a caller with no throws clause run subscribeTo: any Throwable, checked or not, leaves
     * unchanged through rethrowUnchecked.
     */
    public static void bindSafely(ActivityRequestBuilder receiver, ObservableEmitter<LoginResult2> emitter) {
        try {
            receiver.subscribeTo(emitter);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public final void subscribeTo(ObservableEmitter<LoginResult2> emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        start(new EmitterCallback(emitter));
    }

    public static void dispatch(ObservableEmitter<LoginResult2> emitter, LoginResult2 argument) {
        dispatchIfNotDone(emitter, argument);
    }

    public static void dispatchIfNotDone(ObservableEmitter<LoginResult2> emitter, LoginResult2 argument) {
        // Values that arrive after the subscriber has disposed are dropped silently.
        if (!emitter.isDisposed()) {
            emitter.onNext(argument);
        }
    }

    public ActivityRequestBuilder self() {
        super.newInstance();
        return this;
    }

    @Override
    public RequestBuilderBase withIntent(Intent argument) {
        // Goes through setIntent, which calls the superclass withIntent directly, so this override
        // does not call itself again.
        return setIntent(argument);
    }

    @Override
    public RequestBuilderBase newInstance() {
        return self();
    }

    /**
     * Observable.create is lazy: nothing starts until something subscribes, and each new
     * subscription runs the source again.
     */
    public Observable<LoginResult2> toObservable() {
        return Observable.create(new ActivityRequestSource(this));
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as it is. T is inferred as
     * RuntimeException at call sites, so the compiler asks for no throws clause. The return type
     * only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ActivityRequestBuilder setIntent(Intent argument) {
        super.withIntent(argument);
        return this;
    }
}
