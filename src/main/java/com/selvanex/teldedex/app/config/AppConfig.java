package com.selvanex.teldedex.app.config;

import com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter;
import com.selvanex.teldedex.VideoMasterBaseApplication;

/**
 * The app's remotely switched features and flags. Each value is the fetched remote config value of
 * its key (RemoteConfigCenter), or the default written here when none has been fetched.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    private static boolean flag(String key, boolean def) {
        String value = RemoteConfigCenter.getInstance().getString(key);
        return value == null ? def : "1".equals(value) || Boolean.parseBoolean(value);
    }

    private static int number(String key, int def) {
        String value = RemoteConfigCenter.getInstance().getString(key);
        try {
            return value == null ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String text(String key, String def) {
        String value = RemoteConfigCenter.getInstance().getString(key);
        return value == null ? def : value;
    }

    /** Whether a VIP export resolution may be tried before buying. Off unless configured. */
    public boolean isTrialEnabled() {
        return flag("trial_enable", false);
    }

    public boolean isWatermarkEnabled() {
        return flag("watermark_enable", true);
    }

    public boolean isSpeechToTextEnabled() {
        return flag("speech_to_text_enable", true);
    }

    /** Speech-to-text end threshold in ms: the result counts as ready when less audio than this is left. */
    public int getSpeechParam() {
        return number("speech_to_text_threshold", 1000);
    }

    public boolean isSceneNameEnabled() {
        return flag("scene_name_enable", true);
    }

    public boolean isRateDialogEnabled() {
        return flag("rate_dialog_enable", true);
    }

    public boolean isMosaicEnabled() {
        return flag("mosaic_enable", true);
    }

    public boolean isKeyboardPopUp() {
        return flag("keyboard_pop_up", false);
    }

    public boolean isEngineTraceEnabled() {
        return flag("engine_trace_enable", false);
    }

    /** Drafts that use VIP material are checked before they open. */
    public boolean isDraftVipCheckEnabled() {
        return flag("draft_vip_check_enable", true);
    }

    /** The music panel's trim bar over the track's waveform. */
    public boolean isMusicTrimEnabled() {
        return flag("music_trim_enable", true);
    }

    /** A new theme puts the background music back to full volume. */
    public boolean shouldResetBgmVolume() {
        return flag("reset_bgm_volume", false);
    }

    public int getVersionCode() {
        try {
            VideoMasterBaseApplication app = VideoMasterBaseApplication.getBaseApplication();
            return (int) app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public int getShowTitleFlag() {
        return number("show_title_flag", 0);
    }

    public int getProVersionAbTest() {
        return number("pro_version_ab_test", 0);
    }

    public int getGalleryFeatureFlag() {
        return number("gallery_feature_flag", 0);
    }

    public int getGalleryDisplayFlag() {
        return number("gallery_display_flag", 0);
    }

    public int getGalleryMode() {
        return number("gallery_mode", 0);
    }

    public int getGalleryOverseasMode() {
        return number("gallery_overseas_mode", 0);
    }

    public int getCameraMode() {
        return number("camera_mode", 0);
    }

    public int getCameraOverseasMode() {
        return number("camera_overseas_mode", 0);
    }

    public int getMoveVerifyType() {
        return number("move_verify_type", 0);
    }

    /** How many export ads may be loaded; ExportAdController subtracts the ones already shown. */
    public int getExportAdLoadLimit() {
        return number("export_ad_load_limit", 3);
    }

    public int getAutoPlayType() {
        return number("auto_play_type", 0);
    }

    public String getDefaultTemplateId() {
        return text("default_template_id", "");
    }

    public String getDefaultHashTag() {
        return text("default_hash_tag", "");
    }
}
