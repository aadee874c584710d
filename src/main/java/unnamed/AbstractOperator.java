package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.plugins.RxJavaPlugins;

//大致意思是： 操作流（处理器）基类
public abstract class AbstractOperator<T, R> implements Observer<T>, QueueDisposable<R> {
    /** The downstream subscriber. */
    public final Observer<? super R> downstream;

    /** The upstream's Disposable. */
    public Disposable upstream;

    /** The upstream's QueueDisposable if not null. */
    public QueueDisposable<T> queueSubscription;

    /** Flag indicating no further onXXX event should be accepted. */
    public boolean done;

    /**
     * Indicates the fusion mode.
     */
    public int sourceMode;

    /**
     * Construct the operator with the downstream Observer.
     *
     * @param downstream
     */
    public AbstractOperator(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * 检查订阅时返回true。
     * 如果返回false，则不会在下游调用 onSubscribe。
     *
     * @return true if the downstream should be notified of the subscription.
     */
    public boolean checkSubscription() {
        return true;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                this.queueSubscription = (QueueDisposable<T>)d;
            }

            if (this.checkSubscription()) {
                this.downstream.onSubscribe(this);

                this.afterSubscribe();
            }
        }
    }

    /**
     * 在通知下游订阅之后执行的准备工作。
     * 注意：默认实现是空的。
     */
    public void afterSubscribe() {}

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    public final void fail(Throwable t) {
        Exceptions.throwIfFatal(t);
        this.upstream.dispose();
        this.onError(t);
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        //通知下游：出错
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        //通知下游：完成
        downstream.onComplete();
    }

    @Override
    public void clear() {
        queueSubscription.clear();
    }

    @Override
    public boolean isEmpty() {
        return queueSubscription.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
