/*
 * Builds the VIP membership screen: a transparent status bar, privilege grids, a purchasable-items
 * fragment, an event marquee, user info and purchase-result dialogs. MembershipViewModel supplies
 * LiveData for privileges, extra privileges, whether purchase is enabled, user info and purchase
 * results, and each observer redraws its part of the layout. A region check picks the domestic or
 * abroad items fragment and decides how the user-code entry behaves. The login button starts a
 * login through LiteIAPHWServiceProxy, and the answer comes back in onActivityResult. On success
 * it restores purchases and reloads the fragment; on failure it shows the not-logged-in state,
 * which shares its views with the content state.
 */
package com.selvanex.teldedex.module.iap.business;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.selvanex.teldedex.apicore.ApiCallback2;
import unnamed.DisplayUtils;
import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapLoginHelper;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.exitvipoperate.ExitVipOperate;
import com.selvanex.teldedex.module.iap.business.exitvipoperate.VipHelperActivity;
import com.selvanex.teldedex.module.iap.business.vip.VipItemHelper;
import com.selvanex.teldedex.module.iap.business.model.PrivilegeItem;
import com.selvanex.teldedex.module.iap.business.bbbb.PurchaseResult;
import com.selvanex.teldedex.module.iap.business.model.VipUserInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.a.EventItem;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.business.tracker.LoginTracker;
import com.selvanex.teldedex.module.iap.business.viewmodel.MembershipViewModel;
import com.selvanex.teldedex.module.iap.dialog.VipPayFailedDialog;
import com.selvanex.teldedex.module.iap.dialog.VipPaySuccessDialog;
import com.selvanex.teldedex.module.widget.ObservableScrollView;
import com.selvanex.teldedex.module.widget.adapter.MarqueeView;
import com.selvanex.teldedex.module.widget.adapter.TextViewAdapter;
import com.selvanex.teldedex.router.AdRouter;
import com.selvanex.teldedex.router.iaplitehw.ILiteIAPHWService;
import com.selvanex.teldedex.router.iaplitehw.LiteIAPHWServiceProxy;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import java.util.List;

import unnamed.AppConfig;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds;
import androidx.lifecycle.Observer;
import unnamed.ViewIds;

public class VipMembershipActivity extends FragmentActivity {

    /**
     * Gives access to the LiveData streams observed in onCreate; obtained through
     * ViewModelProvider, so the same instance is returned while this activity's ViewModel store
     * lives.
     */
    private MembershipViewModel viewModel;
    /**
     * Either the fragment restored into layout_items_container or a new one; purchase retry,
     * pay-state refresh, reload and new intents are all forwarded to it, and onNewIntent is the
     * only caller that checks it for null.
     */
    private IapBaseFragment itemsFragment;

    private ViewGroup notLoginLayout;
    private ViewGroup toastLayout;

    private ImageView toastImageLoading;
    private ViewGroup toastLoading;
    /**
     * Created on first use in showLoadingAnimation and then reused for every later loading
     * display.
     */
    private RotateAnimation loadingAnimation;

    private ViewGroup mainContent;
    private ViewGroup itemsContainer;
    private TextView supportView;

    private ViewGroup marqueeLayout;
    private MarqueeView bugleView;
    private TextViewAdapter<EventItem> marqueeAdapter;

    private int customTagId = ViewIds.txt_custom_tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is made transparent with dark icons, and the layout is drawn under it, so
        // content starts at the top of the screen.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Resets the shared dialog-showing flag to false each time the page is created.
        IapDialogHelper.setShowing(false);

        setContentView(LayoutIds.iap_vip_activity_membership_vip);

        itemsContainer = findViewById(ViewIds.layout_items_container);
        mainContent = findViewById(ViewIds.emptyLayout);
        supportView = findViewById(ViewIds.btnLoginId);

