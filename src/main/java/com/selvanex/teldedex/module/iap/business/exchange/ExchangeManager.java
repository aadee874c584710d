package com.selvanex.teldedex.module.iap.business.exchange;

import com.selvanex.teldedex.module.iap.IapModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Redeeming VIP codes: whether the entry is offered (domestic users only) and who hears about the
 * outcome of a redemption.
 */
public final class ExchangeManager {
    private static final ExchangeManager INSTANCE = new ExchangeManager();

    public interface ExchangeListener {
        void onResult(ExchangeResult result);
    }

    private final List<ExchangeListener> listeners = new CopyOnWriteArrayList<>();

    private ExchangeManager() {
    }

    public static ExchangeManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return IapModule.getInstance() != null && IapModule.getInstance().isInChina();
    }

    /** Adds a listener once; it hears every later redemption outcome. */
    public void registerListener(ExchangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(ExchangeListener listener) {
        listeners.remove(listener);
    }

    /** Passes a redemption outcome to every listener. */
    public void notifyResult(ExchangeResult result) {
        for (ExchangeListener listener : listeners) {
            listener.onResult(result);
        }
    }
}
