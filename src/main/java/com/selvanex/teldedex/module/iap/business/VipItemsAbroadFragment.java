/*
 * Lists purchasable membership items, lets the user pick one, and drives the pay button, the
 * purchase flow and the dialogs that follow it. A goods-list LiveData from AbroadViewModel
 * rebuilds the item rows, filtered by the user's current plan, and auto-selects the first row.
 * Each selection stores the item in that view model and restyles the pay button. Tapping pay runs
 * showPurchaseOptions, which may confirm first and then calls launchPurchase; its callback updates
 * the activity-scoped MembershipViewModel, tracks the result, and may open retain or login
 * dialogs. EventBus events for billing connection, restore responses and inventory failures drive
 * the waiting dialog, toasts and a query retry flag.
 */
package com.selvanex.teldedex.module.iap.business;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.engine.GlideException;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.iap.GoodsUtils;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.R;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.event.EventConstants;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.goods.ButtonStyle;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.business.viewmodel.AbroadViewModel;
import com.selvanex.teldedex.module.iap.business.viewmodel.MembershipViewModel;
import com.selvanex.teldedex.module.iap.dialog.PayCancelDialog;
import com.selvanex.teldedex.module.iap.dialog.VipPayCancelDialog;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.payment.event.ConnectionEvent;
import com.selvanex.teldedex.module.iap.payment.event.InventoryEvent;
import com.selvanex.teldedex.module.iap.payment.event.ResponseEvent;
import com.selvanex.teldedex.module.widget.ExclusiveOfferCounter;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;
import com.selvanex.teldedex.xyui.aexport.MessageDialog;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;
import com.selvanex.teldedex.xyui.aexport.ExportDialog;
import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import com.bumptech.glide.request.RequestListener;
import unnamed.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import unnamed.LayoutIds2;
import com.bumptech.glide.load.DataSource;
import androidx.lifecycle.Observer;
import unnamed.ViewIds;

public class VipItemsAbroadFragment extends IapBaseFragment {
    /**
     * Holds one inflated row per shown item. The goods-list observer empties and refills it on
     * every emission.
     */
    private ViewGroup itemsContainer;
    private Button payButton;
    /**
     * Image behind the pay button. updatePayButton always changes its image and enabled state
     * together with payButton's.
     */
    private ImageView paymentBg;
    /**
     * Stays in its layout state until the counter LiveData delivers a positive value.
     */
    private ExclusiveOfferCounter offerCounter;

    /**
     * itemsViewModel is scoped to this fragment in onCreate, while purchaseViewModel is scoped to
     * the activity, so its purchase-enabled, vip and order state is shared with whatever else uses
     * that activity's instance.
     */
    private AbroadViewModel itemsViewModel;
    private MembershipViewModel purchaseViewModel;

    /**
     * Maps each item to its row holder so clearSelections can reach every row. Entries are only
     * added here, so after a rebuild it can still hold holders of earlier rows; deselecting those
     * has no visible effect.
     */
    private Map<GoodsItem, ItemViewHolder> itemViews = new HashMap<>();
    /**
     * Set to true in startLogin just before the login dialog is offered, and not cleared anywhere
     * in this class. While it is true, launchPurchase's callback tracks one result and no longer
     * offers login again.
     */
    private boolean loginPending = false;
    /**
     * Set by onPurchaseRequesterFail and consumed by the next successful billing connection, which
     * then re-queries goods.
     */
    private boolean retryOnConnect = false;
    /**
     * Makes launchPurchase's result tracking happen at most once. It is set by that tracking
     * itself, by startLogin when the user is already VIP, and by LoginCallback.onHide.
     */
    private boolean alreadyVip = false;

    /**
     * Caches the child views of one item row so updateItemView and clearSelections don't look them
     * up again.
     */
    public static class ItemViewHolder {
        private View view;
        private View itemLayout;
        private TextView nameText;
        private TextView descText;
        private TextView priceText;
        private TextView previousPriceText;
        private TextView tagText;
        private ImageView checkbox;

        public ItemViewHolder(View view) {
            this.view = view;
            this.itemLayout = view.findViewById(ViewIds.layout_item);
            this.nameText = view.findViewById(ViewIds.text_name);
            this.priceText = view.findViewById(ViewIds.text_price);
            this.descText = view.findViewById(ViewIds.text_desc);
            this.tagText = view.findViewById(ViewIds.text_tag);
            this.checkbox = view.findViewById(ViewIds.checkbox_item);
            this.previousPriceText = view.findViewById(ViewIds.text_previous_price);
        }
    }

