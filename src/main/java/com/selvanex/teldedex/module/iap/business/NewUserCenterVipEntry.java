package com.selvanex.teldedex.module.iap.business;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.PurchaseGoodsPicker;
import com.selvanex.teldedex.module.iap.business.exchange.ExchangeManager;
import com.selvanex.teldedex.module.iap.business.exchange.ExchangeResult;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.utils.JsonUtils2;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class NewUserCenterVipEntry {

    /**
     * The inflated entry. refreshVipState skips all work while this is null.
     */
    private View entryView;

    /**
     * -1 means the privileges are not loaded yet, and createView loads only while the count is
     * negative. A failed load leaves it at -1, so the next createView retries.
     */
    private static int vipDayCount = -1;
    /**
     * Last text set by renderRightsDesc or renderExpiryDesc outside their permanent-VIP branch. It
     * is sent with the tracked click; bindVipView never updates it.
     */
    private static String displayedDesc = "";
    /**
     * Picker text from the latest refresh. When it is non-empty it replaces every computed
     * description.
     */
    private static String privilegeDesc = "";
    private static Runnable runnable;

    public View createView(final Activity activity, final ViewGroup parent) {
        // Adds a listener on each createView call. Each result is moved to the Android main thread
        // with observeOn, because the refresh it triggers touches views.
        ExchangeManager.getInstance().registerListener(new ExchangeManager.ExchangeListener() {

            @Override
            public void onResult(final ExchangeResult exchangeResult) {
                Single.just(exchangeResult).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<Object>() {

                    @Override
                    public void onError(Throwable th) {
                    }

                    public void onResult(ExchangeResult exchangeResult) {
                        NewUserCenterVipEntry.this.refreshVipState(activity);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        onResult((ExchangeResult) obj);
                    }
                });
            }
        });
        if (vipDayCount < 0) {
            IapModule.getInstance().loadPrivileges(new ApiCallback2<List<PrivilegeItem>>() {

                public void onSuccess(List<PrivilegeItem> list) {
                    // A null or empty list falls back to 8, so the count never returns to the
                    // unloaded value. For example, 5 items gives 5.
                    vipDayCount = (list == null || list.isEmpty()) ? 8 : list.size();
                    refreshVipState(activity);
                }

                @Override
                public void onError(String str) {
                    super.onError(str);
                }
            });
        }
        View view = this.entryView;
        // An attached view is detached so the caller can add it again. A missing or detached view
        // is re-inflated with parent's layout params but not attached. Without a parent, null is
        // returned even if an old view exists.
        if (view == null || view.getParent() == null) {
            if (parent == null) {
                return null;
            }
            this.entryView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.iap_vip_include_user_center_enter_new, parent, false);
        } else {
            ((ViewGroup) this.entryView.getParent()).removeView(this.entryView);
        }
        // Renders at once from the current static state; the asynchronous load and exchange
        // callbacks refresh again later.
        refreshVipState(activity);
        return this.entryView;
    }

    private void renderRightsDesc(final Activity activity) {
        TextView textView = (TextView) this.entryView.findViewById(ViewIds.tv_become_title);
        TextView textView2 = (TextView) this.entryView.findViewById(ViewIds.tv_to_be_vip_desc);
        TextView textView3 = (TextView) this.entryView.findViewById(ViewIds.iv_iap_vip_studio_renew);
        this.entryView.findViewById(ViewIds.ll_to_be_vip).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                NewUserCenterVipEntry.this.onRightsDescClick(activity, view);
            }
        });
        String string;
        if (isPermanentVip()) {
            string = activity.getString(AppStringIds.xiaoying_str_iap_permanent_available);
        } else {
            string = getPrivilegeDesc();
            int i = vipDayCount;
            // Non-positive counts show as 8. For example, -1 before the load finishes displays
            // "8", while 12 displays "12".
            if (i <= 0) {
                i = 8;
            }
            if (TextUtils.isEmpty(string)) {
                string = textView2.getContext().getString(AppStringIds.xiaoying_str_vip_enjoy_rights, String.valueOf(i));
            }
            displayedDesc = string;
        }
        textView2.setText(string);
    }

    private void onRightsDescClick(Activity activity, View view) {
        onEntryClicked(activity);
    }

    /**
     * VIP rendering used in China. After binding the tap, it returns early without changing the
     * text if the module context is null.
     */
    private void renderExpiryDesc(final Activity activity) {
        TextView textView = (TextView) this.entryView.findViewById(ViewIds.tv_become_title);
        TextView textView2 = (TextView) this.entryView.findViewById(ViewIds.tv_to_be_vip_desc);
        TextView textView3 = (TextView) this.entryView.findViewById(ViewIds.iv_iap_vip_studio_renew);
        this.entryView.findViewById(ViewIds.ll_to_be_vip).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                NewUserCenterVipEntry.this.onExpiryDescClick(activity, view);
            }
        });
        Context context = IapModule.getInstance().getContext();
        if (context == null) {
            return;
        }
        String string;
        if (isPermanentVip()) {
            string = context.getString(AppStringIds.xiaoying_str_iap_permanent_available);
        } else {
            String desc = getPrivilegeDesc();
            // With no picker text, five or fewer remaining days shows a countdown: 3 fills the
            // expiration template with "3", and 0 or less shows the expiring-soon text. Six or
            // more days shows the valid-until date.
            if (TextUtils.isEmpty(desc)) {
                int remainingDays = VipStatus.getRemainingDays();
                if (remainingDays <= 5) {
                    if (remainingDays > 0) {
                        desc = context.getString(AppStringIds.xiaoying_str_vip_expiration_date, String.valueOf(VipStatus.getRemainingDays()));
                    } else {
                        desc = context.getString(AppStringIds.xiaoying_str_vip_be_outdate_soon);
                    }
                } else if (TextUtils.isEmpty(desc)) {
                    desc = context.getString(AppStringIds.iap_vip_privilege_valid_date, VipStatus.getValidUntilTime());
                }
            }
            displayedDesc = desc;
            string = displayedDesc;
        }
        textView2.setText(string);
    }

    private void onExpiryDescClick(Activity activity, View view) {
        onEntryClicked(activity);
    }

    private boolean isPermanentVip() {
        return IapStateAccess.getVipState().isPermanent();
    }

    private boolean isPlatinumYearly() {
        return IapStateAccess.getVipState().isGoodsPurchased(IapProductType.PLATINUM_YEARLY.getId());
    }

    private String getPrivilegeDesc() {
        return privilegeDesc;
    }

    /**
     * Rendering outside China. It sets the title, button and description from VIP state.
     */
    private void bindVipView(final Activity activity) {
        TextView textView = (TextView) this.entryView.findViewById(ViewIds.tv_become_title);
        TextView textView2 = (TextView) this.entryView.findViewById(ViewIds.tv_to_be_vip_desc);
        TextView textView3 = (TextView) this.entryView.findViewById(ViewIds.iv_iap_vip_studio_renew);
        this.entryView.findViewById(ViewIds.ll_to_be_vip).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                NewUserCenterVipEntry.this.onVipViewClick(activity, view);
            }
        });
        boolean isVip = IapStateAccess.getVipState().isVip();
        textView.setText(isVip ? AppStringIds.strTemplateCenterHomeVipTitle : AppStringIds.xiaoying_str_vip_free_use);
        // A VIP who is permanent or bought platinum yearly gets view-privileges. Any other VIP
        // gets upgrade, and a non-VIP gets free-trial.
        textView3.setText((!isVip || (!isPermanentVip() && !isPlatinumYearly())) ? isVip ? AppStringIds.xiaoying_str_com_upgrade_btn : AppStringIds.xiaoying_str_vip_home_free_trial : AppStringIds.xiaoying_str_vip_view_privileges);
        String desc = getPrivilegeDesc();
        if (TextUtils.isEmpty(desc)) {
            // Without picker text the description is all-life for permanent VIPs, in-use for other
            // VIPs, and new-user free use otherwise.
            desc = isVip ? isPermanentVip() ? textView2.getContext().getString(AppStringIds.xiaoying_str_vip_all_life_use) : activity.getString(AppStringIds.xiaoying_str_vip_in_use) : textView2.getContext().getString(AppStringIds.xiaoying_str_vip_new_user_free_use);
        }
        textView2.setText(desc);
    }

    private void onVipViewClick(Activity activity, View view) {
        onEntryClicked(activity);
    }

    /**
     * Tap handler shared by all three renderers. A null activity makes the tap do nothing.
     */
    private void onEntryClicked(Activity activity) {
        if (activity != null) {
            TODOParamModel todoParam = IapModule.getInstance().getHomeTodoParam();
            if (todoParam != null && todoParam.mTODOCode == 16007) {
                IapTracker.trackEntryClick(displayedDesc);
                todoParam.mJsonParam = JsonUtils2.putJsonField(todoParam.mJsonParam, "accurateFrom", "Menu");
            }
            IapModule.getInstance().executeTodo(activity, todoParam);
            Runnable runnable = NewUserCenterVipEntry.runnable;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * The picker callback stores its string before rendering, because every renderer reads it
     * through getPrivilegeDesc. In China VIP state chooses renderExpiryDesc or renderRightsDesc;
     * elsewhere bindVipView is used.
     */
    public void refreshVipState(final Activity activity) {
        if (this.entryView != null && activity != null) {
            PurchaseGoodsPicker.requestGoodsId(new PurchaseGoodsPicker.OnGoodsSelectedListener() {

                @Override
                public void onGoodsSelected(String str) {
                    privilegeDesc = str;
                    if (IapModule.getInstance().isInChina()) {
                        if (IapStateAccess.getVipState().isVip()) {
                            NewUserCenterVipEntry.this.renderExpiryDesc(activity);
                        } else {
                            NewUserCenterVipEntry.this.renderRightsDesc(activity);
                        }
                    } else {
                        NewUserCenterVipEntry.this.bindVipView(activity);
                    }
                }
            });
        }
    }
}
