/*
 * Onboarding pager shown once, before the language picker. launch opens it only while both the
 * onboarding and language first-open flags are unset (default true); otherwise it hands over to
 * LanguageActivity.launchNextScreen. init clears the onboarding flag at once, so a later launch
 * skips it even if the user leaves midway. The pager is built only after the footer's first
 * layout, because the page adapter needs the footer's measured height; page changes update
 * currentPage, which Next uses to step forward until it passes the last index.
 */
package com.lorvovio.app.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvovio.app.language.LanguageActivity;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.galribex.videomaker.databinding.ActivityOnBoardingBinding;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.ClickUtils;
import unnamed.OnBoardingAdapter;
import unnamed.PreferenceStore;
import unnamed.ScreenUtils;
import unnamed.ThreadUtils;

public class OnBoardingActivity extends BaseActivity<ActivityOnBoardingBinding> {
    public int currentPage = 0;

    public static void launch(Activity parentActivity) {
        PreferenceStore preferences = PreferenceStore.INSTANCE;
        boolean firstOnBoarding = preferences.getBoolean("lorvovio_first_open_onboarding", true);
        boolean firstLanguage = preferences.getBoolean("lorvovio_first_open_language", true);
        // If the language step is already done, onboarding is skipped too, even on a first
        // onboarding run.
        if (firstOnBoarding && firstLanguage) {
            parentActivity.startActivity(new Intent(parentActivity, OnBoardingActivity.class));
            parentActivity.finish();
            return;
        }
        LanguageActivity.launchNextScreen(parentActivity);
    }

    public final void goToPage(int pos) {
        // Indexes above 2 leave the pager: on index 2, Next passes 3 and hands off to the language
        // routing.
        if (pos > 2) {
            LanguageActivity.launchNextScreen(this);
        } else {
            binding.viewPage.setCurrentItem(pos);
        }
    }

    @Override
    public void init() {
        super.init();
        // Cleared before any view is built, so merely opening the screen counts as having seen it.
        getPreferenceStore().putBoolean("lorvovio_first_open_onboarding", false);
        initView();
        initAds();
        initListener();
    }

    public final void initAds() {
        if (PreferenceStore.isAdsRemoved()) {
            binding.nativeAd.setVisibility(View.GONE);
        } else {
            ThreadUtils.post(this::showOnboardingAd);
        }
    }

    public final void initListener() {
        ClickUtils.bind(binding.btnSkip, this::openLanguage);
        ClickUtils.bind(binding.btnNext, () -> {
            // currentPage is kept in step by onPageSelected, so swipes and Next move from the same
            // position.
            goToPage(currentPage + 1);
        });
    }

    private void openLanguage() {
        LanguageActivity.launchNextScreen(this);
    }

    private void showOnboardingAd() {
        AdManager.getInstance().loadNativeAd("NT_ONBOARDING", binding.nativeAd, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_on_boarding;
    }

    public final void initView() {
        final View vFooter = binding.footer;
        vFooter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed straight away so the adapter and callbacks are set up on the first
                // layout pass only, not on every relayout.
                vFooter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The footer's height is read here because it is only measured once layout has
                // run.
                RecyclerView.Adapter<RecyclerView.ViewHolder> onBoardingAdapter = new OnBoardingAdapter(binding.footer.getHeight(), ScreenUtils.getPadding(binding.footer.getContext()));
                binding.viewPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                binding.viewPage.setAdapter(onBoardingAdapter);
                binding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        currentPage = position;
                    }
                });
                binding.indicator.setViewPager(binding.viewPage);
                // The indicator observes adapter data changes as well as the pager, so it can
                // follow changes in the page count.
                onBoardingAdapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());
            }
        });
    }
}
