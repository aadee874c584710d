package com.selvanex.teldedex.apicore;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the Activity only weakly so a pending request does not keep it alive. Only b() adds
 * behaviour; the other events pass straight to the subscriber.
 */
public class ActivityBoundTransformer<T> implements d.d.n<T, T>   {

    private final WeakReference<Activity> activityRef;

        public ActivityBoundTransformer(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public org.a.c<? super T> a(final org.a.c<? super T> subscriber) throws Exception {
            return new d.d.m.a_2<T>() {

                @Override
                public void b() {
                    super.b();
                    // Registration is skipped once the Activity has been collected.
                    if (activityRef.get() != null) {
                        ActivityCallbackRegistry.getInstance().register(activityRef.get(), this);
                    }
                }

                @Override
                public void b(T o) {
                    subscriber.b(o);
                }

                @Override
                public void a(Throwable e) {
                    subscriber.a(e);
                }

                @Override
                public void ay_() {
                    subscriber.ay_();
                }
            };
        }
    }
