/*
 * Shows a subscription purchase screen with three parts: an endless horizontal carousel of feature
 * icons, a vertical list of goods, and a pay button whose text and state follow the selected goods
 * item. GoodsRepository supplies the goods, first from its cache and then through a callback that
 * replaces goodsList in place and sizes the list. Styles keyed by element name come from the
 * "subscription_page" page elements. Pay taps go through purchaseSelectedGoods to IapManager3.pay.
 * Its PayCallback refreshes purchase info and chooses among the success, cancel-subscription,
 * retention, login-required and retry dialogs, with loginRequested and vipChecked limiting result
 * tracking to one report. HomePresenter is created in the constructor, started in onViewCreated
 * and destroyed in onDestroy, and it reports VIP and restore changes back through the HomeView
 * callbacks.
 */
package com.selvanex.teldedex.module.iap.business.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.config.ConfigFlags;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.R;
import com.selvanex.teldedex.module.iap.SubGoodsGroupMgr;
import com.selvanex.teldedex.module.iap.business.event.EventConstants;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsListCallback;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsRepository;
import com.selvanex.teldedex.module.iap.business.home.pricing.PageElementCallback;
import com.selvanex.teldedex.module.iap.business.vip.VipItemHelper;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.business.vip.VipManager;
import com.selvanex.teldedex.module.iap.business.vip.dialog.VipDialog;
import com.selvanex.teldedex.module.iap.dialog.PayCancelDialog;
import com.selvanex.teldedex.module.iap.dialog.VipPayCancelDialog;
import com.selvanex.teldedex.module.iap.dialog.VipPayFailedDialog;
import com.selvanex.teldedex.module.iap.dialog.VipPaySuccessDialog;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.widget.ExclusiveOfferCounter;
import com.selvanex.teldedex.module.widget.autopoll.AutoPollHelper;
import com.selvanex.teldedex.module.widget.autopoll.AutoPollRecyclerView;
import com.selvanex.teldedex.router.iaplitehw.ILiteIAPHWService;
import com.selvanex.teldedex.router.iaplitehw.LiteIAPHWServiceProxy;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.xyui.RoundedTextView;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;
import com.selvanex.teldedex.xyui.aexport.ExportBottomDialog;
import com.selvanex.teldedex.xyui.aexport.MessageDialog;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;
import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;
import com.selvanex.mobile.platform.support.api.model.PageElementResp;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * VIP Home Fragment for IAP - New Style B.
 * <p>
 * This fragment displays the new Style B VIP purchase interface with
 * subscription plans, function carousel, and purchase buttons.
 * </p>
 */
public class VipHomeFragment2 extends Fragment implements HomePresenter.HomeView {

    /**
     * showOfferCounter compares this view's top with restoreButton's bottom to decide whether the
     * goods list must shrink.
     */
    private View clauseScrollView;
    /**
     * Filled once by buildFunctionItems from onViewCreated. FunctionAdapter reads it modulo its
     * size.
     */
    private List<FunctionItem> functionItems = new ArrayList<>();
    /**
     * The adapter reads this list directly. Loaders therefore clear it and addAll into the same
     * instance instead of replacing the reference.
     */
    private List<GoodsItem> goodsList = new ArrayList<>();
    /**
     * Entries whose pageKey is "subscription_page". getPageStyle returns the first entry with a
     * matching elementKey and non-empty styleContent.
     */
    private List<PageElementResp.PageElementInfo> pageElements = new ArrayList<>();
    /**
     * The setter does not bound-check this value. updateBuyButton and purchaseSelectedGoods clamp
     * it into range, and getSelectedGoodsIdValue range-checks it.
     */
    private int selectPosition = 0;
    /**
     * Set to false in onViewCreated on short screens. onGoodsLoaded then uses a 150 or 200dp list
     * with the overlay shown, instead of a fixed 232dp list.
     */
    private boolean fixedGoodsHeight = true;
    private ImageView closeButton;
    private AutoPollRecyclerView autoPollRecyclerView;
    private RecyclerView goodsRecyclerView;
    private TextView payButton;
    private ImageView payIcon;
    private TextView restoreButton;
    private TextView supportButton;
    private RoundedTextView toastView;
    private ImageView headerBackground;
    private TextView vipDetailText;
    private RelativeLayout vipNameLayout;
    private View bgNotShowAllView;
    /**
     * The not-login views below it (loginPromptText, notLoginLayout, toastLayout, loadingImage)
     * stay null until inflateNotLoginView runs. Every user of them therefore null-checks.
     */
    private ViewStub notLoginStub;
    private TextView loginPromptText;
    private ViewGroup contentLayout;
    private ViewGroup notLoginLayout;
    private ViewGroup toastLayout;
    private ImageView loadingImage;
    /**
     * Built on first use in showLoadingState and reused after that. It is cleared from
     * loadingImage when the view hides and in onDestroy.
     */
    private RotateAnimation loadingAnimation;
    private GoodsAdapter goodsAdapter;
    private AutoPollHelper autoPollHelper;
    private HomePresenter presenter;
    private ExclusiveOfferCounter offerCounter;
    /**
     * Set just before a retention or login-required dialog is shown. It turns on purchase-result
     * tracking in the PayCallbacks. A cancel also skips the retention path once it is set.
     */
    private boolean loginRequested = false;
    /**
     * Latched to true after the first tracked purchase result, when a dialog finds the user
     * already VIP, or when a retention dialog closes without a purchase. After that, no result is
     * tracked.
     */
    private boolean vipChecked = false;
    /**
     * Created lazily in showRestoreToast and set back to null by its own dismiss listener. A later
     * restore therefore builds a new dialog with fresh purchase details.
     */
    private VipDialog vipDialog;

    /**
     * The presenter exists from construction, so onViewCreated can call start() before any view
     * lookup.
     */
    public VipHomeFragment2() {
        presenter = new HomePresenter(this);
    }

    /**
     * Static pass-through accessors like this one let anonymous callbacks, the inner adapters and
     * PurchaseCallback read and write the fragment's private fields and methods.
     */
    public static GoodsAdapter getGoodsAdapter(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.goodsAdapter;
    }

    public static int setSelectPosition(VipHomeFragment2 vipHomeFragment2, int i) {
        vipHomeFragment2.selectPosition = i;
        return i;
    }

    public static AutoPollRecyclerView getAutoPollRecyclerView(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.autoPollRecyclerView;
    }

    public static void loadGoodsList(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.loadGoodsData();
    }

    public static void showNotLoginLayout(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.showNotLoginState();
    }

    public static void showLoadingLayout(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.showLoadingState();
    }

    public static GradientDrawable createCornerBackground(VipHomeFragment2 vipHomeFragment2, String str) {
        return vipHomeFragment2.buildCornerDrawable(str);
    }

