package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Starts the builder's request when the observable is subscribed.
 */
public class ActivityRequestSource implements ObservableOnSubscribe<LoginResult2> {
    private final ActivityRequestBuilder builder;

    public ActivityRequestSource(ActivityRequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void subscribe(ObservableEmitter<LoginResult2> emitter) {
        ActivityRequestBuilder.bindSafely(builder, emitter);
    }
}
