/*
 * Shows the domestic membership plans as a horizontal list and lets the user pick a plan, a
 * payment type and a coupon before IapService.pay starts the purchase. The plans, coupon, pay
 * button text, payment-method tags and description come from MembershipDomesticViewModel LiveData
 * observed in onActivityCreated. Order state and the VIP result go to the activity-scoped
 * MembershipViewModel. Purchase outcomes arrive three ways: the PayCallback given to pay, intent
 * extras routed through onNewIntent to handlePayCallback, and EventBus events. The
 * awaitingPayResult and purchaseFinished flags are shared by these paths and the retain dialog,
 * and they limit result tracking to a single report.
 */
package com.selvanex.teldedex.module.iap.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.config.ConfigFlags;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.R;
import com.selvanex.teldedex.module.iap.business.coupon.Coupon;
import com.selvanex.teldedex.module.iap.business.coupon.CouponManager;
import com.selvanex.teldedex.module.iap.business.coupon.CouponPicker;
import com.selvanex.teldedex.module.iap.business.dialog.CouponDialog;
import com.selvanex.teldedex.module.iap.business.event.EventConstants;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.PurchaseResult;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.business.viewmodel.MembershipDomesticViewModel;
import com.selvanex.teldedex.module.iap.business.viewmodel.MembershipViewModel;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.payment.event.GoodsReloadEvent;
import com.selvanex.teldedex.module.iap.payment.event.PurchaseResultEvent;
import com.selvanex.teldedex.module.iap.payment.event.ResponseEvent;
import com.selvanex.teldedex.module.iap.dialog.PayCancelDialog;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.router.AdRouter;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;
import com.selvanex.plugin.net.vivavideo.common.CommonPayApi;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusParam;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusResult;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStringIds;
import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import unnamed.ImageLoader;
import com.bumptech.glide.request.target.Target;
import unnamed.LayoutIds2;
import androidx.lifecycle.Observer;
import unnamed.ViewIds;

public class VipItemsDomesticFragment extends IapBaseFragment {

    /**
     * Backing list handed to goodsAdapter. The plan observer rebuilds it in place, so the adapter
     * keeps the same list reference and only needs notifyDataSetChanged.
     */
    private List<GoodsItem> goodsItems = new ArrayList<>();
    private DomesticGoodsAdapter goodsAdapter;
    private TextView vipTipText;
    /**
     * Carries the coupon picked in CouponDialog back to the view model through onCouponPicked.
     */
    private CouponPicker couponHelper;
    /**
     * Built on the first showCouponDialog call and reused for every later one.
     */
    private CouponDialog couponDialog;
    private TextView couponText;
    private Button payButton;
    private ViewGroup alipayTagContainer;
    private ViewGroup wechatTagContainer;
    /**
     * Taken from the activity's ViewModelProvider, unlike viewModel, which is scoped to this
     * fragment.
     */
    private MembershipViewModel paymentViewModel;
    private MembershipDomesticViewModel viewModel;
    // Purchase Result
    private boolean awaitingPayResult;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment. It runs
     * the 500 ms delayed updates below.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by the first recorded result or by giving up in the retain dialog. Nothing in this class
     * clears it, so once set it blocks any later result tracking.
     */
    private boolean purchaseFinished;

