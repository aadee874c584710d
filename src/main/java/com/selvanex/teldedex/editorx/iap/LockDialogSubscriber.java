/*
 * Shows a bottom unlock dialog for one template when an RxJava observable is subscribed, and emits
 * true once the dialog's callback reports an unlock that does not go through an ad. The activity
 * and template name are captured at construction and read later inside the dialog callback. When
 * the callback reports an ad, a rewarded video is shown and nothing is emitted. The emitter is
 * never completed here.
 */
package com.selvanex.teldedex.editorx.iap;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.selvanex.teldedex.ads.listener.AdCallback;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.module.iap.business.BottomUnlockDialog;
import com.selvanex.teldedex.module.iap.business.UnlockDialog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import unnamed.AppStringIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subscriber used with Observable.create; each subscription builds and shows a new dialog.
 */
final class LockDialogSubscriber<T> implements ObservableOnSubscribe<Boolean> {
  final Activity activity;
  /**
   * Template identifier passed to the dialog and used as the key when recording an unlock.
   */
  final String templateName;

  public LockDialogSubscriber(Activity activity, String templateName) {
    this.activity = activity;
    this.templateName = templateName;
  }

  @Override
  public final void subscribe(final ObservableEmitter<Boolean> emitter) {
    Intrinsics.checkNotNullParameter(emitter, "e");
    final BottomUnlockDialog unlockDialog = new BottomUnlockDialog(this.activity);
    unlockDialog.templateId = this.templateName;
    // The dialog reflects the rewarded-ad state of slot 19, the same slot used for showing the
    // video below.
    unlockDialog.applyUnlockState(AdManager.getRewardAds().getAdState(19));
    unlockDialog.setUnlockCallback(new UnlockDialog.UnlockCallback() {
      @Override
      public final void onUnlockResult(boolean isWatchingAd) {
        if (isWatchingAd) {
          AdManager.getRewardAds().showVideoAd(LockDialogSubscriber.this.activity, 19, new AdCallback() {
          });
          // Returning here means subscribers get no value for the ad path; the ad callback is
          // empty.
          return;
        }
        // Records the unlock under this template name before notifying, so any later lookup in the
        // unlock cache already sees it when the subscriber reacts.
        AdManager.getUnlockCache().recordUnlock(LockDialogSubscriber.this.templateName, 19);
        Context context = LockDialogSubscriber.this.activity;
        ToastUtils.show(context, context.getString(AppStringIds.strRewardVideoAdToCongratsGet));
        emitter.onNext(true);
      }
    });
    Window window = this.activity.getWindow();
    Intrinsics.checkNotNullExpressionValue(window, "activity.window");
    View decorView = window.getDecorView();
    Intrinsics.checkNotNullExpressionValue(decorView, "view");
    // The dialog is only shown when the decor view is attached; otherwise the subscription stays
    // open with no dialog and no emission.
    if (decorView.isAttachedToWindow()) {
      unlockDialog.show();
    }
  }
}
