/*
 * Base for ad loaders that ask an AdProvider for ads by position and provider id and react to load
 * results through their own onAdLoaded. setProvider stores a wrapper around the given provider,
 * and the wrapper's getAd attaches a dynamic proxy listener to each returned ad when a fallback
 * listener and listener class exist. The proxy first calls this loader's onAdLoaded and then
 * forwards every call to the fallback listener. Subclasses implement loadAds and override
 * onAdLoaded, so setProvider must run before loadAds.
 */
package com.selvanex.teldedex.ads.loader;

import android.util.SparseBooleanArray;

import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;

public abstract class AdLoaderBase<T extends AdInstance<U>, U extends AdLoadListener> implements AdLoadListener {
    protected AdProvider<T, U> provider;
    /**
     * Per-position flags kept for subclasses; SimpleAdLoader uses them to pass on only the first
     * result per position.
     */
    protected SparseBooleanArray loadedFlags = new SparseBooleanArray();

    public abstract void loadAds(int position, AdLoadCallback callback);

    public void setProvider(final AdProvider<T, U> provider) {
        // Captured so the anonymous provider can build ListenerProxyHandler instances bound to
        // this loader rather than to itself.
        final AdLoaderBase outer = this;
        this.provider = new AdProvider<T, U>() {
            public U getFallbackListener() {
                return provider.getFallbackListener();
            }

            public Class<U> getAdClass() {
                return provider.getAdClass();
            }

            public U getListener() {
                return provider.getListener();
            }

            @Override // com.selvanex.teldedex.ads.loader.AdProvider
            public T getAd(int position, int providerId) {
                T ad = provider.getAd(position, providerId);
                if (ad != null) {
                    // The proxy is built only when both the listener class and the fallback
                    // listener are non-null; otherwise the ad keeps whatever listener it already
                    // had.
                    if (getAdClass() != null) {
                        U fallbackListener = this.getFallbackListener();
                        if (fallbackListener != null) {
                            // Wrap the listener so this loader sees every onAdLoaded before it is forwarded
                            ad.setListener((U) Proxy.newProxyInstance(getAdClass().getClassLoader(), new Class[]{getAdClass()}, outer.new ListenerProxyHandler(fallbackListener)));
                            return ad;
                        }
                        return ad;
                    }
                    return ad;
                }
                return null;
            }
        };
    }

    public class ListenerProxyHandler implements InvocationHandler {
        final AdLoaderBase outer;
        private U ad;

        public ListenerProxyHandler(U ad) {
            outer = AdLoaderBase.this;
            this.ad = ad;
        }

        @Override // java.lang.reflect.InvocationHandler
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // Methods are matched by name only, and the arguments are cast in the order
                // (AdPositionInfo, Boolean, message); String.valueOf turns a null message into
                // "null".
                if ("onAdLoaded".equals(method.getName())) {
                    outer.onAdLoaded((AdPositionInfo) args[0], ((Boolean) args[1]).booleanValue(), String.valueOf(args[2]));
                }
                return method.invoke(this.ad, args);
            } catch (InvocationTargetException e) {
                // Unwrapping makes the wrapped listener's own exception reach the caller instead
                // of the reflection wrapper.
                throw e.getCause();
            } catch (UndeclaredThrowableException e) {
                throw e.getCause();
            }
        }
    }

    @Override // com.selvanex.teldedex.ads.listener.AdLoadListener
    public void onAdLoaded(AdPositionInfo adPositionInfo, boolean isSuccess, String message) {
    }

    @Override // com.selvanex.teldedex.ads.listener.AdLoadListener
    public void onAdStartLoad(AdPositionInfo adPositionInfo) {
    }
}
