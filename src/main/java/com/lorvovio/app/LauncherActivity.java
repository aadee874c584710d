/*
 * Runs the splash screen: it gates entry on policy consent, runs a countdown while ads preload,
 * then shows an app-open ad or goes straight to onboarding. `init` calls `initView`, which loads
 * ad SDKs, builds the clickable consent text, and then calls `checkPolicyAgreement`. That method
 * either starts a 5 s countdown or shows the consent panel, whose start button starts a 3 s
 * countdown. When the countdown ends, `checkAdAndProceed` either shows an ad and sets
 * `pendingAdResume` so `onResume` opens onboarding afterwards, or opens onboarding directly.
 * `onboardingOpened` makes sure onboarding is launched at most once per activity instance.
 */
package com.lorvovio.app;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorvovio.app.onboarding.OnBoardingActivity;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.resouce.provider.ResUtils;
import com.galribex.videomaker.databinding.ActivityLauncherBinding;
import com.selvanex.teldedex.app.push.PushHelper;

import unnamed.FallbackNativeLoader;
import androidx.core.content.ContextCompat;
import unnamed.InterstitialAdManager;
import unnamed.TertiaryInterstitialLoader;
import unnamed.BaseActivity;
import unnamed.AppOpenAdManager;
import unnamed.SecondaryInterstitialLoader;
import unnamed.PrimaryNativeLoader;
import unnamed.PreferenceStore;
import unnamed.ClickUtils;
import unnamed.FallbackInterstitialLoader;
import unnamed.PrimaryInterstitialLoader;
import unnamed.SecondaryNativeLoader;
import unnamed.TertiaryNativeLoader;
import unnamed.NativeAdManager;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding> {
    /**
     * Guard read by `openOnboarding`; the ad path, the resume path and the error path can all
     * reach it, so only the first call launches onboarding.
     */
    public boolean onboardingOpened = false;
    /**
     * Set only when an app-open ad was actually shown; `onResume` consumes it to continue to
     * onboarding after the ad closes.
     */
    public boolean pendingAdResume = false;
    /**
     * Kept so `onDestroy` can cancel it; otherwise `onFinish` could still fire and try to show an
     * ad or start onboarding from a destroyed activity.
     */
    private CountDownTimer countDownTimer;

    public final void initView() {
        initSdks();
        setupPolicyText();
        ResUtils.loadImage(binding.ivBanner1, R.drawable.bg_splash);
        ClickUtils.onClick(binding.btnStart, this::onPolicyAgreed);
    }

    /**
     * Stores the agreement flag so later launches skip the panel and use the 5 s countdown in
     * `checkPolicyAgreement`; this first run uses a shorter 3 s countdown.
     */
    public final void onPolicyAgreed() {
        binding.llPolicy.setVisibility(View.INVISIBLE);
        getPrefs().putValue("spl_agree_policy", Boolean.TRUE);
        // Push runs once the policy is agreed to, as the home's consent pop restarts it on consent.
        PushHelper.enable(getApplicationContext(), true);
        startCountdown(3000);
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        onboardingOpened = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before opening onboarding so a later resume, such as returning from
        // onboarding, does not try again.
        if (pendingAdResume) {
            pendingAdResume = false;
            openOnboarding();
        }
    }

    /**
     * Both branches schedule the banner fade-in 350 ms later. If reading preferences or updating
     * views throws, the screen gives up on the countdown and goes straight to onboarding.
     */
    public final void checkPolicyAgreement() {
        try {
            boolean isAgreed = getPrefs().getBoolean("spl_agree_policy", Boolean.FALSE);
            if (isAgreed) {
                PushHelper.enable(getApplicationContext(), true);
                startCountdown(5000);
            } else {
                binding.llPolicy.setVisibility(View.VISIBLE);
                binding.llLoadingAds.setVisibility(View.GONE);
            }
            binding.getRoot().postOnAnimationDelayed(this::playFadeInAnimation, 350);
        } catch (Exception e) {
            e.printStackTrace();
            openOnboarding();
        }
    }

    public final void initSdks() {
        // Premium users load no ads at all, so `checkAdAndProceed` later finds no app-open ad and
        // moves straight on.
        if (PreferenceStore.isPremium()) {
            return;
        }
        // Four interstitial and four native loaders are registered, then placements are preloaded
        // by key; `IT_SPLASH`, `NT_HOME` and `NT_LANGUAGE` are always requested.
        AppOpenAdManager appOpenManager = AppOpenAdManager.INSTANCE;
        appOpenManager.loadAd();
        InterstitialAdManager interstitialManager = InterstitialAdManager.getInstance();
        interstitialManager.addLoader(new PrimaryInterstitialLoader());
        interstitialManager.addLoader(new SecondaryInterstitialLoader());
        interstitialManager.addLoader(new TertiaryInterstitialLoader());
        interstitialManager.addLoader(new FallbackInterstitialLoader());
        interstitialManager.preload(this, "IT_SPLASH");

        NativeAdManager nativeAdsManager = NativeAdManager.getInstance();
        nativeAdsManager.addLoader(new PrimaryNativeLoader());
        nativeAdsManager.addLoader(new SecondaryNativeLoader());
        nativeAdsManager.addLoader(new TertiaryNativeLoader());
        nativeAdsManager.addLoader(new FallbackNativeLoader());

        nativeAdsManager.preload(this, "NT_HOME");
        nativeAdsManager.preload(this, "NT_LANGUAGE");
        // The onboarding native ad is preloaded only while this flag is true, which is also the
        // default when it was never written.
        if (PreferenceStore.prefs.getBoolean("lorvovio_first_open_onboarding", Boolean.TRUE)) {
            nativeAdsManager.preload(this, "NT_ONBOARDING");
        }
    }

    public final void setupPolicyText() {
        String term = getString(R.string.term_of_services_title);
        String policy = getString(R.string.privacy_policy_title);
        String text = getString(R.string.app_policy_consent, term, policy);
        int colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);

        Spannable span = Spannable.Factory.getInstance().newSpannable(text);
        // `indexOf` finds the first occurrence of each title inside the formatted consent text.
        // The policy span runs from the policy title to the end of the text, so any words after
        // that title are clickable as well. For example, if the text ends with "Terms of Service
        // and Privacy Policy", only "Privacy Policy" gets the policy link.
        int termStart = text.indexOf(term);
        int termEnd = termStart + term.length();
        int policyStart = text.indexOf(policy);
        int policyEnd = span.length();

        ClickableSpan clickableSpanTerm = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(colorPrimary);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                PolicyPresentActivity.startPolicyActivity(LauncherActivity.this, PolicyPresentActivity.PolicyType.TERM);
            }
        };
        ClickableSpan clickableSpanPolicy = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(colorPrimary);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                PolicyPresentActivity.startPolicyActivity(LauncherActivity.this, PolicyPresentActivity.PolicyType.POLICY);
            }
        };

        span.setSpan(clickableSpanTerm, termStart, termEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(clickableSpanPolicy, policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvConsent.setText(span);
        // `LinkMovementMethod` is what lets the `ClickableSpan`s receive taps; without it the
        // colored text would not respond.
        binding.tvConsent.setMovementMethod(LinkMovementMethod.getInstance());

        checkPolicyAgreement();
    }

    /**
     * The argument is the total duration, not a tick interval: the timer ticks every 1000 ms and
     * the label shows whole seconds left. With 3000 the label starts at "3", and a tick at 2999 ms
     * shows "2" because of integer division.
     */
    public final void startCountdown(long countDownInterval) {
        binding.llLoadingAds.setVisibility(View.VISIBLE);
        binding.tvLoadingAdsCounter.setText(getString(R.string.app_splash_loading_ads, countDownInterval / 1000));

        countDownTimer = new CountDownTimer(countDownInterval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvLoadingAdsCounter.setText(getString(R.string.app_splash_loading_ads, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.tvLoadingAdsCounter.setText(getString(R.string.feedback_btn_done));
                checkAdAndProceed();
            }
        };

        // With a single end value, `ofInt` animates the progress bar from its current value to 100
        // over the same time as the countdown.
        ObjectAnimator.ofInt(binding.progress, "progress", 100).setDuration(countDownInterval).start();
        countDownTimer.start();
    }

    public final void openOnboarding() {
        if (onboardingOpened) {
            return;
        }
        onboardingOpened = true;
        OnBoardingActivity.launch(this);
    }

    /**
     * Cross-fades the two banners: `ivBanner1` becomes opaque over 2 s while `ivBanner2` fades out
     * over 2.5 s, both decelerating.
     */
    public final void playFadeInAnimation() {
        binding.ivBanner1.animate().alpha(1f).setDuration(2000).setInterpolator(new DecelerateInterpolator()).start();
        binding.ivBanner2.animate().alpha(0f).setDuration(2500).setInterpolator(new DecelerateInterpolator()).start();
    }

    public final void checkAdAndProceed() {
        // When offline, or when an ad is already waiting to close, no new ad is tried and
        // onboarding opens at once.
        if (pendingAdResume || !ResUtils.isConnected(this)) {
            openOnboarding();
            return;
        }
        // `showAdIfAvailable` reports whether an ad was shown; when none is ready the launcher
        // moves on without waiting.
        boolean shown = AppOpenAdManager.INSTANCE.showAdIfAvailable(this);
        if (shown) {
            // Onboarding opens in onResume once the ad is closed
            pendingAdResume = true;
        } else {
            openOnboarding();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void init() {
        initView();
    }
}
