/*
 * Shows a dialog-styled activity confirming VIP activation, with the valid-until date and, when
 * the user has no bound phone, a prompt to bind one. onCreate sizes the window, registers with
 * EventBus, fills the title and date, and then asks UserServiceProxy whether a phone is bound. The
 * answer, or any error, drives setupContent, which wires the confirm and bind-phone buttons. Each
 * ResponseEvent refreshes the date text. EventBus is unregistered in finish and again, if still
 * registered, in onDestroy. Companion.start launches the activity through ActivityResultFragment
 * from a FragmentActivity so that result 3438 can finish the caller.
 */
package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.R;
import com.selvanex.teldedex.module.iap.business.VipStatus;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.payment.event.ResponseEvent;
import com.selvanex.teldedex.router.user.UserRouter;
import com.selvanex.teldedex.router.user.UserServiceProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * VIP开通成功强提醒页面
 */
public final class VipOpenSuccActivityStyle extends Activity {
    public static final Companion Companion = new Companion();
    private HashMap viewCache;
    /**
     * Both flags are read from the intent once, on first use, and cached after that. A missing
     * extra counts as false.
     */
    private final Lazy isAlreadyVipLazy = LazyKt.lazy(() -> getIntent().getBooleanExtra("isAlreadyVip", false));
    private final Lazy isFromEditLazy = LazyKt.lazy(() -> getIntent().getBooleanExtra("isFromEdit", false));

    /**
     * 上报绑定手机号入口的曝光，from 为来源
     */
    private void reportImpression(String from) {
        HashMap<String, String> extraInfo = new HashMap<>(1);
        extraInfo.put("from", from);
        IapModule.getInstance().logEvent("Blind_PhoneNumber_imp", extraInfo);
    }

    /**
     * 是否已经是VIP
     */
    private boolean isAlreadyVip() {
        return ((Boolean) this.isAlreadyVipLazy.getValue()).booleanValue();
    }

    /**
     * 是否是从编辑界面进入
     */
    private boolean isFromEdit() {
        return ((Boolean) this.isFromEditLazy.getValue()).booleanValue();
    }

