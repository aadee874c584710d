package unnamed;

import io.reactivex.ObservableEmitter;

/**
 * Hands the activity result to the subscriber; a request has one result, so the stream ends there.
 */
public class EmitterCallback implements RequestBuilderBase.ResultCallback {
    private final ObservableEmitter<LoginResult2> emitter;

    public EmitterCallback(ObservableEmitter<LoginResult2> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResult(LoginResult2 result) {
        ActivityRequestBuilder.dispatch(emitter, result);
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
