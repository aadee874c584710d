/*
 * Listener call that hands its stored ad size to an AdSizeListener; zza casts its argument to that
 * type.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzyz;

public final class AdSizeConsumer implements ListenerCall {
    public final zzyz adSize;

    @Override
    public final void zza(Object object) {
        ((AdSizeListener) object).onAdSizeChanged(this.adSize);
    }

    public AdSizeConsumer(zzyz adSize) {
        this.adSize = adSize;
    }
}
