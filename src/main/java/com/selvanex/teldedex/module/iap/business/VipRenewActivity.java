/*
 * Drives the VIP purchase page. It lays out the header, goods list, privilege cards, event
 * marquee, pay-way choices and agreement text, then turns a goods selection into a displayed price
 * and a payment request. onCreate wires views in a fixed order: setupTopViews creates the views
 * and payWays that goodsSelectListener reads, before the goods list is built. Selecting goods
 * flows through goodsSelectListener into goodsManager, selectGoodsById and payWays. Paying flows
 * from startPayNow or the dialogs into doPay and IapService. EventBus events refresh user info,
 * goods and restore results, and the signQueried and couponHandled flags stop the post-payment
 * prompt and result tracking from repeating once set.
 */
package com.selvanex.teldedex.module.iap.business;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.config.ConfigFlags;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.R;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.a.EventItem;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.business.coupon.Coupon;
import com.selvanex.teldedex.module.iap.business.coupon.CouponManager;
import com.selvanex.teldedex.module.iap.business.coupon.CouponPicker;
import com.selvanex.teldedex.module.iap.business.dialog.CouponDialog;
import com.selvanex.teldedex.module.iap.business.event.EventConstants;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.exchange.ExchangeManager;
import com.selvanex.teldedex.module.iap.business.exchange.ExchangeResult;
import com.selvanex.teldedex.module.iap.business.exitvipoperate.ExitVipOperate;
import com.selvanex.teldedex.module.iap.business.exitvipoperate.VipHelperActivity;
import com.selvanex.teldedex.module.iap.business.home.VipHomeUtils;
import com.selvanex.teldedex.module.iap.business.vip.dialog.VipDialogLauncher;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.payment.event.GoodsReloadEvent;
import com.selvanex.teldedex.module.iap.payment.event.PurchaseResultEvent;
import com.selvanex.teldedex.module.iap.payment.event.ResponseEvent;
import com.selvanex.teldedex.module.iap.utils.PayTagCache;
import com.selvanex.teldedex.module.iap.utils.PriceFormatter;
import com.selvanex.teldedex.module.widget.adapter.MarqueeView;
import com.selvanex.teldedex.module.widget.adapter.TextViewAdapter;
import com.selvanex.teldedex.router.AdRouter;
import com.selvanex.teldedex.router.common.ICommonFuncRouter;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.router.user.model.LoginUserInfo;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.xyui.aexport.ExportBottomDialog;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.plugin.net.vivavideo.common.CommonPayApi;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusParam;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusResult;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStringIds;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import unnamed.LayoutIds2;
import androidx.core.content.res.ResourcesCompat;
import unnamed.ViewIds;

public class VipRenewActivity extends FragmentActivity {

    /**
     * Set in onPause and cleared in onResume, so onResume rebuilds user info only when the page
     * comes back from the background, not on the first resume after onCreate.
     */
    private boolean paused = false;
    private boolean shouldRestoreScroll = true;
    /**
     * Captured when a restore starts in reloadPurchaseState and recorded with the response in
     * onEventMainThread, so they describe the state before the restore, not after it.
     */
    private boolean isVip = false;
    private boolean wasLoggedIn = false;
    /**
     * True while the page is in the foreground; a restore result toast is shown only then.
     */
    private boolean resumed = true;
    private GoodsAdapter goodsAdapter;
    private PrivilegeAdapter privilegeLoader;
    private TextViewAdapter<EventItem> marqueeAdapter;
    private MarqueeView marqueeView;
    private FrameLayout marqueeContainer;
    private TextView couponNoticeView = null;
    private TextView subscribeNoticeView = null;
    private TextView subscribeButton;
    private View subscribeContainer;
    private PayWaysHolder payWays;
    /**
     * Goods id to preselect, taken from the launching intent extra or a later onNewIntent; it is
     * reapplied to the adapter each time goods reload.
     */
    private String defaultGoodsId;
    private VipGoodsManager goodsManager = new VipGoodsManager();
    private CouponDialog couponDialog;
    private Coupon selectedCoupon;
    /**
     * Set by reloadPurchaseState and cleared once the restore toast is shown, so ResponseEvents
     * that no user-started restore caused stay silent.
     */
    private boolean restorePending = false;
    /**
     * Read from an intent extra. When true, a purchase result or sign query result closes the
     * page, and onDestroy reports the pay result back.
     */
    private boolean waitingForResult = false;
    /**
     * View tag key that marks marquee views whose impression has already been logged.
     */
    private int tagKey = ViewIds.txt_custom_tag;
    private boolean pendingFlag = false;
    /**
     * Becomes true once handlePayIntent has shown the renew prompt or coupon dialog. It is never
     * reset, so that prompt appears at most once for this activity.
     */
    private boolean signQueried = false;
    /**
     * Becomes true once a purchase result is tracked, the coupon dialog opens after a failed
     * payment, or the renew prompt is dismissed without paying; it blocks any further result
     * tracking.
     */
    private boolean couponHandled = false;
    private ImageView payButtonBg;
    /**
     * Picker shared with couponDialog. Picking or clearing a coupon rewrites the notice and sets
     * the goods' continuous flag to whether a coupon was chosen. It then re-renders the price,
     * because selectGoodsById discounts only goods marked continuous.
     */
    private CouponPicker couponPicker = new CouponPicker(null, new CouponPicker.CouponPickerListener() {
        @Override
        public void onCouponPicked(Coupon coupon) {
            String goodsId = VipRenewActivity.this.goodsAdapter.getSelectedGoodsId();
            VipRenewActivity.this.couponNoticeView.setText(coupon == null ? VipRenewActivity.this.getString(AppStringIds.xiaoying_str_iap_coupon_not_chosen) : coupon.name + coupon.getDisplayValue());
            VipRenewActivity.this.goodsManager.setContinuous(goodsId, coupon != null);
            VipRenewActivity.this.selectGoodsById(goodsId);
        }
    });
    