    /**
     * Makes item the only selected plan and pushes it into the view model, which then recomputes
     * the pay button text and the description. The call is ignored for a null item, for an item
     * that is already selected, and before the adapter or view model exists. silent skips the
     * selection tracking and is used for the automatic pick of the first plan.
     */
    private void selectGoodsItem(GoodsItem item, Boolean silent) {
        if (item == null || item.selected || goodsAdapter == null || viewModel == null) {
            return;
        }
        // clearSelection also notifies the adapter. The notify at the end of this method redraws
        // the list with the new flag.
        clearSelection();
        item.selected = true;
        viewModel.selectPlan(item.goodsInfo);
        viewModel.updatePaymentText();
        viewModel.updateDescription();
        if (!silent) {
            IapTracker.trackGoodsSelected(1, item.goodsInfo.getId());
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Handles a return from an external payment flow, reached only through onNewIntent. The first
     * call for a non-VIP user tries to keep the user: the coupon dialog if a coupon is loaded,
     * else the retain dialog for slot 1, else, for slot 2, the retain dialog only when the remote
     * sign status is not successful. Later calls, or calls for a VIP user, check the slot-2 sign
     * status and record it once.
     */
    private void handlePayCallback(boolean finish, int paySlotId, String templateId) {
        // Nothing to do unless the intent reports a failure through finish, or a prompt has
        // already been shown.
        if (!awaitingPayResult && !finish) {
            return;
        }
        // Retain branch. Each prompt shown here sets awaitingPayResult, so later calls skip this
        // branch and go to the tracking branch below.
        if (!IapStateAccess.getVipState().isVip() && !awaitingPayResult) {
            // A loaded coupon takes priority over the slot-specific prompt.
            if (viewModel.getCouponData().getValue() != null) {
                showCouponDialog();
                awaitingPayResult = true;
                return;
            }
            if (paySlotId == 1) {
                showPurchaseConfirm();
                awaitingPayResult = true;
                return;
            }
            if (paySlotId == 2) {
                SignStatusParam param = new SignStatusParam(templateId, IapModule.getInstance().getCountryCode());
                CommonPayApi.querySubscribe(UserServiceProxy.getUserId(), param).subscribe(new DisposableSingleObserver<SignStatusResult>() {
                    @Override
                    public void onSuccess(SignStatusResult verifyResult) {
                        // The query is asynchronous, so another path may already have shown a
                        // prompt by the time it returns. In that case no second prompt is shown.
                        if (awaitingPayResult) {
                            return;
                        }
                        // The retain dialog appears only for a sign status that is not successful.
                        // A successful status shows nothing and leaves awaitingPayResult false.
                        if (!verifyResult.isSuccessful()) {
                            showPurchaseConfirm();
                            awaitingPayResult = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                return;
            }
            return;
        }
        // Tracking branch, reached for a VIP user or after a prompt was shown. Only slot 2 has a
        // sign status to query.
        if (paySlotId == 2) {
            SignStatusParam param = new SignStatusParam(templateId, IapModule.getInstance().getCountryCode());
            CommonPayApi.querySubscribe(UserServiceProxy.getUserId(), param).subscribe(new DisposableSingleObserver<SignStatusResult>() {
                @Override
                public void onSuccess(SignStatusResult verifyResult) {
                    // Records at most one result, and only after a prompt has set
                    // awaitingPayResult.
                    if (!awaitingPayResult || purchaseFinished) {
                        return;
                    }
                    purchaseFinished = true;
                    // A successful sign status is tracked as success, and anything else as cancel.
                    String status = verifyResult.isSuccessful() ? "success" : "cancel";
                    // This local templateId hides the parameter. The currently selected plan id is
                    // sent as both the product id and the order id.
                    String templateId = viewModel.getSelectedPlanId();
                    IapTracker.trackPurchaseResult(status, templateId, templateId);

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * Both view models are created here, before any view exists, because the listeners in
     * onCreateView and the observers in onActivityCreated dereference them. EventBus registration
     * here is paired with unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(MembershipDomesticViewModel.class);
        // Seeds the fragment-scoped view model from this fragment's arguments.
        viewModel.initFromBundle(getArguments());
        paymentViewModel = new ViewModelProvider(
                requireActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())
        ).get(MembershipViewModel.class);
        couponHelper = new CouponPicker(null, new CouponPicker.CouponPickerListener() {
            @Override
            public void onCouponPicked(Coupon coupon) {
                // Stores the picked coupon, then recomputes the pay button text so it reflects
                // that coupon.
                viewModel.setCoupon(coupon);
                viewModel.updatePaymentText();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds2.iap_vip_fragment_items_domestic, container, false);
        // Goods
        skuRecyclerView = rootView.findViewById(ViewIds.layout_sku_recyclerview);
        // The adapter holds goodsItems itself, so in-place changes to that list show after a
        // notifyDataSetChanged.
        goodsAdapter = new DomesticGoodsAdapter(LayoutIds2.iap_vip_membership_item_domestic, goodsItems);
        goodsAdapter.setOnItemClickListener(itemClickListener);
        skuRecyclerView.setAdapter(goodsAdapter);
        skuRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (skuRecyclerView == null) {
                    return;
                }
                // Adds 10 dp before the first item and after the last one. With a single plan,
                // position 0 is both first and last and gets both margins.
                int position = skuRecyclerView.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.left = DisplayUtils.dpIntToPx(10);
                }
                // With an empty list, size() - 1 is -1, which no child position matches.
                if (position == goodsItems.size() - 1) {
                    outRect.right = DisplayUtils.dpIntToPx(10);
                }
            }
        });
        // Tips
        vipTipText = rootView.findViewById(ViewIds.text_vip_tip);

        // Payment method tags
        alipayTagContainer = rootView.findViewById(ViewIds.layout_alipay_tag_container);
        wechatTagContainer = rootView.findViewById(ViewIds.layout_wechat_tag_container);
        View wechatImage = rootView.findViewById(ViewIds.image_payment_wechat);
        View alipayImage = rootView.findViewById(ViewIds.image_payment_alipay);
        // Hide alipay if disabled
        if (!ConfigFlags.isAlipayEnabled()) {
            // INVISIBLE rather than GONE keeps the image's space in the layout.
            alipayImage.setVisibility(View.INVISIBLE);
        }
        // Payment
        wechatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the method that is already selected is ignored, so the payment type is
                // not set again.
                if (v.isSelected()) {
                    return;
                }
                // The two images act as a radio pair: selecting one deselects the other.
                alipayImage.setSelected(false);
                v.setSelected(true);
                // Stores type 5 for pay(); the other image stores 6. Right after both listeners
                // are set, this image's click is performed, so type 5 with this image selected is
                // the starting state.
                viewModel.setPaymentType(5);
            }
        });
        alipayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isSelected()) {
                    return;
                }
                wechatImage.setSelected(false);
                v.setSelected(true);
                viewModel.setPaymentType(6);
            }
        });
        // Select wechat as default
        wechatImage.performClick();
        // Coupon
        couponText = rootView.findViewById(ViewIds.text_coupon);
        couponText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showCouponDialog sends a logged-out user to account binding instead of opening
                // the dialog.
                showCouponDialog();
            }
        });
        // Agreement
        TextView agreementText = rootView.findViewById(ViewIds.text_agreement);
        // Renew auto
        TextView autoRenewAgreement = rootView.findViewById(ViewIds.tv_auto_renew_desc);
        // Mode 0 shows the separate auto-renew text. Any other mode hides it and centers the
        // agreement text instead.
        if (ConfigFlags.getAgreementMode() == 0) {
            autoRenewAgreement.setVisibility(View.VISIBLE);
        } else {
            autoRenewAgreement.setVisibility(View.GONE);
            agreementText.setGravity(Gravity.CENTER);
        }

        // The ClickableSpans from buildAgreementText respond to taps only because of the
        // LinkMovementMethod set just after.
        agreementText.setText(buildAgreementText());
        // setup the clickable text part of the S&P text
        agreementText.setMovementMethod(new LinkMovementMethod());

        // Management
        View managementText = rootView.findViewById(ViewIds.text_management);
        // Hide if disabled
        if (ConfigFlags.isVipManageEnabled()) {
            managementText.setVisibility(View.VISIBLE);
            // This looks up the same view as managementText and attaches the vip-manage launcher
            // to it.
            rootView.findViewById(ViewIds.text_management).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdRouter.launchVipManage(requireActivity(), false);
                }
            });
        } else {
            managementText.setVisibility(View.GONE);
        }
        // Restore goes through onRestoreClick, which checks the network and login before
        // restoring.
        rootView.findViewById(ViewIds.text_restore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRestoreClick();
            }
        });

        // The text and background of this button are set later by the payment text observer.
        payButton = rootView.findViewById(ViewIds.button_pay);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPurchase();
            }
        });
        return rootView;
    }

    @Override
    public void onRestoreClick() {
        super.onRestoreClick();
        if (!IapModule.getInstance().checkNetwork(true)) {
            ToastUtils.show(requireActivity(), AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_LONG);
            return;
        }
        if (!UserServiceProxy.isLogin()) {
            requestLogin();
            return;
        }
        restoreVip();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every observer here uses the fragment itself as lifecycle owner.
        viewModel.getCouponData().observe(this, new Observer<Coupon>() {
            @Override
            public void onChanged(Coupon coupon) {
                // With no coupon picked, the text says "not chosen" if coupons exist. Otherwise it
                // shows the no-coupon text when logged in, or the sign-in text when not.
                if (coupon == null) {
                    if (viewModel.hasCoupon()) {
                        couponText.setText(getString(AppStringIds.xiaoying_str_iap_coupon_not_chosen));
                    } else {
                        couponText.setText(UserServiceProxy.isLogin() ? AppStringIds.xiaoying_str_vip_no_coupons : AppStringIds.strSignInViewCoupons);
                    }
                } else {
                    // The coupon name is followed directly by its discount text, with no
                    // separator.
                    String price = coupon.name + coupon.getDiscountText();
                    couponText.setText(price);
                }
            }
        });
        viewModel.getPaymentText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.i("VipItemsDomestic", "[paymentText] " + s);
                payButton.setText(s);
                // getPlanSubtitle is loaded as the button background image. If it is empty, the
                // local payment button drawable is used instead.
                String btnImg = viewModel.getPlanSubtitle();
                if (!TextUtils.isEmpty(btnImg)) {
                    ImageLoader.with(requireActivity()).asDrawable()
                            .load(btnImg)
                            .placeholder(EditorDrawableIds.iap_vip_bg_membership_payment_btn)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                            Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                               DataSource dataSource, boolean isFirstResource) {
                                    // The request has no view target, so the loaded image reaches
                                    // the button only here. Returning false keeps Glide's default
                                    // handling.
                                    payButton.setBackground(resource);
                                    return false;
                                }
                            })
                            .submit();
                } else {
                    payButton.setBackgroundResource(EditorDrawableIds.iap_vip_bg_membership_payment_btn);
                }

            }
        });
        viewModel.getPlanList().observe(this, new Observer<List<GoodsInfo>>() {
            @Override
            public void onChanged(List<GoodsInfo> goodsInfos) {
                // Rebuilding from new GoodsItem objects resets every selection flag, because each
                // one starts unselected.
                goodsItems.clear();
                for (GoodsInfo goodsInfo : goodsInfos) {
                    GoodsItem goodsItem = new GoodsItem(goodsInfo);
                    goodsItems.add(goodsItem);
                }
                // The first plan is selected silently so the view model always has a plan and no
                // selection is tracked. For example, when three plans arrive, the first is marked
                // selected and the pay text and description follow it. An empty list leaves
                // nothing selected.
                if (goodsItems.size() > 0) {
                    selectGoodsItem(goodsItems.get(0), true);
                }
                goodsAdapter.notifyDataSetChanged();
            }
        });
        // loadData and GoodsReloadEvent reload the plans through this same call, and this observer
        // handles each result.
        viewModel.loadPlans();

        viewModel.getAlipayMethods().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> stringList) {
                // A null or empty list leaves the current tags in place. Otherwise the old tags
                // are removed first, so the new ones replace them rather than add to them.
                if (stringList != null && !stringList.isEmpty()) {
                    alipayTagContainer.removeAllViews();
                    for (String s : stringList) {
                        TextView tagView = (TextView) LayoutInflater.from(requireContext())
                                .inflate(LayoutIds2.iap_vip_membership_tag, alipayTagContainer, false);
                        tagView.setText(s);
                        alipayTagContainer.addView(tagView);
                    }
                }
            }
        });

        viewModel.getWxMethods().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> stringList) {
                // Same replace-only-when-non-empty rule as the other tag container.
                if (stringList != null && !stringList.isEmpty()) {
                    wechatTagContainer.removeAllViews();
                    for (String s : stringList) {
                        TextView tagView = (TextView) LayoutInflater.from(requireContext())
                                .inflate(LayoutIds2.iap_vip_membership_tag, wechatTagContainer, false);
                        tagView.setText(s);
                        wechatTagContainer.addView(tagView);
                    }
                }
            }
        });

        viewModel.loadPaymentMethods();

        viewModel.getDescriptionText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                // An empty or null description hides the tip view instead of leaving a blank line.
                if (TextUtils.isEmpty(text)) {
                    vipTipText.setVisibility(View.GONE);
                } else {
                    vipTipText.setVisibility(View.VISIBLE);
                    vipTipText.setText(text);
                }
            }
        });
    }

    private CharSequence buildAgreementText() {
        // Builds agreeText followed by a formatted string containing serviceText and renewText.
        // Each of those two parts gets a link, and the lead-in gets a lighter color. The first
        // link's offsets rely on the formatted string starting with serviceText. For example, with
        // an agreeText of length 6 and a serviceText of length 4, the first link covers characters
        // 6 to 10.
        String agreeText = getResources().getString(AppStringIds.iap_vip_service_privacy_policy_click_agree);
        String serviceText = getResources().getString(AppStringIds.iap_vip_service_privacy_policy);
        String renewText = getResources().getString(AppStringIds.iap_vip_renew_privacy_policy);
        // The format resource receives serviceText and renewText as its two arguments.
        String plainText = agreeText + getResources().getString(AppStringIds.xiaoying_str_message_action_like_2_person_title, serviceText, renewText);
        SpannableString spannableString = new SpannableString(plainText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View widget) {
                // Opens the page for the value that lookupAppValue returns for the fixed key,
                // titled with serviceText.
                IapModule.getInstance()
                        .openWebPage(requireActivity(),
                                IapModule.getInstance().lookupAppValue("https://app.example//00000000-0000-0000-0000-000000000000-language=zh-CN/dist/index.html"),
                                serviceText);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the rest of ClickableSpan's default drawing from super and overrides only
                // the text color.
                ds.setColor(getResources().getColor(R.color.color_999999));
            }
        };
        // The end offset is exclusive, so the link stops right after serviceText.
        spannableString.setSpan(
                clickableSpan,
                agreeText.length(),
                agreeText.length() + serviceText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        clickableSpan = new ClickableSpan() {
            public void onClick(View widget) {
                IapModule.getInstance().openWebPage(requireActivity(),
                        IapModule.getInstance().lookupAppValue("https://app.example"), renewText);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_999999));
            }
        };
        // The second link runs from the first occurrence of renewText to the end of the text, so
        // any characters after renewText are clickable too.
        spannableString.setSpan(
                clickableSpan,
                plainText.indexOf(renewText),
                plainText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(requireActivity(), R.color.color_cccccc));
        // Gray color for the lead-in, which has no link.
        spannableString.setSpan(
                colorSpan,
                0,
                agreeText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    private void requestLogin() {
        // Starting account binding is the only login step here. The caller returns afterwards, so
        // the user has to retry the action.
        IapModule.getInstance().startBindAccount();
    }

    private void clearSelection() {
        // Before the adapter exists nothing is cleared. Null entries in the list are skipped.
        if (goodsAdapter == null) {
            return;
        }
        for (GoodsItem item : goodsItems) {
            if (item == null) {
                continue;
            }
            item.selected = false;
        }
        goodsAdapter.notifyDataSetChanged();
    }

    private void restoreVip() {
        // The waiting dialog is hidden by onEventMainThread. Goods are queried only when the
        // service is available, but purchases are queried either way.
        IapModule.getInstance().showWaitingDialog(requireActivity(), true);
        EventTracker.trackRestore();
        if (IapService.getInstance().isAvailable()) {
            IapService.getInstance().getNotifier().queryGoods();
        }
        IapService.getInstance().getNotifier().queryPurchases();
        onRestoreRequested();
    }

    @Override
    public void refreshPayState() {
        // Same refresh as onResume: push the user's order info to the activity-scoped view model
        // and reload the coupon.
        paymentViewModel.setOrderState(viewModel.buildUserInfo());
        viewModel.loadCoupon();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from an external payment app, so the order
        // state and coupon are refreshed each time.
        paymentViewModel.setOrderState(viewModel.buildUserInfo());
        viewModel.loadCoupon();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        viewModel.loadPlans();
    }

    @Override
    public void onBuyClick() {
        startPurchase();
    }

    private void showCouponDialog() {
        // Login comes first. Then a coupon found for the selected plan id is required, or nothing
        // is shown. The picker is updated on every call before the reused dialog is shown.
        if (!UserServiceProxy.isLogin()) {
            requestLogin();
            return;
        }
        Coupon coupon = CouponManager.getCouponByCode(viewModel.getSelectedPlanId());
        if (coupon == null) {
            return;
        }
        couponHelper.setCoupon(coupon, viewModel.hasCouponSelected());
        if (couponDialog == null) {
            couponDialog = new CouponDialog.CouponDialogBuilder(requireActivity())
                    .setPicker(couponHelper)
                    .build();
        }
        couponDialog.show();
    }

    private void startPurchase() {
        // Reads the selected plan once, tracks the click and the order, then pays with the current
        // coupon code and the payment type chosen through the image toggles.
        final String templateId = viewModel.getSelectedPlanId();
        EventTracker.trackPayClick(viewModel.getPaymentMethodName(), EventConstants.PAY_SOURCE);
        IapTracker.trackOrder(templateId, viewModel.getPrice(),
                EventTracker.getParam("Iap_Purchase_Template_Id"),
                viewModel.getCouponCode());
        IapService.getInstance().pay(requireActivity(), templateId,
                viewModel.getCouponCode(), viewModel.getPaymentType(), new PayCallback() {
                    @Override
                    public void onResult(PayResult result, String msg) {
                        Log.i("VipItemsDomestic", "[onReceiveResult] " + result);
                        // A result is tracked only if a prompt set awaitingPayResult and nothing
                        // has been recorded yet. A successful result is tracked as success, with
                        // the plan id as orderId. Otherwise, if isPaySuccessful is true it counts
                        // as cancel, and if false as fail. A null result is tracked as fail with a
                        // null orderId.
                        if (awaitingPayResult && !purchaseFinished) {
                            purchaseFinished = true;
                            String productId = viewModel.getSelectedPlanId();
                            String orderId = null;
                            String status;
                            if (result != null) {
                                if (result.isSuccess()) {
                                    status = "success";
                                    orderId = productId;
                                } else {
                                    // Check give up for user exiting
                                    if (paymentViewModel.isPaySuccessful(result)) {
                                        status = "cancel";
                                    } else {
                                        status = "fail";
                                    }
                                }
                            } else {
                                status = "fail";
                            }
                            IapTracker.trackPurchaseResult(status, productId, orderId);
                        }
                        if (result == null) {
                            return;
                        }
                        // For a failed result, the VIP flag is cleared only when isPaySuccessful
                        // returns false. A successful result instead publishes the success dialog
                        // data after 500 ms.
                        if (!result.isSuccess()) {
                            // Check give up for user cancelling
                            if (!paymentViewModel.isPaySuccessful(result)) {
                                paymentViewModel.setVipFlag(false);
                            }
                        } else {
                            // Posted with a 500 ms delay. getString inside the Runnable needs the
                            // fragment to still be attached when it runs.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Show purchase dialog
                                    PurchaseResult purchaseResult = new PurchaseResult(true);
                                    purchaseResult.setTitle(getString(AppStringIds.iapSuccessfulRenewalVip));
                                    // The message is the valid-until line in parentheses, with
                                    // VipStatus.getValidUntilTime filling its placeholder, then a
                                    // newline and the privileges text.
                                    String msg = "(" + getString(AppStringIds.xiaoying_str_iap_valid_until_time, VipStatus.getValidUntilTime()) + ")\n" +
                                            getString(AppStringIds.iapAllPrivilegesAvailable);
                                    purchaseResult.setMessage(msg);
                                    paymentViewModel.setVipStatus(purchaseResult);
                                }
                            }, 500);
                        }
                    }
                });
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        // Defaults: payFail false, type 0, goodsId null. A missing or zero type ignores the
        // intent.
        boolean finish = intent.getBooleanExtra("payFail", false);
        int paySlotId = intent.getIntExtra("type", 0);
        String templateId = intent.getStringExtra("goodsId");
        if (paySlotId != 0) {
            handlePayCallback(finish, paySlotId, templateId);
        }
    }

    private void showPurchaseConfirm() {
        String giveUpText;
        // An empty lastFrom uses the generic give-up text and "more" uses the export text. Any
        // other value is formatted into the feature-specific text.
        if ("".equals(EventState.lastFrom)) {
            giveUpText = getString(AppStringIds.strEditVipGiveUp);
        } else if ("more".equals(EventState.lastFrom)) {
            giveUpText = getString(AppStringIds.strEditExportGiveUp);
        } else {
            giveUpText = String.format(
                    getString(AppStringIds.strEditVipSuchFunctionGiveUp),
                    EventState.lastFrom);
        }

        // A one-element array lets the anonymous listeners change the flag. It stays true unless
        // the user chooses to continue buying.
        final boolean[] isCancel = {true};
        PayCancelDialog cancelDialog = new PayCancelDialog(
                requireActivity(), giveUpText, new PayCancelDialog.PayCancelListener() {
            @Override
            public void onCancel() {
                // Continuing clears the flag before starting the purchase again, so a later hide()
                // does not record a cancel.
                isCancel[0] = false;
                IapTracker.trackRetainDialog("purchase", viewModel.getSelectedPlanId());
                startPurchase();
            }
        });
        cancelDialog.buildDialog()
                .setHideListener(new BaseDialog.HideCallback() {
                    @Override
                    public void hide() {
                        // Giving up marks the purchase finished, so no later path tracks a result.
                        if (isCancel[0]) {
                            purchaseFinished = true;
                            IapTracker.trackRetainDialog("cancel", viewModel.getSelectedPlanId());
                        }
                    }
                })
                .showWhenReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResponseEvent event) {
        Log.i("VipItemsDomestic", "[onEventMainThread] " + event);
        if (event == null) {
            return;
        }
        paymentViewModel.setOrderState(viewModel.buildUserInfo());

        int responseCode = event.getResponseCode();
        IapModule.getInstance().hideWaitingDialog();
        if (isForeground()) {
            if (responseCode == 1) {
                requireActivity().setResult(Activity.RESULT_OK);
                // These toasts use the xyui ToastUtils, not the imported common ToastUtils.
                com.selvanex.teldedex.xyui.f.ToastUtils.showToastRes(requireContext(), AppStringIds.xiaoying_str_vip_status_update);
            } else if (responseCode == 0) {
                com.selvanex.teldedex.xyui.f.ToastUtils.showIconToastRes(requireContext(), AppStringIds.iap_vip_restore_empty_vip_info);
            } else {
                com.selvanex.teldedex.xyui.f.ToastUtils.showToastText(requireContext(), getString(AppStringIds.xiaoying_str_com_restore_purchases) + getString(AppStringIds.strComTaskStateFail));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsReload(GoodsReloadEvent eventReload) {
        if (eventReload == null) {
            return;
        }
        // Any reload event reloads the plans, and the plan observer then resets the selection to
        // the first plan.
        viewModel.loadPlans();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResult(PurchaseResultEvent result) {
        Log.i("VipItemsDomestic", "[onPurchaseResult] " + result);
        if (result == null) {
            return;
        }
        // The order state is updated at once. After 500 ms the list is redrawn and the pay button
        // text recomputed, provided the adapter and view model exist.
        paymentViewModel.setOrderState(viewModel.buildUserInfo());

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Update
                if (goodsAdapter == null || viewModel == null) {
                    return;
                }
                goodsAdapter.notifyDataSetChanged();
                viewModel.updatePaymentText();
            }
        }, 500);
    }

    private RecyclerView skuRecyclerView;
    /**
     * Clicks before the RecyclerView exists, or at a position outside goodsItems, are ignored. A
     * valid click selects that plan with tracking.
     */
    private final BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
            if (skuRecyclerView == null) {
                return;
            }
            if (pos < 0 || pos >= goodsItems.size()) {
                return;
            }
            GoodsItem item = goodsItems.get(pos);
            selectGoodsItem(item, false);
        }
    };


    /**
     * Pairs a plan with its selection flag. The flag lives here rather than in GoodsInfo and is
     * lost when the plan list is rebuilt.
     */
    public class GoodsItem {
        boolean selected = false;
        GoodsInfo goodsInfo;

        public GoodsItem(GoodsInfo goodsInfo) {
            this.goodsInfo = goodsInfo;
        }
    }

    /**
     * Binds each GoodsItem to the item layout: name, price, label, coupon tag or struck-through
     * original price, background image and selected state.
     */
    public class DomesticGoodsAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {
        final VipItemsDomesticFragment fragment;

        public DomesticGoodsAdapter(int layoutResId, @Nullable List<GoodsItem> data) {
            super(layoutResId, data);
            fragment = VipItemsDomesticFragment.this;
        }

        @Override
        public BaseViewHolder createBaseViewHolder(View view) {
            // Sets the item container's width from DisplayUtils.widthFraction with 100 and 375.
            // This happens once per created holder, not on every bind.
            BaseViewHolder baseViewHolder = super.createBaseViewHolder(view);
            if (view != null) {
                ViewGroup itemView = view.findViewById(ViewIds.layout_item);
                if (itemView != null) {
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    layoutParams.width = DisplayUtils.widthFraction(fragment.getContext(), 100, 375);
                    itemView.setLayoutParams(layoutParams);
                }
            }
            return baseViewHolder;
        }

        @Override
        public void convert(BaseViewHolder holder, GoodsItem item) {
            // A null item or a null GoodsInfo is logged as an error and the holder is not rebound.
            if (item == null || item.goodsInfo == null) {
                Log.e(TAG, "[onBindViewHolder] null");
                return;
            }
            final View itemView = holder.itemView;
            final View itemContainer = holder.getView(ViewIds.layout_item);
            final TextView domesticNameTextView = holder.getView(ViewIds.text_domestic_name);
            final TextView priceTextView = holder.getView(ViewIds.text_price);
            final TextView previousPriceTextView = holder.getView(ViewIds.text_previous_price);
            final TextView discountTextView = holder.getView(ViewIds.text_domestic_discount_tag);

            GoodsInfo goodsInfo = item.goodsInfo;
            if (domesticNameTextView != null) {
                domesticNameTextView.setText(goodsInfo.getName());
            }
            if (priceTextView != null) {
                priceTextView.setText(goodsInfo.getPrice().replace("\uffe5", ""));
            }
            if (discountTextView != null) {
                // An empty or null label hides the discount tag.
                if (TextUtils.isEmpty(goodsInfo.getLabel())) {
                    discountTextView.setVisibility(View.GONE);
                } else {
                    discountTextView.setVisibility(View.VISIBLE);
                    discountTextView.setText(goodsInfo.getLabel());
                }
            }
            if (previousPriceTextView != null) {
                // With a valid coupon for this plan, the second price line shows the coupon tag,
                // without strike-through, and is enabled. Without one it shows the original price
                // struck through and disabled. Both branches set the strike flag explicitly,
                // because recycled holders keep the paint flags from their previous bind.
                Coupon coupon = CouponManager.getValidCoupon(goodsInfo.getId());
                if (coupon != null) {
                    Log.i(TAG, "[updateItemView] Coupon: " + coupon.couponId);
                    previousPriceTextView.getPaint().setFlags(previousPriceTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    String tag = coupon.getDiscountText() + getString(AppStringIds.xiaoying_str_iap_coupon_item_tag_suffix);
                    previousPriceTextView.setText(tag);
                    previousPriceTextView.setEnabled(true);
                } else {
                    Log.i(TAG, "[updateItemView] id: " + goodsInfo.getId());
                    previousPriceTextView.getPaint().setFlags(previousPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    previousPriceTextView.setText(goodsInfo.getOriginalPrice());
                    previousPriceTextView.setEnabled(false);
                }
            }
            if (itemContainer != null) {
                // Every item gets the same plan title image. The listener turns it into a
                // selected-only background, and the selector drawable serves as placeholder and as
                // the fallback when the title is empty.
                String planBg = viewModel.getPlanTitle();
                if (!TextUtils.isEmpty(planBg)) {
                    ImageLoader.with(requireActivity()).asDrawable()
                            .placeholder(EditorDrawableIds.iap_vip_membership_item_selector)
                            .load(planBg)
                            .listener(new VipItemsDomesticFragment$DomesticGoodsAdapter$1(this, itemContainer))
                            .submit();
                } else {
                    itemContainer.setBackgroundResource(EditorDrawableIds.iap_vip_membership_item_selector);
                }
            }
            // In a ViewGroup, setSelected also passes the state to child views, so the container's
            // state-list background follows item.selected.
            itemView.setSelected(item.selected);
        }
    }
}