        // Because the window lays out under the status bar, the fake title view is given exactly
        // the status bar height to push content below it.
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        View fackTitle = findViewById(ViewIds.view_fake_title);
        ViewGroup.LayoutParams layoutParams = fackTitle.getLayoutParams();
        layoutParams.height = statusBarHeight;
        fackTitle.setLayoutParams(layoutParams);

        // The AndroidViewModelFactory lets the ViewModel receive the Application.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(MembershipViewModel.class);

        boolean isInChina = IapModule.getInstance().isInChina();
        boolean hasGp = IapModule.getInstance().isRestoreEntryEnabled();

        findViewById(ViewIds.imageBackId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(ViewIds.text_support).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subscribed users get the module dialog; everyone else gets a web page whose
                // address is looked up by the module and titled with the subscription-description
                // string.
                if (IapModule.getInstance().isSubscribed()) {
                    IapModule.getInstance().showDialog(VipMembershipActivity.this);
                } else {
                    IapModule.getInstance().openWebPage(VipMembershipActivity.this,
                            IapModule.getInstance().lookupAppValue("https://app.example"),
                            VipMembershipActivity.this.getResources().getString(AppStringIds.xiaoying_str_vip_subscription_desc));
                }
            }
        });

        TextView titleView = findViewById(ViewIds.text_privilege_title);
        // Posting defers the size read until the view has been laid out, when getWidth and
        // getHeight return real values rather than 0.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                float width = titleView.getWidth();
                float height = titleView.getHeight();
                String startColor = "#966B2A";
                String middleColor = "#D3A259";
                String endColor = "#966B2A";
                // The gradient runs along the diagonal from the top-left corner to (width,
                // height), and the lighter middle colour sits 39% of the way along it; for a 200
                // by 40 title, that is about 78 px across and 16 px down.
                LinearGradient linearGradient = new LinearGradient(0f, 0f,
                        width, height,
                        new int[]{Color.parseColor(startColor), Color.parseColor(middleColor), Color.parseColor(endColor)},
                        new float[]{0f, 0.39f, 1f},
                        Shader.TileMode.CLAMP);
                titleView.getPaint().setShader(linearGradient);
            }
        });

        TextView userCodeView = findViewById(ViewIds.text_user_code);


        // In China the user-code entry opens the VIP exchange for logged-in users and otherwise
        // goes to launchVipPurchase, which starts account binding.
        if (isInChina) {
            userCodeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserServiceProxy.isLogin()) {
                        AdRouter.launchVipExchange(VipMembershipActivity.this);
                    } else {
                        launchVipPurchase();
                    }
                }
            });
        } else {
            // Outside China the entry is hidden unless the restore entry is enabled; when shown,
            // it opens the redeem-code page, logging in first if needed.
            if (!hasGp) {
                userCodeView.setVisibility(View.GONE);
            } else {
                userCodeView.setOnClickListener(new View.OnClickListener() {
                    private void openRedeemCode() {
                        String redeemCodeUrl = viewModel.getRedeemCodeUrl();
                        Log.i("VipMembershipActivity", "[redeemCode] " + redeemCodeUrl);
                        IapModule.getInstance().startHybridPage(redeemCodeUrl);
                    }

                    @Override
                    public void onClick(View view) {
                        if (UserServiceProxy.isLogin()) {
                            openRedeemCode();
                        } else {
                            // The page opens only after a successful bind; a failed login leaves
                            // the screen unchanged.
                            IapModule.getInstance().bindAccount(new IapLoginHelper.LoginCallback() {
                                @Override
                                public void onLoginSuccess() {
                                    openRedeemCode();
                                }

                                @Override
                                public void onLoginFailed() {

                                }
                            });
                        }
                    }
                });
            }
        }

        // The domestic or abroad item fragment is chosen by region before it is added to the items
        // container.
        // A fragment restored from saved state is reused rather than adding a second one.
        if (getSupportFragmentManager().findFragmentById(ViewIds.layout_items_container) instanceof IapBaseFragment) {
            itemsFragment = (IapBaseFragment) getSupportFragmentManager().findFragmentById(ViewIds.layout_items_container);
        } else {
            itemsFragment = isInChina ? new VipItemsDomesticFragment() : new VipItemsAbroadFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The activity's intent extras become the fragment's arguments; getExtras may be null,
            // in which case null is passed as the arguments.
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                itemsFragment.setArguments(bundle);
            }
            transaction.add(ViewIds.layout_items_container, itemsFragment);
            transaction.commit();
        }

        GridLayout privilegeContainer = findViewById(ViewIds.layout_privileges_container);
        // Each emission clears the grid and inflates one cell per privilege, so the preview list
        // and the full list never pile up on each other.
        viewModel.getPrivileges().observe(this, new Observer() {
            public void onPrivilegesChanged(List<PrivilegeItem> list) {
                privilegeContainer.removeAllViews();
                for (final PrivilegeItem privilege : list) {
                    View item = LayoutInflater.from(VipMembershipActivity.this).inflate(LayoutIds.iap_vip_membership_item_ic_privilege, privilegeContainer, false);
                    TextView nameView = item.findViewById(ViewIds.text_privilege_name);
                    ImageView iconView = item.findViewById(ViewIds.image_privilege_icon);
                    nameView.setText(privilege.getName());
                    iconView.setImageResource(privilege.getIconRes());
                    // Only privileges with a non-empty URL become clickable, and they open that
                    // URL with an empty title.
                    if (!TextUtils.isEmpty(privilege.getUrl())) {
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IapModule.getInstance().openWebPage(VipMembershipActivity.this, privilege.getUrl(), "");
                            }
                        });
                    }
                    privilegeContainer.addView(item);
                }
            }

            @Override
            public void onChanged(Object o) {
                onPrivilegesChanged((List) o);
            }
        });
        // The short preview list is loaded first; the "more" button hides itself and asks for the
        // full list, which arrives through the same LiveData and replaces the grid.
        viewModel.loadPreviewPrivileges();
        findViewById(ViewIds.layout_more_privilege).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                viewModel.loadPrivileges();
            }
        });

        GridLayout mainPrivilegeContainer = findViewById(ViewIds.layout_main_privilege_container);
        // Works like the privilege grid above, but its cells are not clickable; the grid is
        // cleared before each list is drawn.
        viewModel.getExtraPrivileges().observe(this, new Observer() {
            public void onPrivilegesChanged(List<PrivilegeItem> list) {
                mainPrivilegeContainer.removeAllViews();
                for (PrivilegeItem privilege : list) {
                    View item = LayoutInflater.from(VipMembershipActivity.this).inflate(LayoutIds.iap_vip_membership_item_main_privilege, mainPrivilegeContainer, false);
                    ImageView imageView = item.findViewById(ViewIds.image_icon);
                    imageView.setImageResource(privilege.getIconRes());
                    TextView textView = item.findViewById(ViewIds.text_name);
                    textView.setText(privilege.getName());
                    mainPrivilegeContainer.addView(item);
                }
            }

            @Override
            public void onChanged(Object o) {
                onPrivilegesChanged((List) o);
            }
        });
        viewModel.loadExtraPrivileges();

        View itemsContainerView = findViewById(ViewIds.layout_items_container);
        View dividerView = findViewById(ViewIds.view_divider);

        viewModel.getPurchaseEnabled().observe(this, new Observer() {
            public void onPurchaseEnabledChanged(Boolean isEnabled) {
                // The items and divider always follow the flag. The content or error state changes
                // only when the VIP feature is on and the user is not yet a VIP.
                if (isEnabled) {
                    itemsContainerView.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.VISIBLE);

                    if (AppConfig.getInstance().isVipFeatureEnabled() &&
                            !IapManager.getInstance().isVip()) {
                        showContentState();
                    }
                } else {
                    itemsContainerView.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);

                    if (AppConfig.getInstance().isVipFeatureEnabled() &&
                            !IapManager.getInstance().isVip()) {
                        showErrorState();
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                onPurchaseEnabledChanged((Boolean) o);
            }
        });

        setupViews();

        bugleView = findViewById(ViewIds.mv_bugle_advertise);
        marqueeLayout = findViewById(ViewIds.layout_marquee);

        marqueeAdapter = new TextViewAdapter<>(this);
        marqueeAdapter.setItemBinder(new TextViewAdapter.ItemBinder<EventItem>() {
            @Override
            public void bind(TextView textView, final EventItem eventItem) {
                textView.setText(eventItem.getTitle());
                TODOParamModel TODOParamModel = new TODOParamModel();
                TODOParamModel.mJsonParam = eventItem.getEventContent();
                TODOParamModel.mTODOCode = eventItem.getEventType();
                textView.setTag(TODOParamModel);
                textView.setOnClickListener(itemClickListener);
            }
        });

        bugleView.setMarqueeChangeListener(new MarqueeView.MarqueeChangeListener() {
            @Override
            public void onMarqueeChanged(View view, int index) {
                // Marks a view with the keyed tag the first time it is shown at a non-zero index;
                // views already marked, and index 0, are left alone.
                if (view != null && view.getTag(customTagId) == null && index != 0) {
                    view.setTag(customTagId, true);
                }
            }
        });

        // Called after the adapter's binder is set, so the adapter can bind data as soon as it
        // arrives.
        loadMarquee();

        final TextView userNameView = findViewById(ViewIds.text_user_name);
        final TextView userDescView = findViewById(ViewIds.text_user_desc);

        viewModel.getOrderState().observe(this, new Observer() {
            public void onUserInfoChanged(VipUserInfo userInfo) {
                // A null user info is ignored, and the name and description keep their last
                // values; the selected state of the name view follows the VIP flag.
                if (null != userInfo) {
                    userNameView.setText(userInfo.getNickname());
                    userNameView.setSelected(userInfo.isVip());
                    userDescView.setText(userInfo.getDescription());
                }
            }

            @Override
            public void onChanged(Object o) {
                onUserInfoChanged((VipUserInfo) o);
            }
        });

        viewModel.getVipStatus().observe(VipMembershipActivity.this, new Observer() {

            public void onPurchaseResult(PurchaseResult purchaseResult) {
                // Successful results open the success dialog; any other result opens the failure
                // dialog.
                if (purchaseResult.isSuccess()) {
                    showPaymentResult(purchaseResult);
                } else {
                    showPurchaseDialog(purchaseResult);
                }
            }

            @Override
            public void onChanged(Object o) {
                onPurchaseResult((PurchaseResult) o);
            }
        });

        ObservableScrollView scrollView = findViewById(ViewIds.scrollView);
        // Reports an analytics event each time scrolling stops.
        scrollView.setListener(new ObservableScrollView.ScrollStopListener() {
            @Override
            public void onScrollStopped() {
                IapTracker.trackScrollStop();
            }
        });

        // Pairs with the destroy call on ExitVipOperate in onDestroy, and trackPageShow pairs with
        // trackPageHide there.
        ExitVipOperate.instance.handleEnter();
        IapTracker.trackPageShow();
    }

    private void showPurchaseDialog(PurchaseResult result) {
        // Skips showing a dialog while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        VipPayFailedDialog payFailedDialog = new VipPayFailedDialog(this, new VipPayFailedDialog.FailedDialogListener() {
            @Override
            public void onRetry() {
                // Retry sends the purchase through the items fragment again, while cancel goes to
                // the same support path as openSupport.
                itemsFragment.onBuyClick();
            }

            @Override
            public void onCancel() {
                openSupport();
            }
        });
        payFailedDialog.buildDialog().setHideListener(new BaseDialog.HideCallback() {
            @Override
            public void hide() {
            }
        }).showWhenReady();
    }

    private void showPaymentResult(PurchaseResult result) {
        if (isFinishing()) {
            return;
        }
        // When EventState.itemType is -1 the button reads as a confirmation and confirming only
        // dismisses; any other value shows "continue" and sends a result back to the caller.
        int resId = EventState.itemType == -1 ? AppStringIds.strCommunityConfirmBtn : AppStringIds.strComContinue;
        VipPaySuccessDialog paySuccessDialog = new VipPaySuccessDialog(this, getString(resId), new VipPaySuccessDialog.SuccessDialogListener() {

            private boolean[] confetti = {true};
            @Override
            public void onConfirm() {
                confetti[0] = false;
                // For an item type such as 5, the result carries that item's title under "name"
                // and EventState.vipExport under "vip_export" with RESULT_OK, and then the
                // activity finishes.
                if (EventState.itemType != -1) {
                    Intent intent = new Intent();
                    int itemId = EventState.itemType;
                    String itemName = itemId == -1 ? "" : VipItemHelper.buildItemBasic(VipMembershipActivity.this, itemId).title;
                    intent.putExtra("name", itemName);
                    intent.putExtra("vip_export", EventState.vipExport);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        paySuccessDialog.setTitle(result.getTitle());
        paySuccessDialog.setDescription(result.getMessage());
        // The dialog is built and given its hide listener first; showWhenReady is then called on
        // the dialog itself.
        paySuccessDialog.buildDialog().setHideListener(new BaseDialog.HideCallback() {
            @Override
            public void hide() {

            }
        });
        paySuccessDialog.showWhenReady();
    }

    private void loadMarquee() {
        // Only onSuccess is overridden here.
        IapModule.getInstance().loadEvents(new ApiCallback2<List<EventItem>>() {
            @Override
            public void onSuccess(List<EventItem> list) {
                // A non-empty list fills the adapter, attaches it and starts flipping. An empty or
                // null list makes the marquee INVISIBLE, so its space in the layout is kept.
                if (list != null && list.size() > 0) {
                    marqueeAdapter.setData(list);
                    bugleView.setMarqueeFactory(marqueeAdapter);
                    bugleView.startFlipping();
                    marqueeLayout.setVisibility(View.VISIBLE);
                } else {
                    marqueeLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TODOParamModel TODOParamModel = (TODOParamModel) v.getTag();
            BizAppTodoActionManager.getInstance().executeTodo(VipMembershipActivity.this, TODOParamModel);
        }
    };

    private void launchVipPurchase() {
        // Used on the China path for users who are not logged in; it starts account binding
        // through the module.
        IapModule.getInstance().startBindAccount();
    }

    private void openSupport() {
        // Subscribed users see the module dialog, and others go to feedback. The support text in
        // onCreate opens a web page instead of feedback.
        if (IapModule.getInstance().isSubscribed()) {
            IapModule.getInstance().showDialog(this);
        } else {
            IapModule.getInstance().openFeedback(this);
        }
    }

    /**
     * Looks up the same support view found in onCreate along with the loading and not-logged-in
     * views; the other methods null-check these views before use.
     */
    private void setupViews() {
        supportView = (TextView) findViewById(ViewIds.btnLoginId);
        toastImageLoading = findViewById(ViewIds.toast_image_loading);
        notLoginLayout = findViewById(ViewIds.not_login_layout);
        toastLayout = findViewById(ViewIds.toast_layout);
        toastLoading = findViewById(ViewIds.toast_loading);

        // Without the login button nothing is bound, though the other views have already been
        // looked up.
        if (null == supportView) {
            return;
        }
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object o) {
                onClick((View) o);
            }

            // A click is tracked with the value 1, starts the login, and switches straight to the
            // loading state without waiting for the result.
            public void onClick(View v) {
                LoginTracker.trackClickLogin(1);
                startHuaweiLogin();
                showLoadingAnimation();
            }
        }, supportView);
    }

    private void showLoadingAnimation() {
        // The loading state shows the toast overlay inside mainContent and hides the not-logged-in
        // panel.
        if (null != mainContent) {
            mainContent.setVisibility(View.VISIBLE);
        }
        if (null != toastLayout) {
            toastLayout.setVisibility(View.VISIBLE);
        }
        if (null != notLoginLayout) {
            notLoginLayout.setVisibility(View.GONE);
        }
        if (null != toastLoading) {
            toastLoading.setVisibility(View.VISIBLE);
        }

        if (toastImageLoading != null) {
            if (loadingAnimation == null) {
                // Rotates about the view's centre by 3599 degrees over 100 seconds with a linear
                // interpolator, about 36 degrees per second, or just under ten turns.
                loadingAnimation = new RotateAnimation(0, 3599, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                loadingAnimation.setDuration(100000);
                loadingAnimation.setRepeatMode(Animation.RESTART);
                LinearInterpolator lin = new LinearInterpolator();
                loadingAnimation.setInterpolator(lin);
            }
            // Clearing first drops any earlier run, so the shared animation starts again from the
            // beginning.
            toastImageLoading.clearAnimation();
            toastImageLoading.setAnimation(loadingAnimation);
        }
    }

    /**
     * The inverse of the loading and error states: the items appear, the overlay container
     * disappears and the spinner stops.
     */
    private void showContentState() {
        if (null != itemsContainer) {
            itemsContainer.setVisibility(View.VISIBLE);
        }
        if (null != mainContent) {
            mainContent.setVisibility(View.GONE);
        }
        if (null != toastImageLoading) {
            toastImageLoading.clearAnimation();
        }
    }

    private void startHuaweiLogin() {
        // The login result comes back in onActivityResult with request code 3985
        LiteIAPHWServiceProxy.HWLogin(this, null, 3985);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3985) {
            // The activity result only says that the login screen returned; the proxy is asked
            // separately whether the login actually succeeded.
            LiteIAPHWServiceProxy.isHWLogin(this, new ILiteIAPHWService.IapCallback() {

                @Override
                public void onResult(boolean success, int code, String message) {
                    if (success) {
                        // After a successful login, purchases are restored and the fragment's pay
                        // state refreshed at once; the item list is reloaded 800 ms later on a
                        // Handler bound to the calling thread's looper.
                        IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
                        itemsFragment.refreshPayState();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshItems();
                            }
                        }, 800);
                    } else {
                        showErrorState();
                    }
                }
            });
        }
    }

    /**
     * Unlike showContentState, the items become INVISIBLE, keeping their space, and the
     * not-logged-in panel replaces the loading toast.
     */
    private void showErrorState() {
        if (null != mainContent) {
            mainContent.setVisibility(View.VISIBLE);
        }
        if (null != itemsContainer) {
            itemsContainer.setVisibility(View.INVISIBLE);
        }
        if (null != toastLayout) {
            toastLayout.setVisibility(View.GONE);
        }
        if (null != notLoginLayout) {
            notLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    private void refreshItems() {
        itemsFragment.loadData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes new intents to the items fragment if one exists.
        if (itemsFragment != null)
            itemsFragment.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the spinner so the animation no longer holds on to the view.
        if (toastImageLoading != null) {
            toastImageLoading.clearAnimation();
        }
        ExitVipOperate.instance.destroy();
        // Removes the two function keys from EventTracker, then notifies VipHelperActivity of the
        // exit with code 1.
        EventTracker.remove("KEY_FUNCTIONS_TTID");
        EventTracker.remove("KEY_FUNCTIONS_ID");
        VipHelperActivity.instance.notifyExit(this, 1);

        IapTracker.trackPageHide();
    }
}
