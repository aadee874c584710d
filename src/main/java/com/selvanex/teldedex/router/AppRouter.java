package com.selvanex.teldedex.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selvanex.teldedex.app.web.WebPageLauncher;
import com.selvanex.teldedex.app.youngermode.XYyoungerSettingActivity;
import com.selvanex.teldedex.editor.studio.StudioActivity;

/**
 * Opens app pages: the in-app web page and the younger-mode setting screen.
 */
public final class AppRouter {
    private AppRouter() {
    }

    /**
     * Opens url in the in-app web page; an empty url or a missing activity opens nothing. The
     * page shows the web document's own title.
     */
    public static void startWebPage(Activity activity, String url, String title) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        WebPageLauncher.openWebPage(url, activity);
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
}
