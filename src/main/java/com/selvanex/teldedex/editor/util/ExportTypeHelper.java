package com.selvanex.teldedex.editor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvanex.mobile.engine.clip.util.ThemeConfig;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;

/**
 * Export settings and checks shared by the export flows: which resolutions count as HD or need
 * VIP, the software 720p options, the user's export rights and the duration limit for users
 * without the duration unlock. Engine size types are 0 480p, 1 720p, 2 1080p, 3 GIF, 4 2K and 5
 * 4K; dialog choices are 0 480p, 1 720p, 2 1080p, 4 GIF, 5 2K and 6 4K.
 */
public final class ExportTypeHelper {
    private static final String PREFS = "export_config";
    /** Longest project, in ms, that users without the duration unlock may export. */
    private static final String KEY_DURATION_LIMIT = "duration_limit_ms";
    private static final long DEFAULT_DURATION_LIMIT = 5 * 60 * 1000L;
    private static final String KEY_SW_720 = "sw_720_enabled";
    private static final String KEY_SW_720_UPSELL = "sw_720_upsell";

    private ExportTypeHelper() {
    }

    private static SharedPreferences prefs() {
        Context context = VideoMasterBaseApplication.getBaseApplication();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether 720p may be exported with the software encoder on devices whose hardware lacks it. */
    public static boolean isSw720Enabled() {
        SharedPreferences prefs = prefs();
        boolean enabled = prefs != null && prefs.getBoolean(KEY_SW_720, false);
        return enabled && !ThemeConfig.isHdEnabled();
    }

    /** Whether the resolution dialog offers the 720p upsell option. */
    public static boolean isSw720Upsell() {
        SharedPreferences prefs = prefs();
        return prefs == null || prefs.getBoolean(KEY_SW_720_UPSELL, true);
    }

    /** Engine size types above 480p other than GIF. */
    public static boolean isHdSizeType(int type) {
        return type == 1 || type == 2 || type == 4 || type == 5;
    }

    /** Dialog choices that need VIP unless HD export was bought. */
    public static boolean isVipSizeType(int choice) {
        if (IapStateAccess.getVipState().isGoodsPurchased(IapProductType.HD.getId())) {
            return false;
        }
        return choice == 1 || choice == 2 || choice == 5 || choice == 6;
    }

    public static boolean isVipUser() {
        return IapStateAccess.getVipState().isVip();
    }

    /** Whether HD export was bought on its own. */
    public static boolean hasVipExportRight() {
        return IapStateAccess.getVipState().isGoodsPurchased(IapProductType.HD.getId());
    }

    public static boolean needsDurationCheck(Context context, LaunchCounter projectMgr, boolean beforeSave, boolean slideshow) {
        return projectMgr != null && needsDurationCheck(context, projectMgr.getProject(), beforeSave, slideshow);
    }

    /**
     * True when the project is longer than the limit and the user has neither VIP nor the
     * duration unlock.
     */
    public static boolean needsDurationCheck(Context context, DataItemProject project, boolean beforeSave, boolean slideshow) {
        if (project == null || isVipUser()
                || IapStateAccess.getVipState().isGoodsPurchased(IapProductType.DURATION_LIMIT.getId())) {
            return false;
        }
        SharedPreferences prefs = context == null ? prefs()
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long limit = prefs == null ? DEFAULT_DURATION_LIMIT : prefs.getLong(KEY_DURATION_LIMIT, DEFAULT_DURATION_LIMIT);
        return project.iPrjDuration > limit;
    }

    /** Label of an engine size type for analytics. */
    public static String getExportTypeName(int type) {
        switch (type) {
            case 1:
                return "720p";
            case 2:
                return "1080p";
            case 3:
                return "gif";
            case 4:
                return "2k";
            case 5:
                return "4k";
            default:
                return "480p";
        }
    }
}
