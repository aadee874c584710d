/*
 * Chooses the label for the template detail screen's use button and runs the ad-gated use of
 * locked templates for TemplateDetailAct. tryUseLocked lets VIP users and exempt templates
 * through. For a locked template it shows rewarded ad 19 at once if one is ready; if not, it shows
 * a progress dialog and polls every 500 ms through DelayedUseRunnable. Polling ends either by
 * showing the ad or, when the retry limit is passed, by using the template without it. When the ad
 * is shown, its callback receives this presenter and the template.
 */
package com.selvanex.teldedex.app.school;

import android.app.Activity;

import com.selvanex.teldedex.app.home8.template.ui.TemplateDetailAct;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.router.common.ICommonFuncRouter;
import com.selvanex.teldedex.router.iap.IapServiceProxy;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import common.util.thread.executor.MainExecutor;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.TimeUnit;

import unnamed.AppStringIds;

public class TemplateUsePresenter {
    /**
     * Screen that provides the button strings and receives the final useTemplate call.
     * tryUseLocked also needs it to be an Activity, because it is passed on as the host.
     */
    private TemplateDetailAct detailAct;

    public TemplateUsePresenter(TemplateDetailAct fragment) {
        detailAct = fragment;
    }

    public String getUseButtonText(QETemplateInfo info) {
        // The event-code lock is checked before the VIP label. For example, event code 1109, a
        // non-VIP user, a non-exempt code and no ready ad 19 give the ad-unavailable text.
        if (info.getEventCode() == 1109
                && !isVip()
                && !TemplateExemptions.isExempt(info.getTemplateCode())) {
            if (!AdManager.getInstance().isAdAvailable(19)) {
                return detailAct.getString(AppStringIds.str_use_locked_ad_unavailable);
            }
            return detailAct.getString(AppStringIds.str_use_locked_watch_ad);
        }
        if (info.isVipTemplate(1110)) {
            return detailAct.getString(AppStringIds.str_use_vip_template);
        }
        return detailAct.getString(AppStringIds.xiaoying_str_creator_use_templates);
    }

    /**
     * Returns true only when it has taken over the use through the ad flow. False tells the caller
     * to use the template the normal way.
     */
    public boolean tryUseLocked(Activity fragment, QETemplateInfo info, int pageFrom) {
        if (isVip() || TemplateExemptions.isExempt(info.getTemplateCode())) {
            return false;
        }
        ICommonFuncRouter commonFuncRouter = ARouter.getInstance().navigation(ICommonFuncRouter.class);
        if (commonFuncRouter == null || !(detailAct instanceof Activity)) {
            return false;
        }
        if (info.isVipTemplate(1109)) {
            useLockedTemplate(fragment, info, pageFrom, commonFuncRouter, detailAct);
            return true;
        }
        return false;
    }

    private void useLockedTemplate(Activity fragment, QETemplateInfo info, int pageFrom, ICommonFuncRouter commonFuncRouter, Activity activity) {
        if (AdManager.getInstance().isAdAvailable(19)) {
            requestLogin(fragment, info, pageFrom, commonFuncRouter, activity);
        } else {
            // The dialog stays up while polling. It is dismissed before the ad is shown, or when
            // the retries run out.
            ProgressDialogHelper.showProgress(activity, true);
            scheduleUse(fragment, info, pageFrom, commonFuncRouter, activity, 0);
        }
    }

    private void scheduleUse(Activity fragment, QETemplateInfo info, int pageFrom, ICommonFuncRouter commonFuncRouter, Activity activity, int delay) {
        // The delay is always 500 ms; the last argument is the retry count carried to the next
        // check, not a time.
        MainExecutor.getInstance().schedule(new DelayedUseRunnable(this, delay, fragment, info, pageFrom, commonFuncRouter, activity), 500L, TimeUnit.MILLISECONDS);
    }

    private void requestLogin(Activity fragment, QETemplateInfo info, int pageFrom, ICommonFuncRouter commonFuncRouter, Activity activity) {
        // Closes the polling dialog before showing ad 19 on the passed activity.
        ProgressDialogHelper.dismissProgress();
        AdManager.getInstance().showAd(fragment, 19, new AdUnlockListener(this, info));
    }

    // Re-checks the ad every 500 ms; after more than five retries the template is used without it.
    private void retryUse(int delay, Activity fragment, QETemplateInfo info, int pageFrom, ICommonFuncRouter commonFuncRouter, Activity activity) {
        if (!AdManager.getInstance().isAdAvailable(19)) {
            // Counts run 0 through 6 with 500 ms between checks. If no ad ever becomes ready, the
            // check at count 6 uses the template, about 3.5 s after the first scheduling.
            if (delay > 5) {
                ProgressDialogHelper.dismissProgress();
                detailAct.useTemplate();
            } else {
                scheduleUse(fragment, info, pageFrom, commonFuncRouter, activity, delay + 1);
            }
        } else {
            requestLogin(fragment, info, pageFrom, commonFuncRouter, activity);
        }
    }

    /**
     * Static entry point that DelayedUseRunnable calls to run the retry on the given presenter.
     */
    public static void doUse(TemplateUsePresenter presenter, int delay, Activity fragment, QETemplateInfo info, int pageFrom, ICommonFuncRouter commonFuncRouter, Activity activity) {
        presenter.retryUse(delay, fragment, info, pageFrom, commonFuncRouter, activity);
    }

    /**
     * Same rule as the helper class: any result that is not a Boolean counts as not VIP.
     */
    public static boolean isVip() {
        Object result = IapServiceProxy.execute("isVip");
        if (result instanceof Boolean) {
            return (Boolean) result;
        }
        return false;
    }

    /** The rewarded ad was watched: the locked template is used. */
    void onUnlocked(QETemplateInfo info) {
        detailAct.useTemplate();
    }
}
