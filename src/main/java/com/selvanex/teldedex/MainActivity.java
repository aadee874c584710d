/*
 * Home screen: onCreate waits for application setup, then init builds the view binding, preloads
 * ads for non-pro users, wires the buttons, requests storage write permission and dispatches any
 * push intent. Permission handling runs from requestPermission to onRequestPermissionsResult,
 * which stops, opens a settings dialog or finishes; after a trip to settings, onResume finishes
 * the screen if access is still missing.
 */
package com.selvanex.teldedex;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.lorvovio.app.AppSettingActivity;
import com.lorvovio.app.billing.AppBillingActivity;
import com.lorvovio.app.language.LanguageActivity;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.app.function.AppFunction;
import com.selvanex.teldedex.unit.view.MaterialCenterFragment;
import com.selvanex.mobile.component.facelandmark.QEFaceClient;
import com.galribex.videomaker.databinding.ActivityAppMainBinding;

import unnamed.AdManager;
import unnamed.ClickUtils;
import unnamed.LanguageManager;
import unnamed.NativeAdManager;
import unnamed.PermissionHelper;
import unnamed.PermissionRecord;
import unnamed.PreferenceStore;
import unnamed.ThreadUtils;
import unnamed.UpdateDialogHelper;

public class MainActivity extends EventActivity {

    /**
     * Created in intView; changeViewStage, the native ad code and onDetachedFromWindow all read
     * it, so they depend on intView having run.
     */
    private ActivityAppMainBinding binding;
    /**
     * True only between launching app settings from the dialog and the next onResume, which clears
     * it so the permission check runs once per trip.
     */
    private boolean isStartSettingPermission;

    /**
     * Points at the live home screen from init until onDestroy, null otherwise.
     */
    public static MainActivity MAIN_ACTIVITY;

    /**
     * Called from intView and every onResume, so a pro purchase made on another screen hides the
     * premium button and swaps the logo on return.
     */
    private void changeViewStage() {
        var isAppPro = PreferenceStore.isPro();
        binding.btnPremium.setVisibility(isAppPro ? View.GONE : View.VISIBLE);
        binding.ivAppLogo.setImageResource(isAppPro ? R.drawable.app_logo_pro : R.drawable.app_logo);
    }

    /**
     * intView must come before initAds and initListener, since both use the binding it inflates.
     */
    private void init() {
        MAIN_ACTIVITY = this;
        this.waitForApplicationInit();
        QEFaceClient.init(this);
        intView();
        initAds();
        initListener();
        requestPermission();
        initLice();
        VideoMaster.showOfflineToast(this);
        UpdateDialogHelper.checkForUpdate(this);
        new com.selvanex.teldedex.app.dispatch.dispatcher.PushIntentDispatcher().dispatch(this);
    }

    /**
     * Pro users get no preloads and no native ad; the two keys preloaded here are the ones the
     * click handlers pass to runWithAd.
     */
    private void initAds() {
        var isAppPro = PreferenceStore.isPro();
        if (isAppPro) return;
        var adManager = AdManager.getInstance();
        adManager.preload(this, "IT_HOME");
        adManager.preload(this, "IT_CREATE_VIDEO");

        ThreadUtils.runInBackground(() -> {
            NativeAdManager.getInstance().showNativeAd("NT_HOME", binding.nativeAd, false);
            // The callback draws the "NT_HOME" ad again into the same container each time
            // NativeAdManager fires it; it returns null because the callback type requires a
            // value.
            NativeAdManager.getInstance().setCallback("NT_HOME", () -> {
                NativeAdManager.getInstance().showNativeAd("NT_HOME", binding.nativeAd, false);
                return null;
            });
        });
    }

    private void initLice() {
    }

    private void initListener() {
        ClickUtils.setOnClick(binding.btnConvertMusic, this::onClickFeatureConvert);
        ClickUtils.setOnClick(binding.btnStudio, this::onClickFeatureStudio);
        ClickUtils.setOnClick(binding.btnCreateVideo, this::onClickEditVideo);
        ClickUtils.setOnClick(binding.btnAbout, this::onClickSetting);
        ClickUtils.setOnClick(binding.btnPremium, () -> AppBillingActivity.launch(this));
        ClickUtils.setOnClick(binding.btnLanguage, this::onClickLanguage);
    }


