package com.selvanex.teldedex.router.template;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the template store of a template category (tcid), e.g. transitions or themes.
 */
public final class TemplateRouter {
    public static final String URL_TEMPLATE_INFO = "/Template/TemplateInfo";
    public static final String KEY_TCID = "intent_key_tcid";
    public static final String KEY_THEME_MODE = "intent_key_theme_mode";

    private TemplateRouter() {
    }

    public static void startTemplateInfoActivity(Activity activity, String tcid) {
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build(URL_TEMPLATE_INFO).withString(KEY_TCID, tcid).navigation(activity);
    }

    /** The theme store; mode says which themes fit the project (e.g. 3 for an MV project). */
    public static void startTemplateInfoActivityByTheme(Activity activity, String tcid, int mode) {
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build(URL_TEMPLATE_INFO)
                .withString(KEY_TCID, tcid)
                .withInt(KEY_THEME_MODE, mode)
                .navigation(activity);
    }
}
