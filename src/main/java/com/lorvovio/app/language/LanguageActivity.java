/*
 * Language picker shown on first launch or opened from elsewhere, plus the routing that decides
 * whether it is shown at all. launchNextScreen reads the first-open-language flag: on first use it
 * opens this screen in a mode where back is ignored; otherwise launcher or onboarding callers go
 * to the main screen. init builds one LanguageModel per known language code, marks the saved code
 * active, and wires row clicks to move the active mark and preview the texts. Done stores the
 * code, clears the flag, then posts a locale change and the opening of the main screen.
 */
package com.lorvovio.app.language;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvovio.app.LauncherActivity;
import com.lorvovio.app.language.model.LanguageModel;
import com.lorvovio.app.onboarding.OnBoardingActivity;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.MainActivity;
import com.galribex.videomaker.databinding.ActivityLanguageBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.ClickUtils;
import unnamed.LanguageAdapter;
import unnamed.LanguageManager;
import unnamed.PreferenceStore;
import unnamed.ThreadUtils;

public class LanguageActivity extends BaseActivity<ActivityLanguageBinding> {
    public LanguageAdapter adapter;
    /**
     * Filled by the posted tasks in init and passed to the adapter; the click listener walks it to
     * reset every isActive.
     */
    public List<LanguageModel> languages;
    public boolean launchedFirst = false;
    /**
     * The model whose code Done saves; stays null until a posted task matches the stored code or a
     * row is clicked, and then "en" is saved.
     */
    public LanguageModel selectedLanguage = null;

    public static void launchNextScreen(Activity parentActivity) {
        // The flag defaults to true when unset, so a fresh install lands here with the
        // first-launch extra and the caller is finished.
        if (PreferenceStore.INSTANCE.getBoolean("lorvovio_first_open_language", true)) {
            Intent intent = new Intent(parentActivity, LanguageActivity.class);
            intent.putExtra("LanguageActivity_first", true);
            parentActivity.startActivity(intent);
            parentActivity.finish();
        } else if ((parentActivity instanceof LauncherActivity) || (parentActivity instanceof OnBoardingActivity)) {
            parentActivity.startActivity(new Intent(parentActivity, MainActivity.class));
            parentActivity.finish();
        } else {
            // Callers other than launcher or onboarding keep running and get this screen on top of
            // them.
            parentActivity.startActivity(new Intent(parentActivity, LanguageActivity.class));
        }
    }

    // Shows the button and title texts in the selected language before it is applied
    public final void updateTexts(LanguageModel selected) {
        if (selected == null) {
            return;
        }
        // A fresh Configuration carrying only the locale lets createConfigurationContext resolve
        // strings in that language without changing this activity's own resources.
        Configuration configuration = new Configuration();
        configuration.setLocale(new Locale(selected.code));
        Context localContext = createConfigurationContext(configuration);
        binding.tvDone.setText(localContext.getString(R.string.apply_msg));
        binding.tvTitle.setText(localContext.getString(R.string.xiaoying_app_language_settings));
    }

    @Override
    public void init() {
        initAds();
        // Only launchNextScreen's first-open branch sets this extra; onBackPressed uses it to
        // ignore back.
        launchedFirst = getIntent().getBooleanExtra("LanguageActivity_first", false);
        PreferenceStore preferenceStore = getPreferenceStore();
        // A stored code wins; the manager's current language is only the fallback when nothing has
        // been saved yet.
        String currentLangCode = preferenceStore.getString("lorvovio_lang_code", LanguageManager.INSTANCE.getCurrentLanguage());
        languages = new ArrayList<>();
        Iterator<String> it = LanguageManager.LANGUAGE_NAMES.keySet().iterator();
        while (it.hasNext()) {
            String langCode = it.next();
            // Each code becomes a model inside a posted task. Active means exact string equality,
            // so a stored "fr" marks only the "fr" entry.
            ThreadUtils.post(() -> {
                LanguageModel data = new LanguageModel(LanguageManager.INSTANCE.getLanguageName(langCode), langCode);
                boolean active = TextUtils.equals(currentLangCode, langCode);
                data.isActive = active;
                if (active) {
                    selectedLanguage = data;
                }
                languages.add(data);
            });
        }
        adapter = new LanguageAdapter();
        adapter.setOnItemClickListener(model -> {
            boolean hasChecked = false;
            // Clicking the row whose code is already selected changes nothing.
            if (selectedLanguage != null && TextUtils.equals(selectedLanguage.code, model.code)) {
                hasChecked = true;
            }
            if (hasChecked) {
                return;
            }
            Iterator<LanguageModel> iterator = languages.iterator();
            while (true) {
                boolean matches = false;
                if (!iterator.hasNext()) {
                    break;
                }
                LanguageModel languageModel = iterator.next();
                // Matching is by display name, so the clicked entry and any entry sharing its name
                // become active and all others inactive; the whole list is then redrawn.
                if (TextUtils.equals(languageModel.language, model.language)) {
                    matches = true;
                }
                languageModel.isActive = matches;
            }
            selectedLanguage = model;
            adapter.notifyDataSetChanged();
            updateTexts(model);
        });
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLanguage.setAdapter(adapter);
        adapter.setData(languages);
        ClickUtils.bind(binding.ivBack, this::finish);
        // The lambda reads selectedLanguage when Done is tapped, so later row clicks are
        // respected.
        ClickUtils.bind(binding.tvDone, ()-> saveLanguageChoice(preferenceStore));
    }

    public final void initAds() {
        // With ads removed the ad container is hidden; otherwise the native ad load is posted.
        if (PreferenceStore.isAdsRemoved()) {
            binding.rlRoot.setVisibility(View.GONE);
        } else {
            ThreadUtils.post(this::showLanguageAd);
        }
    }

    @Override
    public void onBackPressed() {
        // On first launch the system back does nothing, so the user leaves through Done or the
        // back icon, which still calls finish.
        if (!launchedFirst) {
            super.onBackPressed();
        }
    }

    private void saveLanguageChoice(PreferenceStore preferenceStore) {
        // Falls back to "en" when no row was ever selected.
        String langCode = "en";
        if (selectedLanguage != null) {
            langCode = selectedLanguage.code;
        }
        preferenceStore.putString("lorvovio_lang_code", langCode);
        // With the flag false, later launchNextScreen calls from launcher or onboarding go
        // straight to the main screen.
        preferenceStore.putBoolean("lorvovio_first_open_language", false);
        applyLanguageCode(langCode);
        scheduleOpenMain();
    }

    public final void applyLanguageCode(String langCode) {
        ThreadUtils.post(() -> changeLocale(langCode));
    }

    private void changeLocale(String langCode) {
        Locale locale = new Locale(langCode);
        // Both the default Locale and the application resources' configuration are switched, so
        // later lookups use the new language.
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        // Guards against a null configuration by starting from an empty one.
        if (configuration == null) {
            configuration = new Configuration();
        }
        configuration.setLocale(locale);
        getApplicationContext().getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // Finishes this activity and those below it in the task that share its affinity.
        finishAffinity();
    }

    public void scheduleOpenMain() {
        ThreadUtils.post(this::openMainScreen);
    }

    private void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        // REORDER_TO_FRONT brings an already running main screen to the front rather than starting
        // another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    private void showLanguageAd() {
        AdManager.getInstance().loadNativeAd("NT_LANGUAGE", binding.rlRoot, true);
    }
}
