package com.selvanex.teldedex.module.iap.purchase;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.Board;
import com.selvanex.teldedex.module.PaySource;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.VipModuleImpl;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.vivaiap.dispatcher.IapDispatcher;
import com.selvanex.teldedex.vivaiap.warehouse.Warehouse;
import com.selvanex.mobile.component.utils.AppContext;
import com.selvanex.mobile.platform.network.util.NetworkUtils;
import com.selvanex.mobile.platform.ucenter.StatusCallback;
import com.selvanex.mobile.platform.ucenter.UserCenterSdk;
import com.selvanex.plugin.payclient.google.GoogleBillingManager;

import d.d.Single;
import d.d.d.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionHandler;
import unnamed.AppStringIds;
import unnamed.CoinSku;
import unnamed.CurrencyRecord;
import unnamed.IapConfig;
import unnamed.IdGenerator;
import unnamed.OrderReceipt;
import unnamed.PayChannel;
import unnamed.PurchaseListener;
import unnamed.RegionLocaleInfo;
import unnamed.UserCenter;

import vi.a.Unit;
import vi.a.a.CollectionsKt;
import vi.a.e.a.Function1;
import vi.a.e.b.Intrinsics;
import vi.a.e.b.Lambda;

/**
 * Singleton that owns the purchasing flag and the premium goods table and connects the coin
 * purchase module to the billing and app services.
 */
public final class IapManager {

   public static final IapManager INSTANCE;

   /**
    * Set when a purchase starts. Cleared on failure or after the consume callback.
    * PurchaseProcessor leaves premium purchases unconsumed while it is set.
    */
   private static AtomicBoolean isPurchasing;
   /**
    * Parallel to premiumGoodsNums: the id at index i grants the amount at index i. For example,
    * premium_asset_token_v3 maps to 150. Both lists must keep the same length and order.
    */
   private static final List<String> premiumGoodsIds;
   private static final List<Integer> premiumGoodsNums;
   private static final IapManager.IapCallbackImpl iapCallbacks;

   public final boolean isPremiumGoods(String goodsId) {
      Intrinsics.d(goodsId, "goodsId");
      return premiumGoodsIds.contains(goodsId);
   }

   public final AtomicBoolean getPurchasing() {
      return isPurchasing;
   }

   public final List<String> getPremiumGoodsIds() {
      return premiumGoodsIds;
   }

   public final List<Integer> getGoldCoinAmounts() {
      return premiumGoodsNums;
   }

   public final void init(Application app) {
      Intrinsics.d(app, "app");
      // Overseas is the inverse of isInChina, and the premium id list is passed as the goods ids.
      RegionLocaleInfo.INSTANCE.init(IapConfig.Companion.builder().setCountryCode(IapModule.getInstance().getCountryCode()).setLanguageCode(IapModule.getInstance().getlangCode()).setExtraInfo("").setPayChannel(PayChannel.Google).setGoodsIds(premiumGoodsIds).setActionHandler(iapCallbacks).setOverseas(!IapModule.getInstance().isInChina()).build());
      UserCenterSdk.init(app, EmptyIntCallbackA.INSTANCE);
      // A fresh user id is generated on each init.
      String userId = String.valueOf(IdGenerator.nextId());
      UserCenter userCenter = UserCenter.INSTANCE;
      UserCenterSdk.bindUser(userId, userCenter.serialize(userCenter.current()), EmptyIntCallbackB.INSTANCE);
   }

   public static final void startPurchaseFrom(IapManager manager, String skuId, PurchaseListener purchaseListener) {
      manager.startPurchase(skuId, purchaseListener);
   }

   private final void startPurchase(String skuId, PurchaseListener purchaseListener) {
      // Raised before the purchase call, so premium purchases that arrive meanwhile are not
      // consumed by PurchaseProcessor.
      isPurchasing.set(true);
      VipModuleImpl.getInstance().purchase(PaySource.DEFAULT, skuId, (String)null, new PaymentResultHandler(purchaseListener, skuId));
   }

   private IapManager() {
   }

   static {
      IapManager instance = new IapManager();
      INSTANCE = instance;
      isPurchasing = new AtomicBoolean(false);
      premiumGoodsIds = CollectionsKt.a(new String[]{"premium_asset_token_v1", "premium_asset_token_v2", "premium_asset_token_v3", "premium_asset_token_v4", "premium_asset_token_v5"});
      premiumGoodsNums = CollectionsKt.a(new Integer[]{20, 60, 150, 280, 600});
      iapCallbacks = new IapManager.IapCallbackImpl();
   }

   static final class EmptyIntCallbackA implements StatusCallback {

      public static final IapManager.EmptyIntCallbackA INSTANCE;

      static {
         IapManager.EmptyIntCallbackA instance = new IapManager.EmptyIntCallbackA();
         INSTANCE = instance;
      }

      public EmptyIntCallbackA() {
      }

