package com.selvanex.xyvideoplayer.library;

import d.d.t;
import d.d.y;
import d.d.a.b.a_2;
import d.d.b.b_2;

import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 每秒一次的计时器
 * </pre>
 */
public class PeriodicTicker {
    private b_2 disposable;
    private TickListener callback;
    private t<Long> ticker;

    private y<Long> tickObserver = new y<Long>() {
        @Override
        public void onSubscribe(b_2 d) {
            disposable = d;
        }

        @Override
        public void onNext(Long value) {
            tick(value);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }

        // The tick value is ignored; each delivered value triggers one onTick, and nothing runs
        // without a callback.
        private void tick(Long value) {
            if (callback != null) {
                callback.onTick();
            }
        }
    };

    public void start() {
        // Calls dispose first so the subscription stored in disposable is disposed before a new
        // one replaces it.
        dispose();
        ticker
                .a(a_2.a())
                .b(tickObserver);
    }

    public PeriodicTicker(TickListener callback) {
        this.ticker = t.a(1, TimeUnit.SECONDS);
        this.callback = callback;
    }

    public void dispose() {
        if (disposable != null && !disposable.bNJ()) {
            disposable.dispose();
        }
    }

    public interface TickListener {
        void onTick();
    }
}