    private void intView() {
        binding = ActivityAppMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnLanguage.setImageResource(LanguageManager.INSTANCE.getFlagResource());
        binding.lottieView.playAnimation();
        var fragment = MaterialCenterFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        changeViewStage();
    }

    /**
     * Blocking dialog: it cannot be cancelled, the negative button finishes the activity, and the
     * positive one opens this app's details page in system settings and sets
     * isStartSettingPermission for onResume.
     */
    private void showDialogPermission() {
        var dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_customize_dialog);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_negative_button).setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        dialog.findViewById(R.id.tv_positive_button).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // NEW_TASK with CLEAR_TASK starts settings in a fresh task, and NO_HISTORY with
            // EXCLUDE_FROM_RECENTS keeps it out of the back stack and the recents list.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
            isStartSettingPermission = true;
            dialog.dismiss();
        });
        // display
        dialog.create();
        var window = dialog.getWindow();
        // With no window the dialog is never shown. Layout calls follow show, and the later
        // setLayout replaces the earlier one.
        if (window != null) {
            dialog.show();
            // Colour 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Full screen
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            // Full width, height wrapping its content
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // centre
            window.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    private void requestPermission() {
        // On API 23 and up an existing grant skips the request; below 23 the helper is always
        // called. The same request code is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionHelper.requestPermissions(this, permissions, 0x4b37);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.waitForApplicationInit();
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive the destroyed activity, then releases
        // native ads.
        MAIN_ACTIVITY = null;
        NativeAdManager.getInstance().destroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        binding.lottieView.cancelAnimation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0x4b37) {
            var permissionsPreference = PermissionRecord.getInstance(this);

            // Permissions whose rationale should still be shown are skipped. A granted storage
            // write ends the method with nothing else done; a refused one is marked denied in
            // PermissionRecord. Example: a refusal with "don't ask again" gives no rationale and
            // is not granted, so markDenied runs. An empty array, as on a cancelled request, skips
            // the loop.
            for (var permission : permissions) {
                if (!PermissionHelper.shouldShowRationale(this, permission)) {
                    var result = ContextCompat.checkSelfPermission(this, permission);
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            return;
                        }
                    } else {
                        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            permissionsPreference.markDenied();
                        }
                    }
                }
            }
            // After the loop, a permanently denied record opens the settings dialog and any other
            // state closes the screen.
            if (permissionsPreference.isPermanentlyDenied()) {
                showDialogPermission();
            } else finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        changeViewStage();
        // Back from settings, the screen closes on API 23 and up if storage write is still not
        // granted.
        if (isStartSettingPermission) {
            isStartSettingPermission = false;
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    finish();
                }
            }
        }
    }

    private void onClickEditVideo() {
        // Each feature runs through runWithAd with a preloaded key; convert and studio share
        // "IT_HOME".
        AdManager.getInstance().runWithAd(this, "IT_CREATE_VIDEO", () -> {
            AppFunction.INSTANCE.openEditorVideo(this);
        });
    }

    private void onClickFeatureConvert() {
        AdManager.getInstance().runWithAd(this, "IT_HOME", () -> {
            AppFunction.INSTANCE.openVideoConvert(this);
        });
    }

    private void onClickFeatureStudio() {
        AdManager.getInstance().runWithAd(this, "IT_HOME", () -> {
            AppFunction.INSTANCE.openStudio(this);
        });
    }

    private void onClickLanguage() {
        LanguageActivity.launchNextScreen(this);
    }

    private void onClickSetting() {
        startActivity(new Intent(this, AppSettingActivity.class));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A tapped push reuses this screen, which then runs its todo.
        setIntent(intent);
        // Because setIntent ran first, getIntent returns the new intent when dispatch runs.
        new com.selvanex.teldedex.app.dispatch.dispatcher.PushIntentDispatcher().dispatch(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
}
