/*
 * Provider that builds a new zzbe on each get call, from the Context supplied by its context
 * provider.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzbe;

public final class ZzbeFactory implements ProcessingProvider2 {
    public final Provider2<Context> contextProvider;

    /**
     * @param contextProvider Context dependency required for get() response.
     */
    public ZzbeFactory(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The provider is cast to ContextHolder, so any other Provider2 implementation throws
        // ClassCastException here.
        Context context = ((ContextHolder) contextProvider).getContext();
        return new zzbe(context);
    }
}
