/*
 * Wraps a FirebaseAnalytics instance as a Callable: each call passes the stored instance to the
 * static method a and returns what f gives on that result.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsInstanceIdCallable implements Callable {
    public AnalyticsInstanceIdCallable(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object call() throws Exception {
        return FirebaseAnalytics.a(analytics).f();
    }

    public final FirebaseAnalytics analytics;
}