    /**
     * 设置内容
     */
    private void setupContent(boolean needBindPhone) {
        ((TextView) findCachedView(ViewIds.tvSuccessContent)).setText(getString(AppStringIds.strVipOpenSuccessContent));
        TextView btnConfirm = (TextView) findCachedView(ViewIds.btn_confirm);
        btnConfirm.setText(getString(isFromEdit() ? AppStringIds.strVipConfirmFromEdit : AppStringIds.strVipConfirm));
        ((TextView) findCachedView(ViewIds.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (isFromEdit()) {
                    // The 3438 result is what ActivityResultFragment checks before finishing the
                    // activity that launched this one.
                    VipOpenSuccActivityStyle.this.setResult(3438);
                }
                VipOpenSuccActivityStyle.this.onBackPressed();
            }
        });
        if (needBindPhone) {
            if (!isFromEdit()) {
                TextView btnConfirm2 = (TextView) findCachedView(ViewIds.btn_confirm);
                ViewParent parent = btnConfirm2.getParent();
                if (!(parent instanceof View)) {
                    parent = null;
                }
                View view = (View) parent;
                if (view != null) {
                    // 8 is View.GONE. It hides the confirm button's container only outside the
                    // edit flow, so edit users keep both buttons.
                    view.setVisibility(8);
                }
            }
            TextView tvContent = (TextView) findCachedView(ViewIds.tvSuccessContent);
            tvContent.setText(getString(AppStringIds.strVipBindPhoneContent));
            TextView btnBindPhone = (TextView) findCachedView(ViewIds.btn_bind_phone);
            ViewParent parent2 = btnBindPhone.getParent();
            if (!(parent2 instanceof View)) {
                parent2 = null;
            }
            View view2 = (View) parent2;
            if (view2 != null) {
                // 0 is View.VISIBLE. It shows the bind-phone button's container.
                view2.setVisibility(0);
            }
            boolean isFromExchange = getIntent().getBooleanExtra("isFromExchange", false);
            // The same isFromExchange value labels both this impression and the bind source
            // recorded on click.
            reportImpression(isFromExchange ? "兑换成功" : "购买成功");
            ((TextView) findCachedView(ViewIds.btn_bind_phone)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PurchaseCache.recordBindPhoneFrom(isFromExchange ? "兑换成功" : "购买成功");
                    UserRouter.launchPhoneVerifyActivity(VipOpenSuccActivityStyle.this, 2, 2, -1L, -1L);
                    VipOpenSuccActivityStyle.this.onBackPressed();
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().unregister(this);
        overridePendingTransition(0, R.anim.dialog_exit);
    }

    @Override
    protected void onDestroy() {
        // finish has usually unregistered already, so the check avoids unregistering a second
        // time.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // Only non-null lookups are served from the cache. A null result is stored, but the next
        // call returns null from get and looks the id up again.
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(id, foundView);
        return foundView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The enter and exit animations are set before super.onCreate, which makes the activity
        // open with a dialog-style transition.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        super.onCreate(bundle);
        setContentView(LayoutIds2.iap_vip_dialog_open_succ_activity_style);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        Resources resources = getResources();
        // The width is 78% of the screen width, truncated. For example, 1080 px × 0.78 = 842.4,
        // which gives 842.
        attributes.width = (int) (resources.getDisplayMetrics().widthPixels * 0.78f);
        EventBus.getDefault().register(this);
        TextView tvTitle = (TextView) findCachedView(ViewIds.tvTitle3);
        tvTitle.setText(getString(isAlreadyVip() ? AppStringIds.strVipTitleAlreadyVip : AppStringIds.strVipOpenSuccessTitle));
        TextView tvVipDuring = (TextView) findCachedView(ViewIds.tvVipDuring);
        tvVipDuring.setText("(" + getString(AppStringIds.xiaoying_str_iap_valid_until_time, VipStatus.getValidUntilTime()) + ")");
        Observable checkUserBindPhone = UserServiceProxy.checkUserBindPhone(false);
        if (checkUserBindPhone != null) {
            checkUserBindPhone.subscribe(new Consumer() {
                @Override
                public final void accept(Object obj) {
                    boolean needBindPhone;
                    // true means a phone is already bound, so no bind prompt is needed. false
                    // means the prompt is shown.
                    if (!((Boolean) obj).booleanValue()) {
                        needBindPhone = true;
                    } else {
                        needBindPhone = false;
                    }
                    setupContent(needBindPhone);
                }
            }, new Consumer() {
                @Override
                public final void accept(Object obj) {
                    // Any error is treated as "not bound", so the bind prompt still appears.
                    setupContent(true);
                }
            });
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the TextView can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(ResponseEvent responseEvent) {
        TextView tvVipDuring = (TextView) findCachedView(ViewIds.tvVipDuring);
        tvVipDuring.setText("(" + getString(AppStringIds.xiaoying_str_iap_valid_until_time, VipStatus.getValidUntilTime()) + ")");
    }

    public static final class Companion {
        private Companion() {
        }

        public final void startFromEdit(Context context, boolean isAlreadyVip, boolean isFromEdit) {
            // isFromExchange is always false on this path.
            start(context, isAlreadyVip, isFromEdit, false);
        }

        public final void start(Context context, boolean isAlreadyVip, boolean isFromEdit, boolean isFromExchange) {
            Intent intent = new Intent(context, VipOpenSuccActivityStyle.class).putExtra("isAlreadyVip", isAlreadyVip).putExtra("isFromExchange", isFromExchange);
            if (context instanceof FragmentActivity) {
                // isFromEdit is added only on this path. A launch without a FragmentActivity reads
                // it as false.
                Intent editIntent = intent.putExtra("isFromEdit", isFromEdit);
                ActivityResultFragment.Companion.launch((FragmentActivity) context, editIntent);
            } else {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed when the context is not an
                // Activity.
                intent.addFlags(268435456);
                context.startActivity(intent);
            }
        }
    }
}
