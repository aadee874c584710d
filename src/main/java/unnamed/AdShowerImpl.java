/*
 * Shows an ad through an adapter and, in one configuration, notifies a listener afterwards. The
 * constructor fixes the config, the adapter and which adapter call to use; setListener may attach
 * a callback at any time before show.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzccw;

public final class AdShowerImpl implements AdShower {
    public final AdConfig config;
    public final boolean useLegacy;
    public final AdAdapter adapter;

    public Network listener = null;

    public AdShowerImpl(AdConfig config, AdAdapter adapter, boolean legacy) {
        this.config = config;
        this.adapter = adapter;
        this.useLegacy = legacy;
    }

    @Override
    public final void show(boolean isNested, Context context) throws zzccw {
        boolean shown;

        // The legacy flag picks showAd or showAdNoPreload. Either way the context is wrapped with
        // ObjectWrapper, and any throwable from the adapter is rethrown as zzccw with the original
        // as its cause.
        try {
            if (useLegacy) {
                shown = this.adapter.showAd(ObjectWrapper.wrap(context));
            } else {
                shown = this.adapter.showAdNoPreload(ObjectWrapper.wrap(context));
            }
        } catch (Throwable throwable) {
            throw new zzccw(throwable);
        }

        // A false result from the adapter is treated as failure, so show either completes with the
        // ad shown or throws.
        if (!shown) {
            throw new zzccw("Adapter failed to show.");
        }

        // The listener is called only when all three conditions hold: a listener is set, the
        // settings flag is off, and config.type is 2.
        if (this.listener == null) {
            return;
        }

        if (SettingsProvider.get().getValue(AdFlags.FLAG)) {
            return;
        }

        if (this.config.type == 2) {
            this.listener.zza();
        }
    }

    public final void setListener(Network callback) {
        this.listener = callback;
    }
}
