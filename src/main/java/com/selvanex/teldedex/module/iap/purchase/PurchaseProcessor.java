/*
 * Splits incoming billing purchases into premium coin purchases and all other purchases, and
 * returns the others to the caller. When no purchase flow is running, the premium ones go through
 * buildConsumeObservable. That stream looks up each purchase's goods in the first store and asks
 * the coin IapManager to consume the order. PayResultObserver subscribes to the stream and only
 * logs errors. The shared isPurchasing flag from IapManager in this package decides whether any
 * consumption happens here.
 */
package com.selvanex.teldedex.module.iap.purchase;

import com.android.billingclient.api.Purchase;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.vivaiap.dispatcher.IapDispatcher;
import com.selvanex.plugin.payclient.google.GoogleBillingManager;
import com.bradalio.eeyeful.iap.coin.pay.PayResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.CurrencyRecord;
import unnamed.PurchaseInfo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseProcessor {

   public static final PurchaseProcessor INSTANCE;

   private final void consumePurchases(List<? extends Purchase> purchases) {
      // Subscribing starts the work. The observer keeps no Disposable, so the stream runs to its
      // end and nothing here can cancel it.
      this.buildConsumeObservable(purchases).subscribe((Observer)(new PurchaseProcessor.PayResultObserver()));
   }

   // Premium coin purchases are consumed here (unless a purchase flow is running); the others are returned.
   public final List<Purchase> takeUnmatchedPurchases(List<? extends Purchase> purchaseList) {
      Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
      List premiumPurchases = (List)(new ArrayList());
      List otherPurchases = (List)(new ArrayList());
      List<String> premiumIds = IapManager.INSTANCE.getPremiumGoodsIds();
      Iterable iterable = (Iterable)purchaseList;
      Collection results = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         Purchase purchase = (Purchase)iterator.next();
         Object added;
         // A purchase is classified by its first SKU only. For example, a purchase whose first SKU
         // is premium_asset_token_v2 goes to premiumPurchases.
         if (premiumIds.contains(purchase.getSkus().get(0))) {
            added = premiumPurchases.add(purchase);
         } else {
            added = otherPurchases.add(purchase);
         }

         results.add(added);
      }

      // While a purchase flow is running, premium purchases are neither consumed nor returned, so
      // they are absent from this call's result.
      if (!IapManager.INSTANCE.getPurchasing().get()) {
         this.consumePurchases(premiumPurchases);
      }

      return otherPurchases;
   }

   public final Observable<PayResult> buildConsumeObservable(List<? extends Purchase> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // The stream is cold, so nothing runs until it is subscribed. Emission starts on the io
      // scheduler, and flatMap merges the per-purchase consume streams without keeping input
      // order.
      Observable observable = Observable.fromIterable((Iterable)list).subscribeOn(Schedulers.io()).flatMap((Function)(new PurchaseProcessor.PurchaseToPayMapper(list)));
      Intrinsics.checkNotNullExpressionValue(observable, "Observable.fromIterable(\u2026.toObservable()\n        }");
      return observable;
   }

   static {
      PurchaseProcessor instance = new PurchaseProcessor();
      INSTANCE = instance;
   }

   private PurchaseProcessor() {
   }

   /**
    * Keeps the whole input list so that ConsumeAllCallback can consume all of it.
    */
   static final class PurchaseToPayMapper<T, R> implements Function {
      final List purchases;

      public PurchaseToPayMapper(List purchases) {
         this.purchases = purchases;
      }

      public final ObservableSource<? extends PayResult> startPayment(Purchase it) {
         Intrinsics.checkNotNullParameter(it, "it");
         IapDispatcher dispatcher = IapService.getInstance();
         Intrinsics.checkNotNullExpressionValue(dispatcher, "IapService.getService()");
         // The goods are looked up by the purchase's first SKU.
         GoodsInfo goods = (GoodsInfo)dispatcher.getFirstStore().getGoods(it.getSkus().get(0));
         Observable result;
         if (goods != null) {
            CurrencyRecord record = new CurrencyRecord(goods.getId());
            record.setCurrencyCode(goods.getCurrencyCode());
            record.setPriceAmount(goods.getPriceAmount());
            // As in IapManager.buildGoodsList, the record is priced for a single unit.
            record.setCount(1);
            record.setPrice(goods.getPrice());
            String originalJson = it.getOriginalJson();
            Intrinsics.checkNotNullExpressionValue(originalJson, "it.originalJson");
            String signature = it.getSignature();
            Intrinsics.checkNotNullExpressionValue(signature, "it.signature");
            PurchaseInfo receipt = new PurchaseInfo(originalJson, signature);
            // The consume result is converted to an Observable so flatMap can merge it, and a
            // ConsumeAllCallback is passed along.
            result = unnamed.IapManager.Companion.get().consumeOrder(record, receipt, new ConsumeAllCallback()).toObservable();
         } else {
            // Unknown goods give a failed result with code -1 rather than an error, so the other
            // purchases still get processed.
            result = Observable.just(new PayResult(false, -1, "", ""));
         }

         return result;
      }

      @Override
      public Object apply(Object o) {
         return this.startPayment((Purchase)o);
      }

      /**
       * Inner class, so it can read the enclosing mapper's purchase list.
       */
      final class ConsumeAllCallback extends Lambda implements Function1 {

         ConsumeAllCallback() {
            super(1);
         }

         public final void onConsumed(PurchaseInfo receipt) {
            // Consumes every purchase in the mapper's list, not only the one behind the received
            // receipt, which is not read.
            GoogleBillingManager.getInstance().consumePurchases(PurchaseToPayMapper.this.purchases);
         }

         @Override
         public Object invoke(Object o) {
            this.onConsumed((PurchaseInfo)o);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Subscriber for the consume stream. Each PayResult is received and ignored.
    */
   static final class PayResultObserver implements Observer {
      public void onPayResult(PayResult it) {
         Intrinsics.checkNotNullParameter(it, "it");
      }

      @Override
      public void onSubscribe(Disposable d) {
         Intrinsics.checkNotNullParameter(d, "d");
      }

      @Override
      public void onError(Throwable e) {
         Intrinsics.checkNotNullParameter(e, "e");
         // Errors are only printed. Under Rx rules, the stream delivers nothing further after
         // onError.
         e.printStackTrace();
      }

      @Override
      public void onNext(Object o) {
         this.onPayResult((PayResult)o);
      }

      @Override
      public void onComplete() {
      }
   }
}
