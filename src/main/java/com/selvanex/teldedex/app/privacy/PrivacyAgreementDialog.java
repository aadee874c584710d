/*
 * Builds a non-cancelable bottom dialog that asks the user again to accept the privacy policy. It
 * shows a fixed message, and the button texts and listeners supplied by the caller are kept in a
 * DialogParams. Those texts are read only when initContentView inflates the layout, so setters
 * called after that do not change the shown labels. Tapping agree logs an analytics event,
 * requires a dismiss listener, hands it to the dialog, runs the positive listener and hides.
 * Tapping disagree logs, runs the negative listener, hides and finishes the host activity.
 */
package com.selvanex.teldedex.app.privacy;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.xyui.aexport.DialogParams;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

import java.util.HashMap;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAgreementDialog extends XYBottomDialog.XYDialogBuilder {
    /**
     * Stays null until setDismissListener is called, and the agree handler throws if it is still
     * null at tap time.
     */
    private XYBottomDialog.DismissListener dismissListener;
    private final FragmentActivity activity;
    /**
     * Fixed text for the description view, independent of anything set through params.
     */
    private final String message = "您需要同意《“星剪”隐私权政策》后才能使用我们的产品和服务，感谢您的理解。";
    private final DialogParams params = new DialogParams();

    public PrivacyAgreementDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        this.activity = fragmentActivity;
    }

    /**
     * Every setter rejects null through Intrinsics and returns this for chaining. Listeners and
     * texts go into params; the dismiss listener goes into its own field.
     */
    public final PrivacyAgreementDialog setPositiveListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.params.positiveListener = onClickListener;
        return this;
    }

    public final PrivacyAgreementDialog setNegativeListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.params.negativeListener = onClickListener;
        return this;
    }

    public final PrivacyAgreementDialog setDismissListener(XYBottomDialog.DismissListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dismissListener = listener;
        return this;
    }

    public final PrivacyAgreementDialog setPositiveText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.params.positiveText = text;
        return this;
    }

    public final PrivacyAgreementDialog setNegativeText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.params.negativeText = text;
        return this;
    }

    @Override // com.selvanex.teldedex.xyui.aexport.XYBottomDialog.XYDialogBuilder
    public View initContentView() {
        View inflate = LayoutInflater.from(this.activity).inflate(LayoutIds2.app_dialog_gdpr_cn_reconfirm, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(acti\u2026nd_gdpr_cn_confirm, null)");
        View descView = inflate.findViewById(ViewIds.tvDesc1);
        Intrinsics.checkNotNullExpressionValue(descView, "content.findViewById<TextView>(R.id.tvDesc1)");
        ((TextView) descView).setText(this.message);
        View findViewById = inflate.findViewById(ViewIds.tvPositive);
        Intrinsics.checkNotNullExpressionValue(findViewById, "content.findViewById(R.id.tvPositive)");
        TextView textView = (TextView) findViewById;
        textView.setText(this.params.positiveText);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The result is logged before the dismiss-listener check, so an "agree" event is
                // recorded even when the check below throws.
                trackResult("agree");
                // The dismiss listener is required before the dialog can be confirmed
                if (dismissListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onDismissListener");
                }
                dialog.setDismissListener(dismissListener);
                View.OnClickListener positiveListener = params.positiveListener;
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
                hide();
            }
        });
        View findViewById2 = inflate.findViewById(ViewIds.tvNegativeId);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "content.findViewById(R.id.tvNegative)");
        TextView textView2 = (TextView) findViewById2;
        textView2.setText(this.params.negativeText);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Unlike agree, refusing attaches no dismiss listener and also finishes the host
                // activity, so the screen that asked for consent closes.
                trackResult("disagree");
                View.OnClickListener negativeListener = params.negativeListener;
                if (negativeListener != null) {
                    negativeListener.onClick(view);
                }
                hide();
                activity.finish();
            }
        });
        return inflate;
    }

    @Override // com.selvanex.teldedex.xyui.aexport.XYBottomDialog.XYDialogBuilder
    public boolean isClickRootDismiss() {
        return false;
    }

    @Override // com.selvanex.teldedex.xyui.aexport.XYBottomDialog.XYDialogBuilder
    public boolean isCancelable() {
        return false;
    }

    @Override // com.selvanex.teldedex.xyui.aexport.XYBottomDialog.XYDialogBuilder
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Sends one analytics event per tap, carrying a single "result" entry of "agree" or
     * "disagree".
     */
    private final void trackResult(String result) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("result", result);
        Analytics.logEvent("Home_Sec_Privacy_Click", hashMap);
    }
}
