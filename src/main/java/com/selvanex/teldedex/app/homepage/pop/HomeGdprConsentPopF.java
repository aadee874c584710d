/*
 * Runs as a queued home-page task that asks the user for privacy consent, or re-applies a consent
 * choice already recorded without showing anything. onStart decides which: with an agreement
 * stored it syncs analytics and returns false; otherwise it shows a consent dialog in the China
 * region or opens a privacy activity elsewhere, and returns true. Dialog buttons reach the private
 * handlers only through small package-level listener classes and the static bridge methods below.
 * The pop ends when a dialog is dismissed, or when the host activity resumes after having paused.
 */
package com.selvanex.teldedex.app.homepage.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.AppConsentHelper;
import com.selvanex.teldedex.app.analytics.AnalyticsConfigurator;
import com.selvanex.teldedex.app.cleanup.AppDataCleaner;
import com.selvanex.teldedex.app.homepage.HomeTracker;
import com.selvanex.teldedex.app.privacy.PrivacyAgreementDialog;
import com.selvanex.teldedex.app.privacy.UserAgreementDialog;
import com.selvanex.teldedex.app.push.PushHelper;
import com.selvanex.teldedex.app.push.PushSettings;
import com.selvanex.teldedex.app.util.AppFlags;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.consent.storage.ConsentStore;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.router.VideoRouter;
import com.selvanex.priority.queue.QueuedTask;

import java.util.HashMap;

import unnamed.AppStringIds;

/**
 * Home page GDPR consent pop.
 */
public class HomeGdprConsentPopF extends QueuedTask {

    /**
     * Only one observer per pop, bound to the host activity only when onStart goes on to show
     * something.
     */
    private ForGdprLifeCycleObserver lifeCycleObserver = new ForGdprLifeCycleObserver();

    /**
     * Records the agree click, then applies full consent. hasAgreed only decides whether the
     * China-region services are restarted.
     */
    private void onAgree(Activity activity, boolean hasAgreed, View v) {
        trackClick(activity, "agree");
        applyConsent(hasAgreed);
    }

    /**
     * Records the disagree click, then asks again with a second dialog instead of revoking right
     * away.
     */
    private void onDisagree(Activity activity, boolean hasAgreed, View v) {
        trackClick(activity, "disagree");
        showDisagreeDialog(activity, hasAgreed);
    }

    /**
     * Reached from the exit button of the second dialog.
     */
    private void onRevoke(View view) {
        disableConsent();
    }

    private void onConsentChoice(boolean hasAgreed, View v) {
        applyConsent(hasAgreed);
    }

    /**
     * Sends one Click_Privacy_result event whose result property is "agree" or "disagree".
     */
    private void trackClick(Context context, String result) {
        HashMap<String, String> props = new HashMap();
        props.put("result", result);
        Analytics.track(context, "Click_Privacy_result", props);
    }

    /**
     * Grants consent in the store, the flag, analytics and the app consent helper regardless of
     * hasAgreed, then starts the home tracker. hasAgreed is the store's agreed state as read when
     * the first dialog opened.
     */
    private void applyConsent(boolean hasAgreed) {
        ConsentStore.setAgreed(true);
        ConsentStore.grant();
        AppFlags.setFlag(true);
        Analytics.setEnabled(true);
        setAppConsent(true);

        HomeTracker.init(VideoMasterBaseApplication.getBaseApplication());

        AppLog.log("MMKVTest : 2 isChina = " + AppStateModel.getInstance().isInChina() + " , isAgree = " + hasAgreed);
        // The block runs only in the China region when no agreement was stored before. It restarts
        // and re-enables push, then re-initializes analytics and the consent helper. For example,
        // isInChina true with hasAgreed false runs it, while hasAgreed true skips it.
        if (AppStateModel.getInstance().isInChina() && !hasAgreed) {
            try {
                PushHelper.stop(VideoMasterBaseApplication.getBaseApplication());
                PushHelper.enable(VideoMasterBaseApplication.getBaseApplication(), true);
                AnalyticsConfigurator.init();
                AppConsentHelper.init(VideoMasterBaseApplication.getBaseApplication());
            } catch (Exception exception) {
                AppLogger.logException(exception);
            }
        }
    }

    private void setAppConsent(boolean agree) {
        AppConsentHelper.setConsent(agree);
    }

    /**
     * Resets the granted state and clears the flag and app consent. Analytics is turned off and
     * app data cleaned only when push settings are disabled.
     */
    private void disableConsent() {
        ConsentStore.setAgreed(true);
        ConsentStore.reset();
        AppFlags.setFlag(false);
        setAppConsent(false);
        if (!PushSettings.getInstance().isEnabled()) {
            Analytics.setEnabled(false);
            AppDataCleaner.clean();
        }
    }

