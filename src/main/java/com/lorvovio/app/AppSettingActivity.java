package com.lorvovio.app;

import android.view.View;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.galribex.videomaker.databinding.ActivityAppSettingBinding;

import unnamed.BaseActivity;
import unnamed.StoreHelper;
import unnamed.PreferenceStore;
import unnamed.UpdateDialogHelper;
import unnamed.ClickUtils;

public class AppSettingActivity extends BaseActivity<ActivityAppSettingBinding> {

    @Override
    public void init() {
        binding.tvVersion.setText(UpdateDialogHelper.getVersionName(this));
        // The rate row is hidden once the user has rated, so a rated user cannot reach rateApp
        // from this screen.
        binding.flRate.setVisibility(PreferenceStore.hasRated() ? View.GONE : View.VISIBLE);
        ClickUtils.onClick(binding.btnBack, this::onBackPressed);
        ClickUtils.onClick(binding.flPolicy, this::showPolicy);
        ClickUtils.onClick(binding.flTerm, this::showTerms);
        ClickUtils.onClick(binding.flRate, this::rateApp);
    }

    private void showPolicy() {
        PolicyPresentActivity.startPolicyActivity(this, PolicyPresentActivity.PolicyType.POLICY);
    }

    private void showTerms() {
        PolicyPresentActivity.startPolicyActivity(this, PolicyPresentActivity.PolicyType.TERM);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_setting;
    }


    /**
     * Opens the store listing for this app's own package name, so it follows whatever build it
     * runs in.
     */
    public final void rateApp() {
        StoreHelper.openStorePage(this, getPackageName());
    }

}
