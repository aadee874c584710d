/*
 * Shows the app's settings screen and wires each row to its action. `init` fills in the version
 * text, hides the rate row for users who have already rated, and binds click handlers through
 * `ClickUtils`. The teen-mode checkbox is not changed by its own click: `onResume` re-reads
 * `YoungerModeSettings` every time the screen returns, so the box always shows the stored state.
 */
package com.lorvovio.app;

import android.view.View;
import android.widget.CompoundButton;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.galribex.videomaker.databinding.ActivityAppSettingBinding;
import com.selvanex.teldedex.app.feedback.FeedbackHelper;
import com.selvanex.teldedex.app.youngermode.YoungerModeHelper;
import com.selvanex.teldedex.app.youngermode.YoungerModeSettings;

import unnamed.BaseActivity;
import unnamed.StoreHelper;
import unnamed.PreferenceStore;
import unnamed.UpdateDialogHelper;
import unnamed.ClickUtils;

public class AppSettingActivity extends BaseActivity<ActivityAppSettingBinding> {

    @Override
    public void init() {
        binding.tvVersion.setText(UpdateDialogHelper.getVersionName(this));
        // Once `PreferenceStore.hasRated()` is true the rate row is `GONE`, so `rateApp` can no
        // longer be reached from this screen.
        binding.flRate.setVisibility(PreferenceStore.hasRated() ? View.GONE : View.VISIBLE);
        ClickUtils.onClick(binding.btnBack, this::onBackPressed);
        ClickUtils.onClick(binding.flPolicy, this::showPolicy);
        ClickUtils.onClick(binding.flTerm, this::showTerms);
        ClickUtils.onClick(binding.flRate, this::rateApp);
        // The rows of the settings screen's holder (app.setting.SettingViewHolder): teen mode
        // turns on with a new password, or asks for it to turn off; feedback opens the FAQ.
        ClickUtils.onClick(findViewById(R.id.setting_younger_mode_rl), this::toggleYoungerMode);
        ClickUtils.onClick(findViewById(R.id.setting_feedback_rl), () -> FeedbackHelper.openFeedback(this));
    }

    @Override
    public void onResume() {
        // The checkbox is set here, not in the click handler, so it follows the stored teen-mode
        // state after whatever dialog or screen `toggleYoungerMode` opened has finished.
        super.onResume();
        ((CompoundButton) findViewById(R.id.setting_younger_mode_checkbox)).setChecked(YoungerModeSettings.getInstance().isEnabled());
    }

    /**
     * The current enabled flag picks the path: if enabled, the close dialog asks for the password;
     * otherwise the settings flow sets one up.
     */
    private void toggleYoungerMode() {
        if (YoungerModeSettings.getInstance().isEnabled()) {
            YoungerModeHelper.showCloseDialog(this);
        } else {
            YoungerModeHelper.openSettings(this);
        }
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
     * The app's own package name is passed, so the store page opened is for this installed app.
     */
    public final void rateApp() {
        StoreHelper.openStorePage(this, getPackageName());
    }

}
