package com.selvanex.teldedex.router;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selvanex.teldedex.app.web.WebPageLauncher;
import com.selvanex.teldedex.app.youngermode.XYyoungerSettingActivity;
import com.selvanex.teldedex.editor.studio.StudioActivity;

import unnamed.AppStringIds;
import unnamed.Component;
import unnamed.EditorDrawableIds;
import unnamed.HybridSession;
import unnamed.TitleBarBase;
import unnamed.TitleBarProvider;

/**
 * Opens app pages: the in-app web page and the younger-mode setting screen.
 */
public final class AppRouter {
    private AppRouter() {
    }

    /**
     * Opens url in the in-app web page; an empty url or a missing activity opens nothing. The
     * page's title bar shows the title beside a back button.
     */
    public static void startWebPage(Activity activity, String url, final String title) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        final HybridSession session = WebPageLauncher.openWebPage(url, activity);
        session.getServiceManager().registerService(TitleBarProvider.class.getName(), new TitleBarProvider() {
            @Override
            public Component provide() {
                // Built in the page's own activity, so its back button closes the page.
                TitleBarBase titleBar = new TitleBarBase(session.getActivity());
                titleBar.backButton.setImageResource(EditorDrawableIds.h5TitleBarBackBtn);
                titleBar.tvTitle.setText(title);
                return titleBar;
            }
        });
    }

    /**
     * Opens the younger-mode setting screen in the given mode (1 open, 3 and 4 time checks, 5
     * from the open dialog).
     */
    public static void startYoungerModeSetting(Context context, int mode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, XYyoungerSettingActivity.class);
        intent.putExtra("intent_extra_key_mode_type", mode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the draft page (the studio's draft list). With clearTop set, the screens above an
     * open draft page are closed and it is brought to the front.
     */
    public static void showDraftPage(Activity activity, Boolean clearTop) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, StudioActivity.class);
        if (Boolean.TRUE.equals(clearTop)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        activity.startActivity(intent);
    }

    /** Asks the user to rate the app; the positive button opens the app's page in the market. */
    public static void showRateDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(AppStringIds.STR_HOME_APP_RATE_HINT_NO_STARS)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Offers to share the app: the system share sheet with a link to the app's market page. */
    public static void showShareDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(AppStringIds.STR_COM_SHARE_APP)));
    }

    /** Opens the share result page for the shared video (route "/AppRouter/ShareResult"). */
    public static void gotoShareResultActivity(Activity activity, boolean isSlideVideo, com.selvanex.teldedex.router.community.publish.VideoUploadAndShareInfo uploadInfo,
                                               String videoUrl, String puid, boolean showWatermark) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/AppRouter/ShareResult")
                .withBoolean("is_slide_video", isSlideVideo).withSerializable("upload_info", uploadInfo)
                .withString("video_url", videoUrl).withString("puid", puid).withBoolean("show_watermark", showWatermark)
                .navigation(activity);
    }
}
