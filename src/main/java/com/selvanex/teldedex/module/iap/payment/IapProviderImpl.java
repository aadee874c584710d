/*
 * Supplies the IAP dispatcher with what it needs for goods (GoodsInfo) and purchases (Purchase2):
 * the purchase filter, the two stores taken from the service's current payment channel, the pay
 * handler factory and the listeners. Store change callbacks fan out into EventBus events, the
 * goods JSON cache, VIP state and the remove-ad preference. Payment results are reported, shown as
 * a toast on failure and posted as events. The service passed in is used for purchase status,
 * region and filter lookups, while the goods list is read from the singleton.
 */
package com.selvanex.teldedex.module.iap.payment;

import com.google.gson.Gson;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.business.coupon.CouponManager;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.module.iap.business.vip.VipManager;
import com.selvanex.teldedex.module.iap.payment.event.GoodsReloadEvent;
import com.selvanex.teldedex.module.iap.payment.event.InventoryEvent;
import com.selvanex.teldedex.module.iap.payment.event.ResponseEvent;
import com.selvanex.teldedex.module.iap.cache.PayResultEvents;
import com.selvanex.teldedex.videoinapp.payment.PayEventListener;
import com.selvanex.teldedex.videoinapp.payment.PayHandlerFactory;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;
import com.selvanex.teldedex.vivaiap.coffer.CofferAccess;
import com.selvanex.teldedex.vivaiap.coffer.CofferResult;
import com.selvanex.teldedex.vivaiap.coffer.ResultListener;
import com.selvanex.teldedex.vivaiap.dispatcher.IapProvider;
import com.selvanex.teldedex.vivaiap.warehouse.ProductFilter;
import com.selvanex.teldedex.vivaiap.warehouse.Warehouse;
import com.selvanex.teldedex.vivaiap.warehouse.WarehouseListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class IapProviderImpl extends IapProvider<GoodsInfo, Purchase2> {

    final IapService service;
    public IapProviderImpl(IapService iapService2) {
        this.service = iapService2;
    }

    @Override
    public ProductFilter<Purchase2> getSecondChecker() {
        // In test mode every purchase passes the second check whatever the warehouse or package
        // name; otherwise DefaultPurchaseFilter decides.
        if (IapModule.getInstance().isTestMode()) {
            return new ProductFilter<Purchase2>() {
                @Override
                public boolean accepts(Warehouse<Purchase2> vipWallet, String packageName) {
                    return true;
                }
            };
        }
        return new DefaultPurchaseFilter();
    }

    @Override
    public WarehouseListener getConfig() {
        return new WarehouseListener() {
            @Override
            public void onFirstDataChanged() {
                // The reload event goes out before the goods list is written to PurchaseCache as
                // JSON.
                EventBus.getDefault().post(new GoodsReloadEvent());
                List<GoodsInfo> goodsInfos = IapService.getInstance().getFirstStore().getGoodsList();
                PurchaseCache.saveGoods(new Gson().toJson(goodsInfos));
            }

            @Override
            public void onSecondDataChanged() {
                ResponseEvent event = new ResponseEvent();
                // The response code is 1 when at least one non-null valid purchase is held, else
                // 0.
                event.setResponseCode(IapService.getPurchaseStatus(service));
                EventBus.getDefault().post(event);
                VipManager.updateState(1, 1);
                VipManager.refreshVipInfo(IapModule.getInstance().getContext(), null);
                // The stored remove-ad flag follows whether the service filter accepts the AD
                // product id, so it is recomputed on every purchase change.
                boolean canRemoveAd = service.getFilter().accepts(IapProductType.AD.getId());
                PreferenceStore.getInstance().setBoolean("vip_key_can_remove_ad", canRemoveAd);
                PurchaseCache.onPurchasesUpdated();
            }

            @Override
            public void onItemEvent(int code, ErrorInfo errorInfo) {
            }
        };
    }

    @Override
    public CofferAccess<GoodsInfo> getFirstStore() {
        // Both stores come from the current region's channel, which IapService picks lazily on
        // first use.
        return IapService.getRegionHandler(service).getGoodsRequester();
    }

    @Override
    public CofferAccess<Purchase2> getSecondStore() {
        return IapService.getRegionHandler(service).getPurchaseRequester();
    }

    @Override
    public PayHandlerFactory getPaymentConfig() {
        // A fresh PayClientCache is returned on each call, so pay clients are cached only within
        // that one instance.
        return new PayClientCache();
    }

    @Override
    public PayEventListener getPaymentListener() {
        return new PayEventListener() {
            @Override
            public void onPayResult(PayResult payResult) {
                // A null result produces no report, toast or event.
                if (payResult == null) {
                    return;
                }
                if (payResult.isSuccess()) {
                    PayResultReporter.reportSuccess();
                } else {
                    PayResultReporter.reportFailure(payResult.getCode(), payResult.getMessage());
                }

                // The toast appears only for failures whose code maps to a positive string
                // resource; a success never shows one, even with a mapped code.
                int errorResId = CouponManager.getErrorStringRes(payResult.getCode());
                if (!payResult.isSuccess() && errorResId > 0) {
                    ToastUtils.show(IapModule.getInstance().getContext(), errorResId, 0);
                }
                // Every non-null result, success or failure, is posted.
                EventBus.getDefault().post(PayResultEvents.create(payResult));
            }
        };
    }

    @Override
    public ResultListener<GoodsInfo, Purchase2> getResultListener() {
        return new ResultListener<GoodsInfo, Purchase2>() {
            @Override
            public void onSecondResults(CofferResult cofferResult, List<Purchase2> list) {
                // Only purchase results become an InventoryEvent; goods results below are not
                // forwarded.
                EventBus.getDefault().post(new InventoryEvent(cofferResult));
            }

            @Override
            public void onFirstResults(CofferResult cofferResult, List<GoodsInfo> list) {
            }

        };
    }
}
