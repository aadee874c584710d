/*
 * Shows the outcome screen for a payment and gives the caller a boolean outcome through the
 * activity result. onCreate sets the layout and status bar style, then initViews chooses one of
 * four setups from the keyMode extra. Each setup sets texts and visibility and wires the buttons
 * to finishWithResult, which sets the result and finishes. In mode 3 the retry button instead
 * checks the network, shows the lazily made PayDialog and runs the ActionHandler's
 * restoreAndConsume off the main thread, closing the screen only when that reports true. The
 * static helpers give the anonymous listeners a route to the instance methods.
 */
package com.bradalio.eeyeful.iap;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvanex.teldedex.helper.NetworkUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.ActionHandler;
import unnamed.RegionLocaleInfo;
import unnamed.AppStringIds;
import unnamed.BaseActivity;
import unnamed.LayoutIds2;
import unnamed.PayDialog;
import unnamed.ToastUtil;
import unnamed.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayResultAct extends BaseActivity {
    /**
     * Built on first access and reused after that, so the show and dismiss calls in updateLoading
     * act on the same dialog.
     */
    public final Lazy loadingDialog$delegate = LazyKt.lazy(new Function0() {
        public final PayDialog invoke() {
            return new PayDialog(PayResultAct.this);
        }
    });

    public final PayDialog getLoadingDialog() {
        return (PayDialog) this.loadingDialog$delegate.getValue();
    }

    /**
     * Shows the dialog only if it is not already showing, so the message is set only on that first
     * show. A call with new text while the dialog is showing changes nothing. Hiding an unshown
     * dialog is a no-op.
     */
    public final void updateLoading(boolean isShow, String message) {
        if (isShow) {
            if (!getLoadingDialog().isShowing()) {
                getLoadingDialog().show();
                getLoadingDialog().setMessage(message);
            }
        } else if (getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
    }

    /**
     * All lookups run against the layout set in onCreate, so this must run after setContentView.
     */
    public final void initViews() {
        View btnBack = findViewById(ViewIds.btnBackId);
        View tvBack = findViewById(ViewIds.tvBack);
        View ivEmoji = findViewById(ViewIds.ivEmoji);
        TextView tvTitle = findViewById(ViewIds.tvTitle3);
        TextView tvContent = findViewById(ViewIds.tvContent2);
        AppCompatTextView btnResult1 = findViewById(ViewIds.btnResult1);
        AppCompatTextView btnResult2 = findViewById(ViewIds.btnResult2);
        final PayResultAct activity = this;
        // A missing keyMode falls to case 2, the two-button screen. A value outside 0 to 3 wires
        // no listeners, so only the system back action can leave.
        switch (getIntent().getIntExtra("keyMode", 2)) {
            case 0:
                // The Kotlin null checks throw NullPointerException if a view is absent from the
                // layout. btnBack and tvBack are used without such a check.
                Intrinsics.checkNotNullExpressionValue(ivEmoji, "ivEmoji");
                ivEmoji.setVisibility(8);
                Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
                tvTitle.setText(getString(AppStringIds.paymentSuccessTitle));
                Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
                tvContent.setText(getString(AppStringIds.paymentSuccessContent));
                Intrinsics.checkNotNullExpressionValue(btnResult1, "btnResult1");
                btnResult1.setText(getString(AppStringIds.continueButton));
                Intrinsics.checkNotNullExpressionValue(btnResult2, "btnResult2");
                btnResult2.setVisibility(8);
                // In case 0 the main button and both back controls all report true.
                btnResult1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, true);
                    }
                });
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, true);
                    }
                });
                tvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, true);
                    }
                });
                return;
            // Here the re-pay button reports false, while btnBack and tvBack report true.
            case 1:
                Intrinsics.checkNotNullExpressionValue(ivEmoji, "ivEmoji");
                ivEmoji.setVisibility(0);
                Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
                tvTitle.setText(getString(AppStringIds.paymentFailedTitle));
                Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
                tvContent.setText(getString(AppStringIds.paymentFailedContent));
                Intrinsics.checkNotNullExpressionValue(btnResult1, "btnResult1");
                btnResult1.setText(getString(AppStringIds.rePayment));
                Intrinsics.checkNotNullExpressionValue(btnResult2, "btnResult2");
                btnResult2.setVisibility(8);
                btnResult1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, false);
                    }
                });
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, true);
                    }
                });
                tvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, true);
                    }
                });
                return;
            // Case 2 is the only setup that shows two buttons. btnResult1, labelled with the
            // success title, reports true. btnResult2 and both back controls report false, so
            // leaving without confirming counts as not paid.
            case 2:
                Intrinsics.checkNotNullExpressionValue(ivEmoji, "ivEmoji");
                ivEmoji.setVisibility(8);
                Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
                tvTitle.setText(getString(AppStringIds.paymentWaitingTitle));
                Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
                tvContent.setText(getString(AppStringIds.paymentWaitingContent));
                Intrinsics.checkNotNullExpressionValue(btnResult1, "btnResult1");
                btnResult1.setText(getString(AppStringIds.paymentSuccessTitle));
                Intrinsics.checkNotNullExpressionValue(btnResult2, "btnResult2");
                btnResult2.setText(getString(AppStringIds.rePayment));
                btnResult2.setVisibility(0);
                btnResult1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, true);
                    }
                });
                btnResult2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, false);
                    }
                });
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, false);
                    }
                });
                tvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, false);
                    }
                });
                return;
            // Case 3 replaces the direct result with a network-dependent retry. Both back controls
            // report false.
            case 3:
                Intrinsics.checkNotNullExpressionValue(ivEmoji, "ivEmoji");
                ivEmoji.setVisibility(0);
                Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
                tvTitle.setText(getString(AppStringIds.paymentFailedTitle));
                Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
                tvContent.setText(getString(AppStringIds.paymentFailedRetry));
                Intrinsics.checkNotNullExpressionValue(btnResult1, "btnResult1");
                btnResult1.setText(getString(AppStringIds.retry));
                Intrinsics.checkNotNullExpressionValue(btnResult2, "btnResult2");
                btnResult2.setVisibility(8);
                btnResult1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no network a toast is shown and the screen stays as it is, with no
                        // dialog shown.
                        if (!NetworkUtils.isNetworkAvailable(activity)) {
                            ToastUtil.INSTANCE.show(AppStringIds.noNetwork);
                            return;
                        }
                        ActionHandler handler = RegionLocaleInfo.Companion.getInstance().getActionHandler();
                        // If RegionLocaleInfo has no action handler, the click does nothing at
                        // all.
                        if (handler != null) {
                            showLoading(activity, true, activity.getString(AppStringIds.loading));
                            // The work runs on the io scheduler and its outcome is delivered on
                            // the main thread, so the dialog changes and finish run on the UI
                            // thread.
                            handler.restoreAndConsume().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                                public void handleResult(boolean success) {
                                    showLoading(activity, false, null);
                                    // A false outcome only hides the dialog and leaves the user
                                    // here to try again. A true outcome closes the screen, but it
                                    // reports false to the caller.
                                    if (success) {
                                        finishWithResult(activity, false);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    showLoading(activity, false, null);
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                }

                                @Override
                                public void onSuccess(Object result) {
                                    // The Single's value arrives untyped and is cast to Boolean
                                    // before being handled.
                                    handleResult((Boolean) result);
                                }
                            });
                        }
                    }
                });
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, false);
                    }
                });
                tvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithResult(activity, false);
                    }
                });
                return;
            default:
                return;
        }
    }

    public final void setResultAndFinish(boolean isSuccess) {
        // The caller receives -1 for true and 0 for false.
        setResult(isSuccess ? -1 : 0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.eeyeful_pay_result_act);
        int sdkVersion = Build.VERSION.SDK_INT;
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        int option = decorView.getSystemUiVisibility();
        // From API 23 the current system UI visibility flags are read and written back unchanged.
        if (sdkVersion >= 23) {
            Window window2 = getWindow();
            Intrinsics.checkNotNullExpressionValue(window2, "window");
            View decorView2 = window2.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView2, "window.decorView");
            decorView2.setSystemUiVisibility(option);
        }
        // The window flags are changed before setStatusBarColor is called.
        getWindow().clearFlags(67108864);
        getWindow().addFlags(Integer.MIN_VALUE);
        Window window3 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window3, "window");
        window3.setStatusBarColor(-16777216);
        // The views are set up last, after the layout and window styling are in place.
        initViews();
    }

    /**
     * finishWithResult and showLoading pass their arguments straight through to the instance
     * methods, using the activity captured by each listener.
     */
    public static final void finishWithResult(PayResultAct $this, boolean isSuccess) {
        $this.setResultAndFinish(isSuccess);
    }

    public static final void showLoading(PayResultAct $this, boolean isShow, String message) {
        $this.updateLoading(isShow, message);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
