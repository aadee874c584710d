/*
 * Opens the VIP success screen once a purchase finishes while an activity is open. showIfEligible
 * subscribes a PurchaseResultObservable, which listens on the default EventBus. takeUntil bounds
 * that subscription with a DelayedDismissObservable, which succeeds three seconds after the
 * activity's decor view detaches. A successful PurchaseResultEvent passes the stored VIP flag to
 * VipStatusConsumer. A failed or null event, or the dismiss timer winning, ends in
 * ErrorLogConsumer. The returned Disposable is kept in a static weak reference, so at most one
 * chain is pending at a time.
 */
package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.selvanex.teldedex.module.VipModuleImpl;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.VipState;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.payment.event.PurchaseResultEvent;
import com.selvanex.teldedex.module.iap.payment.event.ResponseEvent;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VipDialogLauncher {

    /**
     * Disposable of the latest subscription, checked and replaced only by
     * Companion.showIfEligible.
     */
    private static WeakReference<Disposable> currentDialogRef = null;

    public static final Companion companion = new Companion();

    public static void showIfEligible(Activity activity) {
        companion.showIfEligible(activity);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Runs only when isInChina() is true. At most one pending chain is kept: a new one starts
         * only if there is none, its weak reference was cleared, or isDisposed() on the held object
         * returns true.
         */
        public void showIfEligible(Activity activity) {
            VipModuleImpl inputHelper = IapModule.getInstance();
            if (!inputHelper.isInChina()) {
                return;
            }
            // fromEdit is true only when the resolved source equals the edit constant exactly, and
            // it later becomes the flag given to the success screen.
            String from = EventTracker.resolveFrom("Iap_Domestic_From_Edit");
            boolean fromEdit = "Iap_Domestic_From_Edit".equals(from);
            // The chain holds the activity only weakly. The application context is captured as a
            // fallback for starting the success screen after the activity is gone.
            WeakReference activityRef = new WeakReference(activity);
            Context context = activity.getApplicationContext();
            // a still running subscription is not replaced
            if (currentDialogRef != null) {
                Disposable current = currentDialogRef.get();
                if (current != null && !current.isDisposed()) {
                    return;
                }
            }
            // VIP state is sampled before the purchase starts, so the emitted flag means the user
            // was already VIP, unless a ResponseEvent refreshes it in between.
            VipState vipState = IapStateAccess.getVipState();
            boolean isVip = vipState.isVip();
            PurchaseResultObservable purchaseResultObservable = new PurchaseResultObservable(isVip);
            // Subscribing registers the purchase listener on EventBus and attaches the detach
            // listener to the decor view. If the dismiss Single succeeds first, takeUntil disposes
            // the purchase listener, which unregisters it.
            currentDialogRef = new WeakReference(purchaseResultObservable.takeUntil(new DelayedDismissObservable(activityRef)).subscribe(new VipStatusConsumer(activityRef, fromEdit, context), ErrorLogConsumer.instance));
        }
    }

    public static final class DelayedDismissObservable extends Single<Long> {
        private final WeakReference<Activity> activityRef;
        /**
         * Shared by the detach listener and the Disposable handed to the observer. Once it is
         * true, a later detach schedules no emission.
         */
        private final AtomicBoolean dismissedFlag;

        public DelayedDismissObservable(WeakReference<Activity> weakAct) {
            this.activityRef = weakAct;
            this.dismissedFlag = new AtomicBoolean(false);
        }

        @Override
        protected void subscribeActual(SingleObserver<? super Long> observer) {
            final View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {

                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (!DelayedDismissObservable.this.getDismissedFlag().get()) {
                        // emit three seconds after the activity window has been detached
                        Schedulers.computation().scheduleDirect(new Runnable() {

                            @Override
                            public final void run() {
                                // The value is irrelevant, because takeUntil reacts only to the
                                // success signal.
                                observer.onSuccess(1L);
                            }
                        }, 3, TimeUnit.SECONDS);
                    }
                    // The listener removes itself after the first detach, so each subscription
                    // schedules at most one timer.
                    v.removeOnAttachStateChangeListener(this);
                }
            };
            View decorView;
            Activity activity = (Activity) this.activityRef.get();
            // If the activity was already collected, no listener is added and this Single never
            // succeeds. The chain then ends only through a purchase result.
            if (activity != null) {
                Window window = activity.getWindow();
                decorView = window.getDecorView();
                decorView.addOnAttachStateChangeListener(listener);
            }
            observer.onSubscribe(new Disposable() {
                @Override
                public boolean isDisposed() {
                    return getDismissedFlag().get();
                }

                @Override
                public void dispose() {
                    // Setting the flag stops the listener from scheduling even when the activity
                    // is gone and the listener cannot be removed.
                    getDismissedFlag().getAndSet(true);
                    Activity current = (Activity) activityRef.get();
                    if (current != null) {
                        Window window = current.getWindow();
                        window.getDecorView().removeOnAttachStateChangeListener(listener);
                    }
                }
            });
        }

        public final AtomicBoolean getDismissedFlag() {
            return this.dismissedFlag;
        }
    }

    /**
     * Acts as its own Disposable, where being registered on the default EventBus is what not
     * disposed means.
     */
    public static final class PurchaseResultObservable extends Single<Boolean> implements Disposable {
        private SingleObserver<? super Boolean> observer;
        /**
         * Starts as the flag passed in and is overwritten on each ResponseEvent. It is the value
         * emitted on success.
         */
        private boolean vipStatus;

        public PurchaseResultObservable(boolean vipStatus) {
            this.vipStatus = vipStatus;
        }

        @Override
        protected void subscribeActual(SingleObserver<? super Boolean> observer) {
            this.observer = observer;
            // Registering before onSubscribe means isDisposed() already reports false when the observer
            // receives this object.
            EventBus.getDefault().register(this);
            observer.onSubscribe(this);
        }

        @Override
        public boolean isDisposed() {
            // Before subscribeActual runs the object is not registered, so it reports disposed
            // until subscribed.
            return !EventBus.getDefault().isRegistered(this);
        }

        @Override
        public void dispose() {
            // The guard makes a second dispose, or one after onPurchaseResult has unregistered, do
            // nothing.
            if (!isDisposed()) {
                EventBus.getDefault().unregister(this);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public final void onPurchaseReload(ResponseEvent purchaseReload) {
            VipState vipState = IapStateAccess.getVipState();
            // Only refreshes the flag and emits nothing.
            this.vipStatus = vipState.isVip();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public final void onPurchaseResult(PurchaseResultEvent event) {
            // Unregistering first means only the first PurchaseResultEvent counts, and isDisposed
            // is already true before the observer is signalled.
            EventBus.getDefault().unregister(this);
            if (event == null || !event.isSuccess()) {
                SingleObserver responseObserver = this.observer;
                responseObserver.onError(new Exception("event is null or pay fail"));
                return;
            }
            SingleObserver responseObserver2 = this.observer;
            // Example: the user is not VIP at launch, no ResponseEvent arrives and the purchase
            // succeeds, so false is emitted and the consumer treats it as not already VIP.
            responseObserver2.onSuccess(Boolean.valueOf(this.vipStatus));
        }
    }
}
