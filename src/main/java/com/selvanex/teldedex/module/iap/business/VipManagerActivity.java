/*
 * Drives the VIP management screen: a subscription status row, a notification-setting row shown
 * only to subscribers, and a short-lived toast view. onCreate reads whether the screen was opened
 * after a purchase, then starts a subscription-status query and a notice-setting query. Their
 * main-thread callbacks fill the rows and unlock the notice row. Taps open the cancel dialog or
 * the notice dialog, whose answers return through onActivityResult with request codes 100 and 200.
 * VipManagerActivity$3 and $7 update the same fields through the public static accessors.
 */
package com.selvanex.teldedex.module.iap.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.home.model.VipNoticeBean;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.business.vip.dialog.BindVipNoticeActivityDialog;
import com.selvanex.teldedex.module.iap.business.vip.dialog.VipSubscribeDialog;
import com.selvanex.teldedex.router.AdRouter;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.xyui.RoundedTextView;
import com.selvanex.mobile.platform.iap.IapRequestService;
import com.selvanex.mobile.platform.iap.model.VipNoticeGetReq;
import com.selvanex.mobile.platform.iap.model.VipNoticeGetResp;
import com.selvanex.mobile.platform.iap.model.VipNoticeSetReq;
import com.selvanex.mobile.platform.iap.model.VipNoticeSetResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class VipManagerActivity extends FragmentActivity implements View.OnClickListener {

    private ImageView btnBack;
    private View subscribeStatusView;
    private View divider;
    private View noticeView;
    private TextView subscribeStatusText;
    private TextView noticeText;
    private RoundedTextView toast;

    /**
     * Set from the status query or cleared after a cancel; showCancelDialog reads it to choose
     * between a toast and the cancel dialog.
     */
    private boolean subscribed = false;
    /**
     * Guards the subscription-status report so it is sent at most once per activity instance, even
     * if the status is queried again.
     */
    private boolean statusReported;

    /**
     * True when the server holds a notice setting (state 1) or one was just saved; it decides
     * whether openNoticeDialog prefills the dialog and whether a save is reported as add or
     * modify.
     */
    private boolean hasNotice = false;

    /**
     * Stays false until queryVipNotice ends with success or error; until then onClick ignores taps
     * on the notice row.
     */
    private boolean noticeReady = false;
    private String noticeAccount;
    private int noticeType;
    /**
     * Read from the launch intent; when true, the notice dialog opens by itself once the notice
     * query completes.
     */
    private boolean fromBuy;
    /**
     * Holds the query subscriptions so onDestroy can dispose them and stop callbacks from touching
     * views of a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static accessors like this one let VipManagerActivity$3 and $7 read and write private state;
     * each setter returns the value it stored.
     */
    public static int setNoticeType(VipManagerActivity activity, int noticeType) {
        activity.noticeType = noticeType;
        return noticeType;
    }

    public static boolean isFromBuy(VipManagerActivity activity) {
        return activity.fromBuy;
    }

    public static void launchNoticeDialog(VipManagerActivity activity) {
        activity.openNoticeDialog();
    }

    public static RoundedTextView getToast(VipManagerActivity activity) {
        return activity.toast;
    }

    public static TextView getNoticeText(VipManagerActivity activity) {
        return activity.noticeText;
    }

    public static boolean setNoticeReady(VipManagerActivity activity, boolean noticeReady) {
        activity.noticeReady = noticeReady;
        return noticeReady;
    }

    public static boolean setSubscribed(VipManagerActivity activity, boolean subscribed) {
        activity.subscribed = subscribed;
        return subscribed;
    }

    public static boolean setStatusReported(VipManagerActivity activity, boolean statusReported) {
        activity.statusReported = statusReported;
        return statusReported;
    }

    public static String setNoticeAccount(VipManagerActivity activity, String noticeAccount) {
        activity.noticeAccount = noticeAccount;
        return noticeAccount;
    }

    public static boolean setHasNotice(VipManagerActivity activity, boolean hasNotice) {
        activity.hasNotice = hasNotice;
        return hasNotice;
    }

    private void bindClickListeners() {
        btnBack.setOnClickListener(this);
        subscribeStatusView.setOnClickListener(this);
        noticeView.setOnClickListener(this);
    }

    private void refreshSubscribeStatus() {
        // When isInChina returns false nothing is queried, so the rows keep the visibility the
        // layout gives them and subscribed stays false.
        if (!IapModule.getInstance().isInChina()) {
            return;
        }
        disposables.add(IapManager3.getInstance().querySubscribeStatus()
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean isSub) {
                subscribed = isSub;
                // The notice row and its divider are shown only to subscribers, so a
                // non-subscriber cannot reach the notice dialog from this row.
                if (isSub) {
                    divider.setVisibility(View.VISIBLE);
                    noticeView.setVisibility(View.VISIBLE);
                    subscribeStatusText.setText(getString(AppStringIds.xiaoying_str_vip_subscribe_yes));
                } else {
                    divider.setVisibility(View.GONE);
                    noticeView.setVisibility(View.GONE);
                    subscribeStatusText.setText(getString(AppStringIds.xiaoying_str_vip_subscribe_no));
                }
                if (!statusReported) {
                    statusReported = true;
                    PurchaseCache.reportSubscribeStatus(subscribed ? "subscribed" : "unsubscribe");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure subscribed is left unchanged and no status is reported.
                divider.setVisibility(View.GONE);
                noticeView.setVisibility(View.GONE);
            }
        }));
    }

    private void findViews() {
        btnBack = findViewById(ViewIds.btnBack);
        subscribeStatusView = findViewById(ViewIds.rl_subscribe_status);
        divider = findViewById(ViewIds.view_divider);
        noticeView = findViewById(ViewIds.rl_vip_change_notice);
        subscribeStatusText = findViewById(ViewIds.tv_subscribe_status);
        noticeText = findViewById(ViewIds.tv_vip_change_notice);
        toast = findViewById(ViewIds.rtToast);
    }

    // Finishes every activity above the editor, or only this one when no editor is open.
    private void finishToEditor() {
        boolean foundEditor = false;
        List<WeakReference<Activity>> list = IapModule.getInstance().getActivityStack();

        int editorIndex = -1;
        // Walks from the top of the stack (last element) downward, so the editor nearest the top
        // is the one found.
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity act = list.get(i).get();
            String name = act.getComponentName().toString();
            if (name.contains("EditorActivity")) {
                foundEditor = true;
                editorIndex = i;
                break;
            }
        }
        if (foundEditor) {
            // For a stack of four with the editor at index 1, the entries at 3 and 2 are finished
            // and the editor stays.
            for (int i = list.size() - 1; i > editorIndex; i--) {
                Activity act = list.get(i).get();
                act.finish();
            }
        } else {
            finish();
        }
    }

    private void openNoticeDialog() {
        Intent intent = new Intent();
        intent.setClass(this, BindVipNoticeActivityDialog.class);
        // Extras are only sent when a setting exists, so the dialog can show the current type and
        // account; otherwise none are passed.
        if (hasNotice) {
            intent.putExtra("noticeType", noticeType);
            intent.putExtra("noticeAccount", noticeAccount);
        }
        // Request code 200 routes the chosen type and account back to onActivityResult, which
        // saves them through setVipNotice.
        startActivityForResult(intent, 200);
    }

    private void showCancelDialog() {
        // Without a subscription only a short toast is shown and no dialog opens.
        if (!subscribed) {
            ToastUtils.show(IapModule.getInstance().getContext(), getString(AppStringIds.xiaoying_str_vip_no_subscribe_vip), 0);
        } else {
            final VipManagerActivity activity = this;
            new VipSubscribeDialog(VipManagerActivity.this).setTitleText(getString(AppStringIds.strComMsgGotIt))
                    .setContentText(getString(AppStringIds.xiaoying_str_vip_subscribe_description,
                            "SelvaNex\u81ea\u52a8\u7eed\u8d39\u4f1a\u5458", getSubscribeAccount()))
                    .setButtonListener(new VipSubscribeDialog.OnButtonClickListener() {
                        @Override
                        public void onNegativeClick() {
                        }

                        @Override
                        public void onPositiveClick() {
                            // Opens the cancel confirmation screen with request code 100; its
                            // answer is handled in onActivityResult.
                            AdRouter.launchVipCancel(activity, 100);
                        }
                    })
                    .show();
        }
    }

    /**
     * Returns the stored account only when VipStatus recognizes the stored subscribe type;
     * otherwise the dialog text gets an empty string.
     */
    private String getSubscribeAccount() {
        String status = VipStatus.getSubscribeType();
        if (VipStatus.isSubscribeType(status)) {
            return VipStatus.getSubscribeAccount();
        }
        return "";
    }

    public static int getNoticeType(VipManagerActivity activity) {
        return activity.noticeType;
    }

    public static boolean isHasNotice(VipManagerActivity activity) {
        return activity.hasNotice;
    }

    public static View getDivider(VipManagerActivity activity) {
        return activity.divider;
    }

    public static View getNoticeView(VipManagerActivity activity) {
        return activity.noticeView;
    }

    public static TextView getSubscribeStatusText(VipManagerActivity activity) {
        return activity.subscribeStatusText;
    }

    public static boolean isStatusReported(VipManagerActivity activity) {
        return activity.statusReported;
    }

    public static boolean isSubscribed(VipManagerActivity activity) {
        return activity.subscribed;
    }

    public void setVipNotice(final int noticeType, final String account) {
        VipNoticeSetReq vipNoticeSetReq = new VipNoticeSetReq();
        vipNoticeSetReq.token = UserServiceProxy.getUserToken();
        vipNoticeSetReq.noticeType = noticeType;
        vipNoticeSetReq.noticeAccount = account;

        IapRequestService.setVipNotice2(vipNoticeSetReq)
                .map(new Function<VipNoticeSetResp, Boolean>() {
                    @Override
                    public Boolean apply(VipNoticeSetResp vipNoticeSetResp) throws Exception {
                        // A response with null data maps to true, which VipManagerActivity$3
                        // treats as saved; any non-null data maps to false and shows the not-set
                        // text.
                        return vipNoticeSetResp.data == null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipManagerActivity$3(this, noticeType, account));
    }

    public void queryVipNotice() {
        VipNoticeGetReq vipNoticeGetReq = new VipNoticeGetReq();
        vipNoticeGetReq.token = UserServiceProxy.getUserToken();
        disposables.add(IapRequestService.queryVipNotice2(vipNoticeGetReq)
                .map(new Function<VipNoticeGetResp, VipNoticeBean>() {
                    @Override
                    public VipNoticeBean apply(VipNoticeGetResp vipNoticeGetResp) throws Exception {
                        // A response without data becomes an empty bean, which onSuccess treats as
                        // no notice unless its state is 1.
                        if (vipNoticeGetResp.data != null) {
                            VipNoticeGetResp.Data dt = vipNoticeGetResp.data;
                            return new VipNoticeBean(dt.userId, dt.state, dt.noticeType, dt.noticeAccount, dt.productId);
                        }
                        Log.e("jdoe", "queryVipNotice vipNoticeGetResp null");
                        return new VipNoticeBean();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<VipNoticeBean>() {
                    @Override
                    public void onSuccess(VipNoticeBean vipNoticeBean) {
                        Log.e("jdoe", "queryVipNotice vipNoticeGetResp onSuccess, bean.userId:" + vipNoticeBean.userId + " ; noticeAccount:" + vipNoticeBean.noticeAccount + " ; productId:" + vipNoticeBean.productId + " ; noticeType:" + vipNoticeBean.noticeType + " ; state:" + vipNoticeBean.state);
                        // State 1 means a notice setting exists; its type and account are kept for
                        // prefilling the dialog and for the add or modify report.
                        if (vipNoticeBean.state == 1) {
                            hasNotice = true;
                            noticeAccount = vipNoticeBean.noticeAccount;
                            noticeType = vipNoticeBean.noticeType;
                            noticeText.setText(getString(AppStringIds.xiaoying_str_vip_set_notice_way_yes));
                        } else {
                            hasNotice = false;
                            noticeText.setText(getString(AppStringIds.xiaoying_str_vip_set_notice_way_no));
                        }
                        // After a purchase the dialog opens only now, once hasNotice and the
                        // stored values are known, so it is prefilled from the server result.
                        if (fromBuy) {
                            openNoticeDialog();
                        }
                        // Set last, so a tap on the notice row cannot open the dialog before the
                        // query result is in.
                        noticeReady = true;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("jdoe", "queryVipNotice onError e:" + throwable.toString());
                        // On error the dialog still opens after a purchase, using the notice state
                        // held before, and the row is unlocked.
                        if (fromBuy) {
                            openNoticeDialog();
                        }
                        noticeReady = true;
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 100) {
                String action = data.getStringExtra("VIP_SUBSCRIBE_CANCEL_CONFIRM_CLICK");
                // secondBtnClick confirms the cancel and sends the cancel request, with
                // VipManagerActivity$7 handling success; firstBtnClick passes control to
                // handleVipRequest with request code 101.
                if ("secondBtnClick".equals(action)) {
                    IapManager3.getInstance().cancelSubscribe().subscribe(new VipManagerActivity$7(this));
                } else if ("firstBtnClick".equals(action)) {
                    IapModule.getInstance().handleVipRequest(this, 101);
                }
            } else if (requestCode == 200) {
                String account = data.getStringExtra("noticeAccount");
                // Type 0 is the default when the dialog returned no type, so nothing is saved in
                // that case.
                int type = data.getIntExtra("noticeType", 0);
                if (type != 0) {
                    setVipNotice(type, account);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same stack handling as the back button instead of simply
        // finishing.
        finishToEditor();
    }

    @Override
    public void onClick(View view) {
        String curTab;
        if (view.equals(btnBack)) {
            finishToEditor();
        } else if (view.equals(subscribeStatusView)) {
            showCancelDialog();
            curTab = "subscribe status";
            // Each handled row tap reports which row was used; the back button reports nothing.
            PurchaseCache.reportManageClick(curTab);
        } else if (view.equals(noticeView) && noticeReady) {
            openNoticeDialog();
            curTab = "receive notification";
            PurchaseCache.reportManageClick(curTab);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.iap_vip_act_vip_manage);
        if (getIntent() != null) {
            // fromBuy must be read before queryVipNotice starts, because its callbacks check it.
            fromBuy = getIntent().getBooleanExtra("vip_notice_is_from_buy", false);
        }
        // Views are looked up before listeners are bound and before the requests start, because
        // both use these fields.
        findViews();
        bindClickListeners();
        refreshSubscribeStatus();
        queryVipNotice();
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending query so no callback runs after destroy, while the
        // CompositeDisposable itself stays usable.
        disposables.clear();
        super.onDestroy();
    }
}