      @Override
      public final void onStatusChanged(int status) {
      }
   }

   static final class EmptyIntCallbackB implements StatusCallback {

      public static final IapManager.EmptyIntCallbackB INSTANCE;

      @Override
      public final void onStatusChanged(int status) {
      }

      static {
         IapManager.EmptyIntCallbackB instance = new IapManager.EmptyIntCallbackB();
         INSTANCE = instance;
      }

      public EmptyIntCallbackB() {
      }
   }

   static final class IapCallbackImpl implements ActionHandler {

      @Override
      public String getConfigValue(String key) {
         String value = IapModule.getInstance().getConfigValue(key);
         if (value != null) {
            // Missing config values come back as an empty string, never null.
            key = value;
         } else {
            key = "";
         }

         return key;
      }

      @Override
      public String getCurZoneCode() {
         Board board = IapModule.getInstance();
         Intrinsics.b(board, "ModuleIapInputHelper.getInstance()");
         String zoneCode = board.getCurZoneCode();
         Intrinsics.b(zoneCode, "ModuleIapInputHelper.getInstance().curZoneCode");
         return zoneCode;
      }

      @Override
      public void purchaseGoods(String skuId, PurchaseListener purchaseListener) {
         Intrinsics.d(skuId, "skuId");
         Intrinsics.d(purchaseListener, "purchaseListener");
         // Without a network, the listener fails at once and the purchasing flag is never set.
         if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            purchaseListener.onFailure();
         } else {
            IapManager.startPurchaseFrom(IapManager.INSTANCE, skuId, purchaseListener);
         }
      }

      @Override
      public List<CoinSku> buildGoodsList() {
         Iterable<String> goodsIds = IapManager.INSTANCE.getPremiumGoodsIds();
         ArrayList<CoinSku> skus = new ArrayList<>();
         int index = 0;

         for (String goodsId : goodsIds) {
            if (index < 0) {
               CollectionsKt.a();
            }

            IapDispatcher dispatcher = IapService.getInstance();
            Intrinsics.b(dispatcher, "IapService.getService()");
            GoodsInfo goods = (GoodsInfo)dispatcher.getFirstStore().getGoods(goodsId);
            CoinSku sku;
            // Goods not yet loaded in the first store are left out of the returned list.
            if (goods != null) {
               CurrencyRecord record = new CurrencyRecord(goods.getId());
               record.setCurrencyCode(goods.getCurrencyCode());
               record.setPriceAmount(goods.getPriceAmount());
               record.setCount(1);
               record.setPrice(goods.getPrice());
               record.setPriceDetail(goods.getPriceDetail());
               // index advances even when goods are skipped, so each id keeps its own amount.
               sku = new CoinSku(goodsId, "eeyeful_virtual_gold", IapManager.INSTANCE.getGoldCoinAmounts().get(index).intValue(), record);
            } else {
               sku = null;
            }

            if (sku != null) {
               skus.add(sku);
            }

            ++index;
         }

         return skus;
      }

      @Override
      public Single<Boolean> restoreAndConsume() {
         VipModuleImpl.getInstance().restorePurchases();
         Analytics.onEvent("Dev_Eeyeful_Restore_Consume", new HashMap<String, String>());
         // Emits true after three seconds whatever the restore did. Nothing waits on
         // restorePurchases itself.
         Single single = Single.bM(Boolean.TRUE).q(3L, TimeUnit.SECONDS);
         Intrinsics.b(single, "Single.just(true)\n          .delay(3, SECONDS)");
         return single;
      }

      @Override
      public Single<Boolean> checkGoodsLoaded() {
         VipModuleImpl.getInstance().queryGoods();
         // After three seconds, reports whether the first store holds any goods. The queryGoods
         // call is not awaited directly.
         Single single = Single.bM(Boolean.TRUE).q(3L, TimeUnit.SECONDS).n(IapManager.IapCallbackImpl.GoodsAvailableMapper.INSTANCE);
         Intrinsics.b(single, "Single.just(true)\n      \u2026Goods.isEmpty\n          }");
         return single;
      }

      @Override
      public void trackEvent(String eventKey, HashMap<String, String> map) {
         Intrinsics.d(eventKey, "eventKey");
         // A null map is sent as an empty one.
         if (map == null) {
            map = new HashMap();
         }

         Analytics.onEvent(eventKey, map);
      }

      @Override
      public void showFeedback(FragmentActivity act) {
         Intrinsics.d(act, "act");
         BizServiceManager.getService(IAppService.class).showFeedBack(act);
      }

      @Override
      public void showPrivacyTerms(FragmentActivity act) {
         Intrinsics.d(act, "act");
         IAppService service = BizServiceManager.getService(IAppService.class);
         if (service != null) {
            service.showPrivacyTerms(act.getApplication(), 0);
         }

      }

