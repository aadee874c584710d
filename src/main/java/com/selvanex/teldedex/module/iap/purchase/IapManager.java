/*
 * Connects the app's coin purchases to the billing backend for five fixed premium coin goods. init
 * sets up the region and locale singleton with those goods ids and the shared IapCallbackImpl
 * handler, then starts the user center. The handler sends purchase requests to startPurchase,
 * which raises the shared isPurchasing flag and passes a PaymentResultHandler to the pay call.
 * That handler picks the returned purchase that matches the bought goods and gives the listener a
 * receipt plus ConsumeCallback. The flag is lowered when a payment fails or when ConsumeCallback
 * runs, and PurchaseProcessor reads it to decide whether to consume premium purchases itself.
 */
package com.selvanex.teldedex.module.iap.purchase;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.VipModuleImpl;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.vivaiap.dispatcher.IapDispatcher;
import com.selvanex.teldedex.vivaiap.warehouse.Warehouse;
import com.selvanex.mobile.component.utils.AppContext;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.mobile.platform.ucenter.StatusCallback;
import com.selvanex.plugin.payclient.google.GoogleBillingManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;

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
import unnamed.PayChannel;
import unnamed.PurchaseInfo;
import unnamed.RegionLocaleInfo;
import unnamed.UserCenter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IapManager {

   /**
    * Eager singleton created in the static block. All state below is static and shared across the
    * app.
    */
   public static final IapManager INSTANCE;

   /**
    * True from startPurchase until the payment fails or ConsumeCallback runs. While it is set,
    * PurchaseProcessor does not consume premium purchases.
    */
   private static AtomicBoolean isPurchasing;
   /**
    * Index-aligned with premiumGoodsNums: the goods id at position i grants the coin count at
    * position i.
    */
   private static final List<String> premiumGoodsIds;
   private static final List<Integer> premiumGoodsNums;
   /**
    * One handler instance, registered with RegionLocaleInfo in init. It answers config, goods,
    * purchase and screen requests.
    */
   private static final IapManager.IapCallbackImpl iapCallbacks;

   public final boolean isPremiumGoods(String goodsId) {
      Intrinsics.checkNotNullParameter(goodsId, "goodsId");
      return premiumGoodsIds.contains(goodsId);
   }

   /**
    * Returns the shared flag object itself, so callers such as PaymentResultHandler change state
    * by calling set on the result.
    */
   public final AtomicBoolean getPurchasing() {
      return isPurchasing;
   }

   public final List<String> getPremiumGoodsIds() {
      return premiumGoodsIds;
   }

   /**
    * Coin counts that run parallel to getPremiumGoodsIds; buildGoodsList reads them with the same
    * index.
    */
   public final List<Integer> getGoldCoinAmounts() {
      return premiumGoodsNums;
   }

   public final void init(Application app) {
      Intrinsics.checkNotNullParameter(app, "app");
      // Country and language come from IapModule. The overseas flag is the negation of isInChina,
      // the pay channel is fixed to Google, and the extra info is left empty.
      RegionLocaleInfo.INSTANCE.init(IapConfig.Companion.builder().setCountryCode(IapModule.getInstance().getCountryCode()).setLanguageCode(IapModule.getInstance().getAppLanguage()).setExtraInfo("").setPayChannel(PayChannel.Google).setGoodsIds(premiumGoodsIds).setActionHandler(iapCallbacks).setOverseas(!IapModule.getInstance().isInChina()).build());
      // Both user-center callbacks ignore the status they receive, so init neither waits for these
      // calls nor reacts to them.
      com.selvanex.mobile.platform.ucenter.UserCenter.init(app, EmptyIntCallbackA.INSTANCE);
      // The token refresh uses a freshly generated numeric id, turned into a string, together with
      // the token read from the current user info.
      String userId = String.valueOf(IdGenerator.nextId());
      UserCenter userCenter = UserCenter.INSTANCE;
      com.selvanex.mobile.platform.ucenter.UserCenter.refreshToken(userId, userCenter.getUserToken(userCenter.getUserInfo()), EmptyIntCallbackB.INSTANCE);
   }

   /**
    * Static bridge that lets IapCallbackImpl reach the private startPurchase.
    */
   public static final void startPurchaseFrom(IapManager manager, String skuId, unnamed.PayCallback purchaseListener) {
      manager.startPurchase(skuId, purchaseListener);
   }

   private final void startPurchase(String skuId, unnamed.PayCallback purchaseListener) {
      // Set before pay is called, so a purchase delivered while this flow runs is left for
      // ConsumeCallback rather than PurchaseProcessor.
      isPurchasing.set(true);
      // The outcome arrives asynchronously through PaymentResultHandler, which keeps the listener
      // and the sku id so it can match the returned purchase.
      IapManager3.getInstance().pay(AppContext.getContext(), skuId, (String)null, new PaymentResultHandler(purchaseListener, skuId));
   }

   private IapManager() {
   }

   static {
      IapManager instance = new IapManager();
      INSTANCE = instance;
      isPurchasing = new AtomicBoolean(false);
      // Example: "premium_asset_token_v3" sits at index 2, so it maps to 150 coins in the list
      // below.
      premiumGoodsIds = CollectionsKt.listOf(new String[]{"premium_asset_token_v1", "premium_asset_token_v2", "premium_asset_token_v3", "premium_asset_token_v4", "premium_asset_token_v5"});
      premiumGoodsNums = CollectionsKt.listOf(new Integer[]{20, 60, 150, 280, 600});
      iapCallbacks = new IapManager.IapCallbackImpl();
   }

   /**
    * Status callback passed to UserCenter.init. It ignores every status.
    */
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

   /**
    * Status callback passed to refreshToken. It likewise ignores every status.
    */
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

   /**
    * Handler that RegionLocaleInfo calls back into. It looks up config, builds the sellable goods
    * list, starts purchases, tracks analytics events and opens the legal, feedback and store
    * screens.
    */
   static final class IapCallbackImpl implements ActionHandler {

      @Override
      public String getConfigValue(String key) {
         String value = IapModule.getInstance().lookupAppValue(key);
         // A missing key yields an empty string instead of null.
         if (value != null) {
            key = value;
         } else {
            key = "";
         }

         return key;
      }

      @Override
      public String getCurZoneCode() {
         VipModuleImpl board = IapModule.getInstance();
         Intrinsics.checkNotNullExpressionValue(board, "ModuleIapInputHelper.getInstance()");
         // The checks on either side throw NullPointerException if the module or its zone code is
         // null.
         String zoneCode = board.getZoneCode();
         Intrinsics.checkNotNullExpressionValue(zoneCode, "ModuleIapInputHelper.getInstance().curZoneCode");
         return zoneCode;
      }

      @Override
      public void purchaseGoods(String skuId, unnamed.PayCallback purchaseListener) {
         Intrinsics.checkNotNullParameter(skuId, "skuId");
         Intrinsics.checkNotNullParameter(purchaseListener, "purchaseListener");
         // With no network the listener gets onFailure at once, and isPurchasing is never raised.
         if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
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
            // This guard only catches int overflow of the counter.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            IapDispatcher dispatcher = IapService.getInstance();
            Intrinsics.checkNotNullExpressionValue(dispatcher, "IapService.getService()");
            // Looks the goods up in the first store. The result is null when that store has not
            // loaded the goods, and such goods are skipped.
            GoodsInfo goods = (GoodsInfo)dispatcher.getFirstStore().getGoods(goodsId);
            CoinSku sku;
            if (goods != null) {
               CurrencyRecord record = new CurrencyRecord(goods.getId());
               record.setCurrencyCode(goods.getCurrencyCode());
               record.setPriceAmount(goods.getPriceAmount());
               // Each sku is priced for a single unit.
               record.setCount(1);
               record.setPrice(goods.getPrice());
               record.originalPrice = goods.getOriginalPrice();
               // The coin count comes from the same index as goodsId.
               sku = new CoinSku(goodsId, "eeyeful_virtual_gold", IapManager.INSTANCE.getGoldCoinAmounts().get(index).intValue(), record);
            } else {
               sku = null;
            }

            if (sku != null) {
               skus.add(sku);
            }

            // The index advances even when a goods is skipped, so ids and coin counts stay paired.
            // For example, if v2 is missing, v3 still gets 150 coins.
            ++index;
         }

         return skus;
      }

      @Override
      public Single<Boolean> restoreAndConsume() {
         // Stops the IAP manager and logs an analytics event with an empty parameter map. It then
         // emits true after a fixed 3-second delay, whatever the outcome.
         IapManager3.getInstance().notifyStop();
         Analytics.onEvent("Dev_Eeyeful_Restore_Consume", new HashMap<String, String>());
         Single single = Single.just(Boolean.TRUE).delay(3L, TimeUnit.SECONDS);
         Intrinsics.checkNotNullExpressionValue(single, "Single.just(true)\n          .delay(3, SECONDS)");
         return single;
      }

      @Override
      public Single<Boolean> checkGoodsLoaded() {
         IapManager3.getInstance().notifyStart();
         // Starts the IAP manager, waits 3 seconds, then emits whether the first store holds any
         // goods.
         Single single = Single.just(Boolean.TRUE).delay(3L, TimeUnit.SECONDS).map(IapManager.IapCallbackImpl.GoodsAvailableMapper.INSTANCE);
         Intrinsics.checkNotNullExpressionValue(single, "Single.just(true)\n      \u2026Goods.isEmpty\n          }");
         return single;
      }

      @Override
      public void trackEvent(String eventKey, HashMap<String, String> map) {
         Intrinsics.checkNotNullParameter(eventKey, "eventKey");
         // A null map is replaced so that Analytics always receives a map.
         if (map == null) {
            map = new HashMap();
         }

         Analytics.onEvent(eventKey, map);
      }

      @Override
      public void showFeedback(FragmentActivity act) {
         Intrinsics.checkNotNullParameter(act, "act");
         BizServiceManager.getService(IAppService.class).showFeedBack(act);
      }

      @Override
      public void showPrivacyTerms(FragmentActivity act) {
         Intrinsics.checkNotNullParameter(act, "act");
         IAppService service = BizServiceManager.getService(IAppService.class);
         // Skipped without any message when no IAppService is registered.
         if (service != null) {
            service.showPrivacyTerms(act.getApplication(), 0);
         }

      }

      @Override
      public void showEeyefulProtocol(FragmentActivity act) {
         Intrinsics.checkNotNullParameter(act, "act");
         BizServiceManager.getService(IAppService.class).showEeyefulProtocol(act.getApplication());
      }

      @Override
      public void openStoreLink(FragmentActivity act) {
         Intrinsics.checkNotNullParameter(act, "act");

         try {
            // Opens the store page with ACTION_VIEW. If startActivity throws, for example because
            // no app handles the intent, the error is logged and a toast is shown instead.
            act.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps")));
         } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(act, AppStringIds.xiaoying_str_iap_error_tip, 0);
         }

      }

      @Override
      public void showUserProtocol(FragmentActivity act) {
         Intrinsics.checkNotNullParameter(act, "act");
         IAppService service = BizServiceManager.getService(IAppService.class);
         if (service != null) {
            service.showUserProtocol(act.getApplication());
         }

      }

      public IapCallbackImpl() {
      }

      /**
       * Replaces the delayed value with a goods-availability check. The incoming boolean is not
       * read.
       */
      static final class GoodsAvailableMapper<T, R> implements Function<Boolean, Boolean> {

         public static final IapManager.IapCallbackImpl.GoodsAvailableMapper INSTANCE;

         @Override
         public final Boolean apply(Boolean it) {
            Intrinsics.checkNotNullParameter(it, "it");
            IapDispatcher dispatcher = IapService.getInstance();
            Intrinsics.checkNotNullExpressionValue(dispatcher, "IapService.getService()");
            Warehouse warehouse = dispatcher.getFirstStore();
            Intrinsics.checkNotNullExpressionValue(warehouse, "IapService.getService().providerGoods");
            // True only when the first store is not empty.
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

   /**
    * Carries one purchase attempt's listener and the goods id being bought, and turns the pay
    * result into a receipt for that listener.
    */
   static final class PaymentResultHandler implements PayCallback {

      final unnamed.PayCallback purchaseListener;
      final String goodsId;

      @Override
      public final void onResult(PayResult payResult, String purchasesJson) {
         Intrinsics.checkNotNullExpressionValue(payResult, "payResult");
         // On failure the flag is cleared here, because the listener gets no ConsumeCallback.
         if (!payResult.isSuccess()) {
            IapManager.INSTANCE.getPurchasing().set(false);
            this.purchaseListener.onFailure();
            return;
         }

         PurchaseInfo receipt;
         try {
            // An empty receipt is the fallback when the JSON is empty, when no entry matches, or
            // when parsing throws.
            receipt = new PurchaseInfo("", "");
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

                  // The signature is read from the same array element i as originalJson.
                  JSONObject signatureJson = array.getJSONObject(i);
                  if (signatureJson != null) {
                     signature = signatureJson.optString("signature");
                  }

                  // Wrapping the data in a billing Purchase exposes its SKU list. The constructor
                  // parses originalJson and throws on invalid JSON, which exits the loop through
                  // the catch.
                  Purchase purchase = new Purchase(originalJson, signature);
                  // Only the first SKU of each entry is compared, and the first matching entry
                  // wins.
                  if (TextUtils.equals(purchase.getSkus().get(0), this.goodsId)) {
                     receipt = new PurchaseInfo(originalJson != null ? originalJson : "", signature != null ? signature : "");
                     break;
                  }
               }
            }
         } catch (Exception e) {
            // Any exception falls back to an empty receipt, and success is still reported below.
            receipt = new PurchaseInfo("", "");
         }

         // Success is reported with true and the code, message and pay data copied over. The flag
         // stays set until the listener invokes ConsumeCallback.
         this.purchaseListener.onPurchased(new com.bradalio.eeyeful.iap.coin.pay.PayResult(true, payResult.getCode(), payResult.getMessage(), payResult.getPayData()), receipt, IapManager.PaymentResultHandler.ConsumeCallback.INSTANCE);
      }

      public PaymentResultHandler(unnamed.PayCallback purchaseListener, String goodsId) {
         this.purchaseListener = purchaseListener;
         this.goodsId = goodsId;
      }

      /**
       * Function handed to the listener, which calls it with the receipt to consume.
       */
      static final class ConsumeCallback extends Lambda implements Function1 {

         public static final IapManager.PaymentResultHandler.ConsumeCallback INSTANCE;

         public final void onConsumed(PurchaseInfo receipt) {
            // A null receipt skips the consume request but still clears the flag.
            if (receipt != null) {
               try {
                  // Rebuilds the billing Purchase from the stored JSON and signature. Invalid JSON
                  // makes the constructor throw JSONException, which is only logged.
                  GoogleBillingManager.getInstance().consumePurchases(Collections.singletonList(new Purchase(receipt.getOriginalJson(), receipt.getSignature())));
               } catch (org.json.JSONException e) {
                  e.printStackTrace();
               }
            }

            // Cleared in every case after the consume request, so PurchaseProcessor may again
            // consume premium purchases.
            IapManager.INSTANCE.getPurchasing().set(false);
         }

         @Override
         public Object invoke(Object o) {
            this.onConsumed((PurchaseInfo)o);
            return Unit.INSTANCE;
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
