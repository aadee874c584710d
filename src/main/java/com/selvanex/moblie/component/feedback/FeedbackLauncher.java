/*
 * Entry point for the feedback feature. initialize should run first: it hands the provider to
 * FeedbackCore and starts a phone-info fetch. The other methods then open the FAQ or detail
 * screens, log an event for each, read an FAQ answer, check for unread replies through the
 * feedback API, or show a bottom dialog whose positive button leads to the detail screen.
 */
package com.selvanex.moblie.component.feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.moblie.component.feedback.binding.ConfirmDialogBinding;
import com.selvanex.moblie.component.feedback.detail.FbkCallMgr;
import com.selvanex.moblie.component.feedback.detail.FeedbackDetailAct;
import com.selvanex.moblie.component.feedback.event.EventTracker;
import com.selvanex.moblie.component.feedback.faq.FaqDataCenter;
import com.selvanex.moblie.component.feedback.faq.UserFaqAct;
import com.selvanex.moblie.component.feedback.widget.BottomDialogFragment;
import com.selvanex.moblie.component.feedbackapi.FeedbackApiClient;

import io.reactivex.Single;

import org.json.JSONObject;

import unnamed.LayoutIds2;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackLauncher {
    public static final FeedbackLauncher INSTANCE = new FeedbackLauncher();

    private FeedbackLauncher() {
    }

    public final void initialize(FeedbackProvider feedbackProvider) {
        Intrinsics.checkNotNullParameter(feedbackProvider, "provider");
        FeedbackCore.Companion.getInstance().applyProvider(feedbackProvider);
        // Runs after the provider is applied, so anything this fetch reads from FeedbackCore
        // already sees the provider's values.
        FbkCallMgr.Companion.getInstance().fetchPhoneInfo();
    }

    public final Single<Boolean> checkNewMessage() {
        // Sends an empty JSON body; the Single emits true only when the response reports success
        // and its data is flagged new, otherwise false.
        Single<Boolean> n = FeedbackApiClient.INSTANCE.checkNewMessage(new JSONObject()).map(NewMessagePredicate.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(n, "FeedbackApiProxy.checkNe\u2026.data.isNew\n            }");
        return n;
    }

    public final String getFaqAnswer(int i) {
        // Passes the index straight to the FAQ data centre and returns its JSON text unchanged.
        return FaqDataCenter.companion.getInstance().getFaqInfoJson(i);
    }

    public final void openFaq(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.startActivity(new Intent(activity, UserFaqAct.class));
        // The event is logged after startActivity returns.
        EventTracker.INSTANCE.logEvent("Feedback_Help_Page_Enter", null);
    }

    public final void openFeedbackDetail(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.startActivity(new Intent(activity, FeedbackDetailAct.class));
        EventTracker.INSTANCE.logEvent("Customer_Help_Click", null);
    }

    public final androidx.fragment.app.DialogFragment showLauncherDialog(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        // Inflated with no parent, because the root view is then handed to the dialog fragment,
        // which attaches it itself.
        ConfirmDialogBinding bind = ConfirmDialogBinding.bind(LayoutInflater.from(fragmentActivity).inflate(LayoutIds2.qv_fbk_dialog_launcher, null));
        Intrinsics.checkNotNullExpressionValue(bind, "QvFbkDialogLauncherBindi\u2026launcher, null)\n        )");
        ConstraintLayout root = bind.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        BottomDialogFragment dialog = new BottomDialogFragment(root);
        TextView textView = bind.tvNegative;
        // Both buttons share the same dialog, so either click closes it; the positive one opens
        // the detail screen first.
        textView.setOnClickListener(new DismissClickListener(dialog));
        TextView textView2 = bind.tvPositive;
        textView2.setOnClickListener(new OpenDetailClickListener(fragmentActivity, dialog));
        // The dialog is returned so the caller can dismiss it or keep a reference to it.
        dialog.show(fragmentActivity.getSupportFragmentManager(), "fbk_launcher_dialog");
        return dialog;
    }
}