    /**
     * Show restore purchase result toast.
     *
     * @param activity Activity context
     * @param resultCode Result code: 1=success, other=no VIP purchases restored
     * @param purchaseDetails Purchase details string passed to the VIP dialog
     */
    public void showRestoreToast(Activity activity, int resultCode, final String purchaseDetails) {
        // Any code other than 1 shows the error icon and the "no VIP info" text, hides it after
        // one second, and returns without checking VIP state.
        if (resultCode != 1) {
            final VipHomeFragment2 fragment = this;
            Drawable drawable = getResources().getDrawable(EditorDrawableIds.iap_vip_toast_bg_hint_error);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the drawable's
            // minimum size is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toastView.setCompoundDrawables(null, drawable, null, null);
            this.toastView.setVisibility(0);
            this.toastView.setText(getString(AppStringIds.iap_vip_restore_empty_vip_info));
            toastView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getToastView(fragment).setVisibility(8);
                }
            }, 1000L);
            return;
        }
        final VipHomeFragment2 fragment = this;
        Drawable drawable2 = getResources().getDrawable(EditorDrawableIds.iap_vip_toast_bg_hint_right);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        toastView.setCompoundDrawables(null, drawable2, null, null);
        // The success checks are ordered, and only the first one that matches acts: already VIP
        // gives a status toast, gold VIP gives a verifying toast, and anything else gives the VIP
        // dialog.
        if (IapStateAccess.getVipState().isVip()) {
            // Already VIP
            this.toastView.setVisibility(0);
            this.toastView.setText(getString(AppStringIds.xiaoying_str_vip_status_update));
            toastView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getToastView(fragment).setVisibility(8);
                }
            }, 1000L);
            return;
        }
        if (VipManager.isGoldVip(activity)) {
            // Gold subscription - verifying
            this.toastView.setVisibility(0);
            this.toastView.setText(getString(AppStringIds.xiaoying_str_vip_restore_verify_gold));
            toastView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getToastView(fragment).setVisibility(8);
                }
            }, 1000L);
            return;
        }
        // The dialog is reused while it is alive, so purchaseDetails only takes effect when no
        // dialog exists yet. The dismiss listener releases the dialog and nulls it.
        if (this.vipDialog == null) {
            this.vipDialog = new VipDialog(activity, purchaseDetails);
            this.vipDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    getVipDialog(fragment).release();
                    setVipDialog((VipHomeFragment2) fragment, (VipDialog) null);
                }
            });
        }
        // Prevents a second show() when vipState callbacks arrive while the dialog is already
        // open.
        if (!this.vipDialog.isShowing()) {
            this.vipDialog.show();
        }
    }

    public static VipDialog setVipDialog(VipHomeFragment2 vipHomeFragment2, VipDialog vipDialog) {
        vipHomeFragment2.vipDialog = vipDialog;
        return vipDialog;
    }

    public static View getBgNotShowAllView(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.bgNotShowAllView;
    }

    public static boolean isNotPurchased(VipHomeFragment2 vipHomeFragment2, String str) {
        return vipHomeFragment2.isNotPurchasedById(str);
    }

    public static void updateButtonState(VipHomeFragment2 vipHomeFragment2, String str) {
        vipHomeFragment2.updateBuyButton(str);
    }

    public static boolean launchLoginPurchase(VipHomeFragment2 vipHomeFragment2, String str) {
        return vipHomeFragment2.launchLoginPurchaseFlow(str);
    }

    public static void launchHwLogin(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.launchHwLoginActivity();
    }

    public static void showRetryDialog(VipHomeFragment2 vipHomeFragment2, String str) {
        vipHomeFragment2.showRetryPurchaseDialog(str);
    }

    public static void purchaseSelected(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.purchaseSelectedGoods();
    }

    /**
     * Starts payment for one goods item. permanentVip is the permanent-VIP status passed from the
     * confirmation dialog, or false from the direct path. It decides whether success always shows
     * the success dialog.
     */
    private void purchaseGoods(final GoodsItem goodsItem, final boolean permanentVip) {
        final VipHomeFragment2 vipHomeFragment2 = this;
        launchPayment(goodsItem.goodsId, new PayCallback() {
            @Override
            public void onResult(PayResult payResult, String str) {
                // Tracking is gated as in PurchaseCallback: a login or retention dialog must
                // already have been requested, and vipChecked latches after the first report. A
                // null result is tracked as "fail".
                if (VipHomeFragment2.isLoginRequested(vipHomeFragment2) && !VipHomeFragment2.isVipChecked(vipHomeFragment2)) {
                    setVipChecked(vipHomeFragment2, true);
                    String selectedGoodsId = null;
                    String status;
                    if (payResult != null) {
                        if (payResult.isSuccess()) {
                            selectedGoodsId = VipHomeFragment2.getSelectedGoodsId(vipHomeFragment2);
                            status = "success";
                        } else if (VipHomeFragment2.isPaymentCancelledOf(vipHomeFragment2, payResult)) {
                            status = "cancel";
                        } else {
                            status = "fail";
                        }
                    } else {
                        status = "fail";
                    }
                    IapTracker.trackPurchaseResult(status, goodsItem.goodsId, selectedGoodsId);
                }
                if (payResult == null) {
                    return;
                }
                // After success, purchase info is refreshed. The cancel-subscription dialog
                // replaces the success dialog only when all three hold: permanentVip is false, VIP
                // state reports this goods purchased, and a platinum group is auto-renewing.
                if (payResult.isSuccess()) {
                    IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
                    if (permanentVip || !VipHomeFragment2.isPurchasedById(vipHomeFragment2, goodsItem.goodsId) || !VipHomeFragment2.hasPlatinumPlan(vipHomeFragment2)) {
                        VipHomeFragment2.showPurchaseConfirmDialogOf(vipHomeFragment2, goodsItem.goodsId);
                    } else {
                        VipHomeFragment2.showCancelSubscriptionDialog(vipHomeFragment2);
                    }
                }
                // The item is marked purchaseState 1 only when VIP state already reports it
                // purchased. The button is then redrawn, which shows it as purchased if goodsType
                // is 0.
                if (!VipHomeFragment2.isNotPurchased(vipHomeFragment2, goodsItem.goodsId) && payResult.isSuccess()) {
                    goodsItem.purchaseState = 1;
                    VipHomeFragment2.updateButtonState(vipHomeFragment2, "");
                    return;
                } else if (!VipHomeFragment2.isLoginRequested(vipHomeFragment2) && VipHomeFragment2.isPaymentCancelledOf(vipHomeFragment2, payResult)) {
                    if (!VipHomeFragment2.launchLoginPurchase(vipHomeFragment2, goodsItem.goodsId)) {
                        VipHomeFragment2.showLoginRequiredDialogOf(vipHomeFragment2, goodsItem.goodsId);
                        return;
                    }
                    return;
                } else if (VipHomeFragment2.isPaymentFailureOf(vipHomeFragment2, payResult)) {
                    VipHomeFragment2.showRetryDialog(vipHomeFragment2, goodsItem.goodsId);
                    return;
                } else {
                    return;
                }
            }
        });
    }

    public static void showPurchaseConfirmDialogOf(VipHomeFragment2 vipHomeFragment2, String str) {
        vipHomeFragment2.showPurchaseConfirmDialog(str);
    }

    public static void showLoginRequiredDialogOf(VipHomeFragment2 vipHomeFragment2, String str) {
        vipHomeFragment2.showLoginRequiredDialog(str);
    }

    public static void setGoodsListHeightOf(VipHomeFragment2 vipHomeFragment2, int i) {
        vipHomeFragment2.setGoodsListHeight(i);
    }

    public static boolean isPaymentFailureOf(VipHomeFragment2 vipHomeFragment2, PayResult payResult) {
        return vipHomeFragment2.isPaymentFailure(payResult);
    }

    public static void purchaseGoodsOf(VipHomeFragment2 vipHomeFragment2, GoodsItem goodsItem, boolean permanentVip) {
        vipHomeFragment2.purchaseGoods(goodsItem, permanentVip);
    }

    /**
     * A failure is anything that is neither success nor cancel. For example, code 1 counts as a
     * cancel outside China but as a failure inside it.
     */
    private boolean isPaymentFailure(PayResult payResult) {
        return (payResult.isSuccess() || isPaymentCancelled(payResult)) ? false : true;
    }

    public static void launchPaymentOf(VipHomeFragment2 vipHomeFragment2, String str, PayCallback payCallback) {
        vipHomeFragment2.launchPayment(str, payCallback);
    }

    public static void setGoodsOf(VipHomeFragment2 vipHomeFragment2, List list) {
        vipHomeFragment2.onGoodsLoaded(list);
    }

    private void launchPayment(String str, PayCallback payCallback) {
        // getActivity() is null once the fragment is detached. Callers run from UI events while it
        // is attached.
        IapManager3.getInstance().pay(getActivity(), str, null, payCallback);
    }

    /**
     * Returns true when the item's local purchaseState is still 0 while VIP state already reports
     * the goods as purchased.
     */
    private boolean isGoodsPurchasable(GoodsItem goodsItem) {
        return goodsItem.purchaseState == 0 && !isNotPurchasedById(goodsItem.goodsId);
    }

    public static boolean isPaymentCancelledOf(VipHomeFragment2 vipHomeFragment2, PayResult payResult) {
        return vipHomeFragment2.isPaymentCancelled(payResult);
    }

    public static boolean isPurchasedById(VipHomeFragment2 vipHomeFragment2, String str) {
        return vipHomeFragment2.isPurchased(str);
    }

    public static boolean setVipChecked(VipHomeFragment2 vipHomeFragment2, boolean checked) {
        vipHomeFragment2.vipChecked = checked;
        return checked;
    }

    private boolean isPaymentCancelled(PayResult payResult) {
        // The cancel code depends on region: -2 when IapModule reports China, and 1 elsewhere.
        return IapModule.getInstance().isInChina() ? payResult.getCode() == -2 : payResult.getCode() == 1;
    }

    public static List getFunctionItems(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.functionItems;
    }

    private boolean isNotPurchasedById(String str) {
        return !isPurchased(str);
    }

    /**
     * Success dialog. With EventState.itemType -1 the button only tracks "Confirm". Any other
     * index returns the item name and vip_export to the caller with RESULT_OK (-1) and finishes
     * the activity.
     */
    private void showPurchaseConfirmDialog(String str) {
        // Dialogs are skipped when the host activity is gone or finishing, because a payment
        // callback can arrive after the user leaves.
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final VipHomeFragment2 vipHomeFragment2 = this;
        // The button label follows the same EventState.itemType test as onConfirm, so the label
        // matches the action it triggers.
        String string = getString(EventState.itemType == -1 ? AppStringIds.strCommunityConfirmBtn : AppStringIds.strVipPaySuccessEdit);
        // True means no button has been tapped yet. onConfirm clears it, so the hide listener
        // tracks "Close" only for a dismissal without a tap.
        final boolean[] confirmed = {true};
        final String goodsId = str;
        new VipPaySuccessDialog(getActivity(), string, new VipPaySuccessDialog.SuccessDialogListener() {
            @Override
            public void onConfirm() {
                confirmed[0] = false;
                if (EventState.itemType == -1) {
                    IapTracker.trackPaySuccessDialog("Confirm", goodsId);
                    return;
                }
                IapTracker.trackPaySuccessDialog("Edit", goodsId);
                Intent intent = new Intent();
                intent.putExtra("name", EventState.itemType == -1 ? "" : VipItemHelper.buildItemBasic(vipHomeFragment2.getActivity(), EventState.itemType).title);
                intent.putExtra("vip_export", EventState.vipExport);
                vipHomeFragment2.getActivity().setResult(-1, intent);
                vipHomeFragment2.getActivity().finish();
            }
        }).buildDialog().setHideListener(new BaseDialog.HideCallback() {
            @Override
            public void hide() {
                if (confirmed[0]) {
                    IapTracker.trackPaySuccessDialog("Close", goodsId);
                }
            }
        }).showWhenReady();
    }

    /**
     * The retry dialog has two actions. onRetry reruns purchaseSelectedGoods on the current
     * selection, which may not be the goodsId that failed. onCancel is tracked as "Feedback" and
     * opens customer service or feedback.
     */
    private void showRetryPurchaseDialog(String str) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final VipHomeFragment2 vipHomeFragment2 = this;
        // Uses the same pattern as the success dialog: the flag stays true only when the dialog
        // hides without either button.
        final boolean[] confirmed = {true};
        final String goodsId = str;
        new VipPayFailedDialog(getActivity(), new VipPayFailedDialog.FailedDialogListener() {
            @Override
            public void onRetry() {
                confirmed[0] = false;
                IapTracker.trackPayFailDialog("Retry", goodsId);
                VipHomeFragment2.purchaseSelected(vipHomeFragment2);
            }

            @Override
            public void onCancel() {
                confirmed[0] = false;
                IapTracker.trackPayFailDialog("Feedback", goodsId);
                VipHomeFragment2.restorePurchase(vipHomeFragment2);
            }
        }).buildDialog().setHideListener(new BaseDialog.HideCallback() {
            @Override
            public void hide() {
                if (confirmed[0]) {
                    IapTracker.trackPayFailDialog("Close", goodsId);
                }
            }
        }).showWhenReady();
    }

    /**
     * Redraws the pay button for the selected goods item. str is an optional label that
     * bindGoodsItem passes in from textInfo.btnText. Several branches return early, and later
     * steps override earlier ones, so the order of the checks decides the final state.
     */
    private void updateBuyButton(String str) {
        // Stops when the icon's context is a finishing activity. The cast assumes the view context
        // is an Activity.
        if (this.payIcon == null || this.payIcon.getContext() == null || ((Activity) this.payIcon.getContext()).isFinishing()) {
            return;
        }
        // With no goods, both the button and its background image are hidden. This is the only
        // path that hides them.
        if (this.goodsList == null || this.goodsList.isEmpty()) {
            this.payButton.setVisibility(View.GONE);
            this.payIcon.setVisibility(View.GONE);
            return;
        }
        this.payButton.setVisibility(View.VISIBLE);
        this.payIcon.setVisibility(View.VISIBLE);
        // Clamps the selection into range. For example, selectPosition 5 with 3 goods picks index
        // 2, and -1 picks index 0.
        GoodsItem goodsItem = this.goodsList.get(Math.min(this.goodsList.size() - 1, Math.max(0, this.selectPosition)));
        // For goodsType 0, a purchaseState of 1 gives the final "purchased" look. Otherwise the
        // "continue" text set here is only provisional, because the code below can replace it.
        if (goodsItem.goodsType == 0) {
            if (goodsItem.purchaseState == 1) {
                this.payButton.setEnabled(false);
                this.payButton.setText(AppStringIds.xiaoying_str_vip_purchased);
                this.payIcon.setImageResource(EditorDrawableIds.iap_vip_become_vip_paid_bg);
                this.payButton.setTextColor(getResources().getColor(R.color.white));
                return;
            }
            this.payButton.setEnabled(true);
            this.payButton.setText(AppStringIds.xiaoying_str_vip_pay_continue);
        }
        // Without store goods info the method stops, leaving the text and enabled state from the
        // goodsType check as they are.
        GoodsInfo goodsInfo = IapService.getInstance().getFirstStore().getGoods(goodsItem.goodsId);
        if (goodsInfo == null) {
            return;
        }
        // An auto-renewing subscription group that contains this goods shows the button as
        // purchased and disabled, whatever goodsType says.
        if (SubGoodsGroupMgr.isGroupAutoRenewing(SubGoodsGroupMgr.findGroupIdByGoodsId(goodsInfo.getId()))) {
            this.payButton.setText(AppStringIds.xiaoying_str_vip_purchased);
            this.payButton.setEnabled(false);
            this.payIcon.setImageResource(EditorDrawableIds.iap_vip_become_vip_paid_bg);
            this.payButton.setTextColor(getResources().getColor(R.color.white));
            return;
        }
        // The label is chosen in this order: the item's buttonText, then the caller's str, then
        // "continue" for non-subscriptions, then subscribeText or the default subscribe text.
        if (!TextUtils.isEmpty(goodsItem.buttonText)) {
            this.payButton.setText(goodsItem.buttonText);
        } else if (!TextUtils.isEmpty(str)) {
            this.payButton.setText(str);
        } else if (!goodsInfo.isSubscription()) {
            this.payButton.setText(AppStringIds.xiaoying_str_vip_pay_continue);
        } else {
            this.payButton.setText(TextUtils.isEmpty(goodsItem.subscribeText) ? getString(AppStringIds.xiaoying_str_vip_subscribe) : goodsItem.subscribeText);
        }
        this.payButton.setEnabled(true);
        // Page styles are optional. Color.parseColor throws IllegalArgumentException on a
        // malformed color string.
        String pageStyle = getPageStyle("iap_page_color_btn_title");
        if (pageStyle != null) {
            this.payButton.setTextColor(Color.parseColor(pageStyle));
        }
        String pageStyle2 = getPageStyle("iap_page_img_button");
        if (pageStyle2 != null) {
            ImageLoader.with(this.payIcon).load(pageStyle2).placeholder(EditorDrawableIds.iap_vip_become_vip_bg).into((ImageView) this.payIcon);
        } else {
            this.payIcon.setImageResource(EditorDrawableIds.iap_vip_become_vip_bg);
        }
        // With the AppConfig channel flag set, the button is disabled while this goods is
        // auto-renewing. This overrides the setEnabled(true) above.
        if (AppConfig.getInstance().isHuaweiChannel()) {
            if (IapStateAccess.getVipState().isGoodsAutoRenewing(goodsInfo.getId())) {
                this.payButton.setEnabled(false);
            } else {
                this.payButton.setEnabled(true);
            }
        }
        // The billing button image is applied last, so it wins over the page-style image and the
        // default background.
        if (goodsItem.billingInfo != null && !TextUtils.isEmpty(goodsItem.billingInfo.buttonImageUrl)) {
            ImageLoader.with(this.payIcon).load(goodsItem.billingInfo.buttonImageUrl).placeholder(EditorDrawableIds.iap_vip_become_vip_bg).into((ImageView) this.payIcon);
        }
    }

    private GradientDrawable buildCornerDrawable(String str) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The eight values are x and y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. The label badge gets 3dp corners everywhere except a square
        // bottom-left corner.
        gradientDrawable.setCornerRadii(new float[]{DisplayUtils.dpToPxFloat(3.0f), DisplayUtils.dpToPxFloat(3.0f), DisplayUtils.dpToPxFloat(3.0f), DisplayUtils.dpToPxFloat(3.0f), DisplayUtils.dpToPxFloat(3.0f), DisplayUtils.dpToPxFloat(3.0f), DisplayUtils.dpToPxFloat(0.0f), DisplayUtils.dpToPxFloat(0.0f)});
        gradientDrawable.setColor(Color.parseColor(str));
        return gradientDrawable;
    }

    public static int getSelectPosition(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.selectPosition;
    }

    public static void trackSelectedGoods(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.reportSelectedGoods();
    }

    private void setGoodsListHeight(int i) {
        ViewGroup.LayoutParams layoutParams = this.goodsRecyclerView.getLayoutParams();
        // The argument is in dp. For example, 150 becomes dpIntToPx(150) pixels.
        layoutParams.height = DisplayUtils.dpIntToPx(i);
        this.goodsRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Appends 14 feature entries in one of three orders: itemType 1 puts v13 and then v16 first,
     * itemType 2 puts v16 first and v13 last, and any other value ends with v13 and then v16. It
     * never clears the list.
     */
    private void buildFunctionItems(int i) {
        if (i == 1) {
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v13, VipItemHelper.buildItemBasic(getActivity(), 4).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v16, getString(AppStringIds.strComMore)));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v1, VipItemHelper.buildItemBasic(getActivity(), 21).title));
            // The device capability picks the entry's title: type 15 rather than 14 with high-res
            // support, and, below, type 17 rather than 16 with HD4K support. The icon stays the
            // same.
            if (IapModule.getInstance().isHighResSupport()) {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 15).title));
            } else {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 14).title));
            }
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v3, VipItemHelper.buildItemBasic(getActivity(), 10).title));
            if (IapModule.getInstance().isHD4KSupport()) {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 17).title));
            } else {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 16).title));
            }
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v5, getString(AppStringIds.iap_strings_4)));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v6, VipItemHelper.buildItemBasic(getActivity(), 8).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v7, VipItemHelper.buildItemBasic(getActivity(), 11).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v8, VipItemHelper.buildItemBasic(getActivity(), 9).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v9, VipItemHelper.buildItemBasic(getActivity(), 13).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v10, VipItemHelper.buildItemBasic(getActivity(), 12).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v11, VipItemHelper.buildItemBasic(getActivity(), 5).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v12, getString(AppStringIds.iap_vip_material)));
        } else if (i == 2) {
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v16, getString(AppStringIds.strComMore)));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v1, VipItemHelper.buildItemBasic(getActivity(), 21).title));
            if (IapModule.getInstance().isHighResSupport()) {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 15).title));
            } else {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 14).title));
            }
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v3, VipItemHelper.buildItemBasic(getActivity(), 10).title));
            if (IapModule.getInstance().isHD4KSupport()) {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 17).title));
            } else {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 16).title));
            }
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v5, getString(AppStringIds.iap_strings_4)));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v6, VipItemHelper.buildItemBasic(getActivity(), 8).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v7, VipItemHelper.buildItemBasic(getActivity(), 11).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v8, VipItemHelper.buildItemBasic(getActivity(), 9).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v9, VipItemHelper.buildItemBasic(getActivity(), 13).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v10, VipItemHelper.buildItemBasic(getActivity(), 12).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v11, VipItemHelper.buildItemBasic(getActivity(), 5).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v12, getString(AppStringIds.iap_vip_material)));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v13, VipItemHelper.buildItemBasic(getActivity(), 4).title));
        } else {
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v1, VipItemHelper.buildItemBasic(getActivity(), 21).title));
            if (IapModule.getInstance().isHighResSupport()) {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 15).title));
            } else {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 14).title));
            }
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v3, VipItemHelper.buildItemBasic(getActivity(), 10).title));
            if (IapModule.getInstance().isHD4KSupport()) {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 17).title));
            } else {
                this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 16).title));
            }
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v5, getString(AppStringIds.iap_strings_4)));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v6, VipItemHelper.buildItemBasic(getActivity(), 8).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v7, VipItemHelper.buildItemBasic(getActivity(), 11).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v8, VipItemHelper.buildItemBasic(getActivity(), 9).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v9, VipItemHelper.buildItemBasic(getActivity(), 13).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v10, VipItemHelper.buildItemBasic(getActivity(), 12).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v11, VipItemHelper.buildItemBasic(getActivity(), 5).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v12, getString(AppStringIds.iap_vip_material)));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v13, VipItemHelper.buildItemBasic(getActivity(), 4).title));
            this.functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v16, getString(AppStringIds.strComMore)));
        }
    }

    /**
     * Handles the restore button. Without a network connection it only shows a toast. In China it
     * starts account binding if the user is logged out and then calls restore at once. Elsewhere
     * it tracks the event and restores only after the user confirms the restore dialog.
     */
    private void onSubscribeClickInternal() {
        if (IapModule.getInstance().checkNetwork(true)) {
            if (IapModule.getInstance().isInChina()) {
                if (!UserServiceProxy.isLogin()) {
                    IapModule.getInstance().startBindAccount();
                }
                // Restore runs right after startBindAccount returns; the code does not wait for
                // binding to finish.
                this.presenter.restorePurchase();
                return;
            } else {
                EventTracker.track("\u8ba2\u9605\u9875", EventConstants.restoreSource);
                final VipHomeFragment2 vipHomeFragment2 = this;
                IapModule.getInstance().showRestoreDialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPresenter(vipHomeFragment2).restorePurchase();
                    }
                });
                return;
            }
        }
        ToastUtils.show(getContext(), AppStringIds.strComMsgNetworkInactive, 1);
    }

    private void bindListeners() {
        final VipHomeFragment2 vipHomeFragment2 = this;
        this.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchaseSelected(vipHomeFragment2);
            }
        });
        // ClickBinder delivers the view as an Object, which is cast back and routed to
        // onSubscribeClick.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object obj) {
                onClick((View) obj);
            }

            public void onClick(View view) {
                onSubscribeClick(vipHomeFragment2);
            }
        }, this.restoreButton);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the page finishes the whole host activity, not just this fragment.
                vipHomeFragment2.getActivity().finish();
            }
        });
        this.supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The support button opens a web page at the address IapModule.lookupAppValue
                // returns for the key, with the subscription description as its title.
                IapModule.getInstance().openWebPage(vipHomeFragment2.getActivity(), IapModule.getInstance().lookupAppValue("https://support.example"), vipHomeFragment2.getResources().getString(AppStringIds.xiaoying_str_vip_subscription_desc));
            }
        });
    }

    /**
     * Purchases the clamped current selection. Some cases first ask for confirmation in a message
     * dialog. If neither condition below holds, the tap does nothing.
     */
    private void purchaseSelectedGoods() {
        if (this.goodsList.isEmpty()) {
            return;
        }
        int max = Math.max(0, this.selectPosition);
        int min = Math.min(this.goodsList.size() - 1, max);
        final GoodsItem goodsItem = this.goodsList.get(min);
        // A confirmation is shown in two cases: the user is a permanent VIP and this goods is not
        // purchased, or the item is locally unmarked but reported purchased while a platinum
        // subscription auto-renews.
        if ((isPermanentVipStatus() && isNotPurchasedById(goodsItem.goodsId)) || (isGoodsPurchasable(goodsItem) && hasPlatinumSubscription())) {
            final VipHomeFragment2 vipHomeFragment2 = this;
            ((MessageDialog) new MessageDialog(getContext()).buildDialog()).setMessage(getContext().getString(isPermanentVipStatus() ? AppStringIds.iap_vip_str_permanent_vip_at_present : AppStringIds.iap_vip_str_pay_then_become_vip_forever)).setConfirmButton(getContext().getString(AppStringIds.strComCancel), (MessageDialog.ConfirmListener) null).setCancelButton(getContext().getString(AppStringIds.strComContinue), new MessageDialog.CancelListener() {
                @Override
                public void onClick(View view) {
                    purchaseGoodsOf(vipHomeFragment2, goodsItem, isPermanentVip(vipHomeFragment2));
                }
            }).showWhenReady();
        } else if (isNotPurchasedById(goodsItem.goodsId) || isGoodsPurchasable(goodsItem)) {
            purchaseGoods(goodsItem, false);
        }
    }

    private void showCancelDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final VipHomeFragment2 vipHomeFragment2 = this;
        // False means the primary action has not run. The dismiss listener tracks "close" only
        // when the user left without choosing to unsubscribe.
        final boolean[] confirmed = {false};
        // The secondary button has an empty listener. The primary listener is the one that opens
        // subscription management.
        new ExportBottomDialog(getActivity()).setTitle(getString(AppStringIds.strVipCancelSubscriptionTitle)).setTertiaryText(getString(AppStringIds.xiaoying_str_vip_forever_cancel_subscription_no)).setSecondaryText(getString(AppStringIds.xiaoying_str_vip_go_cancel)).setSecondaryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).setPrimaryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStoreAccount(vipHomeFragment2);
                confirmed[0] = true;
                IapTracker.trackCancelSubscription("unsubscribe");
            }
        }).setDismissListener(new XYBottomDialog.DismissListener() {
            @Override
            public void onDismiss() {
                if (!confirmed[0]) {
                    IapTracker.trackCancelSubscription("close");
                }
            }
        }).show();
    }

    /**
     * Opens the store's subscriptions page through a VIEW intent. Any exception, such as no
     * activity being able to handle the intent, is logged and otherwise ignored.
     */
    private void openPlayStoreSubscriptions() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
        } catch (Exception e) {
            Log.e("openPlaystoreAccount", "Exception:" + e.toString());
        }
    }

    /**
     * Each view is null-checked because toastLayout and notLoginLayout exist only after
     * inflateNotLoginView.
     */
    private void showNotLoginState() {
        if (this.contentLayout != null) {
            this.contentLayout.setVisibility(View.INVISIBLE);
        }
        if (this.toastLayout != null) {
            this.toastLayout.setVisibility(View.GONE);
        }
        if (this.notLoginLayout != null) {
            this.notLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the not-login stub the first time only. After inflate() the stub has no parent, so
     * later calls skip the whole block.
     */
    private void inflateNotLoginView() {
        if (this.notLoginStub != null && this.notLoginStub.getParent() != null) {
            this.notLoginStub.inflate();
            // Without a root view the lookups cannot run, and the not-login fields stay null.
            if (getView() == null) {
                return;
            }
            this.loginPromptText = (TextView) getView().findViewById(ViewIds.btnLoginId);
            this.loadingImage = (ImageView) getView().findViewById(ViewIds.toast_image_loading);
            this.notLoginLayout = (ViewGroup) getView().findViewById(ViewIds.not_login_layout);
            this.toastLayout = (ViewGroup) getView().findViewById(ViewIds.toast_layout);
            if (this.loginPromptText == null) {
                return;
            }
            final VipHomeFragment2 vipHomeFragment2 = this;
            ClickBinder.bind(new ClickBinder.ClickListener() {
                @Override
                public void onEvent(Object obj) {
                    onClick((View) obj);
                }

                public void onClick(View view) {
                    // Records login entry 2, starts the HWLogin flow, and switches to the spinner.
                    // The result comes back through onActivityResult.
                    PurchaseCache.recordLoginEntry(2);
                    launchHwLogin(vipHomeFragment2);
                    showLoadingLayout(vipHomeFragment2);
                }
            }, this.loginPromptText);
        }
    }

    /**
     * Once the stub has been inflated, ViewStub.setVisibility applies to the inflated layout.
     * Before that, it keeps the stub uninflated.
     */
    private void hideNotLoginView() {
        if (this.contentLayout != null) {
            this.contentLayout.setVisibility(View.VISIBLE);
        }
        if (this.notLoginStub != null) {
            this.notLoginStub.setVisibility(View.GONE);
        }
        if (this.loadingImage != null) {
            this.loadingImage.clearAnimation();
        }
    }

    private void launchHwLoginActivity() {
        // The request code 3984 must match the check in onActivityResult, or the login result is
        // ignored.
        LiteIAPHWServiceProxy.HWLogin(requireActivity(), null, 3984);
    }

    /**
     * Used by the retry dialog's second button. It opens customer service when that is enabled and
     * the feedback page otherwise.
     */
    private void restorePurchases() {
        if (IapModule.getInstance().isCustomerServiceEnabled()) {
            IapModule.getInstance().openCustomerService(getActivity());
        } else {
            IapModule.getInstance().openFeedback(getActivity());
        }
    }

    /**
     * The not-login layout appears only when all three hold: the AppConfig channel flag is set, no
     * goods are loaded, and the user is not VIP. In every other case the content layout is shown.
     */
    private void refreshGoodsView() {
        if (!AppConfig.getInstance().isHuaweiChannel() || !this.goodsList.isEmpty() || IapManager.getInstance().isVip()) {
            hideNotLoginView();
        } else {
            inflateNotLoginView();
            showNotLoginState();
        }
        // The adapter is notified after the visibility switch, so rows rebind against the current
        // goodsList and selection.
        this.goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns "" for an out-of-range selection, such as an empty list.
     */
    private String getSelectedGoodsIdValue() {
        if (this.selectPosition >= 0 && this.selectPosition < this.goodsList.size()) {
            return this.goodsList.get(this.selectPosition).goodsId;
        }
        return "";
    }

    /**
     * Only the upper bound is checked. The click handler calls this before it stores the new
     * position, so the report uses the selection in place at the moment of the tap.
     */
    private void reportSelectedGoods() {
        if (this.goodsList == null || this.selectPosition >= this.goodsList.size()) {
            return;
        }
        IapTracker.trackGoodsSelected(2, this.goodsList.get(this.selectPosition).goodsId);
    }

    private boolean isPermanentVipStatus() {
        return IapStateAccess.getVipState().isPermanent();
    }

    /**
     * Returns true if any of the five platinum groups (monthly, yearly, weekly, half-yearly,
     * quarterly) is auto-renewing.
     */
    private boolean hasPlatinumSubscription() {
        return SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_MONTHLY.getId()) || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_YEARLY.getId()) || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_WEEKLY.getId()) || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_HALF_YEARLY.getId()) || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_QUARTERLY.getId());
    }

    /**
     * Reads only the first goods item. Its vipStatus is cached, and a positive offerCountdown
     * shows and starts the counter.
     */
    private void showOfferCounter() {
        if (this.goodsList.size() > 0) {
            GoodsItem goodsItem = this.goodsList.get(0);
            PurchaseCache.recordVipStatus(goodsItem.vipStatus);
            if (goodsItem.offerCountdown > 0) {
                this.offerCounter.setVisibility(View.VISIBLE);
                this.offerCounter.start(goodsItem.offerCountdown);
                final VipHomeFragment2 vipHomeFragment2 = this;
                this.offerCounter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first layout pass, so the overlap
                        // check runs once per counter start.
                        getOfferCounter(vipHomeFragment2).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int top = getClauseScrollView(vipHomeFragment2).getTop();
                        int bottom = getRestoreButton(vipHomeFragment2).getBottom();
                        Log.d("FragmentB", "[onGlobalLayout] " + top + " " + bottom);
                        // If the clause area starts at or above the restore button's bottom edge,
                        // the goods list shrinks to 150dp and the "not all shown" overlay appears.
                        if (top <= bottom) {
                            setGoodsListHeightOf(vipHomeFragment2, 150);
                            getBgNotShowAllView(vipHomeFragment2).setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads goods only when the list is empty. Otherwise it just refreshes the view. The network
     * request is made first, then cached goods fill the list at once, and the callback later
     * replaces them through onGoodsLoaded.
     */
    private void loadGoodsData() {
        int i;
        if (this.goodsList.isEmpty()) {
            boolean fromVipHome = false;
            if (getArguments() != null && getArguments().getBoolean("vip_home_from", false)) {
                fromVipHome = true;
            }
            // The goods group depends on the entry point: 550 when the "vip_home_from" argument is
            // true, 570 with the AppConfig channel flag, and 450 otherwise.
            if (fromVipHome) {
                i = 550;
            } else if (AppConfig.getInstance().isHuaweiChannel()) {
                i = 570;
            } else {
                i = 450;
            }
            final boolean retryWithDefault = fromVipHome;
            final VipHomeFragment2 vipHomeFragment2 = this;
            GoodsRepository.requestGoods(i, new GoodsListCallback() {
                @Override
                public void onRenderConfigLoaded(List<GoodsItem> list, boolean success) {
                    // The callback can arrive after the fragment is detached. Without this check
                    // it would touch views that may be gone.
                    if (!VipHomeFragment2.this.isAdded()) {
                        return;
                    }
                    // Only group 550 falls back. A failed or empty answer for it triggers a second
                    // request for group 450. An empty result for any other group leaves the cached
                    // list in place.
                    if (retryWithDefault && (!success || list == null || list.isEmpty())) {
                        // Fall back to the default goods group
                        GoodsRepository.requestGoods(450, new GoodsListCallback() {
                            @Override
                            public void onRenderConfigLoaded(List<GoodsItem> list, boolean success) {
                                if (VipHomeFragment2.this.isAdded() && list != null && !list.isEmpty()) {
                                    setGoodsOf(vipHomeFragment2, list);
                                }
                            }
                        }, null, 0);
                        return;
                    }
                    if (list != null && !list.isEmpty()) {
                        setGoodsOf(vipHomeFragment2, list);
                    }
                }
            }, null, 0);
            // Cached goods are copied after the request is made. If the request called back
            // synchronously, this clear would discard that result.
            this.goodsList.clear();
            List<GoodsItem> cachedGoods = GoodsRepository.getCachedGoods();
            if (cachedGoods != null) {
                this.goodsList.addAll(cachedGoods);
                // More than 3 cached goods fixes the list at 232dp. onGoodsLoaded uses 3 or more
                // as its threshold.
                if (cachedGoods.size() > 3) {
                    ViewGroup.LayoutParams layoutParams = this.goodsRecyclerView.getLayoutParams();
                    layoutParams.height = DisplayUtils.dpIntToPx(232);
                    this.goodsRecyclerView.setLayoutParams(layoutParams);
                }
            }
        }
        refreshGoodsView();
    }

    /**
     * Shows the spinner overlay and hides the login prompt. Views are null-checked because they
     * come from the stub.
     */
    private void showLoadingState() {
        if (this.toastLayout != null) {
            this.toastLayout.setVisibility(View.VISIBLE);
        }
        if (this.notLoginLayout != null) {
            this.notLoginLayout.setVisibility(View.GONE);
        }
        if (this.loadingImage != null) {
            if (this.loadingAnimation == null) {
                // The animation rotates from 0 to 3599 degrees over 100 seconds, about 36 degrees
                // per second, around the view's center (relative pivot 0.5, 0.5) with restart
                // mode.
                this.loadingAnimation = new RotateAnimation(0.0f, 3599.0f, 1, 0.5f, 1, 0.5f);
                this.loadingAnimation.setDuration(100000L);
                this.loadingAnimation.setRepeatMode(1);
                this.loadingAnimation.setInterpolator(new LinearInterpolator());
            }
            // Clearing first restarts the shared animation instead of leaving it stacked or stale.
            this.loadingImage.clearAnimation();
            this.loadingImage.setAnimation(this.loadingAnimation);
        }
    }

    /**
     * Copies the list into goodsList, then sizes the list view. It runs showOfferCounter first,
     * because the height choice reads the counter's visibility.
     */
    private void onGoodsLoaded(List<GoodsItem> list) {
        this.goodsList.clear();
        this.goodsList.addAll(list);
        showOfferCounter();
        // With 3 or more goods, fixedGoodsHeight gives 232dp. Otherwise the height is 150dp when
        // the counter shows or 200dp when it doesn't, plus the overlay. For example, 4 goods on a
        // short screen with no countdown give 200dp.
        if (list.size() >= 3) {
            if (this.fixedGoodsHeight) {
                setGoodsListHeight(232);
            } else {
                setGoodsListHeight(this.offerCounter.getVisibility() == View.VISIBLE ? 150 : 200);
                this.bgNotShowAllView.setVisibility(View.VISIBLE);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = this.goodsRecyclerView.getLayoutParams();
            // -2 is WRAP_CONTENT, so one or two goods take only the space they need.
            layoutParams.height = -2;
            this.goodsRecyclerView.setLayoutParams(layoutParams);
        }
        refreshGoodsView();
    }

    /**
     * Uses IapModule's cached elements synchronously when present, filtered to
     * "subscription_page". Otherwise it requests them, and each matching element is appended and
     * triggers a full refresh, so N matches cause N refreshes.
     */
    private void getPageElementConfig() {
        List<PageElementResp.PageElementInfo> cachedElements = IapModule.getInstance().getPageElements();
        if (cachedElements != null) {
            for (PageElementResp.PageElementInfo pageElementInfo : cachedElements) {
                if ("subscription_page".equals(pageElementInfo.pageKey)) {
                    this.pageElements.add(pageElementInfo);
                }
            }
            return;
        }
        final VipHomeFragment2 vipHomeFragment2 = this;
        PageElementCallback pageElementCallback = new PageElementCallback() {
            @Override
            public void onPageElementsLoaded(List<PageElementResp.PageElementInfo> list) {
                if (list != null) {
                    for (PageElementResp.PageElementInfo pageElementInfo : list) {
                        if ("subscription_page".equals(pageElementInfo.pageKey)) {
                            getPageElements(vipHomeFragment2).add(pageElementInfo);
                            // The refresh rebinds the goods rows, so the new colors and images
                            // take effect at once.
                            refreshGoodsView(vipHomeFragment2);
                        }
                    }
                }
            }
        };
        GoodsRepository.loadPageElements(new String[]{"subscription_page"}, pageElementCallback);
    }

    public static void onSubscribeClick(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.onSubscribeClickInternal();
    }

    public static HomePresenter getPresenter(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.presenter;
    }

    public static boolean isPermanentVip(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.isPermanentVipStatus();
    }

    public static boolean isLoginRequested(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.loginRequested;
    }

    public static boolean isVipChecked(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.vipChecked;
    }

    public static String getSelectedGoodsId(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.getSelectedGoodsIdValue();
    }

    public static boolean hasPlatinumPlan(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.hasPlatinumSubscription();
    }

    public static void showCancelSubscriptionDialog(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.showCancelDialog();
    }

    public static void openPlayStoreAccount(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.openPlayStoreSubscriptions();
    }

    public static void restorePurchase(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.restorePurchases();
    }

    public static List getGoodsList(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.goodsList;
    }

    public static List getPageElements(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.pageElements;
    }

    public static void refreshGoodsView(VipHomeFragment2 vipHomeFragment2) {
        vipHomeFragment2.refreshGoodsView();
    }

    public static ExclusiveOfferCounter getOfferCounter(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.offerCounter;
    }

    public static View getClauseScrollView(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.clauseScrollView;
    }

    public static TextView getRestoreButton(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.restoreButton;
    }

    public static RoundedTextView getToastView(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.toastView;
    }

    /**
     * Guards on the activity first. An already-VIP user latches vipChecked and sees no dialog.
     * Otherwise loginRequested is set before the dialog is built.
     */
    private void showLoginRequiredDialog(final String str) {
        String message;
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (IapStateAccess.getVipState().isVip()) {
            this.vipChecked = true;
            return;
        }
        this.loginRequested = true;
        // The message depends on EventState.lastFrom: empty uses the default text, "more" has
        // its own text, and any other name is inserted into the format string.
        if ("".equals(EventState.lastFrom)) {
            message = getString(AppStringIds.strVipPayCancelDefault);
        } else if (!"more".equals(EventState.lastFrom)) {
            message = String.format(getString(AppStringIds.strVipPayCancelFormat), EventState.lastFrom);
        } else {
            message = getString(AppStringIds.strVipPayCancelMore);
        }
        // The flag stays true unless the dialog's purchase action ran. A plain hide then latches
        // vipChecked and tracks "cancel".
        final boolean[] confirmed = {true};
        final VipHomeFragment2 vipHomeFragment2 = this;
        PayCancelDialog payCancelDialog = new PayCancelDialog(getActivity(), message, new PayCancelDialog.PayCancelListener() {
            @Override
            public void onCancel() {
                confirmed[0] = false;
                IapTracker.trackRetainDialog("purchase", str);
                // Tracking uses the cancelled goods id, but the purchase restarts for the current
                // selection.
                purchaseSelected(vipHomeFragment2);
            }
        });
        payCancelDialog.buildDialog().setHideListener(new BaseDialog.HideCallback() {
            @Override
            public void hide() {
                if (confirmed[0]) {
                    setVipChecked(vipHomeFragment2, true);
                    IapTracker.trackRetainDialog("cancel", str);
                }
            }
        }).showWhenReady();
    }

    /**
     * Shows the retention dialog and returns whether tryShow succeeded. It returns false without
     * showing anything when the activity is gone or the user is VIP.
     */
    private boolean launchLoginPurchaseFlow(String str) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (IapStateAccess.getVipState().isVip()) {
            this.vipChecked = true;
            return false;
        }
        this.loginRequested = true;
        // A fresh {true} flag per dialog lets PurchaseCallback.onHide tell a plain close from a
        // confirm.
        return new VipPayCancelDialog(getActivity(), str, new PurchaseCallback(this, new boolean[]{true})).tryShow();
    }

    private boolean isPurchased(String str) {
        return IapStateAccess.getVipState().isGoodsPurchased(str);
    }

    public static VipDialog getVipDialog(VipHomeFragment2 vipHomeFragment2) {
        return vipHomeFragment2.vipDialog;
    }

    /**
     * Returns the first matching non-empty styleContent. If elements arrive more than once, the
     * earliest entry for a key wins.
     */
    public String getPageStyle(String str) {
        if (this.pageElements == null) {
            return null;
        }
        for (PageElementResp.PageElementInfo pageElementInfo : this.pageElements) {
            if (str.equals(pageElementInfo.elementKey) && !TextUtils.isEmpty(pageElementInfo.styleContent)) {
                return pageElementInfo.styleContent;
            }
        }
        return null;
    }

    /**
     * The button is redrawn before the activity check, since it depends only on the fragment's
     * views.
     */
    @Override
    public void onVipStateChanged(int i) {
        updateBuyButton("");
        if (getActivity() == null) {
            return;
        }
        // State 1 marks the host result RESULT_OK (-1), so the caller learns the user became VIP.
        if (i == 1) {
            getActivity().setResult(-1);
        }
        // The restore toast appears only while the presenter reports a restore in progress, not
        // for every VIP state change.
        if (this.presenter != null && this.presenter.isRestoring()) {
            showRestoreToast(getActivity(), i, "vip page");
        }
    }

    @Override
    public void onRestoreFinished(boolean loggedIn, boolean silent) {
        if (getActivity() == null) {
            return;
        }
        // A logged-in user gets a refresh of user state. Otherwise user state is cleared, and
        // purchase info is restored again unless the call is silent or a restore is already
        // running.
        if (loggedIn) {
            IapModule.getInstance().refreshUserState(getActivity(), false);
        } else {
            IapModule.getInstance().clearUserState();
            if (!silent && !presenter.isRestoring()) {
                IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
            }
        }
    }

    @Override
    public void onGoodsLoaded() {
        loadGoodsData();
    }

    /**
     * Falls back to IapModule's context when the fragment has no host yet or any more, so callers
     * such as dialogs and toasts never get null from here.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return IapModule.getInstance().getContext();
        }
        return super.getContext();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 3984 is the request code used by launchHwLoginActivity.
        if (i == 3984) {
            final VipHomeFragment2 vipHomeFragment2 = this;
            LiteIAPHWServiceProxy.isHWLogin(requireActivity(), new ILiteIAPHWService.IapCallback() {
                @Override
                public void onResult(boolean loggedIn, int code, String str) {
                    if (loggedIn) {
                        IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
                        // After a successful login, purchase info is restored. Goods are reloaded
                        // 500 ms later on the Handler's looper. loadGoodsData fetches only if
                        // goodsList is still empty.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                VipHomeFragment2.loadGoodsList(vipHomeFragment2);
                            }
                        }, 500L);
                    } else {
                        // A failed login returns to the not-login layout instead of the spinner.
                        showNotLoginLayout(vipHomeFragment2);
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(LayoutIds2.iap_vip_frgment_home_new_b, viewGroup, false);
    }

    /**
     * Resets the shared EventState.itemType, so the next page opens with the default carousel
     * order and no initial scroll.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingImage != null) {
            this.loadingImage.clearAnimation();
        }
        EventState.itemType = -1;
        // The presenter is shut down after the view-related cleanup.
        this.presenter.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The presenter starts before any view field is set. HomeView callbacks that arrive
        // synchronously therefore see null views.
        this.presenter.start();
        this.autoPollRecyclerView = (AutoPollRecyclerView) view.findViewById(ViewIds.autoRecyclerView);
        this.goodsRecyclerView = (RecyclerView) view.findViewById(ViewIds.goodsRecyclerView);
        this.payButton = (TextView) view.findViewById(ViewIds.tv_pay);
        this.payIcon = (ImageView) view.findViewById(ViewIds.iv_pay);
        this.restoreButton = (TextView) view.findViewById(ViewIds.tv_restore);
        this.supportButton = (TextView) view.findViewById(ViewIds.tv_support);
        this.closeButton = (ImageView) view.findViewById(ViewIds.ivClose);
        this.toastView = (RoundedTextView) view.findViewById(ViewIds.rtToast);
        this.headerBackground = (ImageView) view.findViewById(ViewIds.iv_header_bg);
        this.vipDetailText = (TextView) view.findViewById(ViewIds.tv_vip_detail);
        this.vipNameLayout = (RelativeLayout) view.findViewById(ViewIds.rl_vip_name);
        this.clauseScrollView = view.findViewById(ViewIds.scrollView_clause);
        this.bgNotShowAllView = view.findViewById(ViewIds.view_bg_not_show_all);
        this.notLoginStub = (ViewStub) view.findViewById(ViewIds.view_not_login);
        this.contentLayout = (ViewGroup) view.findViewById(ViewIds.layoutContentId);
        this.offerCounter = (ExclusiveOfferCounter) view.findViewById(ViewIds.offer_counter);
        if (IapModule.getInstance().isHuaweiChannel()) {
            ((TextView) view.findViewById(ViewIds.text_sub_tip)).setText(AppStringIds.xiaoying_str_subscription_terms_huawei);
        }
        // The default display's pixel size drives the header layout and the carousel offset below.
        Display defaultDisplay = ((WindowManager) getActivity().getSystemService("window")).getDefaultDisplay();
        final VipHomeFragment2 vipHomeFragment2 = this;
        this.goodsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                // When scrolling stops (state 0) with 3 or more goods, the overlay hides only if
                // the last item is fully visible, and shows again otherwise.
                if (i == 0 && getGoodsAdapter(vipHomeFragment2).getItemCount() >= 3) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) {
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == getGoodsAdapter(vipHomeFragment2).getItemCount() - 1) {
                            getBgNotShowAllView(vipHomeFragment2).setVisibility(View.GONE);
                        } else {
                            getBgNotShowAllView(vipHomeFragment2).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
            }
        });
        // Screens taller than twice their width get a 287dp header and the name block 97dp from
        // the top.
        if (defaultDisplay.getHeight() > defaultDisplay.getWidth() * 2) {
            ViewGroup.LayoutParams layoutParams = this.headerBackground.getLayoutParams();
            layoutParams.height = DisplayUtils.dpIntToPx(287);
            this.headerBackground.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams vipNameParams = (ConstraintLayout.LayoutParams) this.vipNameLayout.getLayoutParams();
            vipNameParams.topMargin = DisplayUtils.dpToPxRounded(97.0f);
            this.vipNameLayout.setLayoutParams(vipNameParams);
        }
        // Heights under 640 in pxToSp units get a 180dp header, a 16dp name margin, a single-line
        // ellipsized detail text, and a flexible goods height. This check runs after the
        // tall-screen check, so its header values win when both apply.
        if (DisplayUtils.pxToSp(defaultDisplay.getHeight()) < 640) {
            this.fixedGoodsHeight = false;
            ViewGroup.LayoutParams layoutParams2 = this.headerBackground.getLayoutParams();
            layoutParams2.height = DisplayUtils.dpIntToPx(180);
            this.headerBackground.setLayoutParams(layoutParams2);
            ViewGroup.MarginLayoutParams vipNameParams2 = (ConstraintLayout.LayoutParams) this.vipNameLayout.getLayoutParams();
            vipNameParams2.topMargin = DisplayUtils.dpToPxRounded(16.0f);
            this.vipNameLayout.setLayoutParams(vipNameParams2);
            this.vipDetailText.setSingleLine();
            this.vipDetailText.setEllipsize(TextUtils.TruncateAt.END);
        }
        // EventState.itemType selects both the carousel order and the initial scroll. onDestroy
        // resets it to -1.
        int functionIndex = EventState.itemType;
        buildFunctionItems(functionIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The feature carousel scrolls horizontally (orientation 0). The goods list below is
        // vertical (orientation 1).
        linearLayoutManager.setOrientation(0);
        this.autoPollRecyclerView.setLayoutManager(linearLayoutManager);
        this.autoPollRecyclerView.setAdapter(new FunctionAdapter(getContext()));
        this.autoPollRecyclerView.addItemDecoration(new FirstItemSpacingDecoration());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(1);
        this.goodsRecyclerView.setLayoutManager(linearLayoutManager2);
        this.goodsAdapter = new GoodsAdapter(getContext());
        this.goodsRecyclerView.setAdapter(this.goodsAdapter);
        this.goodsRecyclerView.addItemDecoration(new VerticalSpacingDecoration(DisplayUtils.dpIntToPx(8)));
        this.autoPollHelper = new AutoPollHelper();
        this.autoPollHelper.attach(this.autoPollRecyclerView);
        // The offset is 207dp minus (half the screen width minus 51dp), plus 102dp for each index
        // past 3. For example, index 5 adds 204dp, and index 2 adds nothing.
        if (functionIndex != -1) {
            int width = defaultDisplay.getWidth() / 2;
            int dpIntToPx = DisplayUtils.dpIntToPx(51);
            int dpIntToPx2 = DisplayUtils.dpIntToPx(207);
            int indexOffset = functionIndex >= 3 ? (functionIndex - 3) * DisplayUtils.dpIntToPx(102) : 0;
            // Posting delays the scroll until after the RecyclerView's first layout, when scrollBy
            // has items to move.
            this.autoPollRecyclerView.post(new ScrollOffsetTask(this, dpIntToPx2, width - dpIntToPx, indexOffset));
        }
        // Auto-polling starts three seconds after the view is created, so the initial offset
        // scroll is seen first.
        this.autoPollRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getAutoPollRecyclerView(vipHomeFragment2).start();
            }
        }, 3000L);
        // The goods load must follow the adapter setup, because refreshGoodsView calls
        // goodsAdapter.notifyDataSetChanged().
        loadGoodsData();
        getPageElementConfig();
        bindListeners();
        if (ConfigFlags.isVerifyEnabled()) {
            view.findViewById(ViewIds.verify_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds goodsList rows. The selected row gets the highlight images and also pushes its button
     * text into updateBuyButton.
     */
    public class GoodsAdapter extends RecyclerView.Adapter {

        private Context mContext;
        final VipHomeFragment2 fragment;

        public GoodsAdapter(Context context) {
            super();
            this.fragment = VipHomeFragment2.this;
            this.mContext = context;
        }

        public GoodsViewHolder createGoodsViewHolder(ViewGroup viewGroup, int i) {
            return new GoodsViewHolder(this, LayoutInflater.from(this.mContext).inflate(LayoutIds2.iap_vip_goods_list_item, viewGroup, false));
        }

        public void bindGoodsItem(GoodsViewHolder goodsViewHolder, int i) {
            // The unselected images are reset first, because recycled holders may still show the
            // previous highlight.
            goodsViewHolder.goodsIcon.setImageResource(EditorDrawableIds.iap_vip_goods_unselect_bg);
            goodsViewHolder.checkIcon.setImageResource(EditorDrawableIds.iap_vip_goods_check_unselect_bg);
            if (VipHomeFragment2.getSelectPosition(fragment) == i) {
                String pageStyle = fragment.getPageStyle("iap_page_img_selected");
                String pageStyle2 = fragment.getPageStyle("iap_page_img_check");
                if (pageStyle != null) {
                    ImageLoader.with(goodsViewHolder.goodsIcon).load(pageStyle).placeholder(EditorDrawableIds.iap_vip_goods_select_bg).into((ImageView) goodsViewHolder.goodsIcon);
                } else {
                    goodsViewHolder.goodsIcon.setImageResource(EditorDrawableIds.iap_vip_goods_select_bg);
                }
                if (pageStyle2 != null) {
                    ImageLoader.with(goodsViewHolder.checkIcon).load(pageStyle2).placeholder(EditorDrawableIds.iap_vip_goods_check_select_bg).into((ImageView) goodsViewHolder.checkIcon);
                } else {
                    goodsViewHolder.checkIcon.setImageResource(EditorDrawableIds.iap_vip_goods_check_select_bg);
                }
            } else {
                goodsViewHolder.goodsIcon.setImageResource(EditorDrawableIds.iap_vip_goods_unselect_bg);
                goodsViewHolder.checkIcon.setImageResource(EditorDrawableIds.iap_vip_goods_check_unselect_bg);
            }
            // Each bind attaches a new listener with its own copy of the bound position.
            goodsViewHolder.goodsItemView.setOnClickListener(new View.OnClickListener() {
                final int position;
                final GoodsAdapter adapter;

                {
                    this.adapter = GoodsAdapter.this;
                    this.position = i;
                }

                @Override
                public void onClick(View view) {
                    // A selection change is tracked only when a different row is tapped. Tapping
                    // the selected row only rebinds.
                    if (VipHomeFragment2.getSelectPosition(this.adapter.fragment) != this.position) {
                        VipHomeFragment2.trackSelectedGoods(this.adapter.fragment);
                    }
                    VipHomeFragment2.setSelectPosition(this.adapter.fragment, this.position);
                    // Rebinding every row moves the highlight, and binding the new selected row
                    // refreshes the pay button.
                    this.adapter.notifyDataSetChanged();
                }
            });
            GoodsItem goodsItem = (GoodsItem) VipHomeFragment2.getGoodsList(this.fragment).get(i);
            // Only the first TextInfo entry is used. With a null or empty list, textInfo is null
            // and the fallbacks apply.
            VipGoodsConfig.TextInfo textInfo = (goodsItem.textInfoList == null || goodsItem.textInfoList.size() <= 0) ? null : (VipGoodsConfig.TextInfo) goodsItem.textInfoList.get(0);
            // The title is chosen in this order: customTitle, then textInfo.title (a "%s" is
            // filled with templateValue), then the billing title HTML, then the plain title.
            if (!TextUtils.isEmpty(goodsItem.customTitle)) {
                goodsViewHolder.titleView.setText(goodsItem.customTitle);
            } else if (textInfo != null && !TextUtils.isEmpty(textInfo.title)) {
                if (textInfo.title.contains("%s")) {
                    goodsViewHolder.titleView.setText(String.format(textInfo.title, new Object[]{goodsItem.templateValue}));
                } else {
                    goodsViewHolder.titleView.setText(textInfo.title);
                }
            } else if (goodsItem.billingInfo == null || TextUtils.isEmpty(goodsItem.billingInfo.titleHtml)) {
                goodsViewHolder.titleView.setText(goodsItem.title);
            } else {
                goodsViewHolder.titleView.setText(HtmlCompat.fromHtml(goodsItem.billingInfo.titleHtml, 0));
            }
            String pageStyle3 = this.fragment.getPageStyle("iap_page_color_title");
            if (pageStyle3 != null) {
                goodsViewHolder.titleView.setTextColor(Color.parseColor(pageStyle3));
            }
            // Visibility is reset to visible on each bind, because a recycled holder may have
            // hidden it for an earlier item.
            goodsViewHolder.descriptionView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(goodsItem.customDescription)) {
                goodsViewHolder.descriptionView.setText(goodsItem.customDescription);
            } else if (textInfo != null && !TextUtils.isEmpty(textInfo.description)) {
                if (textInfo.description.contains("%s")) {
                    goodsViewHolder.descriptionView.setText(String.format(textInfo.description, new Object[]{goodsItem.templateValue}));
                } else {
                    goodsViewHolder.descriptionView.setText(textInfo.description);
                }
            } else if (goodsItem.billingInfo == null || TextUtils.isEmpty(goodsItem.billingInfo.descriptionHtml)) {
                if (!TextUtils.isEmpty(goodsItem.description)) {
                    goodsViewHolder.descriptionView.setText(goodsItem.description);
                } else {
                    goodsViewHolder.descriptionView.setVisibility(8);
                }
            } else {
                goodsViewHolder.descriptionView.setText(HtmlCompat.fromHtml(goodsItem.billingInfo.descriptionHtml, 0));
            }
            goodsViewHolder.priceLayout.setVisibility(View.VISIBLE);
            // A customPrice is always shown. Otherwise an empty priceText hides both the price
            // text and its layout.
            if (!TextUtils.isEmpty(goodsItem.customPrice)) {
                goodsViewHolder.priceView.setText(goodsItem.customPrice);
                goodsViewHolder.priceView.setVisibility(View.VISIBLE);
            } else {
                goodsViewHolder.priceView.setText(goodsItem.priceText);
                goodsViewHolder.priceView.setVisibility(TextUtils.isEmpty(goodsItem.priceText) ? View.GONE : View.VISIBLE);
                goodsViewHolder.priceLayout.setVisibility(TextUtils.isEmpty(goodsItem.priceText) ? View.GONE : View.VISIBLE);
            }
            // With an original price, the price slot shrinks from 64dp to 36dp to make room for
            // the old price.
            if (TextUtils.isEmpty(goodsItem.originalPrice)) {
                goodsViewHolder.previousPriceView.setVisibility(View.GONE);
                goodsViewHolder.priceView.setMaxHeight(DisplayUtils.dpToPxRounded(64.0f));
            } else {
                goodsViewHolder.previousPriceView.setVisibility(View.VISIBLE);
                goodsViewHolder.previousPriceView.setText(goodsItem.originalPrice);
                // Flag 17 combines STRIKE_THRU_TEXT_FLAG (16) and ANTI_ALIAS_FLAG (1), so the old
                // price is drawn struck through.
                goodsViewHolder.previousPriceView.getPaint().setFlags(17);
                goodsViewHolder.priceView.setMaxHeight(DisplayUtils.dpToPxRounded(36.0f));
            }
            ViewGroup.LayoutParams layoutParams = goodsViewHolder.priceView.getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPxRounded(TextUtils.isEmpty(goodsItem.originalPrice) ? 64.0f : 36.0f);
            goodsViewHolder.priceView.setLayoutParams(layoutParams);
            String pageStyle4 = this.fragment.getPageStyle("iap_page_color_price");
            if (pageStyle4 != null) {
                goodsViewHolder.priceView.setTextColor(Color.parseColor(pageStyle4));
            }
            // The badge text is chosen in this order: textInfo.offerLabel (filled with
            // templateValue), then the billing label HTML, then label. If none is set, the badge
            // is hidden.
            goodsViewHolder.privilegeView.setVisibility(View.VISIBLE);
            if (textInfo != null && !TextUtils.isEmpty(textInfo.offerLabel)) {
                if (textInfo.offerLabel.contains("%s")) {
                    goodsViewHolder.privilegeView.setText(String.format(textInfo.offerLabel, new Object[]{goodsItem.templateValue}));
                } else {
                    goodsViewHolder.privilegeView.setText(textInfo.offerLabel);
                }
            } else if (goodsItem.billingInfo == null || TextUtils.isEmpty(goodsItem.billingInfo.labelHtml)) {
                if (!TextUtils.isEmpty(goodsItem.label)) {
                    goodsViewHolder.privilegeView.setText(goodsItem.label);
                } else {
                    goodsViewHolder.privilegeView.setVisibility(8);
                }
            } else {
                goodsViewHolder.privilegeView.setText(HtmlCompat.fromHtml(goodsItem.billingInfo.labelHtml, 0));
            }
            String pageStyle5 = this.fragment.getPageStyle("iap_page_color_label");
            if (pageStyle5 != null) {
                goodsViewHolder.privilegeView.setTextColor(Color.parseColor(pageStyle5));
            }
            String pageStyle6 = this.fragment.getPageStyle("iap_page_color_label_bg");
            // Without a page style, the badge uses the built-in color "#ffff5363".
            goodsViewHolder.privilegeView.setBackground(pageStyle6 != null ? VipHomeFragment2.createCornerBackground(this.fragment, pageStyle6) : VipHomeFragment2.createCornerBackground(this.fragment, "#ffff5363"));
            // Only the selected row updates the pay button. Its btnText goes through the same "%s"
            // filling as the other texts, and an empty label falls back to updateBuyButton's own
            // choice.
            if (textInfo != null && !TextUtils.isEmpty(textInfo.btnText) && VipHomeFragment2.getSelectPosition(this.fragment) == i) {
                if (textInfo.btnText.contains("%s")) {
                    VipHomeFragment2.updateButtonState(this.fragment, String.format(textInfo.btnText, goodsItem.templateValue));
                } else {
                    VipHomeFragment2.updateButtonState(this.fragment, textInfo.btnText);
                }
            } else if (VipHomeFragment2.getSelectPosition(this.fragment) == i) {
                VipHomeFragment2.updateButtonState(this.fragment, "");
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createGoodsViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindGoodsItem((GoodsViewHolder) viewHolder, i);
        }

        @Override
        public int getItemCount() {
            return VipHomeFragment2.getGoodsList(this.fragment).size();
        }
    }

    public class FunctionItem {

        public String title;
        public int iconId;
        final VipHomeFragment2 fragment = VipHomeFragment2.this;

        public FunctionItem(int i, String str) {
            this.iconId = i;
            this.title = str;
        }
    }

    public class FirstItemSpacingDecoration extends RecyclerView.ItemDecoration {

        final VipHomeFragment2 fragment;
        int leftEdgePadding = ((int) DisplayUtils.dpToPxFloat(15.0f));
        int itemPadding = ((int) DisplayUtils.dpToPxFloat(12.0f));

        public FirstItemSpacingDecoration() {
            super();
            this.fragment = VipHomeFragment2.this;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            super.getItemOffsets(rect, view, recyclerView, state);
            // The first carousel item gets a 15dp left inset and the others 12dp, which gives the
            // carousel its leading margin.
            rect.left = recyclerView.getChildAdapterPosition(view) == 0 ? this.leftEdgePadding : this.itemPadding;
        }
    }

    public class FunctionViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView textView;
        final FunctionAdapter adapter;

        private FunctionViewHolder(FunctionAdapter functionAdapter, View view) {
            super(view);
            this.adapter = functionAdapter;
            this.iconView = (ImageView) view.findViewById(ViewIds.ivFunctionIcon);
            this.textView = (TextView) view.findViewById(ViewIds.tvFunctionNameId);
        }
    }

    public class FunctionAdapter extends RecyclerView.Adapter {

        final VipHomeFragment2 fragment;
        private Context mContext;

        public FunctionAdapter(Context context) {
            super();
            this.fragment = VipHomeFragment2.this;
            this.mContext = context;
        }

        public FunctionViewHolder createFunctionViewHolder(ViewGroup viewGroup, int i) {
            return new FunctionViewHolder(this, LayoutInflater.from(this.mContext).inflate(LayoutIds2.iap_vip_fun_list_item, viewGroup, false));
        }

        public void bindFunctionItem(FunctionViewHolder functionViewHolder, int i) {
            // The position is taken modulo the list size, so the endless positions repeat the 14
            // entries. For example, position 15 shows entry 1.
            functionViewHolder.iconView.setImageResource(((FunctionItem) VipHomeFragment2.getFunctionItems(this.fragment).get(i % VipHomeFragment2.getFunctionItems(this.fragment).size())).iconId);
            functionViewHolder.textView.setText(((FunctionItem) VipHomeFragment2.getFunctionItems(this.fragment).get(i % VipHomeFragment2.getFunctionItems(this.fragment).size())).title);
        }

        // Endless carousel; positions wrap around the function list
        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createFunctionViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindFunctionItem((FunctionViewHolder) viewHolder, i);
        }
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        public ImageView checkIcon;
        public View goodsItemView;
        public TextView titleView;
        public TextView descriptionView;
        public TextView priceView;
        public TextView previousPriceView;
        public TextView privilegeView;
        public ImageView goodsIcon;
        public View priceLayout;
        final GoodsAdapter adapter;

        private GoodsViewHolder(GoodsAdapter goodsAdapter, View view) {
            super(view);
            this.adapter = goodsAdapter;
            this.goodsItemView = view.findViewById(ViewIds.rl_goods_item);
            this.checkIcon = (ImageView) view.findViewById(ViewIds.iv_goods_check);
            this.titleView = (TextView) view.findViewById(ViewIds.tv_goods_title);
            this.descriptionView = (TextView) view.findViewById(ViewIds.tv_goods_description);
            this.priceView = (TextView) view.findViewById(ViewIds.tv_goods_price);
            this.previousPriceView = (TextView) view.findViewById(ViewIds.tv_previous_price);
            this.privilegeView = (TextView) view.findViewById(ViewIds.tv_goods_privilege);
            this.goodsIcon = (ImageView) view.findViewById(ViewIds.iv_goods_item);
            this.priceLayout = view.findViewById(ViewIds.ll_price_layout);
        }
    }

    public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {

        final VipHomeFragment2 fragment;
        private int topSpacing;

        public VerticalSpacingDecoration(int i) {
            super();
            this.fragment = VipHomeFragment2.this;
            this.topSpacing = i;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            // Adds 8dp (from the constructor) above every goods row except the first, so the list
            // has no leading gap.
            if (recyclerView.getChildAdapterPosition(view) != 0) {
                rect.top = this.topSpacing;
            }
        }
    }
}