    /**
     * One listener shared by all rows. The clicked row's tag carries its GoodsItem, and FALSE
     * marks the selection as manual, so it gets tracked.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectItem(view, Boolean.FALSE);
        }
    };

    /**
     * Returns early when the row is already selected, so tapping the selected row neither restyles
     * the button nor tracks again. Otherwise it deselects every row, selects this one, and stores
     * its GoodsItem as the view model's selected item. It then derives the button text from the
     * item's first text info only.
     */
    private void selectItem(View view, Boolean isEven) {
        if (view.isSelected()) {
            return;
        }
        clearSelections();
        view.setSelected(true);

        GoodsItem skuItemViewData = (GoodsItem) view.getTag();
        itemsViewModel.setSelectedSku(skuItemViewData);

        VipGoodsConfig.TextInfo textInfo = null;

        if (skuItemViewData.textInfoList != null && skuItemViewData.textInfoList.size() > 0) {
            textInfo = skuItemViewData.textInfoList.get(0);
        }

        // An empty string makes updatePayButton fall back to its own text choices.
        if (textInfo == null || TextUtils.isEmpty(textInfo.btnText)) {
            updatePayButton("", skuItemViewData);
        } else {
            String str = textInfo.btnText;
            // Formatting only runs when the text holds "%s". For example, btnText "Save %s" with
            // templateValue "40%" gives "Save 40%", while "Start now" is used unchanged.
            if (str.contains("%s")) {
                str = String.format(textInfo.btnText, skuItemViewData.templateValue);
            }
            updatePayButton(str, skuItemViewData);
        }
        // Manual selections are tracked; the automatic first selection is not.
        if (!isEven.booleanValue()) {
            IapTracker.trackGoodsSelected(1, skuItemViewData.goodsId);
        }
    }

