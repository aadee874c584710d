/*
 * Confirms a just-made VIP purchase by polling the store, then shows the outcome. onResume fills a
 * queue of delays, and scheduleNextQuery triggers a purchase query after the next delay. The
 * answer comes back on the event bus to onPurchaseUpdate, which either schedules another query
 * with the next delay or calls updateState with success or failure. Success needs a valid VIP
 * whose expiry time is later than the one read in onCreate. The delay queue and the disposable are
 * shared by these steps. onDestroy cancels any pending query, reports the result, and checks the
 * sign status on the server before it may open VIP management.
 */
package com.selvanex.teldedex.module.iap.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.module.config.ConfigFlags;
import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.payment.event.ResponseEvent;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.business.coupon.CouponManager;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.vip.dialog.ActivityResultFragment;
import com.selvanex.teldedex.module.iap.utils.animation.TextJumpAnimator;
import com.selvanex.teldedex.router.AdRouter;
import com.selvanex.teldedex.router.user.UserRouter;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.plugin.net.vivavideo.common.CommonPayApi;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusParam;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStringIds;
import unnamed.BaseActivity;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class VipSignQueryActivity extends BaseActivity {

    /**
     * Seconds to wait before each remaining purchase query, taken from the front. It is refilled
     * to 0, 2, 3 on resume and on query-again, so at most three queries run per round. Once it is
     * empty, the next response that is not a confirmed success ends in failure.
     */
    private final Queue<Long> delays;

    private String goodsId;

    /**
     * The pending scheduled query. It is disposed before each new schedule, so only one query is
     * ever waiting.
     */
    private Disposable disposable;
    /**
     * Set by the receive-change link and read in onDestroy, which opens VIP management once the
     * sign-status query answers.
     */
    private boolean shouldLaunchVipManage;
    /**
     * Expiry time of the first valid product when the page opened, or -1 if there is none. A
     * success must show a later time, so a VIP that was already active does not count as this
     * purchase.
     */
    private long initialVipExpTime = -1;
    /**
     * Reported by onDestroy. updateState(1) sets it to true and updateState(2) resets it to false.
     */
    private boolean isQuerySucceed = false;

    private View backView;
    private View finishView;
    private ImageView resultIcon;
    private TextView resultText;
    private TextView queryHelpText;
    private View queryAgainView;
    private View returnEditView;
    private TextView receiveChangeText;

    private TextJumpAnimator textJumpAnimator;

    /**
     * The queue has to exist before refillDelayList runs, because that method adds to it.
     */
    public VipSignQueryActivity() {
        delays = new LinkedList<>();
        refillDelayList();
    }

    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, VipSignQueryActivity.class);
        intent.putExtra("goodsId", goodsId);
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When the page is opened from the edit flow inside VipRenewActivity, the intent goes to
        // ActivityResultFragment instead of being started here.
        if (!tryLaunchVipRenewDialog(context, intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * Returns true when the intent was handed on. Both the edit-flow marker and a VipRenewActivity
     * context are required.
     */
    private static boolean tryLaunchVipRenewDialog(Context context, Intent intent) {
        if ("Iap_Domestic_From_Edit".equals(EventTracker.getValue("Iap_Domestic_From_Edit"))
                && context instanceof VipRenewActivity) {
            ActivityResultFragment.launch(((FragmentActivity) context), intent);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.iap_vip_act_sign_query_layout);
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra("goodsId");
        }
        // Registered before onResume schedules any query, so no ResponseEvent is missed.
        EventBus.getDefault().register(this);
        // Read before any query runs, giving the baseline that onPurchaseUpdate compares against.
        initialVipExpTime = getVipExpireTime();
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose();
        stopLoadingAnimation();
        // Tells listeners that the query page has closed, before this activity leaves the bus.
        EventBus.getDefault().post(new SignQueryEvent());
        EventBus.getDefault().unregister(this);
        IapTracker.trackQueryResult(isQuerySucceed, goodsId);

        SignStatusParam params = new SignStatusParam(goodsId, IapModule.getInstance().getCountryCode());
        // The sign-status request outlives the page. Its callbacks still use goodsId and
        // shouldLaunchVipManage, and they start VIP management from this finishing activity.
        CommonPayApi.querySubscribe(UserServiceProxy.getUserId(), params).subscribe(new DisposableSingleObserver<SignStatusResult>() {
            @Override
            public void onSuccess(SignStatusResult result) {
                // When the sign status fails and coupons are enabled, a coupon is fetched. When it
                // succeeds, the dialog is shown from the module context, because this activity is
                // closing.
                if (!result.isSuccessful() && ConfigFlags.isCouponEnabled()){
                    CouponManager.fetchActivityCoupon("11", 2, goodsId);
                }
                if (result.isSuccessful()) {
                    IapDialogHelper.show(IapModule.getInstance().getContext(), false, 2, goodsId);
                }
                // VIP management opens whether the request succeeds or fails, but only after the
                // request answers.
                if (shouldLaunchVipManage) {
                    PurchaseCache.trackVipManage("yes");
                    AdRouter.launchVipManage(VipSignQueryActivity.this, true);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (shouldLaunchVipManage) {
                    PurchaseCache.trackVipManage("yes");
                    AdRouter.launchVipManage(VipSignQueryActivity.this, true);
                }
            }
        });
    }

    /**
     * Runs on the main thread, so it can update views directly. Codes 0 and 2 trigger a retry
     * while delays remain and a failure after that. Code 1 is checked against the VIP state. Any
     * other code is ignored and leaves the querying state showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseUpdate(ResponseEvent responseEvent) {
        int responseCode = responseEvent.getResponseCode();
        switch (responseCode) {
            case 0:
            case 2:
                if (delays.isEmpty()) {
                    updateState(2);
                } else {
                    scheduleNextQuery();
                }
                break;
            case 1:
                long vipValidEndTime = getVipExpireTime();
                int vipStatus = VipStatus.getVipStatus();
                // Example: with no VIP at open the baseline is -1. After a purchase, the first
                // valid product is AVAILABLE with a server time above -1, so the result is state
                // 1. If the old VIP is still the first valid product with the same time, another
                // query follows.
                if (VipStatus.isAvailable(vipStatus) && vipValidEndTime > initialVipExpTime) {
                    updateState(1);
                } else if (!delays.isEmpty()) {
                    scheduleNextQuery();
                } else {
                    updateState(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the queue before refilling it, so calling this in the middle of a round restarts the
     * full three-query schedule.
     */
    private void refillDelayList() {
        if (delays != null) {
            delays.clear();
        }
        delays.addAll(Arrays.asList(0L, 2L, 3L));
    }

    private long getVipExpireTime() {
        Purchase2 purchase = IapManager.getInstance().findFirstValidProduct();
        return purchase != null ? purchase.getRealServerTime() : -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels any query left over from before the pause and starts a new round each time the
        // page returns to the foreground.
        dispose();
        refillDelayList();
        scheduleNextQuery();
    }

    private void stopLoadingAnimation() {
        if (textJumpAnimator != null) {
            textJumpAnimator.release();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils2.d("onNewIntent", "-----onNewIntent");
    }

    /**
     * The disposable is null before the first schedule.
     */
    private void dispose() {
        if (disposable == null) {
            return;
        }
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Callers only reach this with delays queued. Example: a fresh round polls 0, so the first
     * query runs at once. Two answers that are not successes then wait 2 and then 3 seconds before
     * the next queries.
     */
    private void scheduleNextQuery() {
        updateState(0);
        dispose();
        if (delays.isEmpty()) {
            return;
        }
        Long nextDelay = delays.poll();
        if (nextDelay == null) {
            return;
        }
        // The query result comes back as a ResponseEvent to onPurchaseUpdate, not through this
        // Runnable.
        disposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                IapService.getInstance().getNotifier().queryPurchases();
            }
        }, nextDelay, TimeUnit.SECONDS);
    }

    private void initUI() {
        backView = findViewById(ViewIds.btn_back);

        finishView = findViewById(ViewIds.tv_finish);
        resultIcon = findViewById(ViewIds.iv_result_icon);
        resultText = findViewById(ViewIds.tv_result_txt);

        queryAgainView = findViewById(ViewIds.tv_query_again);
        queryHelpText = findViewById(ViewIds.tv_query_help);
        returnEditView = findViewById(ViewIds.tv_return_edit);
        receiveChangeText = findViewById(ViewIds.tv_receive_vip_change);
        SpannableString receiveChangeSpan = new SpannableString(getString(AppStringIds.xiaoying_str_vip_receiver_vip_change_notice));
        // The underline covers the whole notice, which marks it as a link.
        receiveChangeSpan.setSpan(new UnderlineSpan(), 0, receiveChangeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        receiveChangeText.setText(receiveChangeSpan);
        backView.setOnClickListener(clickListener);
        finishView.setOnClickListener(clickListener);
        queryAgainView.setOnClickListener(clickListener);
        returnEditView.setOnClickListener(clickListener);
        receiveChangeText.setOnClickListener(clickListener);

        // The return-to-edit button is shown only when the purchase started from the edit flow.
        if (!"Iap_Domestic_From_Edit".equals(EventTracker.getValue("Iap_Domestic_From_Edit"))) {
            returnEditView.setVisibility(View.GONE);
        }

        String extraString = getString(AppStringIds.xiaoying_str_iap_vip_query_extra_connect_service);
        String helpString = getString(AppStringIds.xiaoying_str_iap_vip_query_extra_help);
        // Example: a 10-character help string plus a 6-character extra gives a clickable span from
        // 10 to 16, so only the appended extra opens customer service.
        String helpAndExtra = helpString + extraString;
        int helpLen = helpString.length();
        int allLen = helpAndExtra.length();

        SpannableString spannableString = new SpannableString(helpAndExtra);
        VipSignQueryActivity activity = this;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IapModule.getInstance().openCustomerService(activity);
            }
        }, helpLen, allLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        queryHelpText.setMovementMethod(LinkMovementMethod.getInstance());
        queryHelpText.setText(spannableString);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.equals(backView) || view.equals(finishView)) {
                finish();
            } else if (view.equals(queryAgainView)) {
                refillDelayList();
                scheduleNextQuery();
            } else if (view.equals(returnEditView)) {
                // Closes with a custom result code rather than RESULT_OK.
                setResult(3438);
                finish();
            } else if (view.equals(receiveChangeText)) {
                // Only sets the flag here. The launch happens in onDestroy, after the sign-status
                // query.
                shouldLaunchVipManage = true;
                finish();
            }
        }
    };

    // 0: querying, 1: purchase succeeded, 2: purchase failed
    private void updateState(int state) {
        // Each state sets the icon, the text, and which of help, finish and query-again are shown.
        // Only failure shows all three, giving the user a retry and a way to get help.
        switch (state) {
            case 0:
                resultIcon.setImageResource(EditorDrawableIds.iap_vip_icon_query_processing);
                String helpString = getString(AppStringIds.xiaoying_str_iap_vip_query_result_processing) + "...";
                SpannableString spannableString = new SpannableString(helpString);
                int helpLen = helpString.length();
                // The last three characters are the appended dots. Example: a 10-character
                // processing string gives a length of 13, so the dots span 10 to 13, are enlarged
                // to 20dp and are animated.
                int helpEndLen = 3;
                spannableString.setSpan(new AbsoluteSizeSpan(20, true), helpLen - helpEndLen, helpLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                resultText.setText(spannableString);
                queryHelpText.setVisibility(View.GONE);
                finishView.setVisibility(View.GONE);
                queryAgainView.setVisibility(View.GONE);
                // Releases any earlier animator before building a new one, so repeated querying
                // states do not stack animations.
                stopLoadingAnimation();
                textJumpAnimator = TextJumpAnimator.builderFor(resultText).setStartPos(helpLen - helpEndLen).setEndPos(helpLen).build();
                break;
            case 1:
                stopLoadingAnimation();
                resultIcon.setImageResource(EditorDrawableIds.iap_vip_icon_query_successful);
                resultText.setText(AppStringIds.xiaoying_str_iap_vip_query_result_successful);
                queryHelpText.setVisibility(View.GONE);
                finishView.setVisibility(View.GONE);
                queryAgainView.setVisibility(View.GONE);
                // This is the only place the success flag is set; it is read when the page is
                // destroyed.
                isQuerySucceed = true;
                checkPhoneBinding();
                break;
            case 2:
                stopLoadingAnimation();
                resultIcon.setImageResource(EditorDrawableIds.iap_vip_icon_query_failed);
                resultText.setText(AppStringIds.xiaoying_str_iap_vip_query_result_failed);
                queryHelpText.setVisibility(View.VISIBLE);
                finishView.setVisibility(View.VISIBLE);
                queryAgainView.setVisibility(View.VISIBLE);
                isQuerySucceed = false;
                break;
            default:
                break;
        }
    }

    /**
     * Runs on success. It logs an impression, shows the receive-change link if that feature is
     * enabled, and shows the phone-binding prompt only to a user without a bound phone.
     */
    private void checkPhoneBinding() {
        View bindPhone = findViewById(ViewIds.tv_phone_bind);
        TextView tvTip = findViewById(ViewIds.tv_tip);
        reportBindPhoneImpression();
        if (ConfigFlags.isReceiveVipChangeEnabled()) {
            receiveChangeText.setVisibility(View.VISIBLE);
        }
        VipSignQueryActivity activity = this;
        bindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurchaseCache.trackBindPhoneClick("\u7b7e\u7ea6\u6210\u529f");
                UserRouter.launchPhoneVerifyActivity(activity, 2, 2, -1L, -1L);
                // Leaves this page once the verify screen has been launched.
                activity.onBackPressed();
            }
        });
        // A null observable, or an error, leaves the bind button and the tip as the layout set
        // them.
        Observable<Boolean> booleanObservable = UserServiceProxy.checkUserBindPhone(false);
        if (booleanObservable != null) {
            booleanObservable.subscribe(new Observer<Boolean>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (!aBoolean) {
                        bindPhone.setVisibility(View.VISIBLE);
                        tvTip.setText(AppStringIds.strPhoneBindGuideAlertTip);
                        // In the edit flow the return-edit button stays. Otherwise it is hidden,
                        // as initUI already did.
                        if ("Iap_Domestic_From_Edit".equals(EventTracker.getValue("Iap_Domestic_From_Edit"))){
                            return;
                        }
                        returnEditView.setVisibility(View.GONE);
                    } else {
                        tvTip.setText(AppStringIds.xiaoying_str_iap_vip_query_tip);
                        bindPhone.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Logs that the phone-binding prompt was shown, with a single source entry.
     */
    private void reportBindPhoneImpression() {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("from", "\u7b7e\u7ea6\u6210\u529f");
        IapModule.getInstance().logEvent("Blind_PhoneNumber_imp", map);
    }
}
