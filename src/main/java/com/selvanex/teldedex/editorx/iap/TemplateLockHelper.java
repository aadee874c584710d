/*
 * Builds observables that show an unlock dialog for a template and answers whether an effect item
 * or template is locked. Which dialog is used is decided when the observable is created:
 * rate-locked templates get a rate-to-unlock dialog, all others get the bottom unlock dialog from
 * LockDialogSubscriber. Each dialog appears only when the observable is subscribed. The lock
 * checks combine VIP state, the purchase requirement, rate locks and the product-based ad lock
 * from LockStateChecker.
 */
package com.selvanex.teldedex.editorx.iap;

import android.app.Activity;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.iap.dialog.RateToUnlockDialog;
import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.kiwi.LDPProtect;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;
import com.selvanex.mobile.component.template.XytFacade;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@LDPProtect
public final class TemplateLockHelper {
  public static final TemplateLockHelper INSTANCE = new TemplateLockHelper();

  private TemplateLockHelper() {}

  /**
   * An item without template info yields an observable that emits false and completes; otherwise
   * the template code is converted to a ttid and its title is used as the dialog name.
   */
  public static final Observable<Boolean> showLockDialogFor(Activity activity, EffectItem data) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    if ((data != null ? data.getTemplateInfo() : null) == null) {
      Observable<Boolean> just = Observable.just(false);
      Intrinsics.checkNotNullExpressionValue(just, "Observable.just(false)");
      return just;
    }
    long ttid = XytFacade.ttidHexStrToLong(data.getTemplateInfo().templateCode);
    return createLockObservable(activity, data.getTemplateInfo().titleFromTemplate, ttid);
  }

  public static final Observable<Boolean> createLockObservable(Activity activity, String name, long ttid) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // This check runs at call time, so a purchase made between creating and subscribing does not
    // change the dialog chosen.
    if (isLockedForPurchase(ttid)) {
      Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
        @Override
        public final void subscribe(ObservableEmitter<Boolean> emitter) {
          Intrinsics.checkNotNullParameter(emitter, "e");
          BaseDialog build = new RateToUnlockDialog(activity, name).buildDialog();
          Intrinsics.checkNotNullExpressionValue(build, "RateLockDialog(activity, templateName).Build()");
          RateToUnlockDialog rateLockDialog = (RateToUnlockDialog) build;
          rateLockDialog.setResultCallback(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
              // Bridges the boxed Function1 call to the primitive overload below.
              invoke(bool.booleanValue());
              return Unit.INSTANCE;
            }

            public final void invoke(boolean rated) {
              // A declined rating emits nothing and leaves the stream open.
              if (rated) {
                emitter.onNext(true);
                emitter.onComplete();
                // Runs after onComplete, so subscribers have already received the result when the
                // rate unlock is reported.
                IapManager3.getBaseInstance().onRateUnlocked();
              }
            }
          });
          rateLockDialog.showWhenReady();
        }
      });
      Intrinsics.checkNotNullExpressionValue(observable, "Observable.create { e ->\u2026RateLockDialog>()\n      }");
      return observable;
    }
    // Passes the hex form of the ttid, which LockDialogSubscriber uses as the key when recording
    // an unlock.
    Observable<Boolean> observable = Observable.create(new LockDialogSubscriber(activity, XytFacade.ttidLongToHex(ttid)));
    Intrinsics.checkNotNullExpressionValue(observable, "Observable.create<Boolea\u2026alog.show()\n      }\n    }");
    return observable;
  }

  // Rate-locked templates stay locked unless all templates were bought.
  private static final boolean isLockedForPurchase(long ttid) {
    if (!IapManager3.getBaseInstance().isRateLockTemplate(ttid)) {
      return false;
    }
    return !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.ALL_TEMPLATE.getId());
  }

  /**
   * A null item or missing template info counts as unlocked.
   */
  public static final boolean isEffectLocked(EffectItem data) {
    if ((data != null ? data.getTemplateInfo() : null) == null) {
      return false;
    }
    return isTemplateLocked(Long.valueOf(XytFacade.ttidHexStrToLong(data.getTemplateInfo().templateCode)));
  }

  /**
   * Returns false for a null ttid, a VIP user, or a template that needs purchase; otherwise it is
   * locked when rate-locked without ALL_TEMPLATE or when LockStateChecker finds an unpaid ad lock.
   */
  public static final boolean isTemplateLocked(Long ttid) {
    if (ttid == null) {
      return false;
    }
    IapManager instance = IapManager.getInstance();
    Intrinsics.checkNotNullExpressionValue(instance, "LocalInventory.getInstance()");
    if (instance.isVip()) {
      return false;
    }
    if (IapManager3.getBaseInstance().isNeedToPurchase(XytFacade.ttidLongToHex(ttid))) {
      return false;
    }
    return isLockedForPurchase(ttid.longValue()) || LockStateChecker.INSTANCE.isLockedByProduct(ttid.longValue());
  }
}
