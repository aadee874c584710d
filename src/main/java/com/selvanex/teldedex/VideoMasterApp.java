package com.selvanex.teldedex;

import teldedex.utils.LogUtils;

import android.app.Activity;
import android.content.res.Configuration;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.selvanex.teldedex.app.ApplicationBase;
import com.selvanex.teldedex.app.function.EventBusEditorXTab;
import com.selvanex.teldedex.app.MediaSourceManager;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AppPreferences;
import unnamed.IapManager;
import unnamed.LanguageManager;
import unnamed.PreferenceStore;
import unnamed.ThreadUtils;

public class VideoMasterApp extends ApplicationBase {
    /**
     * Set in onCreate after super.onCreate, so it is null during earlier callbacks.
     */
    public static VideoMasterApp application;

    private void initAds() {
        try {
            // Test device IDs are registered before initialize, so ad requests from the listed
            // device get test ads.
            List<String> testDeviceIds = Collections.singletonList("1D7DF3A01503C169459BA9E768F4E79F");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
            // The completion callback only logs each adapter's status; any exception during setup
            // is printed and app start continues.
            MobileAds.initialize(this, (InitializationStatus initializationStatus) -> LogUtils.e("Lorvovio", initializationStatus.getAdapterStatusMap().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The preference stores are set up before initLanguage, whose background task reads
        // PreferenceStore.
        PreferenceStore.INSTANCE.init(this);
        AppPreferences.init(this);
        MMKV.initialize(this);
        MediaSourceManager.initMediaSource(this);
        initLanguage();
        iniIAP();
        initAds();
    }


    public static void executeTodo(Activity activity, int mTODOCode) {
        TODOParamModel todoParamModel = new TODOParamModel();
        todoParamModel.mTODOCode = mTODOCode;
        BizAppTodoActionManager.getInstance().executeTodo(activity, todoParamModel);
    }

    private void iniIAP() {
        IapManager.init();
        // Two separate IapManager classes are initialised: the imported one and the module's
        // purchase manager.
        com.selvanex.teldedex.module.iap.purchase.IapManager.INSTANCE.init(this);
    }

    private void initLanguage() {
        // Runs off the main thread, so onCreate returns without waiting for the locale change.
        ThreadUtils.runInBackground(() -> {
            var languageCode = PreferenceStore.INSTANCE.getString("lorvovio_lang_code", LanguageManager.INSTANCE.getCurrentLanguage());
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = getBaseContext().getResources().getConfiguration();
            // Falls back to a blank Configuration if none is returned.
            if (config == null) config = new Configuration();
            config.locale = locale;
            getBaseContext()
                    .getResources()
                    .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        });
    }

    public static void openFilterTab() {
        EventBusEditorXTab.INSTANCE.openFilter();
    }

    public static void openThemeTab() {
        EventBusEditorXTab.INSTANCE.openTheme();
    }

    public static void openClipTab() {
        EventBusEditorXTab.INSTANCE.openClip();
    }

    public static void openAudioTab() {
        EventBusEditorXTab.INSTANCE.openAudio();
    }

    public static void openEffectTab() {
        EventBusEditorXTab.INSTANCE.openEffect();
    }
}