    /**
     * Shared by every marquee line; each line carries its action model as its view tag, set by the
     * item binder in setupTopViews.
     */
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TODOParamModel todoCode = (TODOParamModel) v.getTag();
            BizAppTodoActionManager.getInstance().executeTodo(VipRenewActivity.this, todoCode);
            VipRenewActivity.this.reportMemberTextClickEvent(((TextView) v).getText().toString());
        }
    };
    /**
     * Handles the subscribe toggle and the pay button. Toggling flips the view's selected state
     * and stores it in goodsManager under the current goods id. It then reruns goodsSelectListener
     * with tracking on, so price, notice and pay ways follow the new state.
     */
    private final View.OnClickListener mainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ViewIds.tv_subscribe) {
                v.setSelected(!v.isSelected());
                String goodsId = VipRenewActivity.this.goodsAdapter.getCurrentGoodsId();
                VipRenewActivity.this.goodsManager.setSelected(goodsId, v.isSelected());
                VipRenewActivity.this.goodsSelectListener.onGoodsSelected(goodsId, true);
            } else if (v.getId() == ViewIds.btn_pay) {
                VipRenewActivity.this.startPayNow(VipRenewActivity.this.goodsAdapter.getSelectedGoodsId());
            }
        }
    };
    
    /**
     * Central re-render after any goods change. It decides whether the auto-renew row shows and
     * restores its toggle from goodsManager. It maps the id to its base id for coupon and price
     * display, filters pay ways by the goods' rights flags and picks the pay button background.
     */
    private GoodsAdapter.GoodsSelectListener goodsSelectListener = new GoodsAdapter.GoodsSelectListener() {
        @Override
        public void onGoodsSelected(String goodsId, boolean trackEvent) {
            boolean continuousSupported = VipHomeUtils.isNormalVipDays(goodsId);
            boolean containsContinuous = VipRenewActivity.this.goodsManager.containsGoods(goodsId);
            // The auto-renew row appears only for normal VIP durations that goodsManager also
            // holds; otherwise it is GONE, which in turn hides the notice in
            // updateSubscribeVisibility.
            VipRenewActivity.this.subscribeContainer.setVisibility((continuousSupported && containsContinuous) ? View.VISIBLE : View.GONE);
            VipRenewActivity.this.updateSubscribeVisibility();
            VipRenewActivity.this.subscribeButton.setSelected(VipRenewActivity.this.goodsManager.isSelected(goodsId));
            String baseGoodsId = VipRenewActivity.this.goodsManager.resolveGoodsId(goodsId);
            // Marks the base goods continuous before updateCouponNotice and selectGoodsById run,
            // so a valid coupon shows in the price right after selection.
            VipRenewActivity.this.goodsManager.setContinuous(baseGoodsId, true);
            VipRenewActivity.this.updateCouponNotice(baseGoodsId);
            VipRenewActivity.this.subscribeNoticeView.setText(VipRenewActivity.this.goodsManager.getSubscribeTip(VipRenewActivity.this.getApplicationContext(), goodsId, VipRenewActivity.this.subscribeButton.isSelected()));
            VipRenewActivity.this.selectGoodsById(baseGoodsId);
            VipRenewActivity.this.payWays.applyPayWayVisibility(VipRenewActivity.this.goodsManager.getRightsFlags(goodsId));
            VipGoodsManager.GoodsInfo selectedGoods = VipRenewActivity.this.goodsAdapter.getSelectedGoods();
            VipGoodsManager.GoodsInfo goodsInfo = VipRenewActivity.this.goodsManager.resolveGoods(selectedGoods != null ? selectedGoods.id : null);
            // Without a server image URL, the button uses a local drawable and is 78dp tall under
            // the spring theme, otherwise 51dp. With a URL, the image loads with the default
            // drawable as placeholder and the height is 51dp.
            if (goodsInfo == null || goodsInfo.billingInfo == null || TextUtils.isEmpty(goodsInfo.billingInfo.imageUrl)) {
                if (ConfigFlags.isSpringTheme()) {
                    (VipRenewActivity.this.findViewById(ViewIds.btn_pay)).getLayoutParams().height = DisplayUtils.dpIntToPx(78);
                    VipRenewActivity.this.payButtonBg.setImageResource(EditorDrawableIds.iap_vip_spring_button_bg);
                } else {
                    (VipRenewActivity.this.findViewById(ViewIds.btn_pay)).getLayoutParams().height = DisplayUtils.dpIntToPx(51);
                    VipRenewActivity.this.payButtonBg.setImageResource(EditorDrawableIds.iap_vip_selector_bg_vip_home_extra);
                }
            } else {
                ((RequestBuilder) ImageLoader.with(VipRenewActivity.this.payButtonBg).load(goodsInfo.billingInfo.imageUrl).placeholder(EditorDrawableIds.iap_vip_selector_bg_vip_home_extra)).into(VipRenewActivity.this.payButtonBg);
                (VipRenewActivity.this.findViewById(ViewIds.btn_pay)).getLayoutParams().height = DisplayUtils.dpIntToPx(51);
            }
            // Logs the switch only when the store knows the goods. The subscription entry is one
            // of two fixed labels by toggle state, or null when the row is hidden, which HashMap
            // accepts.
            if (trackEvent) {
                GoodsInfo quickPurchaseGoodsInfo = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsId);
                if (quickPurchaseGoodsInfo == null) {
                    return;
                }
                HashMap<String, String> record = new HashMap<>();
                record.put("selected", goodsId + " + " + quickPurchaseGoodsInfo.getPrice());
                if (VipRenewActivity.this.subscribeContainer.getVisibility() == View.VISIBLE) {
                    record.put("subscription", VipRenewActivity.this.findViewById(ViewIds.tv_subscribe).isSelected() ? "选中" : "取消");
                } else {
                    record.put("subscription", null);
                }
                IapModule.getInstance().logEvent("Domestic_VIP_MembershipPage_switch", record);
            }
        }
    };

    /**
     * Starts a payment for goodsId with the selected pay way; a null id does nothing. With
     * shouldReport true, from the pay button or renew prompt, it tracks the pay way and order and
     * may divert to the discount dialog. That dialog's buttons call back with shouldReport false,
     * which skips both tracking and the intercept, so the chosen goods are paid directly without
     * looping.
     */
    private void doPay(final String goodsId, boolean shouldReport) {
        if (goodsId == null) {
            return;
        }
        final int payWayCode = this.payWays.selectedPayWay();
        LogUtils2.debug("doPay", "=== id: " + goodsId);
        VipDialogLauncher.showIfEligible(this);
        final Coupon coupon = CouponManager.getValidCoupon(goodsId);
        // A coupon code is sent only when the goods are marked continuous and a valid coupon
        // exists. For example, choosing no coupon in the picker clears the flag, so the payment
        // carries no code even if a coupon is valid.
        String couponCode = this.goodsManager.isContinuous(goodsId) && coupon != null ? coupon.code : null;
        GoodsInfo goodsInfo = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsId);
        if (shouldReport) {
            // The pay-way label stays empty for any code other than the two handled, such as the
            // fixed code returned when pay ways are hidden.
            String eventMap = "";
            if (payWayCode == 5) {
                eventMap = "wx";
            } else if (payWayCode == 6) {
                eventMap = "alipay";
            }
            EventTracker.trackPage(eventMap, EventConstants.payWay);
            String priceText = goodsInfo != null ? goodsInfo.getPrice() : null;
            IapTracker.trackOrder(goodsId, priceText, EventTracker.getEventValue("Iap_Purchase_Template_Id"), couponCode);
        }
        // Tracking runs before the intercept, so an order is tracked even when the user then
        // switches goods in the dialog.
        if (shouldReport && showDiscountIntercept(goodsId)) {
            return;
        }
        IapService.getInstance().pay(this, goodsId, couponCode, payWayCode, new PayCallback() {
            @Override
            public void onResult(PayResult payResult, String errorMsg) {
                // Results are tracked here only after handlePayIntent has shown a prompt and while
                // nothing has been tracked yet; couponHandled is set first so later callbacks
                // skip. Success passes the selected id as both goods and subscription id, while
                // cancel and failure pass null.
                if (VipRenewActivity.this.signQueried && !VipRenewActivity.this.couponHandled) {
                    VipRenewActivity.this.couponHandled = true;
                    String status;
                    String subscribeId = VipRenewActivity.this.goodsAdapter.getSelectedGoodsId();
                    if (payResult == null) {
                        status = "fail";
                    } else if (payResult.isSuccess()) {
                        IapTracker.trackPurchaseResult("success", VipRenewActivity.this.goodsAdapter.getSelectedGoodsId(), VipRenewActivity.this.goodsAdapter.getSelectedGoodsId());
                        return;
                    } else if (VipRenewActivity.this.isCancelledResult(payResult)) {
                        status = "cancel";
                    } else {
                        status = "fail";
                    }
                    IapTracker.trackPurchaseResult(status, subscribeId, null);
                }
            }
        });
    }

    /**
     * The code that marks a cancelled payment depends on the region reported by IapModule; any
     * other unsuccessful code counts as failure in doPay.
     */
    private boolean isCancelledResult(PayResult payResult) {
        if (IapModule.getInstance().isInChina()) {
            return payResult.getCode() == -2;
        }
        return payResult.getCode() == 1;
    }

    /**
     * Starts a purchase restore. It captures the pre-restore VIP and login state, shows a waiting
     * dialog and asks the notifier for purchases, and asks for goods only if the store already has
     * some. onEventMainThread hides the dialog and shows the result when the ResponseEvent
     * arrives.
     */
    private void reloadPurchaseState() {
        this.restorePending = true;
        this.isVip = IapStateAccess.getVipState().isVip();
        this.wasLoggedIn = !TextUtils.isEmpty(UserServiceProxy.getUserId());
        IapModule.getInstance().showWaitingDialog(this, true);
        EventTracker.initTracker();
        if (!IapService.getInstance().getFirstStore().isEmpty()) {
            IapService.getInstance().getNotifier().queryGoods();
        }
        IapService.getInstance().getNotifier().queryPurchases();
    }

    /**
     * Does nothing if the layout lacks the flag view; otherwise it swaps the icon by current VIP
     * state and has the privilege binder refresh.
     */
    private void updateVipFlag() {
        ImageView imageView = (ImageView) findViewById(ViewIds.iv_user_vip_flag);
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(IapStateAccess.getVipState().isVip() ? EditorDrawableIds.iap_vip_icon_user_vip_flag_enable : EditorDrawableIds.iap_vip_icon_user_vip_flag_disable);
        if (this.privilegeLoader != null) {
            this.privilegeLoader.refreshVip();
        }
    }

    /**
     * The title depends on EventState.lastFrom: empty gives the default text, "more" gives a fixed
     * text, and any other value is formatted into a template. finish resets lastFrom to empty.
     */
    private void showRenewPrompt() {
        String title;
        if ("".equals(EventState.lastFrom)) {
            title = getString(AppStringIds.strRenewPromptDefault);
        } else if ("more".equals(EventState.lastFrom)) {
            title = getString(AppStringIds.strRenewPromptMore);
        } else {
            title = String.format(getString(AppStringIds.strRenewPromptFrom), new Object[]{EventState.lastFrom});
        }
        // A one-element array lets the anonymous listeners share a mutable flag. The primary
        // button clears it, so the dismissal that follows choosing to pay is not logged as a
        // cancel.
        final boolean[] normalDismiss = {true};
        new ExportBottomDialog(this).setTitle(title).setTertiaryText(getString(AppStringIds.strRenewPromptDismiss)).setSecondaryText(getString(AppStringIds.iap_user_to_be_vip)).setPrimaryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDismiss[0] = false;
                IapTracker.trackDialogAction("purchase", VipRenewActivity.this.goodsAdapter.getSelectedGoodsId());
                VipRenewActivity.this.startPayNow(VipRenewActivity.this.goodsAdapter.getSelectedGoodsId());
            }
        }).setDismissListener(new XYBottomDialog.DismissListener() {
            @Override
            public void onDismiss() {
                if (normalDismiss[0]) {
                    // A plain dismissal marks the result handled, so neither doPay nor the sign
                    // check tracks a purchase result afterwards.
                    VipRenewActivity.this.couponHandled = true;
                    IapTracker.trackDialogAction("cancel", VipRenewActivity.this.goodsAdapter.getSelectedGoodsId());
                }
            }
        }).show();
    }

    /**
     * The marquee becomes visible only when at least one event arrives. The first item's
     * impression is logged here because the change listener skips index 0.
     */
    private void loadMarqueeData() {
        IapModule.getInstance().loadEvents(new ApiCallback2<List<EventItem>>() {
            @Override
            public void onSuccess(final List<EventItem> eventItems) {
                if (eventItems != null && eventItems.size() > 0) {
                    VipRenewActivity.this.marqueeAdapter.setData(eventItems);
                    VipRenewActivity.this.marqueeView.setMarqueeFactory(VipRenewActivity.this.marqueeAdapter);
                    VipRenewActivity.this.marqueeView.startFlipping();
                    VipRenewActivity.this.marqueeContainer.setVisibility(View.VISIBLE);
                    VipRenewActivity.this.reportMemberTextImpEvent(((EventItem) eventItems.get(0)).getTitle());
                }
            }
        });
    }

    /**
     * Expands the app bar without animation when logged in and collapses it when logged out.
     */
    private void setAppBarExpanded() {
        ((AppBarLayout) findViewById(ViewIds.appbarContainer)).setExpanded(UserServiceProxy.isLogin(), false);
    }

    /**
     * Entry point for user-started payments: it always reports and allows the discount intercept.
     */
    private void startPayNow(String goodsId) {
        doPay(goodsId, true);
    }

    /**
     * Updates the adapter selection first; if the store lacks the goods, nothing else changes.
     * Otherwise it sets the toggle label, description and pay button price. The price is the
     * formatted base price, unless the goods are continuous and have a valid coupon, in which case
     * the coupon computes the discounted text.
     */
    private void selectGoodsById(String goodsId) {
        this.goodsAdapter.updateSelection(goodsId, this.subscribeButton.isSelected());
        GoodsInfo goodsInfo = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsId);
        if (goodsInfo == null) {
            return;
        }
        this.subscribeButton.setText(this.goodsManager.getDescription(goodsId));
        TextView descView = (TextView) findViewById(ViewIds.tv_goods_description);
        descView.setText(goodsInfo.getDescription());
        descView.setVisibility(TextUtils.isEmpty(goodsInfo.getDescription()) ? View.GONE : View.VISIBLE);
        String finalPrice = null;
        Coupon coupon = CouponManager.getValidCoupon(goodsId);
        if (coupon == null || !this.goodsManager.isContinuous(goodsId)) {
            finalPrice = PriceFormatter.format(goodsInfo.getPriceCents());
        } else {
            finalPrice = coupon.applyDiscount(goodsInfo.getPriceCents());
        }
        ((TextView)findViewById(ViewIds.btn_pay)).setText(getString(AppStringIds.strPayYuanImmediately, new Object[]{finalPrice}));
    }

    /**
     * Rebuilds the header. Avatar and name open login when logged out, and a posted layout pass
     * reserves room for the restore button. If user info exists, it fills avatar, name, VIP flag,
     * validity text and the restore button; with no info it stops after the default avatar.
     */
    private void refreshUserInfo() {
        final TextView userNameView = (TextView) findViewById(ViewIds.tv_user_name);
        final View userInfoContainer = findViewById(ViewIds.ll_user_info);
        // Posted because the restore view's width is known only after layout; read earlier,
        // getWidth returns 0.
        userInfoContainer.post(new Runnable() {
            @Override
            public void run() {
                int restoreWidth = VipRenewActivity.this.findViewById(ViewIds.tv_vip_restore).getWidth();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) userInfoContainer.getLayoutParams();
                params.rightMargin = restoreWidth;
                userInfoContainer.setLayoutParams(params);
            }
        });
        DynamicLoadingImageView avatarView = (DynamicLoadingImageView) findViewById(ViewIds.dynamic_loading_iv_user_portrait);
        avatarView.setOval(true);
        View.OnClickListener clickToLogin = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserServiceProxy.isLogin()) {
                    VipRenewActivity.this.startLogin();
                }
            }
        };
        avatarView.setOnClickListener(clickToLogin);
        userNameView.setOnClickListener(clickToLogin);
        avatarView.setImage((int) EditorDrawableIds.iap_vip_icon_default_avatar);
        avatarView.setPlaceholderImage((int) EditorDrawableIds.iap_vip_icon_default_avatar);
        LoginUserInfo loginUserInfo = UserServiceProxy.getUserInfo();
        if (loginUserInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(loginUserInfo.avatarUrl)) {
            avatarView.setImageURI(loginUserInfo.avatarUrl);
        }
        userNameView.setText(loginUserInfo.nickname);
        updateVipFlag();
        TextView validityView = (TextView) findViewById(ViewIds.tv_user_vip_status);
        SpannableString validityText = buildValidityText();
        if (TextUtils.isEmpty(validityText)) {
            validityView.setVisibility(View.GONE);
        } else {
            validityView.setText(validityText);
            validityView.setVisibility(View.VISIBLE);
        }
        View restoreView = findViewById(ViewIds.tv_vip_restore);
        restoreView.setVisibility(View.VISIBLE);
        restoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A restore needs network; without it only a toast appears. Logged-out users are
                // sent to login, and the restore is started in both cases.
                if (!IapModule.getInstance().checkNetwork(true)) {
                    ToastUtils.show(VipRenewActivity.this, AppStringIds.strNetworkUnavailable, 1);
                    return;
                }
                if (!UserServiceProxy.isLogin()) {
                    VipRenewActivity.this.startLogin();
                }
                VipRenewActivity.this.reloadPurchaseState();
            }
        });
    }

    /**
     * Chooses one of three texts by VipStatus: the valid-until time when the state is available,
     * an expired notice, or a no-VIP notice.
     */
    private SpannableString buildValidityText() {
        int state = VipStatus.getVipStatus();
        if (VipStatus.isAvailable(state)) {
            return new SpannableString(getString(AppStringIds.xiaoying_str_iap_valid_until_time, new Object[]{VipStatus.getValidUntilTime()}));
        } else if (VipStatus.isExpired(state)) {
            return new SpannableString(getString(AppStringIds.iap_vip_renew_out_of_date));
        } else {
            return new SpannableString(getString(AppStringIds.xiaoying_str_vip_no_vip));
        }
    }

    private void startLogin() {
        IapModule.getInstance().startBindAccount();
    }

    /**
     * Logs the marquee text with a fixed label chosen by VIP state; this variant runs on tap and
     * the one below on display.
     */
    private void reportMemberTextClickEvent(String tagText) {
        HashMap<String, String> map = new HashMap<>(2);
        map.put("isVIP", IapStateAccess.getVipState().isVip() ? "是" : "否");
        map.put("name", tagText);
        IapModule.getInstance().logEvent("Domestic_VIPMemberPage_Text_Click", map);
    }

    private void reportMemberTextImpEvent(String tagText) {
        HashMap<String, String> map = new HashMap<>(2);
        map.put("isVIP", IapStateAccess.getVipState().isVip() ? "是" : "否");
        map.put("name", tagText);
        IapModule.getInstance().logEvent("Domestic_VIPMemberPage_Text_Imp", map);
    }

    /**
     * Binds the static parts of the page and creates the views later code reads: marquee,
     * agreement text, service and manage links, auto-renew row, pay ways, banner and pay button.
     * It must run before setupGoodsList, because goodsSelectListener dereferences
     * subscribeContainer, subscribeNoticeView, subscribeButton, payWays and payButtonBg.
     */
    private void setupTopViews() {
        TextView feedbackView = (TextView) findViewById(ViewIds.tvFeedbackId);
        feedbackView.setText(getString(AppStringIds.iap_vip_renew_help_feedback));
        feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IapModule.getInstance().openWebPage(VipRenewActivity.this, IapModule.getInstance().lookupAppValue("https://app.example/TermsPrivacy.html"), VipRenewActivity.this.getResources().getString(AppStringIds.xiaoying_str_vip_subscription_desc));
            }
        });
        this.marqueeView = (MarqueeView) findViewById(ViewIds.mv_bugle_advertise);
        this.marqueeContainer = (FrameLayout) findViewById(ViewIds.group_marquee);
        this.marqueeAdapter = new TextViewAdapter<>(this);
        // Each bound line stores, as its tag, an action model built from the item's type and
        // content; tagClickListener reads it back on tap.
        this.marqueeAdapter.setItemBinder(new TextViewAdapter.ItemBinder<EventItem>() {
            @Override
            public void bind(TextView textView, EventItem item) {
                textView.setText(item.getTitle());
                TODOParamModel todoCode = new TODOParamModel();
                todoCode.mJsonParam = item.getEventContent();
                todoCode.mTODOCode = item.getEventType();
                textView.setTag(todoCode);
                textView.setOnClickListener(VipRenewActivity.this.tagClickListener);
            }
        });
        this.marqueeView.setMarqueeChangeListener(new MarqueeView.MarqueeChangeListener() {
            @Override
            public void onMarqueeChanged(View view, int index) {
                // The tagKey tag marks a view once it is reported, so each view logs at most one
                // impression. Index 0 is skipped because loadMarqueeData already logged the first
                // item.
                if (view != null && view.getTag(VipRenewActivity.this.tagKey) == null && index != 0) {
                    view.setTag(VipRenewActivity.this.tagKey, true);
                    VipRenewActivity.this.reportMemberTextImpEvent(((TextView) view).getText().toString());
                }
            }
        });
        final String AGREED_SERVICE_POLICY = getResources().getString(AppStringIds.iap_vip_service_privacy_policy_click_agree);
        final String SERVICE_POLICY_NAME = getResources().getString(AppStringIds.iap_vip_service_privacy_policy);
        final String AUTO_RENEW_POLICY_NAME = getResources().getString(AppStringIds.iap_vip_renew_privacy_policy);
        // The agreement text is the prefix followed by both policy names, formatted into one
        // string.
        String combinedText = AGREED_SERVICE_POLICY + getResources().getString(AppStringIds.xiaoying_str_message_action_like_2_person_title, new Object[]{SERVICE_POLICY_NAME, AUTO_RENEW_POLICY_NAME});
        SpannableString agreementSpan = new SpannableString(combinedText);
        // The first link starts at the end of the prefix and spans the service policy name's
        // length, which relies on the formatted part starting with that name. For example, a
        // 6-char prefix and a 4-char name give the range 6 to 10.
        agreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IapModule.getInstance().openWebPage(VipRenewActivity.this, IapModule.getInstance().lookupAppValue("https://app.example//0f88b262-0e82-4f23-89af-8551db44197b-language=zh-CN/dist/index.html"), SERVICE_POLICY_NAME);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(VipRenewActivity.this.getResources().getColor(R.color.color_999999));
            }
        }, AGREED_SERVICE_POLICY.length(), SERVICE_POLICY_NAME.length() + AGREED_SERVICE_POLICY.length(), 33);
        // The second link runs from the first occurrence of the renew policy name to the end of
        // the text.
        agreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IapModule.getInstance().openWebPage(VipRenewActivity.this, IapModule.getInstance().lookupAppValue("https://app.example/web/h5template/0be4be80-471b-4615-9b98-309ac01a28dd-language=zh-CN/dist/index.html"), AUTO_RENEW_POLICY_NAME);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(VipRenewActivity.this.getResources().getColor(R.color.color_999999));
            }
        }, combinedText.indexOf(AUTO_RENEW_POLICY_NAME), combinedText.length(), 33);
        // The prefix is drawn in a lighter colour and is not clickable.
        agreementSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_cccccc)), 0, AGREED_SERVICE_POLICY.length(), 18);
        TextView agreementView = (TextView) findViewById(ViewIds.tv_privacy_policy);
        agreementView.setText(agreementSpan);
        // Without a movement method, the ClickableSpans would not receive taps.
        agreementView.setMovementMethod(new LinkMovementMethod());
        findViewById(ViewIds.tv_contact_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IapModule.getInstance().handleVipRequest(VipRenewActivity.this, 101);
            }
        });
        TextView managerView = (TextView) findViewById(ViewIds.tv_vip_manager);
        View dividerView = findViewById(ViewIds.view_divider_right);
        // The manage link and divider keep their layout state unless the flag enables them.
        if (ConfigFlags.isVipManageEnabled()) {
            managerView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            managerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdRouter.launchVipManage(VipRenewActivity.this, false);
                }
            });
        }
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipRenewActivity.this.onBackPressed();
            }
        });
        this.subscribeContainer = findViewById(ViewIds.ll_vip_subscribe_container);
        findViewById(ViewIds.iv_subscribe_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(VipRenewActivity.this.getApplicationContext(), VipRenewActivity.this.getString(AppStringIds.xiaoying_str_continuous_subscribe_notice));
            }
        });
        this.subscribeNoticeView = (TextView) findViewById(ViewIds.tv_label_subscribe_notice);
        this.subscribeButton = (TextView) findViewById(ViewIds.tv_subscribe);
        this.subscribeButton.setOnClickListener(this.mainClickListener);
        // Built here, after setContentView, because its field initializers look up views.
        this.payWays = new PayWaysHolder();
        ViewGroup tipContainer = (ViewGroup) findViewById(ViewIds.fl_operator_banner_container);
        // The banner is skipped in younger mode. Otherwise it shows only if createBannerView
        // returns a view, which replaces any previous child.
        if (!IapModule.getInstance().isYoungerMode()) {
            View container = IapModule.getInstance().createBannerView(tipContainer, 360);
            if (container != null) {
                tipContainer.removeAllViews();
                tipContainer.addView(container);
                tipContainer.setVisibility(View.VISIBLE);
            }
        } else {
            tipContainer.setVisibility(View.GONE);
        }
        findViewById(ViewIds.btn_pay).setOnClickListener(this.mainClickListener);
        if (ConfigFlags.isPayShimmerEnabled()) {
            ((ShimmerTextView) findViewById(ViewIds.stv_pay)).startShimmer();
        }
        this.payButtonBg = (ImageView) findViewById(ViewIds.btn_pay_bg);
        if (ConfigFlags.isSpringTheme()) {
            this.payButtonBg.setImageResource(EditorDrawableIds.iap_vip_spring_button_bg);
            (findViewById(ViewIds.btn_pay)).getLayoutParams().height = DisplayUtils.dpIntToPx(78);
        }
        // The check on the inflated id keeps the stub from being inflated twice.
        if (ConfigFlags.isMemberBannerEnabled() && findViewById(ViewIds.fl_iqy_enter) == null) {
            ((ViewStub) findViewById(ViewIds.vs_iqy_enter)).inflate();
            final ImageView view = (ImageView) findViewById(ViewIds.fl_iqy_enter);
            view.post(new Runnable() {
                @Override
                public void run() {
                    Drawable drawable = ContextCompat.getDrawable(VipRenewActivity.this.getBaseContext(), EditorDrawableIds.iap_vip_img_banner_member);
                    // Posted so the measured width exists; the height keeps the drawable's aspect
                    // ratio. For example, a width of 1080 with a 750 by 200 drawable gives
                    // 1080*200/750 = 288 pixels.
                    if (drawable != null) {
                        view.getLayoutParams().height = (view.getMeasuredWidth() * drawable.getIntrinsicHeight()) / drawable.getIntrinsicWidth();
                    }
                    view.setImageDrawable(DrawableCompat.wrap(drawable));
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ICommonFuncRouter router = ARouter.getInstance().navigation(ICommonFuncRouter.class);
                    TODOParamModel todoCode = new TODOParamModel();
                    todoCode.mTODOCode = 902;
                    todoCode.mJsonParam = "{\"url\": \"https://app.example\", \"existParam\": \"1\", \"useHybrid\": \"1\"}";
                    router.executeTodo(VipRenewActivity.this, todoCode, null);
                }
            });
        }
    }

    /**
     * Adds one pill label per tag at 12dp, padded 6dp across and 2dp down from a one-dp pixel
     * unit; for example, a unit of 3px gives 18px and 6px. A null or empty list adds nothing.
     */
    private static void addPayTags(Context context, ViewGroup container, List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        for (String item : tags) {
            TextView tagLabel = new TextView(context);
            tagLabel.setBackgroundResource(EditorDrawableIds.iap_vip_shape_pay_ways_tag);
            tagLabel.setTextSize(1, 12f);
            tagLabel.setText(item);
            int unit = DisplayUtils.dpIntToPx(1);
            int paddingH = unit * 6;
            int paddingV = unit * 2;
            tagLabel.setPadding(paddingH, paddingV, paddingH, paddingV);
            tagLabel.setTextColor(ContextCompat.getColor(context, R.color.color_ff4e18));
            tagLabel.setLines(1);
            container.addView(tagLabel);
        }
    }

    /**
     * Sets up a horizontal list. Goods are arranged and the default applied only when the store
     * already has goods; otherwise onGoodsReload does it when they arrive. It removes the first
     * item decoration if present, then notifies IapManager3 that the page started.
     */
    private void setupGoodsList() {
        RecyclerView goodsList = (RecyclerView) findViewById(ViewIds.rv_purchase_item_group);
        goodsList.setNestedScrollingEnabled(false);
        goodsList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.goodsAdapter = new GoodsAdapter(this, this.goodsManager, this.goodsSelectListener);
        List<GoodsInfo> goodsInfo = IapService.getInstance().getFirstStore().getGoodsList();
        if (!(goodsInfo == null || goodsInfo.isEmpty())) {
            this.goodsManager.update();
            this.goodsAdapter.setDefaultGoodsId(this.defaultGoodsId);
        }
        goodsList.setAdapter(this.goodsAdapter);
        if (goodsList.getItemDecorationCount() > 0) {
            goodsList.removeItemDecorationAt(0);
        }
        IapManager3.getInstance().notifyStart();
    }

    /**
     * The binder is created once and reused, while the cards reload on every call.
     */
    private void setupPrivilegeList() {
        if (this.privilegeLoader == null) {
            this.privilegeLoader = PrivilegeListBinder.bindOrInflate(getWindow().getDecorView(), ViewIds.rv_privilege, ViewIds.tv_icon_title, ViewIds.vs_iqy_enter_top, ViewIds.vs_iqy_enter_bottom);
        }
        loadPrivilegeCards();
    }

    private void loadPrivilegeCards() {
        IapModule.getInstance().loadPrivileges(new ApiCallback2<List<PrivilegeItem>>() {
            @Override
            public void onSuccess(final List<PrivilegeItem> privilegeItems) {
                // Existing cards stay unless the callback delivers a non-empty list.
                if (VipRenewActivity.this.privilegeLoader != null && privilegeItems.size() > 0) {
                    VipRenewActivity.this.privilegeLoader.setPrivileges(privilegeItems);
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
            }
        });
    }

    /**
     * When the fetch finishes, successful or not, it re-renders the price and coupon notice for
     * the selected goods.
     */
    private void refreshCoupons() {
        CouponManager.fetchCoupons(new CouponManager.CouponCallback() {
            @Override
            public void onResult(boolean success) {
                if (VipRenewActivity.this.goodsAdapter != null) {
                    String goodsId = VipRenewActivity.this.goodsAdapter.getSelectedGoodsId();
                    VipRenewActivity.this.selectGoodsById(goodsId);
                    VipRenewActivity.this.updateCouponNotice(goodsId);
                }
            }
        });
    }

    /**
     * The notice view is looked up, and given its click handler, on the first call only. With no
     * coupon, the text either invites login or says there are none; otherwise it shows the coupon
     * name plus its value.
     */
    private void updateCouponNotice(String goodsId) {
        if (this.couponNoticeView == null) {
            this.couponNoticeView = (TextView) findViewById(ViewIds.tv_notice_coupon);
            this.couponNoticeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VipRenewActivity.this.showCouponDialog();
                }
            });
        }
        this.selectedCoupon = CouponManager.getCouponByCode(goodsId);
        if (this.selectedCoupon == null) {
            this.couponNoticeView.setText(UserServiceProxy.isLogin() ? AppStringIds.xiaoying_str_vip_no_coupons : AppStringIds.strSignInViewCoupons);
        } else {
            this.couponNoticeView.setText(this.selectedCoupon.name + this.selectedCoupon.getDisplayValue());
        }
    }

    /**
     * Logged-out users go to login instead, and no dialog opens without a coupon for the selected
     * goods. The picker is reseeded on every call, while the dialog is built once and reused.
     */
    private void showCouponDialog() {
        if (!UserServiceProxy.isLogin()) {
            startLogin();
            return;
        }
        String goodsId = this.goodsAdapter.getSelectedGoodsId();
        Coupon coupon = CouponManager.getCouponByCode(goodsId);
        if (coupon == null) {
            return;
        }
        this.couponPicker.setCoupon(coupon, this.goodsManager.isContinuous(goodsId));
        if (this.couponDialog == null) {
            this.couponDialog = new CouponDialog.CouponDialogBuilder(this).setPicker(this.couponPicker).build();
        }
        this.couponDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.trackPage("会员页", EventConstants.pageName);
        VipPageState.setPageActive(true);
        setContentView(LayoutIds2.iap_vip_act_renew);
        // Both extras are optional; without them no goods is preselected and the page does not
        // close on a purchase result.
        this.defaultGoodsId = getIntent().getStringExtra("vip_renew_default_goods_id");
        this.waitingForResult = getIntent().getBooleanExtra("vip_is_waiting_for_result", false);
        // Registered before the views are wired; events that arrive before goodsAdapter exists are
        // ignored by the handlers that need it.
        EventBus.getDefault().register(this);
        // Order matters: setupTopViews creates the views that the listeners use, and
        // setupGoodsList creates goodsAdapter, which refreshCoupons and onResume dereference.
        setupTopViews();
        refreshUserInfo();
        setupGoodsList();
        setupPrivilegeList();
        loadMarqueeData();
        setAppBarExpanded();
        IapModule.getInstance().logEvent("Subscription_RenewNow_Enter", new HashMap<>());
        final NestedScrollView scrollContainer = (NestedScrollView) findViewById(ViewIds.ns_iap_container);
        scrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the first scroll change is reverted
                if (VipRenewActivity.this.shouldRestoreScroll && scrollContainer != null) {
                    // Cleared before scrollTo, so the change that scrollTo itself triggers passes
                    // through.
                    VipRenewActivity.this.shouldRestoreScroll = false;
                    scrollContainer.scrollTo(oldScrollX, oldScrollY);
                }
            }
        });
        EventTracker.trackPage("会员页", EventConstants.pageName);
        refreshCoupons();
        IapTracker.initTracking();
        ExitVipOperate.instance.handleEnter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the payment outcome back only when the page was opened to wait for one.
        if (this.waitingForResult) {
            AdRouter.sendVipRenewPayResult(this);
        }
        EventBus.getDefault().unregister(this);
        // Unregistered whether or not refreshExchangeState registered it.
        ExchangeManager.getInstance().unregisterListener(exchangeListener);
        EventTracker.trackEvent("Iap_Domestic_Todo_Code");
        ExitVipOperate.instance.destroy();
        VipHelperActivity.instance.notifyExit(IapModule.getInstance().getContext(), 1);
    }

    @Override
    public void finish() {
        // Clears lastFrom, so the next renew prompt uses the default title unless a caller sets it
        // again.
        super.finish();
        EventState.lastFrom = "";
    }

    /**
     * Each resume refreshes coupons and goods rows and rebinds the exchange entry; user info is
     * rebuilt only when returning from a pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        IapManager3.getInstance().restoreIfNeeded();
        refreshCoupons();
        this.goodsAdapter.notifyDataSetChanged();
        this.resumed = true;
        if (this.paused) {
            refreshUserInfo();
            this.paused = false;
        }
        refreshExchangeState();
    }

    private final ExchangeManager.ExchangeListener exchangeListener = new ExchangeManager.ExchangeListener() {
        @Override
        public void onResult(ExchangeResult result) {
            VipRenewActivity.this.setupExchangeEntry();
        }
    };

    private void refreshExchangeState() {
        setupExchangeEntry();
        // The listener is registered only when exchange is enabled; each result rebinds the entry.
        if (ExchangeManager.getInstance().isEnabled()) {
            ExchangeManager.getInstance().registerListener(exchangeListener);
        }
    }

    /**
     * The exchange link opens the exchange page when logged in, and login otherwise.
     */
    private void setupExchangeEntry() {
        findViewById(ViewIds.tv_exchange_by_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserServiceProxy.isLogin()) {
                    AdRouter.launchVipExchange(VipRenewActivity.this);
                } else {
                    VipRenewActivity.this.startLogin();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
        this.paused = true;
    }

    /**
     * A non-zero type means a payment outcome and goes to handlePayIntent. Otherwise the page
     * scrolls to the top, resets the app bar and may take a new default goods id.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils2.debug("onNewIntent", "  " + intent);
        boolean payFail = intent.getBooleanExtra("payFail", false);
        int type = intent.getIntExtra("type", 0);
        String goodsId = intent.getStringExtra("goodsId");
        if (type != 0) {
            handlePayIntent(payFail, type, goodsId);
            return;
        }
        ((NestedScrollView) findViewById(ViewIds.ns_iap_container)).scrollTo(0, 0);
        setAppBarExpanded();
        String newId = intent.getStringExtra("vip_renew_default_goods_id");
        if (!TextUtils.isEmpty(newId) && this.goodsAdapter != null) {
            this.defaultGoodsId = newId;
            this.goodsAdapter.setDefaultGoodsId(newId);
        }
    }

    /**
     * Acts when a prompt was already handled or the payment failed. For a non-VIP user with no
     * prompt yet, a selected coupon opens the coupon dialog and type 1 opens the renew prompt.
     * Type 2 asks the server for the signing status and prompts only if unsigned. Otherwise, for
     * type 2, the signing status decides whether success or cancel is tracked, at most once.
     */
    private void handlePayIntent(final boolean payFailed, final int actionType, final String goodsId) {
        if (this.signQueried || payFailed) {
            // Example: a failed payment for a non-VIP user with no coupon and type 1 shows the
            // prompt and sets signQueried. A second intent then falls to the type 2 tracking
            // branch.
            if (!IapStateAccess.getVipState().isVip() && !this.signQueried) {
                if (this.selectedCoupon != null) {
                    showCouponDialog();
                    this.signQueried = true;
                    this.couponHandled = true;
                } else if (actionType == 1) {
                    showRenewPrompt();
                    this.signQueried = true;
                } else if (actionType == 2) {
                    String countryCode = IapModule.getInstance().getCountryCode();
                    CommonPayApi.querySubscribe(UserServiceProxy.getUserId(), new SignStatusParam(goodsId, countryCode)).subscribe(new DisposableSingleObserver<SignStatusResult>() {
                        @Override
                        public void onSuccess(SignStatusResult signStatusResult) {
                            // Rechecked here because another intent may have set signQueried while
                            // the request was running; query errors leave all flags unchanged.
                            if (!VipRenewActivity.this.signQueried && !signStatusResult.isSuccessful()) {
                                VipRenewActivity.this.showRenewPrompt();
                                VipRenewActivity.this.signQueried = true;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
                }
            } else if (actionType == 2) {
                CommonPayApi.querySubscribe(UserServiceProxy.getUserId(), new SignStatusParam(goodsId, IapModule.getInstance().getCountryCode())).subscribe(new DisposableSingleObserver<SignStatusResult>() {
                    @Override
                    public void onSuccess(SignStatusResult signStatusResult) {
                        // Tracks only after a prompt exists and while nothing has been tracked.
                        // Success passes the selected id as subscription id, and cancel passes
                        // null.
                        if (!VipRenewActivity.this.signQueried || VipRenewActivity.this.couponHandled) {
                            return;
                        }
                        String status;
                        String subscribeId = null;
                        VipRenewActivity.this.couponHandled = true;
                        String selectedId = VipRenewActivity.this.goodsAdapter.getSelectedGoodsId();
                        if (signStatusResult.isSuccessful()) {
                            status = "success";
                            subscribeId = VipRenewActivity.this.goodsAdapter.getSelectedGoodsId();
                        } else {
                            status = "cancel";
                        }
                        IapTracker.trackPurchaseResult(status, selectedId, subscribeId);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
            }
        }
    }

    /**
     * When the page was opened to wait for a result, any purchase result shows a toast and closes
     * it; otherwise only a success refreshes the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResult(PurchaseResultEvent event) {
        if (event == null) {
            return;
        }
        if (this.waitingForResult) {
            boolean purchaseSuccessful = event.isSuccess();
            ToastUtils.show((Context) this, purchaseSuccessful ? AppStringIds.xiaoying_str_iap_domestic_purchase_success : AppStringIds.xiaoying_str_iap_domestic_purchase_fail, 0);
            finish();
        } else if (event.isSuccess()) {
            refreshUserInfo();
        }
    }

    /**
     * Handles a restore response by refreshing the header and goods and hiding the waiting dialog.
     * Code 1 sets Activity.RESULT_OK with an updated message, 0 says there was nothing to restore,
     * and anything else is a failure. The result is recorded with the pre-restore state, and only
     * a user-started restore is toasted while resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResponseEvent event) {
        if (event == null) {
            return;
        }
        refreshUserInfo();
        if (this.goodsAdapter != null) {
            this.goodsAdapter.notifyDataSetChanged();
        }
        int responseType = event.getResponseCode();
        IapModule.getInstance().hideWaitingDialog();
        String msg = null;
        if (responseType == 1) {
            setResult(-1);
            msg = getString(AppStringIds.xiaoying_str_vip_status_update);
        } else if (responseType == 0) {
            msg = getString(AppStringIds.iap_vip_restore_empty_vip_info);
        } else {
            msg = getString(AppStringIds.xiaoying_str_com_restore_purchases) + getString(AppStringIds.strComTaskStateFail);
        }
        PurchaseCache.recordResult("VIP page", isVip, responseType);
        // The event record is written only if the user was logged in when the restore started.
        if (wasLoggedIn) {
            PurchaseCache.recordEvent("VIP page", isVip, responseType);
        }
        if (this.resumed && this.restorePending) {
            ToastUtils.show((Context) this, msg, 0);
            this.restorePending = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignQueryResult(SignQueryEvent event) {
        if (this.waitingForResult) {
            finish();
        }
    }

    /**
     * Rearranges goods and reapplies the default id when the store reloads; ignored before the
     * adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsReload(GoodsReloadEvent event) {
        if (event == null || this.goodsAdapter == null) {
            return;
        }
        this.goodsManager.update();
        this.goodsAdapter.setDefaultGoodsId(this.defaultGoodsId);
    }

    /**
     * The notice and help icon swap: the notice shows only when the row is visible and the config
     * flag allows it; otherwise the help icon shows, even if the row itself is hidden.
     */
    private void updateSubscribeVisibility() {
        boolean visibleRq = true;
        if (!(this.subscribeContainer.getVisibility() == View.VISIBLE && ConfigFlags.isSubscribeNoticeEnabled())) {
            visibleRq = false;
        }
        this.subscribeNoticeView.setVisibility(visibleRq ? View.VISIBLE : View.GONE);
        findViewById(ViewIds.iv_subscribe_help).setVisibility(visibleRq ? View.GONE : View.VISIBLE);
    }

    /**
     * Pay-way picker in which the two containers act as a radio pair. When the channel check in
     * the constructor is true, the whole pay-ways row is hidden and the holder no longer reacts.
     */
    private class PayWaysHolder implements View.OnClickListener {
        /**
         * Looked up during construction, so the holder must be created after setContentView.
         */
        private View wechatContainer = findViewById(ViewIds.ll_wechat_pay_container);
        private View alipayContainer = findViewById(ViewIds.ll_alipay_pay_container);
        private final boolean cancelled;

        private PayWaysHolder() {
            boolean cancelled = IapModule.getInstance().isHuaweiChannel();
            this.cancelled = cancelled;
            findViewById(ViewIds.ll_pay_ways_container).setVisibility(cancelled ? View.GONE : View.VISIBLE);
            if (!cancelled) {
                // Tags are loaded and added only when pay ways show, and the first container
                // starts selected.
                PayTagCache.init();
                List<String> alipayTags = PayTagCache.getTags("alipay");
                VipRenewActivity.addPayTags(VipRenewActivity.this, (ViewGroup) findViewById(ViewIds.ll_alipay_tag_container), alipayTags);
                List<String> wechatPayTags = PayTagCache.getTags("wx");
                VipRenewActivity.addPayTags(VipRenewActivity.this, (ViewGroup) findViewById(ViewIds.ll_wechat_tag_container), wechatPayTags);
                this.wechatContainer.setOnClickListener(this);
                this.alipayContainer.setOnClickListener(this);
                this.wechatContainer.setSelected(true);
            }
        }

        /**
         * Returns a fixed code when pay ways are hidden, otherwise one of two codes by which
         * container is selected.
         */
        private int selectedPayWay() {
            if (cancelled) {
                return 2;
            }
            return this.wechatContainer.isSelected() ? 5 : 6;
        }

        /**
         * result[0] and result[1] gate the two containers, and the second is also hidden for
         * certain channels. INVISIBLE keeps the layout space. If the second becomes invisible
         * while selected, selection moves to the first, so a hidden second container is not left
         * selected.
         */
        private void applyPayWayVisibility(boolean[] result) {
            if (!cancelled && result != null) {
                this.wechatContainer.setVisibility(result[0] ? View.VISIBLE : View.INVISIBLE);
                this.alipayContainer.setVisibility((!result[1] || IapModule.getInstance().isSamsungOrVivoChannel()) ? View.INVISIBLE : View.VISIBLE);
                if (this.alipayContainer.getVisibility() == View.INVISIBLE && this.alipayContainer.isSelected()) {
                    this.wechatContainer.setSelected(true);
                    this.alipayContainer.setSelected(false);
                }
            }
        }

        @Override
        public void onClick(View view) {
            boolean wechatSelected = true;
            if (view.getId() != ViewIds.ll_wechat_pay_container) {
                wechatSelected = false;
            }
            this.wechatContainer.setSelected(wechatSelected);
            this.alipayContainer.setSelected(!wechatSelected);
        }
    }

    /**
     * Returns true when it has shown a dialog offering other goods instead of the 30-day normal
     * VIP, which stops doPay; false lets doPay pay as asked. It applies only in region, for that
     * goods id, while the page is not finishing. Config plan 1 offers the 30-day subscription,
     * plan 2 the 365-day goods, and any other plan nothing.
     */
    public boolean showDiscountIntercept(final String goodsId) {
        String subsId;
        int subsPrice;
        boolean result;
        if (isFinishing() || !IapModule.getInstance().isInChina() || !VipHomeUtils.NormalVipDuration.normalVip30Days.equals(goodsId)) {
            return false;
        }
        GoodsInfo singleVip = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(VipHomeUtils.NormalVipDuration.normalVip30Days);
        if (singleVip == null) {
            return false;
        }
        int interceptPlan = ConfigFlags.getInterceptPlan();
        double discountFee = 0.0d;
        boolean as12 = false;
        if (interceptPlan == 1) {
            as12 = false;
            subsId = VipHomeUtils.SubscriptionVipDuration.subscriptionVip30Days;
        } else if (interceptPlan == 2) {
            as12 = true;
            subsId = VipHomeUtils.NormalVipDuration.normalVip365Days;
        } else {
            subsId = null;
        }
        if (TextUtils.isEmpty(subsId)) {
            return false;
        }
        GoodsInfo discountGoods = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(subsId);
        if (discountGoods == null) {
            return false;
        }
        // Yearly plans are compared per month
        if (as12) {
            // Example for plan 2: a single price of 3000 and a yearly price of 24000 give 3000 -
            // 24000/12 = 1000.
            discountFee = (((double) singleVip.getPriceCents()) - (((double) discountGoods.getPriceCents()) / 12.0d));
        } else {
            discountFee = (double) (singleVip.getPriceCents() - discountGoods.getPriceCents());
        }
        // Rounds up to whole units: 1000 gives 10 and 50 gives 1; zero or negative savings show no
        // dialog.
        int saved = (int) Math.ceil(discountFee / 100.0d);
        if (saved <= 0) {
            return false;
        }
        String text = getString(AppStringIds.xiaoying_str_iap_domestic_intercept_tip, new Object[]{discountGoods.getName(), String.valueOf(saved)});
        final String id = subsId;
        final String showID = goodsId + "," + subsId;
        // Stays "cancel" unless a button sets it; the dismiss log records it together with both
        // ids.
        final String[] clickType = {"cancel"};
        MaterialDialog transparentBg = new MaterialDialog.Builder(this).content(text).positiveText(AppStringIds.xiaoying_str_iap_domestic_want_discount).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Passes shouldReport false, so neither button tracks again or re-enters this
                // intercept.
                VipRenewActivity.this.doPay(id, false);
                clickType[0] = id;
            }
        }).negativeText(AppStringIds.xiaoying_str_continue_to_pay).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                VipRenewActivity.this.doPay(goodsId, false);
                clickType[0] = goodsId;
            }
        }).dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("click", clickType[0]);
                eventMap.put("show_id", showID);
                IapModule.getInstance().logEvent("Guide_Purchase_Popup", eventMap);
            }
        }).build();
        // If the window token is no longer valid the dialog cannot show, so the method returns
        // false and doPay continues with the original goods.
        try {
            transparentBg.show();
            result = true;
        } catch (WindowManager.BadTokenException e) {
            result = false;
        }
        return result;
    }
}
