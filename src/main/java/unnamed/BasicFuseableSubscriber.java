/*
 * Base class for RxJava Flowable operators that sit between an upstream and a downstream and also
 * act as a fusable queue for the downstream. onSubscribe stores the upstream subscription, keeps
 * it as the queue when it supports fusion, and then runs the beforeDownstream and afterSubscribe
 * hooks. The done flag lets through at most one terminal signal. request and cancel go to the
 * upstream subscription. clear and isEmpty go to the upstream queue, and offer always throws.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

public abstract class BasicFuseableSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
    public final FlowableSubscriber<? super R> downstream;
    public boolean done;
    public QueueSubscription<T> queue;
    public int sourceMode;
    public Subscription subscription;

    public BasicFuseableSubscriber(FlowableSubscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * Fatal errors are rethrown first. The upstream is cancelled before reporting so that no more
     * items arrive, and the error then passes through onError and its done check.
     */
    public final void fail(Throwable error) {
        Exceptions.throwIfFatal(error);
        this.subscription.cancel();
        onError(error);
    }

    public final int requestFusion(int mode) {
        QueueSubscription fusedQueue = this.queue;
        // Fusion is refused with 0 when the upstream is not a queue or when the requested mode has
        // the 4 bit set.
        if (fusedQueue == null || (mode & 4) != 0) {
            return 0;
        }
        int resultMode = fusedQueue.requestFusion(mode);
        // sourceMode changes only when the upstream agrees to fuse. For example, an answer of 2
        // sets it to 2, while an answer of 0 leaves it untouched.
        if (resultMode != 0) {
            this.sourceMode = resultMode;
        }
        return resultMode;
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        // done allows only one terminal signal; a later error goes to RxJavaPlugins instead of
        // downstream.
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public final void onSubscribe(Subscription incoming) {
        // validate returns false once a subscription is already set, so a second onSubscribe never
        // replaces the queue or runs the hooks again.
        if (SubscriptionHelper.validate(this.subscription, incoming)) {
            this.subscription = incoming;
            if (incoming instanceof QueueSubscription) {
                this.queue = (QueueSubscription) incoming;
            }
            // When beforeDownstream returns false, the downstream never receives onSubscribe and
            // afterSubscribe is skipped.
            if (beforeDownstream()) {
                this.downstream.onSubscribe(this);
                afterSubscribe();
            }
        }
    }

    public void afterSubscribe() {
    }

    public boolean beforeDownstream() {
        return true;
    }

    @Override
    public void cancel() {
        this.subscription.cancel();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void request(long n) {
        this.subscription.request(n);
    }
}