    /**
     * Fills one row from the item and from optional page style keys. Each getPageElementStyle
     * lookup that returns null leaves the layout's default for that part. The two remote images
     * are applied only after they finish loading, so the row first shows with its layout
     * backgrounds.
     */
    private void updateItemView(final ItemViewHolder holder, final GoodsItem goodsItem) {
        String selectedImageUrl = this.itemsViewModel.getPageElementStyle("iap_page_img_selected");
        Log.i("VipItemsAbroad", "[updateItemView] " + selectedImageUrl);
        if (selectedImageUrl != null) {
            // The selected entry must be added before the empty state set, because a
            // StateListDrawable uses the first matching entry and an empty set matches every
            // state. If the load fails, the row keeps its layout background.
            final StateListDrawable selectedBg = new StateListDrawable();
            // submit() loads without a view target, so the drawable is only used through the
            // listener. Returning false from both callbacks leaves Glide's normal handling in
            // place.
            ImageLoader.withFragment(this).asDrawable().load(selectedImageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Log.i("VipItemsAbroad", "[onResourceReady]");
                    selectedBg.addState(new int[]{android.R.attr.state_selected}, resource);
                    selectedBg.addState(new int[0], VipItemsAbroadFragment.this.getResources().getDrawable(EditorDrawableIds.iap_vip_goods_unselect_bg));
                    holder.itemLayout.setBackground(selectedBg);
                    return false;
                }
            }).submit();
        }

        String checkImageUrl = this.itemsViewModel.getPageElementStyle("iap_page_img_check");

        if (checkImageUrl != null) {
            // Same pattern as the row background: the selected state shows the remote check image,
            // and any other state shows the local unchecked image.
            final StateListDrawable checkBg = new StateListDrawable();

            ImageLoader.withFragment(this).asDrawable().load(checkImageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Log.i("VipItemsAbroad", "[onResourceReady]");
                    checkBg.addState(new int[]{android.R.attr.state_selected}, resource);
                    checkBg.addState(new int[0], VipItemsAbroadFragment.this.getResources().getDrawable(EditorDrawableIds.iap_vip_item_checkbox_unchecked));
                    holder.checkbox.setImageDrawable(checkBg);
                    return false;
                }
            }).submit();
        }

        holder.nameText.setText(goodsItem.title);
        String titleStyle = this.itemsViewModel.getPageElementStyle("iap_page_color_title");

        if (titleStyle != null) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
            // every color style value must be a form it accepts, such as "#RRGGBB" or "#AARRGGBB".
            holder.nameText.setTextColor(Color.parseColor(titleStyle));
        }
        // 8 and 0 are View.GONE and View.VISIBLE, here and below.
        if (TextUtils.isEmpty(goodsItem.description)) {
            holder.descText.setVisibility(8);
        } else {
            holder.descText.setVisibility(0);
            holder.descText.setText(goodsItem.description);
        }

        // A non-empty customPrice always wins and is shown. Otherwise priceText is shown, and the
        // view is hidden when priceText is empty.
        if (!TextUtils.isEmpty(goodsItem.customPrice)) {
            holder.priceText.setText(goodsItem.customPrice);
            holder.priceText.setVisibility(0);
        } else {
            holder.priceText.setText(goodsItem.priceText);
            holder.priceText.setVisibility(TextUtils.isEmpty(goodsItem.priceText) ? 8 : 0);
        }
        String priceStyle = this.itemsViewModel.getPageElementStyle("iap_page_color_price");

        if (priceStyle != null) {
            holder.priceText.setTextColor(Color.parseColor(priceStyle));
        }

        CharSequence tagText = goodsItem.label;
        if (TextUtils.isEmpty(tagText)) {
            holder.tagText.setVisibility(8);
        } else {
            holder.tagText.setVisibility(0);
            holder.tagText.setText(tagText);
        }
        String labelStyle = this.itemsViewModel.getPageElementStyle("iap_page_color_label");
        if (labelStyle != null) {
            holder.tagText.setTextColor(Color.parseColor(labelStyle));
        }
        if (TextUtils.isEmpty(goodsItem.originalPrice)) {
            holder.previousPriceText.setVisibility(8);
        } else {
            holder.previousPriceText.setVisibility(0);
            holder.previousPriceText.setText(goodsItem.originalPrice);
            // 17 is Paint.STRIKE_THRU_TEXT_FLAG with ANTI_ALIAS_FLAG, which strikes the old price
            // through. setFlags replaces the paint's earlier flags rather than adding to them.
            holder.previousPriceText.getPaint().setFlags(17);
        }
        String labelBgStyle = this.itemsViewModel.getPageElementStyle("iap_page_color_label_bg");
        // The tag background is always replaced, with a built-in color used when no label
        // background style is configured.
        holder.tagText.setBackground(labelBgStyle != null ? this.itemsViewModel.createBackground(labelBgStyle) : this.itemsViewModel.createBackground("#ffff5363"));
    }

    /**
     * Does nothing once the activity is finishing. For items whose goodsType is 0, purchaseState 1
     * shows the purchased state and stops; any other state first resets the button to enabled
     * "continue". The store's goods info then decides the rest, and without it the button keeps
     * whatever state it already has.
     */
    private void updatePayButton(String buttonText, GoodsItem goodsItem) {
        if (requireActivity().isFinishing()) {
            return;
        }
        if (goodsItem.goodsType == 0) {
            if (goodsItem.purchaseState == 1) {
                paymentBg.setEnabled(false);
                paymentBg.setImageResource(EditorDrawableIds.iap_vip_become_vip_paid_bg);
                this.payButton.setEnabled(false);
                this.payButton.setText(AppStringIds.xiaoying_str_vip_purchased);
                this.payButton.setTextColor(getResources().getColor(R.color.white));
                return;
            }
            paymentBg.setEnabled(true);
            paymentBg.setImageResource(EditorDrawableIds.iap_vip_become_vip_bg);
            this.payButton.setEnabled(true);
            this.payButton.setText(AppStringIds.xiaoying_str_vip_pay_continue);
        }
        GoodsInfo goodsDetail = (GoodsInfo) IapService.getInstance()
                .getFirstStore().getGoods(goodsItem.goodsId);
        if (goodsDetail == null) {
            return;
        }
        // Unpurchased goods pick their text in this order: customButtonText, then buttonText, then
        // the plain "continue" text for non-subscriptions, then subscribeText or the default
        // subscribe string. For example, a subscription with no custom texts, an empty buttonText
        // and an empty subscribeText shows the default subscribe text.
        if (!GoodsUtils.isPurchased(GoodsUtils.toGoodsKey(goodsDetail.getId()))) {
            if (!TextUtils.isEmpty(goodsItem.customButtonText)) {
                this.payButton.setText(goodsItem.customButtonText);
            } else if (!TextUtils.isEmpty(buttonText)) {
                this.payButton.setText(buttonText);
            } else if (!goodsDetail.isSubscription()) {
                this.payButton.setText(AppStringIds.xiaoying_str_vip_pay_continue);
            } else {
                this.payButton.setText(TextUtils.isEmpty(goodsItem.subscribeText) ? getString(AppStringIds.xiaoying_str_vip_subscribe) : goodsItem.subscribeText);
            }
            this.payButton.setEnabled(true);
            String buttonTitleStyle = this.itemsViewModel.getPageElementStyle("iap_page_color_btn_title");
            if (buttonTitleStyle != null) {
                this.payButton.setTextColor(Color.parseColor(buttonTitleStyle));
            }
            String buttonImageUrl = this.itemsViewModel.getPageElementStyle("iap_page_img_button");
            if (buttonImageUrl != null) {
                ((RequestBuilder) ImageLoader.withView(paymentBg).load(buttonImageUrl).placeholder(EditorDrawableIds.iap_vip_become_vip_bg)).into(paymentBg);
            } else {
                paymentBg.setImageResource(EditorDrawableIds.iap_vip_become_vip_bg);
            }
            // When this config flag is on, the VIP state's own purchased check decides whether the
            // button is enabled, overriding the enable above.
            if (AppConfig.getInstance().isGoodsCheckEnabled()) {
                if (IapStateAccess.getVipState().isGoodsPurchased(goodsDetail.getId())) {
                    this.payButton.setEnabled(false);
                } else {
                    this.payButton.setEnabled(true);
                }
            }
            ButtonStyle buttonStyle = goodsItem.buttonStyle;
            // A per-item button image is requested after the page-level one into the same
            // ImageView, and Glide replaces the earlier request on that view, so the item image
            // wins.
            if (buttonStyle != null && !TextUtils.isEmpty(buttonStyle.imageUrl)) {
                ((RequestBuilder) ImageLoader.withView(paymentBg).load(goodsItem.buttonStyle.imageUrl).placeholder(EditorDrawableIds.iap_vip_become_vip_bg)).into(paymentBg);
            }
            return;
        }
        // The goods were found as purchased: disable both views and show the paid look.
        this.payButton.setText(AppStringIds.xiaoying_str_vip_purchased);
        this.payButton.setEnabled(false);
        paymentBg.setEnabled(false);
        paymentBg.setImageResource(EditorDrawableIds.iap_vip_become_vip_paid_bg);
        this.payButton.setTextColor(getResources().getColor(R.color.white));
    }

    private void clearSelections() {
        for (ItemViewHolder holder : this.itemViews.values()) {
            holder.view.setSelected(false);
        }
    }

    /**
     * Does nothing without a selected item. When the user is a permanent VIP and isNotPurchased
     * holds for the item, or the item passes isUnpurchasedItem on a platinum plan, a message
     * dialog asks first. Its continue button starts the purchase with isPermanentVip() as the
     * switch flag. Otherwise the purchase starts directly, but only when isNotPurchased or
     * isUnpurchasedItem holds; if neither holds, nothing happens. onPurchaseStateChanged and
     * refreshPayState also call this, so they can start the same flow.
     */
    private void showPurchaseOptions() {
        GoodsItem goodsItem = this.itemsViewModel.getSelectedSku();
        if (goodsItem == null) {
            return;
        }
        if ((this.itemsViewModel.isPermanentVip() && this.itemsViewModel.isNotPurchased(goodsItem.goodsId)) || (isUnpurchasedItem(goodsItem) && this.itemsViewModel.isPlatinumPlan())) {
            ((MessageDialog) new MessageDialog(getContext()).buildDialog())
                    .setMessage(getContext().getString(this.itemsViewModel.isPermanentVip() ? AppStringIds.iap_vip_str_permanent_vip_at_present : AppStringIds.iap_vip_str_pay_then_become_vip_forever))
                    .setConfirmButton(getContext().getString(AppStringIds.strComCancel), (MessageDialog.ConfirmListener) null)
                    .setCancelButton(getContext().getString(AppStringIds.strPublishExportHwEnableContinueOp), new MessageDialog.CancelListener() {
                        // This listener is attached through setCancelButton but is labelled
                        // "continue", so it is the only button that proceeds.
                        @Override
                        public void onClick(View view) {
                            VipItemsAbroadFragment.this.startPurchase(VipItemsAbroadFragment.this.itemsViewModel.isPermanentVip());
                        }
                    }).showWhenReady();
        } else if (this.itemsViewModel.isNotPurchased(goodsItem.goodsId) || isUnpurchasedItem(goodsItem)) {
            startPurchase(false);
        }
    }

    /**
     * The flag is passed through as launchPurchase's isSwitch, together with the currently
     * selected goods id.
     */
    private void startPurchase(boolean isPurchase) {
        launchPurchase(isPurchase, this.itemsViewModel.getSelectedGoodsId());
    }

    /**
     * A retain dialog, skipped when the activity is gone or the user is already VIP. The title
     * depends on EventState.lastFrom: "" gives the generic text, "more" gives the export text, and
     * any other value is formatted into a feature-specific text.
     */
    private void showPurchaseConfirm(final String goodsId) {

        if (getActivity() == null || getActivity().isFinishing() || IapStateAccess.getVipState().isVip()) {
            return;
        }
        String title = "".equals(EventState.lastFrom) ? getString(AppStringIds.strEditVipGiveUp) : "more".equals(EventState.lastFrom) ? getString(AppStringIds.strEditExportGiveUp) : String.format(getString(AppStringIds.strEditVipSuchFunctionGiveUp), EventState.lastFrom);
        // A one-element array lets the anonymous callbacks share a mutable flag. onCancel clears
        // it, so the hide callback tracks "cancel" only when onCancel never ran.
        final boolean[] isConfirmed = {true};
        new PayCancelDialog(getActivity(), title, new PayCancelDialog.PayCancelListener() {
            @Override
            public void onCancel() {
                isConfirmed[0] = false;

                IapTracker.trackRetainDialog("purchase", goodsId);
                // Choosing to go on tracks "purchase" and reruns showPurchaseOptions, which can
                // start a new purchase.
                VipItemsAbroadFragment.this.showPurchaseOptions();
            }
        }).buildDialog().setHideListener(new BaseDialog.HideCallback() {
            @Override
            public void hide() {
                if (isConfirmed[0]) {
                    IapTracker.trackRetainDialog("cancel", goodsId);
                }
            }
        }).showWhenReady();
    }

    /**
     * Returns true only when the login dialog was actually shown, as reported by tryShow. It
     * returns false without a dialog when the activity is gone or finishing, or when the user is
     * already VIP; the VIP case also sets alreadyVip. On false, the caller shows the retain dialog
     * instead.
     */
    private boolean startLogin(final String goodsId) {
        if (getActivity() == null || requireActivity().isFinishing()) {
            return false;
        }
        if (IapStateAccess.getVipState().isVip()) {
            this.alreadyVip = true;
            return false;
        }
        this.loginPending = true;
        // The flag array starts true; LoginCallback clears it on confirm so that hiding afterwards
        // is not tracked as a cancel.
        VipPayCancelDialog vipPayCancelDialog = new VipPayCancelDialog(requireActivity(), goodsId, new LoginCallback(this, new boolean[]{true}));
        return vipPayCancelDialog.tryShow();
    }

    /**
     * Opened after a successful non-switch purchase of goods that are already purchased on a
     * platinum plan. The primary action opens the store's subscription page and tracks
     * "unsubscribe". Dismissing without that action tracks "close", using the same one-element
     * array pattern.
     */
    private void showCancelSubscriptionDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        final boolean[] isUnsubscribed = {false};
        new ExportDialog(getActivity())
                .setTitle(getString(AppStringIds.strPermanentVipTipAndroid))
                .setTertiaryText(getString(AppStringIds.xiaoying_str_vip_forever_cancel_subscription_no))
                .setSecondaryText(getString(AppStringIds.xiaoying_str_vip_go_cancel))
                .setSecondaryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPrimaryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipItemsAbroadFragment.this.openPlayStoreAccount();
                isUnsubscribed[0] = true;

                IapTracker.trackCancelSubscription("unsubscribe");
            }
        }).setDismissListener(new XYBottomDialog.DismissListener() {
            @Override
            public void onDismiss() {
                if (!isUnsubscribed[0]) {
                    IapTracker.trackCancelSubscription("close");
                }
            }
        }).show();
    }

    /**
     * The broad catch covers cases such as ActivityNotFoundException when no app handles the view
     * intent. The failure is only logged.
     */
    private void openPlayStoreAccount() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions"));
            startActivity(intent);
        } catch (Exception e) {
            Log.e("openPlaystoreAccount", "Exception:" + e.toString());
        }
    }

    /**
     * The callback first tracks one result if the login dialog was offered: "success" with the
     * selected goods id, "cancel" when purchaseViewModel.isPaySuccessful holds, and "fail"
     * otherwise, including for a null result. Setting alreadyVip stops later results from being
     * tracked. A null result then stops. On success, goods and purchase info are restored, and the
     * vip flag is set unless the cancel-subscription dialog applies. The last branch picks one
     * follow-up: refreshing the button for already-purchased goods, offering login or the retain
     * dialog, or clearing the vip flag when the result counts as unpaid.
     */
    private void launchPurchase(final boolean isSwitch, final String goodsId) {
        PayCallback payCallback = new PayCallback() {
            @Override
            public void onResult(PayResult payResult, String message) {
                if (VipItemsAbroadFragment.this.loginPending && !VipItemsAbroadFragment.this.alreadyVip) {
                    VipItemsAbroadFragment.this.alreadyVip = true;
                    String purchasedGoodsId = null;
                    String result = "fail";
                    if (payResult != null) {
                        if (payResult.isSuccess()) {
                            result = "success";
                            purchasedGoodsId = VipItemsAbroadFragment.this.itemsViewModel.getSelectedGoodsId();
                        } else if (VipItemsAbroadFragment.this.purchaseViewModel.isPaySuccessful(payResult)) {
                            result = "cancel";
                        }
                    }
                    IapTracker.trackPurchaseResult(result, goodsId, purchasedGoodsId);
                }
                if (payResult == null) {
                    return;
                }
                if (payResult.isSuccess()) {
                    IapManager3.getInstance().restoreGoodsAndPurchaseInfo();

                    // The cancel-subscription dialog shows only when all three hold: this was not
                    // a switch, the selected goods count as purchased, and the plan is platinum.
                    // Otherwise the shared vip flag turns on.
                    if (isSwitch || !VipItemsAbroadFragment.this.itemsViewModel.isPurchased(VipItemsAbroadFragment.this.itemsViewModel.getSelectedGoodsId()) || !VipItemsAbroadFragment.this.itemsViewModel.isPlatinumPlan()) {
                        VipItemsAbroadFragment.this.purchaseViewModel.setVipFlag(true);
                    } else {
                        VipItemsAbroadFragment.this.showCancelSubscriptionDialog();
                    }
                }

                if (!VipItemsAbroadFragment.this.itemsViewModel.isNotPurchased(VipItemsAbroadFragment.this.itemsViewModel.getSelectedGoodsId()) && payResult.isSuccess()) {
                    // Only refreshes when the selection still matches the goods that were paid
                    // for. Position 1 is written into the view model before the button is rebuilt
                    // from the selected item.
                    if (TextUtils.equals(VipItemsAbroadFragment.this.itemsViewModel.getSelectedGoodsId(), goodsId)) {
                        VipItemsAbroadFragment.this.itemsViewModel.setSkuPosition(1);
                        VipItemsAbroadFragment.this.updatePayButton("", VipItemsAbroadFragment.this.itemsViewModel.getSelectedSku());
                    }
                } else if (!VipItemsAbroadFragment.this.loginPending && VipItemsAbroadFragment.this.itemsViewModel.isPaymentSuccess(payResult)) {
                    if (!VipItemsAbroadFragment.this.startLogin(VipItemsAbroadFragment.this.itemsViewModel.getSelectedGoodsId())) {
                        VipItemsAbroadFragment.this.showPurchaseConfirm(VipItemsAbroadFragment.this.itemsViewModel.getSelectedGoodsId());
                    }
                } else if (VipItemsAbroadFragment.this.itemsViewModel.isUnpaid(payResult)) {
                    VipItemsAbroadFragment.this.purchaseViewModel.setVipFlag(false);
                }
            }
        };
        // All purchases go through the service's current-region pay entry, with the chosen goods
        // id and this callback.
        IapService.getInstance().payCurrentRegion(getActivity(), goodsId, null, payCallback);
    }

    /**
     * True only for a non-null item whose purchaseState is 0, with the view model already created,
     * and for which isNotPurchased is false.
     */
    private boolean isUnpurchasedItem(GoodsItem goodsItem) {
        return goodsItem != null && goodsItem.purchaseState == 0 && this.itemsViewModel != null && !this.itemsViewModel.isNotPurchased(goodsItem.goodsId);
    }

    /**
     * Without network it shows a toast and stops. In the domestic branch it starts account binding
     * when the user is not logged in, but goes on to restore and refresh straight away without
     * waiting for the binding. Elsewhere it tracks the page view and restores only after the user
     * clicks in the restore dialog.
     */
    private void restorePurchases() {
        if (!IapModule.getInstance().checkNetwork(false)) {
            ToastUtils.show(getContext(), AppStringIds.strComMsgNetworkInactive, 1);
            return;
        }
        if (IapModule.getInstance().isInChina()) {
            if (!UserServiceProxy.isLogin()) {
                IapModule.getInstance().startBindAccount();
            }
            IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
            refreshPayState();
            return;
        } else {
            EventTracker.trackPage("\u4f1a\u5458\u9875", EventConstants.vipPage);
            IapModule.getInstance().showRestoreDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
                    VipItemsAbroadFragment.this.refreshPayState();
                }
            });
        }
    }

    @Override
    public void onPurchaseStateChanged() {
        showPurchaseOptions();
    }

    @Override
    public void onBillingReady() {
        // Billing readiness and loadData both just reload the goods list; the observer set in
        // onActivityCreated then rebuilds the rows.
        this.itemsViewModel.loadSkuItems();
    }

    @Override
    public void loadData() {
        this.itemsViewModel.loadSkuItems();
    }

    /**
     * Pushes fresh user info into the shared order state, then reruns showPurchaseOptions, which
     * can open a dialog or start a purchase.
     */
    @Override
    public void refreshPayState() {
        this.purchaseViewModel.setOrderState(this.itemsViewModel.buildUserInfo());
        showPurchaseOptions();
    }

    @Override
    public void onRestoreClick() {
        // The base handling runs first, then the restore flow.
        super.onRestoreClick();
        restorePurchases();
    }

    @Override
    public void onOffersRefresh() {
        // Reloads the page style config and order state, but not the goods list.
        this.itemsViewModel.getPageElementConfig();
        this.purchaseViewModel.setOrderState(this.itemsViewModel.buildUserInfo());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Bound to the fragment's lifecycle, so rows are rebuilt only while it is active. The
        // filter looks at the view model's plan state, not at each item. A permanent VIP stops at
        // the first item and gets no rows. A platinum-yearly user sees only purchased goods, and
        // any other platinum user sees whitelisted or purchased goods. Everyone else sees all
        // items. The yearly check comes first, so it wins when both plan checks hold.
        this.itemsViewModel.getSkuList().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List<GoodsItem> list = (List<GoodsItem>) o;
                itemsContainer.removeAllViews();

                for (GoodsItem goodsItem : list) {
                    String goodsId = goodsItem.goodsId;

                    boolean autoRenew = VipItemsAbroadFragment.this.itemsViewModel.isPlatinumPlan();
                    if (VipItemsAbroadFragment.this.itemsViewModel.isPermanentVip()) {
                        Log.d("VipItemsAbroad", "[onChanged] permanent purchased");
                        break;
                    } else if (VipItemsAbroadFragment.this.itemsViewModel.isPlatinumYearly()) {
                        Log.d("VipItemsAbroad", "[onChanged] yearly subscribed");

                        if (!VipItemsAbroadFragment.this.itemsViewModel.isPurchased(goodsId)) {
                            continue;
                        } else {
                            Log.d("VipItemsAbroad", "[onChanged] add item permanent goods");
                        }
                    } else if (autoRenew) {
                        Log.d("VipItemsAbroad", "[onChanged] autoRenew");

                        if (VipItemsAbroadFragment.this.itemsViewModel.isInWhitelist(goodsId) || VipItemsAbroadFragment.this.itemsViewModel.isPurchased(goodsId)) {
                            Log.d("VipItemsAbroad", "[onChanged] add item " + goodsId);
                        } else {
                            continue;
                        }
                    } else {
                        Log.d("VipItemsAbroad", "[onChanged] add item");
                    }
                    addItemView(goodsItem);
                }
                // An empty list disables purchasing in the shared view model. Otherwise the first
                // row is auto-selected with TRUE, so that selection is not tracked.
                if (VipItemsAbroadFragment.this.itemsContainer.getChildCount() <= 0) {
                    purchaseViewModel.setPurchaseEnabled(false);
                } else {
                    purchaseViewModel.setPurchaseEnabled(true);
                    selectItem(itemsContainer.getChildAt(0), Boolean.valueOf(true));
                }
            }

            // Inflates without attaching, then tags the row with its item, fills it, records its
            // holder and appends it, so the container order matches the filtered list order.
            private void addItemView(GoodsItem goodsItem) {
                View view = LayoutInflater.from(requireActivity()).inflate(LayoutIds2.iap_vip_membership_item_abroad, itemsContainer, false);
                view.setOnClickListener(itemClickListener);
                view.setTag(goodsItem);
                ItemViewHolder itemViewHolder = new ItemViewHolder(view);
                updateItemView(itemViewHolder, goodsItem);
                itemViews.put(goodsItem, itemViewHolder);
                itemsContainer.addView(view);
            }
        });
        itemsViewModel.loadSkuItems();
        itemsViewModel.getPageElementConfig();
        itemsViewModel.getCounter().observe(this, new Observer() {
            public void updateCounter(Long l) {
                // Only positive values show and start the counter; zero or negative values leave
                // it as it was.
                if (l > 0) {
                    offerCounter.setVisibility(0);
                    offerCounter.start(l);
                }
            }

            @Override
            public void onChanged(Object o) {
                updateCounter((Long) o);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The factory comes from the activity's application. AbroadViewModel is owned by the
        // fragment, and MembershipViewModel by the activity.
        this.itemsViewModel = (AbroadViewModel) new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(AbroadViewModel.class);

        this.purchaseViewModel = (MembershipViewModel) new ViewModelProvider(requireActivity(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(MembershipViewModel.class);
        // Registration here is matched by the unregister in onDestroy, so the @Subscribe handlers
        // below receive events for the fragment's whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutIds2.iap_vip_fragment_items_abroad, viewGroup, false);

        this.offerCounter = view.findViewById(ViewIds.offer_counter);
        this.itemsContainer = view.findViewById(ViewIds.layout_items_container);
        this.payButton = view.findViewById(ViewIds.button_pay);
        // The pay button always runs through showPurchaseOptions, never launchPurchase directly.
        this.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                VipItemsAbroadFragment.this.showPurchaseOptions();
            }
        });
        this.paymentBg = view.findViewById(ViewIds.image_payment_bg);
        view.findViewById(ViewIds.text_restore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                VipItemsAbroadFragment.this.onRestoreClick();
            }
        });
        // Channels that the module flags here get a different subscription terms text.
        if (IapModule.getInstance().isVivoOrOppoChannel()) {
            ((TextView) view.findViewById(ViewIds.text_sub_tip)).setText(AppStringIds.xiaoying_str_subscription_terms_huawei);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null events are ignored. Every other event refreshes the order state and hides the waiting
     * dialog, but the result toast appears only while the fragment is in the foreground. Code 1
     * also sets RESULT_OK (-1) on the activity. onPurchaseReload subscribes to the same event
     * type, so both handlers run for each posted ResponseEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResponseEvent responseEvent) {
        if (responseEvent == null) {
            return;
        }
        this.purchaseViewModel.setOrderState(this.itemsViewModel.buildUserInfo());
        int responseCode = responseEvent.getResponseCode();

        IapModule.getInstance().hideWaitingDialog();

        if (isForeground()) {
            if (responseCode == 1) {
                requireActivity().setResult(-1);
                com.selvanex.teldedex.xyui.f.ToastUtils.showToastRes(requireContext(), AppStringIds.xiaoying_str_vip_status_update);
            } else if (responseCode == 0) {
                com.selvanex.teldedex.xyui.f.ToastUtils.showIconToastRes(requireContext(), AppStringIds.iap_vip_restore_empty_vip_info);
            } else {
                // Any code other than 1 or 0 shows the restore text joined with the failure text.
                com.selvanex.teldedex.xyui.f.ToastUtils.showToastText(requireContext(), getString(AppStringIds.xiaoying_str_com_restore_purchases) + getString(AppStringIds.strComTaskStateFail));
            }
        }
    }

    /**
     * While connecting, the waiting dialog is shown. When connecting ends it is hidden, and a
     * failed attempt reconnects only if billing is not already available. A successful connection
     * re-queries goods once when an earlier inventory failure asked for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoogleConnection(ConnectionEvent connectionEvent) {
        if (connectionEvent == null) {
            return;
        }
        if (connectionEvent.isConnecting()) {
            IapModule.getInstance().showWaitingDialog(getActivity(), false);
        } else {
            IapModule.getInstance().hideWaitingDialog();
            if (!connectionEvent.isSuccess() && !IapManager3.getInstance().isAvailable()) {
                IapManager3.getInstance().connectBilling(getActivity());
            }
        }
        if (connectionEvent.isSuccess()) {
            if (this.retryOnConnect) {
                this.retryOnConnect = false;
                IapService.getInstance().getNotifier().queryGoods();
            }
        }
    }

    /**
     * The button is refreshed from the selected item before the null check, so this happens for
     * every event, including a null one. Only code 1 sets RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseReload(ResponseEvent responseEvent) {
        Log.i("VipItemsAbroad", "[onPurchaseReload] " + responseEvent);

        updatePayButton("", itemsViewModel.getSelectedSku());

        if (responseEvent == null) {
            return;
        }
        if (responseEvent.getResponseCode() == 1) {
            requireActivity().setResult(-1);
        }
    }

    /**
     * Only failed inventory events change the flag: code -101 sets it, and any other failure code
     * clears it. Null or successful events leave it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseRequesterFail(InventoryEvent inventoryEvent) {
        if (inventoryEvent != null && !inventoryEvent.success) {
            this.retryOnConnect = inventoryEvent.code == -101;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume pushes fresh user info into the shared order state.
        this.purchaseViewModel.setOrderState(this.itemsViewModel.buildUserInfo());
    }

    /**
     * Static, so it holds the fragment only through owner. confirmFlags[0] starts true.
     * onConfirmCancel clears it and relaunches the purchase with isPermanentVip() as the switch
     * flag. A hide while the flag is still true tracks "cancel" and sets alreadyVip, which also
     * stops launchPurchase's later result tracking.
     */
    static class LoginCallback implements VipPayCancelDialog.CancelDialogListener {

        final VipItemsAbroadFragment owner;
        final boolean[] confirmFlags;

        public LoginCallback(VipItemsAbroadFragment fragment, boolean[] confirmFlags) {
            this.owner = fragment;
            this.confirmFlags = confirmFlags;
        }

        @Override
        public void onConfirmCancel(String itemId) {
            this.confirmFlags[0] = false;
            owner.launchPurchase(owner.itemsViewModel.isPermanentVip(), itemId);
        }

        @Override
        public void onHide(String itemId) {
            if (this.confirmFlags[0]) {
                this.owner.alreadyVip = true;
                IapTracker.trackRetainDialog("cancel", itemId);
            }
        }
    }
}
