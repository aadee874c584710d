/*
 * Supplies an nk0 that the em0 module builds from DisplayMetrics, fetched anew from
 * metricsProvider on every get(). Both get() and callers holding their own metrics go through
 * provideFromModule.
 */
package unnamed;

import android.util.DisplayMetrics;

public final class MetricsProvider implements re1 {
    public final em0 module;
    public final re1<DisplayMetrics> metricsProvider;

    public MetricsProvider(em0 module, re1<DisplayMetrics> metricsProvider) {
        this.module = module;
        this.metricsProvider = metricsProvider;
    }

    public static MetricsProvider create(em0 module, re1<DisplayMetrics> metricsProvider) {
        return new MetricsProvider(module, metricsProvider);
    }

    public static nk0 provideFromModule(em0 module, DisplayMetrics metrics) {
        // module.e's result goes through tc1.c together with the message about null from a
        // @Provides method.
        return tc1.c(module.e(metrics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public nk0 get() {
        return provideFromModule(module, metricsProvider.get());
    }
}