    /**
     * The activity must be a FragmentActivity or the cast throws. The positive button applies
     * consent, the negative one revokes it, and any dismiss finishes the pop.
     */
    private void showDisagreeDialog(Activity activity, boolean hasAgreed) {
        new PrivacyAgreementDialog((FragmentActivity) activity)
                .setPositiveText(activity.getResources().getString(AppStringIds.strAgreeAndUse))
                .setNegativeText(activity.getString(AppStringIds.xiaoying_str_disagree_and_exit))
                .setPositiveListener(new ConsentChoiceListener(this, hasAgreed))
                .setNegativeListener(new RevokeListener(this))
                .setDismissListener(new DismissListener(this))
                .show();
    }

    @Override
    public boolean onStart(Activity activity) {
        // Without a lifecycle the resume observer cannot be attached, so nothing is shown and
        // false is returned.
        if(!(activity instanceof LifecycleOwner)) {
            return false;
        }

        // With an agreement stored, no dialog is shown. The stored choice is re-applied to
        // analytics, the tracker and the consent helper, and false is returned because no pop was
        // shown.
        if(AppStateModel.getInstance().isGDPRAgree()) {
            if(AppStateModel.getInstance().isGDPRAgree()) {
                AppLog.debug("GDPR enable userbehavior sdks");
                Analytics.setEnabled(true);
                HomeTracker.init(activity.getApplicationContext());
            } else {
                if(!PushSettings.getInstance().isEnabled()
                        || !AppStateModel.getInstance().isInChina()) {
                    AppLog.debug("GDPR disable userbehavior sdks");
                    Analytics.setEnabled(false);
                    AppDataCleaner.clean();
                }
            }
            setAppConsent(AppStateModel.getInstance().isGDPRAgree());
            return false;
        }

        // Start Gdpr pop
        if(AppStateModel.getInstance().isInChina()) {
            // Read now and carried by both listeners, so applyConsent sees the agreed state from
            // before this dialog opened.
            boolean hasAgreed = ConsentStore.isAgreed();
            new UserAgreementDialog((FragmentActivity) activity)
                    .setNegativeText(activity.getString(AppStringIds.permissionDeny))
                    .setPositiveText(activity.getString(AppStringIds.strEuropeSureAndStart))
                    .setNegativeListener(new DisagreeClickListener(this, activity, hasAgreed))
                    .setPositiveListener(new AgreeClickListener(this, activity, hasAgreed))
                    .setDismissListener(new DismissListener(this))
                    .show();
        }else {
            // Outside the China region the consent screen is a separate activity started for a
            // result with request code 9528. Leaving for it pauses this host, and coming back
            // resumes it, which finishes the pop through the observer.
            VideoRouter.getRouterBuilder("/VideoCommunity/GdprPrivacyActivity/entry").withBoolean("intent_key_setting_mode", false).navigation(activity, 9528);
        }

        // The owner is bound before registration so onResume can unregister itself. Because paused
        // starts false, the catch-up events sent when registering on an already resumed activity
        // do not end the pop.
        ForGdprLifeCycleObserver.bindOwner(lifeCycleObserver, (LifecycleOwner) activity);
        ((LifecycleOwner) activity).getLifecycle().addObserver(lifeCycleObserver);

        IapModuleHost.record("GDPR");
        return true;
    }

    /**
     * The static bridges let the package-level listener classes reach the private handlers.
     */
    public static void handleDisagree(HomeGdprConsentPopF popF, Activity activity, boolean hasAgreed, View view) {
        popF.onDisagree(activity, hasAgreed, view);
    }

    /**
     * Used by the lifecycle observer; onDismissed does the same for dialog dismissals.
     */
    public static void dismissPopup(HomeGdprConsentPopF popF) {
        popF.finish();
    }

    public static void onDismissed(HomeGdprConsentPopF popF) {
        popF.finish();
    }

    public static void handleConsentChoice(HomeGdprConsentPopF popF, boolean hasAgreed, View view) {
        popF.onConsentChoice(hasAgreed, view);
    }

    public static void handleRevoke(HomeGdprConsentPopF popF, View view) {
        popF.onRevoke(view);
    }

    public static void handleAgree(HomeGdprConsentPopF popF, Activity activity, boolean hasAgreed, View view) {
        popF.onAgree(activity, hasAgreed, view);
    }

    public class ForGdprLifeCycleObserver implements LifecycleObserver {
        /**
         * Set on the first ON_PAUSE and never cleared, so it only gates the first ON_RESUME that
         * comes after it.
         */
        private boolean paused;
        /**
         * The enclosing pop, which is finished when the host resumes after a pause.
         */
        HomeGdprConsentPopF popup = HomeGdprConsentPopF.this;
        /**
         * Null until bindOwner runs. onResume then skips the removal but still finishes the pop.
         */
        private LifecycleOwner owner;

        private void setOwner(LifecycleOwner owner) {
            this.owner = owner;
        }

        public static void bindOwner(ForGdprLifeCycleObserver forGdprLifeCycleObserver, LifecycleOwner owner) {
            forGdprLifeCycleObserver.setOwner(owner);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            this.paused = true;
        }

        // Unregisters itself and finishes the pop when the host resumes.
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Only an ON_RESUME after a pause removes the observer and finishes the pop.
            if (this.paused) {
                if (owner != null) {
                    owner.getLifecycle().removeObserver(this);
                }
                dismissPopup(popup);
            }
        }
    }
}
