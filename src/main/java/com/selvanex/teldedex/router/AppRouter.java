package com.selvanex.teldedex.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selvanex.teldedex.app.web.WebPageLauncher;
import com.selvanex.teldedex.app.youngermode.XYyoungerSettingActivity;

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
}
