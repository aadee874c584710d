/*
 * Hosts the VIP purchase page: a grid of up to eight feature cells, a goods list filled from the
 * presenter in China or from the goods repository (cache first), and a pay button that follows the
 * selected goods. A pay tap goes through handlePayClick, which may confirm with a dialog before
 * purchaseGoods pays. The payment callback tracks the result, reloads purchase info and, after a
 * cancel-coded result, offers a retention or fallback dialog. The selection, goods list,
 * purchasing and vipDetected are shared with GoodsListAdapter and CancelConfirmListener through
 * static accessors. The views must exist before goods load.
 */
package com.selvanex.teldedex.module.iap.business.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.iap.R;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.SubGoodsGroupMgr;
import com.selvanex.teldedex.module.iap.business.ShimmerTextView;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.business.event.EventConstants;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsListCallback;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsRepository;
import com.selvanex.teldedex.module.iap.business.home.model.HelpItem;
import com.selvanex.teldedex.module.iap.business.vip.dialog.VipRestoreHelper;
import com.selvanex.teldedex.module.iap.dialog.VipPayCancelDialog;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.xyui.aexport.ExportBottomDialog;
import com.selvanex.teldedex.xyui.aexport.MessageDialog;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.AppStringIds;
import androidx.core.content.ContextCompat;
import unnamed.DrawableUtils;
import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class VipHomeFragment extends Fragment implements HomePresenter.HomeView {

    private View scrollClauseView;
    private GridView            functionGridView;
    private ListView            goodsListView;
    private ShimmerTextView     payButton;
    private ImageView           payBackgroundView;

    /**
     * The same list instance is handed to GoodsListAdapter, so it is only cleared and refilled,
     * never reassigned; a new list would leave the adapter showing old rows.
     */
    private List<GoodsItem>      goodsList     = new ArrayList<>();
    /**
     * -1 means nothing is selected yet. refreshAdapters turns -1 into 0 and clamps the value to
     * the last row.
     */
    private int                  selectPosition = -1;
    private HomePresenter        presenter     = new HomePresenter(this);
    /**
     * Set once a retention or purchase dialog has been attempted. While false, a cancel-coded
     * payment result may open one; while true, payment results are tracked.
     */
    private boolean              purchasing    = false;
    /**
     * Besides marking an existing VIP, this latches result tracking. It is set after the first
     * tracked result and when a retention dialog closes without a purchase; once true, no further
     * results are tracked.
     */
    private boolean              vipDetected   = false;

    // ---- Accessors used by GoodsListAdapter and CancelConfirmListener ----
    public static int getSelectPosition(VipHomeFragment fragment) {
        return fragment.selectPosition;
    }

    public static List<GoodsItem> getGoodsList(VipHomeFragment fragment) {
        return fragment.goodsList;
    }

    public static void reportSelection(VipHomeFragment fragment) {
        fragment.reportSelectedGoods();
    }

    public static void refreshPayButton(VipHomeFragment fragment) {
        fragment.updatePayButton();
    }

    /**
     * Stores the index without a range check or redraw, so callers follow up with
     * notifyDataSetChanged and refreshPayButton.
     */
    public static int setSelectPosition(VipHomeFragment fragment, int selectPosition) {
        fragment.selectPosition = selectPosition;
        return selectPosition;
    }

    public static boolean isUnpurchased(VipHomeFragment fragment, String goodsId) {
        return fragment.isUnpurchasedGoods(goodsId);
    }

    public static boolean isPurchasing(VipHomeFragment fragment) {
        return fragment.purchasing;
    }

    public static boolean isVipDetected(VipHomeFragment fragment) {
        return fragment.vipDetected;
    }

    public static boolean setVipDetected(VipHomeFragment fragment, boolean vipDetected) {
        fragment.vipDetected = vipDetected;
        return vipDetected;
    }

    public static String selectedGoodsIdOf(VipHomeFragment fragment) {
        return fragment.getSelectedGoodsId();
    }

    public static boolean checkPayResultOf(VipHomeFragment fragment, PayResult payResult) {
        return fragment.checkPayResult(payResult);
    }

    public static void purchaseWithCallback(VipHomeFragment fragment, String goodsId, PayCallback payCallback) {
        fragment.purchaseGoodsWithCallback(goodsId, payCallback);
    }

    /**
     * Offered after a successful purchase while a platinum subscription still auto-renews. The
     * click flag lives in an array because anonymous listeners can capture only effectively final
     * locals. The dismiss listener uses it to log close only when the user left without tapping
     * the subscriptions button.
     */
    private void showCancelSubscriptionDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            final boolean[] unsubscribeClicked = {false};
            new ExportBottomDialog(getActivity()).setTitle(getString(AppStringIds.strPermanentVipTipAndroid)).setTertiaryText(getString(AppStringIds.xiaoying_str_vip_forever_cancel_subscription_no)).setSecondaryText(getString(AppStringIds.xiaoying_str_vip_go_cancel)).setSecondaryListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            }).setPrimaryListener(new View.OnClickListener() {
                public void onClick(View view) {
                    VipHomeFragment.this.openPlayStoreSubscriptions();
                    unsubscribeClicked[0] = true;
                    IapTracker.trackCancelSubscription("unsubscribe");
                }
            }).setDismissListener(new XYBottomDialog.DismissListener() {
                @Override
                public void onDismiss() {
                    if (!unsubscribeClicked[0]) {
                        IapTracker.trackCancelSubscription("close");
                    }
                }
            }).show();
        }
    }

    private void openPlayStoreSubscriptions() {
        try {
            // Starting the view intent can throw when no app handles it. The exception is logged
            // and the page stays open.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
        } catch (Exception e) {
            Log.e("openPlaystoreAccount", "Exception:" + e.toString());
        }
    }

    @Override
    public void onRestoreFinished(boolean restored, boolean silent) {
        if (getActivity() != null) {
            if (restored) {
                VipRestoreHelper.onRestoreResult(getActivity(), 1, "vip page");
            } else {
                IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
                if (!silent && !IapManager3.getInstance().isAvailable()) {
                    IapManager3.getInstance().connectBilling(getActivity());
                }
            }
        }
    }

    private boolean isPermanentVip() {
        return IapStateAccess.getVipState().isPermanent();
    }

    private boolean hasPlatinumSubscription() {
        // True when any of the five platinum subscription groups is auto-renewing.
        return SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_MONTHLY.getId()) || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_YEARLY.getId()) || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_WEEKLY.getId()) || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_HALF_YEARLY.getId()) || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_QUARTERLY.getId());
    }

    /**
     * Casts both list adapters to BaseLimitAdapter, so initFunctionGrid and initGoodsList must
     * have run before the first call.
     */
    private void refreshAdapters() {
        ((BaseLimitAdapter) goodsListView.getAdapter()).notifyDataSetChanged();
        ((BaseLimitAdapter) functionGridView.getAdapter()).notifyDataSetChanged();
        // A first load turns -1 into 0 and scrolls to the top. The clamp then pulls a stale index
        // back inside the list; for example, selection 5 with 3 goods becomes 2.
        int position = selectPosition;
        if (position == -1) {
            selectPosition = 0;
            goodsListView.setSelection(0);
        }
        // safety clamp
        selectPosition = Math.min(selectPosition, goodsList.size() - 1);
        updatePayButton();
    }

    /**
     * True means the result counts as a cancel: code -2 in China, code 1 elsewhere. Callers test
     * isSuccess first, so this only separates cancel from fail.
     */
    private boolean checkPayResult(PayResult payResult) {
        if (IapModule.getInstance().isInChina()) {
            return payResult.getCode() == -2;
        }
        return payResult.getCode() == 1;
    }

    // ---- Adapter base class ----
    public abstract class BaseLimitAdapter<T> extends BaseAdapter {

        private List<T> items;
        /**
         * -1 means no limit; otherwise getCount caps the row count here, e.g. 10 items with a
         * limit of 8 give 8.
         */
        private int maxCount = -1;

        public BaseLimitAdapter(List<T> list) {
            this.items = list;
        }

        public BaseLimitAdapter(List<T> list, int maxCount) {
            this.items = list;
            this.maxCount = maxCount;
        }

        /**
         * Keeps a recycled view unless its Integer tag names a different view type. A view without
         * an Integer tag is reused as it is.
         */
        public View recycleViewIfSameType(View view, int position) {
            int itemViewType = getItemViewType(position);
            if (view != null && (view.getTag() instanceof Integer) && ((Integer) view.getTag()).intValue() != itemViewType) {
                return null;
            }
            return view;
        }

        public View tagViewType(View view, int position) {
            view.setTag(Integer.valueOf(getItemViewType(position)));
            return view;
        }

        @Override
        public int getCount() {
            int size;
            List<T> list = this.items;
            // A null list counts as empty rather than throwing.
            if (list == null) {
                size = 0;
            } else {
                size = list.size();
            }
            int limit = this.maxCount;
            return limit != -1 ? Math.min(size, limit) : size;
        }

        @Override
        public Object getItem(int position) {
            List<T> list = this.items;
            if (list == null) {
                return null;
            }
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type follows the fragment's goods count for every subclass, the feature
            // grid included: 2 goods or fewer give 1, more give 2.
            return getGoodsList(VipHomeFragment.this).size() <= 2 ? 1 : 2;
        }
    }

    // ---- startSubscriptionCheck ----
    private boolean startSubscriptionCheck(String goodsId) {
        // Returns whether the retention dialog actually showed; false sends purchaseGoods on to
        // the bottom purchase dialog. purchasing is set before the show attempt, so even an
        // attempt that fails keeps later cancels from prompting again.
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        if (IapStateAccess.getVipState().isVip()) {
            vipDetected = true;
            return false;
        }
        purchasing = true;
        // Each dialog gets its own pending flag starting at true, shared only with its listener.
        return new VipPayCancelDialog(getActivity(), goodsId, new CancelConfirmListener(this, new boolean[]{true})).tryShow();
    }

    // ---- isUnpurchasedGoods ----
    private boolean isUnpurchasedGoods(String goodsId) {
        return !isGoodsOwned(goodsId);
    }

    // ---- isGoodsOwned ----
    private boolean isGoodsOwned(String goodsId) {
        return IapStateAccess.getVipState().hasAnyGoods(goodsId);
    }

    // ---- purchaseGoodsWithCallback ----
    private void purchaseGoodsWithCallback(String goodsId, PayCallback payCallback) {
        IapManager3.getInstance().pay(getActivity(), goodsId, null, payCallback);
    }

    // ---- isGoodsPurchasable ----
    private boolean isGoodsPurchasable(GoodsItem goodsItem) {
        // Here "purchasable" means the item is not yet marked purchased locally while the VIP
        // state already lists it as owned. This feeds the confirm branch of handlePayClick.
        return goodsItem.purchaseState == 0 && !isUnpurchasedGoods(goodsItem.goodsId);
    }

    // ---- openSubscription (instance) ----
    private void openSubscription() {
        // Without network only a toast appears. In China a logged-out user is sent to account
        // binding and the restore still runs right after. Elsewhere the restore waits for a click
        // in the restore dialog.
        if (!IapModule.getInstance().checkNetwork(true)) {
            ToastUtils.show(getContext(), AppStringIds.strComMsgNetworkInactive, 1);
            return;
        }
        if (IapModule.getInstance().isInChina()) {
            if (!UserServiceProxy.isLogin()) {
                IapModule.getInstance().startBindAccount();
            }
            presenter.restorePurchase();
        } else {
            EventTracker.track("\u8ba2\u9605\u9875", EventConstants.RESTORE);
            IapModule.getInstance().showRestoreDialog(getActivity(), new View.OnClickListener() {
                public void onClick(View view) {
                    presenter.restorePurchase();
                }
            });
        }
    }

    private String getSelectedGoodsId() {
        int position = selectPosition;
        // Any out-of-range selection, including -1 or an empty list, yields an empty id instead of
        // an exception.
        if (position < 0 || position >= goodsList.size()) {
            return "";
        }
        return goodsList.get(selectPosition).goodsId;
    }

    // ---- handlePayClick ----
    private void handlePayClick() {
        // An empty list makes the tap do nothing.
        if (goodsList.isEmpty()) {
            return;
        }
        // The index is clamped into range: with 3 goods, selection -1 picks row 0 and selection 7
        // picks row 2.
        final GoodsItem goodsItem = goodsList.get(Math.min(goodsList.size() - 1, Math.max(0, selectPosition)));
        // The confirm dialog appears when a permanent VIP picks unowned goods, or when purchasable
        // goods meet an auto-renewing platinum subscription. Otherwise the goods are bought at
        // once if unowned or purchasable, and nothing happens if neither holds.
        if ((!isPermanentVip() || !isUnpurchasedGoods(goodsItem.goodsId)) && (!isGoodsPurchasable(goodsItem) || !hasPlatinumSubscription())) {
            if (isUnpurchasedGoods(goodsItem.goodsId) || isGoodsPurchasable(goodsItem)) {
                purchaseGoods(goodsItem, false);
                return;
            }
            return;
        }
        ((MessageDialog) new MessageDialog(getContext()).buildDialog()).setMessage(getContext().getString(isPermanentVip() ? AppStringIds.iap_vip_str_permanent_vip_at_present : AppStringIds.iap_vip_str_pay_then_become_vip_forever)).setConfirmButton(getContext().getString(AppStringIds.strComCancel), (MessageDialog.ConfirmListener) null).setCancelButton(getContext().getString(AppStringIds.strPublishExportHwEnableContinueOp), new MessageDialog.CancelListener() {
            @Override
            public void onClick(View view) {
                VipHomeFragment.this.purchaseGoods(goodsItem, isPermanentVip());
            }
        }).showWhenReady();
    }

    // ---- purchaseGoods (instance, goodsItem + skipSubscription flag) ----
    private void purchaseGoods(final GoodsItem goodsItem, final boolean skipPlatinumSubPrompt) {
        // The callback tracks at most one result per page, then handles success and the
        // cancel-coded path.
        purchaseGoodsWithCallback(goodsItem.goodsId, new PayCallback() {
            @Override
            public void onResult(PayResult payResult, String extra) {
                if (purchasing && !vipDetected) {
                    vipDetected = true;
                    String status;
                    if (payResult != null) {
                        if (payResult.isSuccess()) {
                            status = "success";
                        } else if (checkPayResult(payResult)) {
                            status = "cancel";
                        } else {
                            status = "fail";
                        }
                    } else {
                        status = "fail";
                    }
                    // Unlike CancelConfirmListener, no selected goods id is sent; an empty string
                    // goes in its place.
                    IapTracker.trackPurchaseResult(status, goodsItem.goodsId, "");
                }
                if (payResult == null) {
                    return;
                }
                if (payResult.isSuccess()) {
                    IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
                    // 已购买但仍有自动续订，提示取消订阅
                    if (!skipPlatinumSubPrompt && isGoodsOwned(goodsItem.goodsId) && hasPlatinumSubscription()) {
                        showCancelSubscriptionDialog();
                    }
                }
                // A paid and owned item is marked purchased locally. Otherwise only a cancel-coded
                // result while purchasing is still false opens a prompt: the retention dialog if
                // it shows, else the bottom purchase dialog. Either path sets purchasing, so later
                // cancels stay silent.
                if (!isUnpurchasedGoods(goodsItem.goodsId) && payResult.isSuccess()) {
                    goodsItem.purchaseState = 1;
                    updatePayButton();
                } else if (!purchasing && checkPayResult(payResult) && !startSubscriptionCheck(goodsItem.goodsId)) {
                    showPurchaseDialog(goodsItem.goodsId);
                }
            }
        });
    }

    // ---- showPurchaseDialog (instance) ----
    private void showPurchaseDialog(final String goodsId) {
        String title;
        // An existing VIP gets no dialog, and the latch is set so that later results go untracked.
        if (IapStateAccess.getVipState().isVip()) {
            vipDetected = true;
            return;
        }
        purchasing = true;
        // The title depends on where the page was opened from: an empty source gives the default
        // text, "more" gives its own text, and any other value is formatted into the template.
        if ("".equals(EventState.lastFrom)) {
            title = getString(AppStringIds.purchaseTipDefault);
        } else if ("more".equals(EventState.lastFrom)) {
            title = getString(AppStringIds.purchaseTipMore);
        } else {
            title = String.format(getString(AppStringIds.purchaseTipFormat), EventState.lastFrom);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Starts true and is cleared by the primary button, so the dismiss listener logs a
            // cancel and closes the latch only when the user leaves without buying.
            final boolean[] dismissedWithoutPurchase = {true};
            new ExportBottomDialog(getActivity()).setTitle(title).setTertiaryText(getString(AppStringIds.purchaseTipDismiss)).setSecondaryText(getString(AppStringIds.iap_user_to_be_vip)).setSecondaryListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            }).setPrimaryListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dismissedWithoutPurchase[0] = false;
                    IapTracker.trackRetainDialog("purchase", goodsId);
                    // Buys the currently selected goods through handlePayClick, which may differ
                    // from goodsId if the selection has moved since.
                    handlePayClick();
                }
            }).setDismissListener(new XYBottomDialog.DismissListener() {
                @Override
                public void onDismiss() {
                    if (dismissedWithoutPurchase[0]) {
                        vipDetected = true;
                        IapTracker.trackRetainDialog("cancel", goodsId);
                    }
                }
            }).show();
        }
    }

    // ---- updatePayButton ----
    private void updatePayButton() {
        // Needs the view's context to be an Activity that is not finishing. Before initButtons has
        // set the background view, it is null and nothing changes.
        if (payBackgroundView != null && payBackgroundView.getContext() != null && !((Activity) payBackgroundView.getContext()).isFinishing()) {
            // A selection past the end hides the button, e.g. 3 goods with a selection of 3.
            if (goodsList.isEmpty() || selectPosition >= goodsList.size()) {
                payButton.setVisibility(View.GONE);
                return;
            }
            payButton.setVisibility(View.VISIBLE);
            GoodsItem goodsItem = goodsList.get(selectPosition);
            // Type 0 goods rely on the local purchaseState; other types consult the first store
            // and the subscription groups.
            if (goodsItem.goodsType == 0) {
                if (goodsItem.purchaseState == 1) {
                    payButton.setEnabled(false);
                    payButton.setText(AppStringIds.xiaoying_str_vip_purchased);
                    payButton.stopShimmer();
                    // A purchased type 0 item shows a disabled button with the shimmer stopped,
                    // over the p30 background (remote when a URL exists, local otherwise).
                    if (goodsItem.billingInfo == null || TextUtils.isEmpty(goodsItem.billingInfo.payBackgroundUrl)) {
                        payBackgroundView.setImageResource(EditorDrawableIds.iap_vip_shape_bg_vip_home_month_p30);
                    } else {
                        ((RequestBuilder) ImageLoader.withContext(payBackgroundView.getContext()).load(goodsItem.billingInfo.payBackgroundUrl).placeholder(EditorDrawableIds.iap_vip_shape_bg_vip_home_month_p30)).into(payBackgroundView);
                    }
                } else {
                    payButton.setEnabled(true);
                    payButton.setText(AppStringIds.strPublishExportHwEnableContinueOp);
                    payBackgroundView.setImageResource(EditorDrawableIds.iap_vip_shape_bg_vip_home_month);
                }
            } else {
                GoodsInfo first = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsItem.goodsId);
                if (first == null) {
                    // Goods missing from the first store leave the button as it was, apart from
                    // being made visible above.
                    return;
                }
                // An auto-renewing group for these goods disables the button and returns. The
                // shimmer is left as it was and no remote background is loaded.
                if (SubGoodsGroupMgr.isGroupAutoRenewing(SubGoodsGroupMgr.findGroupIdByGoodsId(first.getId()))) {
                    payButton.setText(AppStringIds.xiaoying_str_vip_purchased);
                    payButton.setEnabled(false);
                    payBackgroundView.setImageResource(EditorDrawableIds.iap_vip_shape_bg_vip_home_month_p30);
                    return;
                } else if (!TextUtils.isEmpty(goodsItem.customButtonText)) {
                    payButton.setText(goodsItem.customButtonText);
                } else if (!first.isSubscription()) {
                    payButton.setText(AppStringIds.xiaoying_str_vip_pay_continue);
                } else {
                    ShimmerTextView shimmerTextView = payButton;
                    if (TextUtils.isEmpty(goodsItem.subscribeText)) {
                        shimmerTextView.setText(getString(AppStringIds.xiaoying_str_vip_subscribe));
                    } else {
                        shimmerTextView.setText(goodsItem.subscribeText);
                    }
                }
                payButton.setEnabled(true);
                // With the experiment on, the enabled state follows whether this exact goods id
                // auto-renews, not just its group.
                if (AppConfig.getInstance().isExperimentEnabled()) {
                    if (IapStateAccess.getVipState().isGoodsAutoRenewing(first.getId())) {
                        payButton.setEnabled(false);
                    } else {
                        payButton.setEnabled(true);
                    }
                }
                payButton.startShimmer();
                if (goodsItem.billingInfo == null || TextUtils.isEmpty(goodsItem.billingInfo.payBackgroundUrl)) {
                    payBackgroundView.setImageResource(EditorDrawableIds.iap_vip_shape_bg_vip_home_month);
                } else {
                    ((RequestBuilder) ImageLoader.withView(payBackgroundView).load(goodsItem.billingInfo.payBackgroundUrl).placeholder(EditorDrawableIds.iap_vip_shape_bg_vip_home_month)).into(payBackgroundView);
                }
            }
        }
    }

    /**
     * Binds close (finishes the activity), restore and pay. With no activity attached the method
     * returns early and payButton and payBackgroundView stay null; updatePayButton guards against
     * this through the background view.
     */
    private void initButtons(View view) {

        if (getActivity() == null) {
            return;
        }
        final Activity activity = getActivity();

        View closeView = view.findViewById(ViewIds.vip_home_close);
        closeView.setBackground(DrawableUtils.createRippleDrawable(null, ContextCompat.getDrawable(getContext(), EditorDrawableIds.iap_vip_shape_circle_ripple_mask), DrawableUtils.DEFAULT_RIPPLE_COLOR));
        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                activity.finish();
            }
        });
        view.findViewById(ViewIds.tv_restore).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openSubscription();
            }
        });
        payButton = (ShimmerTextView) view.findViewById(ViewIds.tv_btn_pay);
        payBackgroundView = (ImageView) view.findViewById(ViewIds.iv_pay_bg);
        payButton.setBackground(DrawableUtils.createRippleDrawable(payButton.getBackground(), payButton.getBackground(), ContextCompat.getColor(getContext(), R.color.color_66ffffff)));
        // Shimmer starts here only when the config flag allows it. updatePayButton starts it again
        // for non-type-0 goods.
        if (com.selvanex.teldedex.module.config.ConfigFlags.isShimmerEnabled()) {
            payButton.startShimmer();
        }
        payButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                handlePayClick();
            }
        });
        initServiceText(view);
    }

    private void initServiceText(View rootView) {
        // Concatenating with an empty string turns a null language into the text "null", so
        // lowercasing never throws.
        String language = ("" + IapModule.getInstance().getAppLanguage()).toLowerCase();
        View serviceTextView = rootView.findViewById(ViewIds.vip_home_service_text);
        View supportView = rootView.findViewById(ViewIds.iv_support);
        boolean showServiceText = false;
        // Chinese, Japanese and Korean languages show the service text and hide the support icon;
        // other languages get the icon. Both open the same web page.
        if (language.startsWith(Locale.CHINESE.getLanguage()) || language.startsWith(Locale.JAPANESE.getLanguage()) || language.startsWith(Locale.KOREAN.getLanguage())) {
            showServiceText = true;
        }
        View.OnClickListener serviceListener = new View.OnClickListener() {
            public void onClick(View view) {
                IapModule.getInstance().openWebPage(getActivity(), IapModule.getInstance().lookupAppValue("https://app.example"), getResources().getString(AppStringIds.xiaoying_str_vip_subscription_desc));
            }
        };
        if (showServiceText) {
            serviceTextView.setVisibility(View.VISIBLE);
            supportView.setVisibility(View.GONE);
            serviceTextView.setOnClickListener(serviceListener);
            return;
        }
        serviceTextView.setVisibility(View.GONE);
        supportView.setVisibility(View.VISIBLE);
        supportView.setOnClickListener(serviceListener);
    }

    private void initFunctionGrid(View view) {
        GridView gridView = (GridView) view.findViewById(ViewIds.gv_functions);
        functionGridView = gridView;
        gridView.setNumColumns(4);
        String initGoodsId = null;
        // Arguments are optional; without them EffectHelper gets a null goods id.
        if (getArguments() != null) {
            initGoodsId = getArguments().getString("vip_home_init_goods_id");
        }
        final List<HelpItem> helpItems = new EffectHelper(1, initGoodsId).buildItems();
        // At most 8 cells are shown, in 4 columns, whatever EffectHelper returns.
        functionGridView.setAdapter(new BaseLimitAdapter<HelpItem>(helpItems, 8) {
            public View getView(int position, View view, ViewGroup viewGroup) {
                View recycleViewIfSameType = recycleViewIfSameType(view, position);
                int itemViewType = getItemViewType(position);
                if (itemViewType != 1) {
                    if (itemViewType == 2 && recycleViewIfSameType == null) {
                        recycleViewIfSameType = getLayoutInflater().inflate(LayoutIds2.iap_vip_item_home_new_function, viewGroup, false);
                    }
                } else if (recycleViewIfSameType == null) {
                    recycleViewIfSameType = getLayoutInflater().inflate(LayoutIds2.iap_vip_item_home_new_function_style_2, viewGroup, false);
                }
                tagViewType(recycleViewIfSameType, position);
                recycleViewIfSameType.setClickable(true);
                ImageView imageView = (ImageView) recycleViewIfSameType.findViewById(ViewIds.iv_privilege_icon);
                TextView textView = (TextView) recycleViewIfSameType.findViewById(ViewIds.tv_privilege_title);
                HelpItem helpItem = (HelpItem) helpItems.get(position);
                imageView.setImageResource(helpItem.getIcon());
                textView.setText(helpItem.getTitle());
                return recycleViewIfSameType;
            }
        });
    }

    private void initGoodsList(View view) {
        ListView listView = (ListView) view.findViewById(ViewIds.ll_goods);
        goodsListView = listView;
        listView.setAdapter(new GoodsListAdapter(this, this.goodsList));
    }

    private void loadGoods() {
        // Only an empty list is filled, so repeat calls from onGoodsLoaded just refresh the
        // adapters and pay button.
        if (goodsList.isEmpty()) {
            if (IapModule.getInstance().isInChina()) {
                ArrayList<GoodsItem> items = new ArrayList<>();
                for (GoodsInfo goodsInfo : presenter.getItems()) {
                    GoodsItem goodsItem = new GoodsItem(goodsInfo.getId());
                    goodsItem.goodsId = goodsInfo.getId();
                    goodsItem.title = goodsInfo.getName();
                    goodsItem.description = goodsInfo.getLabel();
                    goodsItem.price = goodsInfo.getPrice();
                    goodsItem.originalPrice = goodsInfo.getOriginalPrice();
                    items.add(goodsItem);
                }
                goodsList.addAll(items);
            } else {
                boolean hasPliKey = false;
                if (getArguments() != null) {
                    hasPliKey = getArguments().getBoolean("vip_home_from", false);
                }
                // 优先拉取550，失败后兜底450
                final boolean hasPliKey1 = hasPliKey;
                // The vip_home_from argument picks 550; otherwise the experiment flag picks 570,
                // and 450 is the default.
                int pliKey = hasPliKey ? 550 : (AppConfig.getInstance().isExperimentEnabled() ? 570 : 450);
                GoodsRepository.requestGoods(pliKey, new GoodsListCallback() {
                    @Override
                    public void onRenderConfigLoaded(List<GoodsItem> list, boolean success) {
                        // A response that arrives after the fragment has left its host is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        // Only the 550 request falls back to 450 when it fails or returns nothing.
                        // A failed 570 or 450 request leaves the list as it was.
                        if (hasPliKey1 && (!success || list == null || list.isEmpty())) {
                            GoodsRepository.requestGoods(450, new GoodsListCallback() {
                                @Override
                                public void onRenderConfigLoaded(List<GoodsItem> fallbackList, boolean fallbackSuccess) {
                                    if (isAdded() && fallbackList != null && !fallbackList.isEmpty()) {
                                        setGoodsList(fallbackList);
                                    }
                                }
                            }, null, 0);
                        } else if (list != null && !list.isEmpty()) {
                            setGoodsList(list);
                        }
                    }
                }, null, 0);
                // While the request is pending, the list shows cached goods if any exist.
                goodsList.clear();
                List<GoodsItem> cache = GoodsRepository.getCachedGoods();
                if (cache != null) {
                    goodsList.addAll(cache);
                }
            }
        }
        refreshAdapters();
    }

    private void setGoodsList(List<GoodsItem> list) {
        // Refills in place for the shared adapter list; refreshAdapters then pulls the selection
        // back inside the new list.
        goodsList.clear();
        goodsList.addAll(list);
        refreshAdapters();
    }

    private void reportSelectedGoods() {
        List<GoodsItem> list = goodsList;
        // Skipped when the selection is past the end of the list; tracks the row at the current
        // selectPosition with type 2.
        if (!(list == null || selectPosition >= list.size())) {
            IapTracker.trackGoodsSelected(2, goodsList.get(selectPosition).goodsId);
        }
    }

    private void updateVipDuringText() {
        // Skipped before the view exists, and the text is hidden when the presenter returns an
        // empty string.
        if (getView() != null) {
            TextView textView = (TextView) getView().findViewById(ViewIds.tv_vip_during);
            textView.setText(presenter.getVipDuringText());
            textView.setVisibility(TextUtils.isEmpty(textView.getText()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onVipStateChanged(int state) {
        // The pay button and duration text refresh even without an activity. State 1 sets the
        // activity result to -1, and while the presenter is restoring, the state is passed on to
        // the restore helper.
        updateVipDuringText();
        updatePayButton();
        if (getActivity() == null) {
            return;
        }
        if (state == 1) {
            getActivity().setResult(-1);
        }
        HomePresenter homePresenter = this.presenter;
        if (homePresenter != null && homePresenter.isRestoring()) {
            VipRestoreHelper.onRestoreResult(getActivity(), state, "vip page");
        }
    }

    @Override
    public void onGoodsLoaded() {
        loadGoods();
    }

    @Override
    public Context getContext() {
        // Falls back to the module's context once detached, so toasts and dialogs built in late
        // callbacks still get a context.
        if (super.getContext() == null) {
            return IapModule.getInstance().getContext();
        }
        return super.getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds2.iap_vip_frgment_home_new, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventState.lastFrom is static and shapes the purchase dialog title, so it is reset when
        // the page goes.
        EventState.lastFrom = "";
        presenter.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the presenter starts first, then the grid, the list and the buttons,
        // because loadGoods ends in refreshAdapters, which casts both adapters and updates the pay
        // button.
        presenter.start();
        scrollClauseView = view.findViewById(ViewIds.scrollView_clause);
        initFunctionGrid(view);
        initGoodsList(view);
        initButtons(view);
        loadGoods();
        updateVipDuringText();
        // Huawei channel builds replace the subscription tip with their own terms text.
        if (IapModule.getInstance().isHuaweiChannel()) {
            ((TextView) view.findViewById(ViewIds.text_sub_tip)).setText(AppStringIds.xiaoying_str_subscription_terms_huawei);
        }
    }
}
