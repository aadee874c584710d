/*
 * Holds the phone number used for feedback calls and offers a dial prompt. fetchPhoneInfo asks the
 * feedback API on an IO thread and, when a successful result arrives on the main thread, stores
 * the number. canCall then reports whether calling is enabled in settings and a number is present.
 * show inflates a bottom dialog whose positive button opens the system dialer with that number.
 * One shared instance is built lazily through CallManagerFactory and reached with getInstance, and
 * canCall can only return true after a fetch has succeeded.
 */
package com.selvanex.moblie.component.feedback.detail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.moblie.component.feedback.FeedbackCore;
import com.selvanex.moblie.component.feedback.binding.ConfirmDialogTitleBinding;
import com.selvanex.moblie.component.feedback.widget.BottomDialogFragment;
import com.selvanex.moblie.component.feedbackapi.FeedbackApiClient;
import com.selvanex.moblie.component.feedbackapi.model.PhoneInfoResult;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import unnamed.LayoutIds2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FbkCallMgr {

    public static final Companion Companion = new Companion();
    /**
     * Null until a successful fetchPhoneInfo reply arrives; it is written on the main thread and
     * read by canCall and by the dial button.
     */
    private String callNumber;
    /**
     * SYNCHRONIZED mode makes the factory run at most once, even when the first calls to
     * getInstance are concurrent.
     */
    private final static Lazy<FbkCallMgr> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CallManagerFactory.INSTANCE);

    public static final class Companion {
        static final KProperty[] delegates;

        static {
            delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/selvanex/moblie/component/feedback/detail/FbkCallMgr;"))};
        }

        private Companion() {
        }

        /**
         * Returns the single shared manager and creates it on first access.
         */
        public final FbkCallMgr getInstance() {
            Lazy<FbkCallMgr> lazy = lazyInstance;
            KProperty property = delegates[0];
            return lazy.getValue();
        }
    }

    private FbkCallMgr() {
    }

    /** The shared instance, for Kotlin callers (FbkCallMgr.getInstance()). */
    public static FbkCallMgr getInstance() {
        return Companion.getInstance();
    }

    /**
     * CallManagerFactory reaches the private constructor through this one; the marker argument is
     * ignored.
     */
    public FbkCallMgr(DefaultConstructorMarker marker) {
        this();
    }


    public final boolean canCall() {
        // Both checks must pass: a stored number is not enough if the settings flag is off, and an
        // empty or never-fetched number blocks calling even when the flag is on.
        return FeedbackCore.Companion.getInstance().getSettings().isCallEnabled()
                && !TextUtils.isEmpty(callNumber);
    }


    public final void fetchPhoneInfo() {
        // The request is sent with an empty JSON body.
        JSONObject paramObj = new JSONObject();
        FbkCallMgr manager = this;
        FeedbackApiClient.INSTANCE
                .getPhoneInfo(paramObj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PhoneInfoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkParameterIsNotNull(d, "d");
                    }

                    @Override
                    public void onSuccess(PhoneInfoResult t) {
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        // A failed result leaves any previously stored number in place.
                        if (t.success) {
                            manager.callNumber = t.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        // Errors are only logged, so the stored number is unchanged.
                        e.printStackTrace();
                    }
                });
    }

    public final DialogFragment show(FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");

        ConfirmDialogTitleBinding binding =
                ConfirmDialogTitleBinding.bind(
                        LayoutInflater.from(activity).inflate(LayoutIds2.qv_fbk_dialog_call, null)
                );

        ConstraintLayout layout = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(layout, "binding.root");
        // The inflated root becomes the whole content of the bottom dialog.
        BottomDialogFragment dialog = new BottomDialogFragment(layout);
        binding.tvNegative.setOnClickListener(new DismissClickListener(dialog));
        final FbkCallMgr manager = this;
        binding.tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call.
                Uri data = Uri.parse("tel:" + manager.callNumber);
                Intrinsics.checkExpressionValueIsNotNull(data, "Uri.parse(\"tel:$callNumber\")");
                intent.setData(data);
                activity.startActivity(intent);
                // The dialog closes after the dialer is launched, and the state-loss-tolerant
                // dismiss avoids an exception if the activity has already saved its state.
                dialog.dismissAllowingStateLoss();
            }
        });

        dialog.show(activity.getSupportFragmentManager(), "fbk_call_dialog");
        // The dialog is returned so the caller can keep or dismiss it.
        return dialog;
    }

}
