package com.selvanex.teldedex.module.iap.business.vip;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Shown at export when the project uses premium functions or templates the user has no rights
 * to: buy the first function's product (or open the membership page for all of them), or watch
 * an ad to export this once. A successful payment continues the export.
 */
public class VipExportDialog extends BaseDialog {

    /** Told when the user chooses to watch an ad instead of buying. */
    public interface Callback {
        void onWatchAd();
    }

    /** The dialog whose payment is running; onPayResult continues its export. */
    private static VipExportDialog payingDialog;

    private final Activity activity;
    private final List<Integer> functionIds;
    private final List<String> ttids;
    private final Runnable onComplete;
    private final Callback callback;
    private View closeView;
    private View payView;
    private View watchAdView;
    private boolean openedPage;

    public VipExportDialog(Activity activity, List<Integer> functionIds, List<String> ttids, Runnable onComplete, Callback callback) {
        super(activity);
        this.activity = activity;
        this.functionIds = functionIds;
        this.ttids = ttids;
        this.onComplete = onComplete;
        this.callback = callback;
        setWidthRatio(1f);
        setShowListener(new ShowCallbackLambda(this));
        setHideListener(new HideCallbackLambda(this));
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.iapVipNewDialogExportCheck3;
    }

    @Override
    public void initView() {
        closeView = getRootView().findViewById(ViewIds.iv_close);
        payView = getRootView().findViewById(ViewIds.tv_pay_func);
        watchAdView = getRootView().findViewById(ViewIds.tv_watch_now);
        // Without a callback there is no ad path to offer.
        watchAdView.setVisibility(callback != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindClickListeners() {
        bindClickListener(closeView);
        bindClickListener(payView);
        bindClickListener(watchAdView);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onButtonClick(View view) {
        if (view == payView) {
            pay();
        } else if (view == watchAdView) {
            dismissDialog();
            callback.onWatchAd();
        } else {
            dismissDialog();
        }
    }

    private void pay() {
        String productId = functionIds != null && !functionIds.isEmpty() ? VipItemHelper.getTemplateId(functionIds.get(0)) : null;
        if (TextUtils.isEmpty(productId)) {
            // Templates only, or a function without its own product: the membership page offers them.
            openedPage = true;
            dismissDialog();
            IapManager3.getInstance().launchPurchase(activity, functionIds, ttids, "vip_export", 5000);
            return;
        }
        payingDialog = this;
        IapManager3.getInstance().pay(activity, "vip_export", productId, PayCallbackLambda.INSTANCE);
    }

    /** Called when the dialog shows: purchase pages opened from here report back to the export. */
    public void onShowRequested() {
        EventState.vipExport = true;
    }

    /** Called when the dialog hides: closed without buying, the export's mark is taken back. */
    public void onHideRequested() {
        if (payingDialog != this && !openedPage) {
            EventState.vipExport = false;
        }
    }

    /** A successful payment closes the paying dialog and continues its export. */
    public static void onPayResult(PayResult payResult, String extra) {
        VipExportDialog dialog = payingDialog;
        if (dialog == null || payResult == null || !payResult.isSuccess()) {
            return;
        }
        payingDialog = null;
        dialog.dismissDialog();
        if (dialog.onComplete != null) {
            dialog.onComplete.run();
        }
    }
}
