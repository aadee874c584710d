package com.selvanex.teldedex.module.iap.business.exchange;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;
import com.selvanex.mobile.platform.iap.IapApi;
import com.selvanex.teldedex.module.iap.api.UserGoodsInfoApi;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.router.user.UserServiceProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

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

    /** Removes a listener added by registerListener; it hears no later outcome. */
    public void unregisterListener(ExchangeListener listener) {
        listeners.remove(listener);
    }

    /** Passes a redemption outcome to every listener. */
    public void notifyResult(ExchangeResult result) {
        for (ExchangeListener listener : listeners) {
            listener.onResult(result);
        }
    }

    private static final String PATH_EXCHANGE = "/api/rest/commerce/integrate/consume/exchangeCode";

    /**
     * Redeems a code for the signed-in user; the server's code and message reach the listener and
     * every registered one. A failed request reaches them with code "-1".
     */
    public void exchange(String code, final ExchangeListener listener) {
        try {
            JSONObject json = new JSONObject().put("token", UserServiceProxy.getUserToken()).put("code", code);
            ApiServiceFactory.createService(IapApi.class, PATH_EXCHANGE)
                    .exchangeVipCode(RequestBuilder.buildRequestBody(PATH_EXCHANGE, json))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> deliver(listener, new ExchangeResult(String.valueOf(response.code), response.message)),
                            error -> deliver(listener, new ExchangeResult("-1", error.getMessage())));
        } catch (Exception e) {
            deliver(listener, new ExchangeResult("-1", e.getMessage()));
        }
    }

    private void deliver(ExchangeListener listener, ExchangeResult result) {
        if ("0".equals(result.code)) {
            // A redeemed code changes what is left to exchange: the next count asks again.
            exchangeItems = null;
        }
        if (listener != null) {
            listener.onResult(result);
        }
        notifyResult(result);
    }

    private static final String PATH_EXCHANGE_LIST = "listExchangeAbleVips";
    /** The VIP exchanges the server lists for the user; null until loaded. */
    private volatile List<ExchangeResponse.ExchangeItem> exchangeItems;
    private boolean loadingExchangeItems;

    /**
     * How many VIP exchanges of this type the user can still make, from the server's list. 0 while
     * the list is not loaded: the first call asks for it and every listener hears when it arrives
     * (a failed load is asked again by the next call).
     */
    public int getExchangeCount(int type) {
        List<ExchangeResponse.ExchangeItem> items = exchangeItems;
        if (items == null) {
            loadExchangeItems();
            return 0;
        }
        int count = 0;
        for (ExchangeResponse.ExchangeItem item : items) {
            if (item != null && item.type == type) {
                count++;
            }
        }
        return count;
    }

    private synchronized void loadExchangeItems() {
        if (loadingExchangeItems) {
            return;
        }
        loadingExchangeItems = true;
        try {
            JSONObject json = new JSONObject().put("token", UserServiceProxy.getUserToken());
            ApiServiceFactory.createService(UserGoodsInfoApi.class, PATH_EXCHANGE_LIST)
                    .getUserExchangeInfo(RequestBuilder.buildRequestBody(PATH_EXCHANGE_LIST, json))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingExchangeItems = false;
                        exchangeItems = response.exchangeItems == null
                                ? new java.util.ArrayList<ExchangeResponse.ExchangeItem>() : response.exchangeItems;
                        notifyResult(new ExchangeResult(response.code, response.message));
                    }, error -> loadingExchangeItems = false);
        } catch (Exception e) {
            loadingExchangeItems = false;
        }
    }
}
