/*
 * Assembles the in-app purchase parts from one provider during construction and exposes them
 * through final delegating methods. Construction builds the warehouse first, then the data
 * pipeline fed by the warehouse's callbacks, then the payment service given the pipeline's
 * notifier. As a result, the payment service holds the notifier that starts store loads, and
 * successful loads refill the warehouse stores.
 */
package com.selvanex.teldedex.vivaiap.dispatcher;

import android.content.Context;

import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayParam;
import com.selvanex.teldedex.videoinapp.payment.PayService;
import com.selvanex.teldedex.vivaiap.base.AuthCallback;
import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;
import com.selvanex.teldedex.vivaiap.coffer.DataPipeline;
import com.selvanex.teldedex.vivaiap.warehouse.Checker;
import com.selvanex.teldedex.vivaiap.warehouse.Warehouse;
import com.selvanex.teldedex.vivaiap.warehouse.Warehouse2;

public abstract class IapDispatcher<T extends ErrorInfo, R extends ErrorInfo> {
    private DataPipeline<T, R> pipeline;
    private IapProvider<T, R> provider;
    private PayService paymentFlow;
    private Warehouse2<T, R> warehouse;

    public abstract IapProvider<T, R> createProvider();

    public final AuthCallback getNotifier() {
        return pipeline.getNotifier();
    }

    public final Warehouse<T> getFirstStore() {
        return warehouse.getFirstStore();
    }

    public final Warehouse<R> getSecondStore() {
        return warehouse.getSecondStore();
    }

    public final Checker getFilter() {
        return warehouse.getFilter();
    }

    public final boolean isPurchased(String str) {
        return paymentFlow.isChannelReady(str);
    }

    public final void pay(Context context, PayParam payParam, PayCallback payCallback) {
        paymentFlow.pay(context, payParam, payCallback);
    }

    /**
     * createProvider runs from this constructor, before any subclass field initializers or
     * constructor body, so a subclass must not rely on its own instance fields inside it.
     */
    public IapDispatcher() {
        init();
    }

    private void init() {
        provider = createProvider();
        // A null provider aborts construction with IllegalStateException.
        if (provider != null) {
            if (warehouse == null) {
                warehouse = new Warehouse2.WarehouseBuilder<T, R>(provider.getSecondChecker()).withConfig(provider.getConfig()).build();
            }
            if (pipeline == null) {
                // Needs the warehouse built above, since its callbacks become the pipeline's
                // callbacks and successful loads then replace the warehouse store contents.
                pipeline = new DataPipeline.DataPipelineBuilder<T, R>().withFirstStore(provider.getFirstStore()).withSecondStore(provider.getSecondStore()).withSecondCallback(warehouse.getSecondCallback()).withFirstCallback(warehouse.getFirstCallback()).withListener(provider.getResultListener()).build();
            }
            if (paymentFlow == null) {
                // Needs the pipeline built above for its notifier.
                paymentFlow = new PayService.PayServiceBuilder(provider.getPaymentConfig()).setAuthCallback(pipeline.getNotifier()).setHandler(provider.getPaymentListener()).build();
                return;
            }
            return;
        }
        throw new IllegalStateException("IapProvider can't be null");
    }
}
