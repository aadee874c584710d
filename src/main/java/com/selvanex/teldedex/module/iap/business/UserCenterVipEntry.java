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
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.utils.JsonUtils2;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import unnamed.AppStringIds;
import unnamed.DrawableUtils;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class UserCenterVipEntry {

    /**
     * The entry view. refresh does nothing while it is null.
     */
    private View entryView;

    /**
     * -1 means not loaded yet. The loaded value is the privilege count, or 8 for a null or empty
     * list. Failed loads keep -1, so a later createView retries.
     */
    private static int vipDayCount = -1;
    private static String displayedDesc = "";
    private static String privilegeDesc = "";
    private static Runnable runnable;

    public View createView(final Activity activity, final ViewGroup parent) {
        // A new listener is added per call. Results hop to the main thread before refresh touches
        // views.
        ExchangeManager.getInstance().registerListener(new ExchangeManager.ExchangeListener() {

            @Override
            public void onResult(final ExchangeResult exchangeResult) {
                Single.just(exchangeResult).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<Object>() {

                    @Override
                    public void onError(Throwable th) {
                    }

                    public void onResult(ExchangeResult exchangeResult) {
                        UserCenterVipEntry.this.refresh();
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
                    vipDayCount = (list == null || list.isEmpty()) ? 8 : list.size();
                    refresh();
                }

                @Override
                public void onError(String str) {
                    super.onError(str);
                }
            });
        }
        View view = this.entryView;
        // An attached view is detached for re-adding and keeps its click listener. Otherwise a
        // fresh view is inflated and wired; with no parent, null is returned.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) this.entryView.getParent()).removeView(this.entryView);
        } else if (parent == null) {
            return null;
        } else {
            this.entryView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.iap_vip_include_user_center_enter, parent, false);
            this.entryView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TODOParamModel todoParam = IapModule.getInstance().getHomeTodoParam();
                    if (todoParam != null && todoParam.mTODOCode == 16007) {
                        IapTracker.trackEntryClick(UserCenterVipEntry.displayedDesc);
                        todoParam.mJsonParam = JsonUtils2.putJsonField(todoParam.mJsonParam, "accurateFrom", "Menu");
                    }
                    IapModule.getInstance().executeTodo(activity, todoParam);
                    if (UserCenterVipEntry.runnable != null) {
                        UserCenterVipEntry.runnable.run();
                    }
                }
            });
        }
        refresh();
        return this.entryView;
    }

    /**
     * Shows only the become-VIP panel. For example, with no description and vipDayCount -1, it
     * gives the enjoy-rights text with "8".
     */
    private void renderNonVip() {
        TextView textView = (TextView) this.entryView.findViewById(ViewIds.tv_to_be_vip_desc);
        View findViewById = this.entryView.findViewById(ViewIds.ll_to_be_vip);
        findViewById.setVisibility(View.VISIBLE);
        this.entryView.findViewById(ViewIds.ll_my_vip_for_long).setVisibility(View.GONE);
        this.entryView.findViewById(ViewIds.ll_my_vip_for_short).setVisibility(View.GONE);
        bindActionButton((ViewGroup) findViewById, false);
        String resolveDescText = resolveDescText();
        int i = vipDayCount;
        if (i <= 0) {
            i = 8;
        }
        if (TextUtils.isEmpty(resolveDescText)) {
            resolveDescText = textView.getContext().getString(AppStringIds.xiaoying_str_vip_enjoy_rights, String.valueOf(i));
        }
        displayedDesc = resolveDescText;
        textView.setText(resolveDescText);
    }

    /**
     * Long-term panel for VIPs with more than five days left. If the module context is null it
     * stops before setting text, leaving the old text visible.
     */
    private void renderValidDate() {
        this.entryView.findViewById(ViewIds.ll_to_be_vip).setVisibility(View.GONE);
        View findViewById = this.entryView.findViewById(ViewIds.ll_my_vip_for_long);
        findViewById.setVisibility(View.VISIBLE);
        this.entryView.findViewById(ViewIds.ll_my_vip_for_short).setVisibility(View.GONE);
        TextView textView = (TextView) this.entryView.findViewById(ViewIds.tv_end_time);
        bindActionButton((ViewGroup) findViewById, true);
        Context context = IapModule.getInstance().getContext();
        if (context == null) {
            return;
        }
        String resolveDescText = resolveDescText();
        if (TextUtils.isEmpty(resolveDescText)) {
            resolveDescText = context.getString(AppStringIds.iap_vip_privilege_valid_date, VipStatus.getValidUntilTime());
        }
        displayedDesc = resolveDescText;
        textView.setText(resolveDescText);
    }

    /**
     * Short-term panel. Unless resolveDescText supplies text, 3 remaining days gives the
     * expiration template with "3", and 0 or below gives the expiring-soon text.
     */
    private void renderAvailableDays() {
        this.entryView.findViewById(ViewIds.ll_to_be_vip).setVisibility(View.GONE);
        this.entryView.findViewById(ViewIds.ll_my_vip_for_long).setVisibility(View.GONE);
        View findViewById = this.entryView.findViewById(ViewIds.ll_my_vip_for_short);
        findViewById.setVisibility(View.VISIBLE);
        bindActionButton((ViewGroup) findViewById, true);
        TextView textView = (TextView) this.entryView.findViewById(ViewIds.tv_available_days);
        Context context = IapModule.getInstance().getContext();
        if (context == null) {
            return;
        }
        String resolveDescText = resolveDescText();
        if (!TextUtils.isEmpty(resolveDescText)) {
            displayedDesc = resolveDescText;
        } else if (VipStatus.getRemainingDays() > 0) {
            displayedDesc = context.getString(AppStringIds.xiaoying_str_vip_expiration_date, String.valueOf(VipStatus.getRemainingDays()));
        } else {
            displayedDesc = context.getString(AppStringIds.xiaoying_str_vip_be_outdate_soon);
        }
        textView.setText(displayedDesc);
    }

    /**
     * Order of preference: non-empty picker text, then the privilege message when exchange type 3
     * has any count, then the coin message when type 2 does. Otherwise it returns null and each
     * panel uses its own default.
     */
    private String resolveDescText() {
        if (!TextUtils.isEmpty(privilegeDesc)) {
            return privilegeDesc;
        }
        boolean z = ExchangeManager.getInstance().getExchangeCount(3) > 0;
        if (z) {
            return IapModule.getInstance().getContext().getString(AppStringIds.iap_vip_user_center_desc_privilege);
        }
        if (ExchangeManager.getInstance().getExchangeCount(2) > 0) {
            z = true;
        }
        if (!z) {
            return null;
        }
        return IapModule.getInstance().getContext().getString(AppStringIds.iap_vip_user_center_desc_vivacoin);
    }

    /**
     * Expects the group's last child to be its action TextView. Its label and click handler are
     * set only on the first, unwrapped pass, so later calls with a different flag leave them
     * unchanged.
     */
    private void bindActionButton(ViewGroup viewGroup, boolean z) {
        TextView textView;
        // The tag marks a group whose backgrounds were already wrapped
        Boolean bool = (Boolean) viewGroup.getTag(ViewIds.glideTagId);
        if (bool == null || !bool.booleanValue()) {
            viewGroup.setBackground(DrawableUtils.wrap(viewGroup.getBackground()));
            textView = (TextView) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
            textView.setBackground(DrawableUtils.wrap(textView.getBackground()));
            viewGroup.setTag(ViewIds.glideTagId, true);
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(viewGroup.getContext().getString(z ? AppStringIds.xiaoying_str_vip_renew : AppStringIds.xiaoying_str_iap_to_be_vip_right_now));
            textView.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View view) {
                    UserCenterVipEntry.this.performEntryClick(view);
                }
            });
        }
    }

    /**
     * Sends action-button taps to the entry view's own listener so both share one handler.
     */
    private void performEntryClick(View view) {
        View view2 = this.entryView;
        if (view2 != null) {
            view2.callOnClick();
        }
    }

    public void refresh() {
        if (this.entryView != null) {
            PurchaseGoodsPicker.requestGoodsId(new PurchaseGoodsPicker.OnGoodsSelectedListener() {

                @Override
                public void onGoodsSelected(String str) {
                    privilegeDesc = str;
                    // Not VIP shows become-VIP. A VIP with 5 days left gets the short-term panel,
                    // and one with 6 gets the long-term panel.
                    if (!IapStateAccess.getVipState().isVip()) {
                        UserCenterVipEntry.this.renderNonVip();
                    } else if (VipStatus.getRemainingDays() <= 5) {
                        UserCenterVipEntry.this.renderAvailableDays();
                    } else {
                        UserCenterVipEntry.this.renderValidDate();
                    }
                }
            });
        }
    }
}