      @Override
      public void showEeyefulProtocol(FragmentActivity act) {
         Intrinsics.d(act, "act");
         BizServiceManager.getService(IAppService.class).showEeyefulProtocol(act.getApplication());
      }

      @Override
      public void openStoreLink(FragmentActivity act) {
         Intrinsics.d(act, "act");

         // If no activity handles the link, a toast is shown and the exception does not propagate.
         try {
            act.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps")));
         } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(act, AppStringIds.xiaoying_str_iap_error_tip, 0);
         }

      }

      @Override
      public void showUserProtocol(FragmentActivity act) {
         Intrinsics.d(act, "act");
         IAppService service = BizServiceManager.getService(IAppService.class);
         if (service != null) {
            service.showUserProtocol(act.getApplication());
         }

      }

      public IapCallbackImpl() {
      }

      static final class GoodsAvailableMapper<T, R> implements Function<Boolean, Boolean> {

         public static final IapManager.IapCallbackImpl.GoodsAvailableMapper INSTANCE;

         @Override
         public final Boolean apply(Boolean it) {
            Intrinsics.d(it, "it");
            IapDispatcher dispatcher = IapService.getInstance();
            Intrinsics.b(dispatcher, "IapService.getService()");
            Warehouse warehouse = dispatcher.getFirstStore();
            Intrinsics.b(warehouse, "IapService.getService().providerGoods");
            return !warehouse.isEmpty();
         }

         static {
            IapManager.IapCallbackImpl.GoodsAvailableMapper instance = new IapManager.IapCallbackImpl.GoodsAvailableMapper();
            INSTANCE = instance;
         }

         public GoodsAvailableMapper() {
         }
      }
   }

   static final class PaymentResultHandler implements PayCallback {

      final PurchaseListener purchaseListener;
      final String goodsId;

      @Override
      public final void onResult(PayResult payResult, String purchasesJson) {
         Intrinsics.b(payResult, "payResult");
         if (!payResult.isSuccess()) {
            // Cleared before the listener is told, so the flag is already false during onFailure.
            IapManager.INSTANCE.getPurchasing().set(false);
            this.purchaseListener.onFailure();
            return;
         }

         OrderReceipt receipt;
         try {
            // The receipt stays empty when the JSON is empty, holds no matching purchase, or fails
            // to parse. onPurchased is still called with success in those cases.
            receipt = new OrderReceipt("", "");
            if (!TextUtils.isEmpty(purchasesJson)) {
               JSONArray array = new JSONArray(purchasesJson);
               int length = array.length();

               // Pick the returned purchase that belongs to the bought goods.
               for (int i = 0; i < length; ++i) {
                  JSONObject purchaseJson = array.getJSONObject(i);
                  String signature = null;
                  String originalJson;
                  if (purchaseJson != null) {
                     originalJson = purchaseJson.optString("originalJson");
                  } else {
                     originalJson = null;
                  }

                  JSONObject signatureJson = array.getJSONObject(i);
                  if (signatureJson != null) {
                     signature = signatureJson.optString("signature");
                  }

                  Purchase purchase = new Purchase(originalJson, signature);
                  // The first purchase whose DC() equals the bought goods id wins, and the rest
                  // are ignored.
                  if (TextUtils.equals(purchase.DC(), this.goodsId)) {
                     receipt = new OrderReceipt(originalJson != null ? originalJson : "", signature != null ? signature : "");
                     break;
                  }
               }
            }
         } catch (Exception e) {
            receipt = new OrderReceipt("", "");
         }

         // The purchasing flag stays set here. ConsumeCallback clears it once the listener asks
         // for consumption.
         this.purchaseListener.onPurchased(new com.bradalio.eeyeful.iap.coin.pay.PayResult(true, payResult.getCode(), payResult.getMessage(), payResult.getExtra()), receipt, IapManager.PaymentResultHandler.ConsumeCallback.INSTANCE);
      }

      public PaymentResultHandler(PurchaseListener purchaseListener, String goodsId) {
         this.purchaseListener = purchaseListener;
         this.goodsId = goodsId;
      }

      static final class ConsumeCallback extends Lambda implements Function1 {

         public static final IapManager.PaymentResultHandler.ConsumeCallback INSTANCE;

         public final void onConsumed(OrderReceipt receipt) {
            // A null receipt skips consumption but still clears the purchasing flag.
            if (receipt != null) {
               GoogleBillingManager.getInstance().consumePurchases(Collections.singletonList(new Purchase(receipt.getOriginalJson(), receipt.getSignature())));
            }

            IapManager.INSTANCE.getPurchasing().set(false);
         }

         @Override
         public Object aZ(Object o) {
            this.onConsumed((OrderReceipt)o);
            return Unit.a;
         }

         static {
            IapManager.PaymentResultHandler.ConsumeCallback instance = new IapManager.PaymentResultHandler.ConsumeCallback();
            INSTANCE = instance;
         }

         public ConsumeCallback() {
            super(1);
         }
      }
   }
}
