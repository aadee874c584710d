/*
 * Keeps the caller's ad-loaded listener and optional click listener. It hands out forwarder
 * callbacks bound to this holder. It also caches a single ad wrapper, created the first time a
 * template ad arrives. The static accessors let those forwarders reach the listeners and the
 * cached ad.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class CustomFormatAdHolder {
    public NativeCustomFormatAd customAd;
    public final NativeCustomFormatAd.OnCustomClickListener clickListener;
    public final NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener;

    public CustomFormatAdHolder(NativeCustomFormatAd.OnCustomFormatAdLoadedListener onCustomFormatAdLoadedListener, NativeCustomFormatAd.OnCustomClickListener onCustomClickListener) {
        this.loadedListener = onCustomFormatAdLoadedListener;
        this.clickListener = onCustomClickListener;
    }

    public final CustomAdLoadedCallback newLoadListener() {
        return new CustomFormatAdForwarder(this, null);
    }

    public final CustomAdClickCallback newClickListener() {
        NativeCustomFormatAd.OnCustomClickListener onCustomClickListener = this.clickListener;
        // Without a click listener there is nothing to forward to, so no click callback is
        // produced and callers receive null.
        if (onCustomClickListener == null) {
            return null;
        }
        return new CustomClickForwarder(this, null);
    }

    /**
     * Synchronized so that concurrent first calls share one wrapper. Once a wrapper is cached,
     * later calls return it and ignore the templateAd they pass.
     */
    public final synchronized NativeCustomFormatAd getOrCreateAd(CustomTemplateAd templateAd) {
        NativeCustomFormatAd nativeCustomFormatAd = this.customAd;
        if (nativeCustomFormatAd != null) {
            return nativeCustomFormatAd;
        }
        CustomFormatAdWrapper wrapper = new CustomFormatAdWrapper(templateAd);
        this.customAd = wrapper;
        return wrapper;
    }

    public static NativeCustomFormatAd obtainAd(CustomFormatAdHolder holder, CustomTemplateAd templateAd) {
        return holder.getOrCreateAd(templateAd);
    }

    public static NativeCustomFormatAd.OnCustomFormatAdLoadedListener getLoadedListener(CustomFormatAdHolder holder) {
        return holder.loadedListener;
    }

    public static NativeCustomFormatAd.OnCustomClickListener getClickListener(CustomFormatAdHolder holder) {
        return holder.clickListener;
    }
}
