/*
 * Caches ad instances per position and provider id, and wires them to a per-position load strategy
 * taken from AdLoaderRegistry. loadAds gives that strategy a provider that returns a cached ad, or
 * creates one through the subclass's createAd, attaches the loader's own callback and stores it.
 * Status events from the strategy are forwarded to the single status listener. Per-position load
 * listeners are kept separately and are dropped by release, which also either releases and clears
 * the cached ads or re-points them at the loader's callback. Subclasses supply the ad factory
 * call, the callback object and the listener class.
 */
package com.selvanex.teldedex.ads.loader2;

import android.content.Context;
import android.util.SparseArray;

import com.selvanex.teldedex.ads.AdFactory;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.listener.AdStatusListener;
import com.selvanex.teldedex.ads.loader.AdLoadCallback;
import com.selvanex.teldedex.ads.loader.AdLoaderBase;
import com.selvanex.teldedex.ads.loader.strategy.AdLoaderRegistry;
import com.selvanex.teldedex.ads.loader.AdProvider;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.ads.config.AdLogger;

/***
 * @param <T> 广告对象， {@link com.selvanex.teldedex.ads.base.AdInstance}
 * @param <U> 广告回调, {@link com.selvanex.teldedex.ads.listener.AdLoadListener}
 */
public abstract class AdCacheBase<
        T extends AdInstance<U>,
        U extends AdLoadListener
        > {
    protected final int adType;
    /**
     * Per-position load listeners keyed by position; getListener returns null when none is set.
     */
    private final SparseArray<U> listeners;
    /**
     * Two-level cache: position to (provider id to ad); inner arrays are created lazily by getAds.
     */
    private final SparseArray<SparseArray<T>> adsByPosition;
    /**
     * One status listener shared by every position; notifyListener does nothing while it is null.
     */
    private AdStatusListener listener;

    public AdCacheBase(int adType) {
        this.adType = adType;
        this.listeners = new SparseArray();
        this.adsByPosition = new SparseArray();
    }

    public abstract Class<U> getListenerClass();

    public abstract T createAd(Context context, AdFactory.AdCreator adCreator, int queryPosition);

    public abstract U getCallback();

    /**
     * Creates and stores an empty inner array on first use, so it never returns null and even a
     * plain lookup for an unknown position leaves an entry behind.
     */
    private SparseArray<T> getAds(int queryPosition) {
        SparseArray<T> ads = (SparseArray) this.adsByPosition.get(queryPosition);
        if (ads == null) {
            ads = new SparseArray();
            this.adsByPosition.put(queryPosition, ads);
        }

        return ads;
    }

    public T getAd(int queryPosition, int providerId) {
        SparseArray<T> adWrappers = this.getAds(queryPosition);
        return adWrappers.get(providerId);
    }

    public U getListener(int queryPosition) {
        return this.listeners.get(queryPosition);
    }

    public U getListenerFor(AdPositionInfo positionInfo) {
        return this.getListener(positionInfo.position);
    }

    /**
     * Replacing an entry with a different instance releases the old one first; storing the same
     * instance again leaves it untouched.
     */
    private void putAd(int position, int providerId, T ad) {
        SparseArray<T> ads = this.getAds(position);
        T old = ads.get(providerId);
        if (old != null && old != ad) {
            old.release();
        }
        ads.put(providerId, ad);
    }

    public void setListener(int position, U listener) {
        this.listeners.put(position, listener);
    }

    public void releaseAll(int position) {
        this.release(position, true);
    }

    public void setStatusListener(AdStatusListener listener) {
        this.listener = listener;
    }

    public void notifyListener(int event, int position, int providerId, String errCode) {
        if (this.listener == null) {
            return;
        }

        this.listener.onAdStatus(event, position, providerId, errCode);
    }

    public void loadAds(Context context, final int position) {
        // attach the ad provider to the load strategy
        AdLoaderBase loadStrategy = AdLoaderRegistry.getLoader(position);
        // getAd here goes through AdCacheBase.this.getAd, so a subclass override (e.g.
        // BannerAdLoader hiding ads that cannot show) decides whether a new ad gets created.
        loadStrategy.setProvider(new AdProvider<T, U>() {
            @Override
            public T getAd(int queryPosition, int providerId) {
                T ad = AdCacheBase.this.getAd(queryPosition, providerId);
                if (ad == null) {
                    AdFactory.AdCreator creator = AdFactory.getCreator(providerId);
                    if (creator == null) {
                        return null;
                    }

                    // A newly created ad gets the loader's own callback as listener before it is
                    // cached; if creation returns null, the failure is reported to that callback
                    // with "init failed" instead.
                    ad = AdCacheBase.this.createAd(context, creator, queryPosition);
                    U fallback = this.getFallbackListener();
                    if (ad != null) {
                        ad.attachListener(fallback);
                        storeAd(AdCacheBase.this, queryPosition, providerId, ad);
                    } else if (fallback != null) {
                        this.getFallbackListener().onAdLoaded(new AdPositionInfo(providerId, queryPosition), false, "init failed");
                    }
                }

                return ad;
            }

            @Override
            public U getListener() {
                // Uses the position passed to loadAds, not the queryPosition of the current
                // lookup.
                return AdCacheBase.this.getListener(position);
            }

            @Override
            public U getFallbackListener() {
                return AdCacheBase.this.getCallback();
            }

            @Override
            public Class<U> getAdClass() {
                return AdCacheBase.this.getListenerClass();
            }
        });
        loadStrategy.loadAds(position, new AdLoadCallback() {
            @Override
            public void onStatus(int event, int sequence, String errCode) {
                // The strategy's sequence value is passed on in the provider id slot.
                AdCacheBase.this.notifyListener(event, position, sequence, errCode);
            }
        });
    }

    /***
     * 释放广告
     * @param position
     * @param release 是否释放广告
     */
    public void release(final int position, boolean release) {

        // 移除广告加载策略
        AdLoaderRegistry.removeLoader(position);
        AdLogger.error("====release === remove load strategy " + position);

        // 移除广告item状态监听器
        this.removeListener(position);
        AdLogger.error("====release === remove ad listener " + position);

        // Without release, cached ads stay and are re-attached to the loader's callback, so their
        // events no longer reach the per-position listener removed above.
        if (!release) {
            this.forEachAd(position, new AdConsumer<T>() {
                @Override
                public void accept(T t) {
                    t.attachListener(getCallback());
                }
            });
        } else {
            this.forEachAd(position, new AdConsumer<T>() {
                @Override
                public void accept(T t) {
                    t.release();
                    AdLogger.error("====release === ads item release " + position + "/" + t.getProviderOrder());
                }
            }).clear();
            AdLogger.error("====release === clear ads " + position);
        }
    }

    public void removeListener(int position) {
        this.listeners.remove(position);
    }

    /**
     * Returns the inner array so callers can chain on it, e.g. clear() after releasing; null
     * entries and a null consumer are skipped.
     */
    private SparseArray<T> forEachAd(int position, AdConsumer<T> ac) {
        SparseArray<T> adWrappers = this.getAds(position);
        int count = adWrappers.size();
        for (int index = 0; index < count; index++) {
            int key = adWrappers.keyAt(index);
            T ad = adWrappers.get(key);
            if (ad != null) {
                if (ac != null) {
                    ac.accept(ad);
                }
            }
        }

        return adWrappers;
    }

    /**
     * Raw-typed entry point used by the provider in loadAds; forwards to putAd with its
     * replace-and-release rule.
     */
    public static void storeAd(AdCacheBase adCache, int position, int providerId, AdInstance ad) {
        adCache.putAd(position, providerId, ad);
    }

    public static interface AdConsumer<T> {
        void accept(T ad);
    }
}
