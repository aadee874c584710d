/*
 * Calls a TickListener about once a second on the Android main thread, using an RxJava interval
 * observable. start disposes any earlier subscription before subscribing again, so ticks from a
 * previous start stop, and dispose ends the ticks.
 */
package com.selvanex.xyvideoplayer.library;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 每秒一次的计时器
 * </pre>
 */
public class PeriodicTicker {
    private Disposable disposable;
    private TickListener callback;
    private Observable<Long> ticker;

    private Observer<Long> tickObserver = new Observer<Long>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Kept so dispose and the next start can cancel this subscription.
            disposable = d;
        }

        @Override
        public void onNext(Long value) {
            // The interval count is ignored; each emission becomes one onTick.
            tick(value);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }

        private void tick(Long value) {
            if (callback != null) {
                callback.onTick();
            }
        }
    };

    /**
     * Each start subscribes to a fresh interval, so the first tick comes one second after the
     * call.
     */
    public void start() {
        dispose();
        ticker
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickObserver);
    }

    public PeriodicTicker(TickListener callback) {
        // Emits 0, 1, 2, … every second, with the first emission after one second.
        this.ticker = Observable.interval(1, TimeUnit.SECONDS);
        this.callback = callback;
    }

    public void dispose() {
        // Can be called before start or more than once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface TickListener {
        void onTick();
    }
}
