/*
 * Keeps a set of signal sources that a ScopedValue provider releases on most load failures, and
 * asks that provider for a Bundle built from this collector and its context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzym;

import java.util.HashSet;

public final class AdSignalCollector implements AdFailureListener {
    public final Context context;
    public final ScopedValue provider;
    public final HashSet<SignalSource> listeners = new HashSet();

    public AdSignalCollector(Context context, ScopedValue provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Synchronized with setListeners, so the set is not released while it is being replaced.
     */
    @Override
    public final synchronized void onAdFailedToLoad(zzym error) {
        // Error code 3 leaves the signals untouched.
        if (error.c != 3) {
            provider.releaseSignals(listeners);
        }
    }

    public final synchronized void setListeners(HashSet<SignalSource> toSet) {
        // Replaces the contents in place, so the field keeps pointing at the same set the provider
        // may already hold.
        listeners.clear();
        listeners.addAll(toSet);
    }

    public final Bundle collectBundle() {
        return provider.buildBundle(context, this);
    }

}
