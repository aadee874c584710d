/*
 * Rx operator, applied with lift, that wraps each downstream subscriber so the request is
 * registered with ActivityCallbackRegistry under its Activity when the subscription starts.
 */
package com.selvanex.teldedex.apicore;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the Activity only weakly so a pending request does not keep it alive. Only onStart() adds
 * behaviour; the other events pass straight to the subscriber.
 */
public class ActivityBoundTransformer<T> implements io.reactivex.FlowableOperator<T, T>   {

    private final WeakReference<Activity> activityRef;

        public ActivityBoundTransformer(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public org.reactivestreams.Subscriber<? super T> apply(final org.reactivestreams.Subscriber<? super T> subscriber) throws Exception {
            return new io.reactivex.subscribers.DisposableSubscriber<T>() {

                @Override
                public void onStart() {
                    // DisposableSubscriber.onStart requests Long.MAX_VALUE from upstream; without
                    // this call no items would be delivered.
                    super.onStart();
                    // If the Activity has already been garbage collected, the subscriber runs
                    // without being registered.
                    if (activityRef.get() != null) {
                        ActivityCallbackRegistry.getInstance().register(activityRef.get(), this);
                    }
                }

                @Override
                public void onNext(T o) {
                    subscriber.onNext(o);
                }

                @Override
                public void onError(Throwable e) {
                    subscriber.onError(e);
                }

                @Override
                public void onComplete() {
                    subscriber.onComplete();
                }
            };
        }
    }
