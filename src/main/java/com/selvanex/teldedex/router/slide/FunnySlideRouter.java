package com.selvanex.teldedex.router.slide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

/**
 * Opens the "funny" template editor (FunnyEditActivity) for a downloaded template. Like the slide
 * editor it is opened by class name, as the slideshow screens are built apart.
 */
public final class FunnySlideRouter {
    public static final String FUNNY_EDIT_ACTIVITY = "com.selvanex.teldedex.editor.slideshow.funny.FunnyEditActivity";
    public static final String KEY_THEME_ID = "intent_key_apply_theme_id";
    public static final String KEY_TEMPLATE_EXTEND = "intent_key_template_extend";

    private FunnySlideRouter() {
    }

    /**
     * A new funny-template project with the template (its numeric id) and the template's extend
     * JSON; newPrj says whether a new project is started.
     */
    public static void launchFunnyEdit(Activity activity, long templateId, String templateExtend, boolean newPrj) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent().setClassName(activity, FUNNY_EDIT_ACTIVITY)
                .putExtra(KEY_THEME_ID, templateId)
                .putExtra(KEY_TEMPLATE_EXTEND, templateExtend)
                .putExtra(SlideshowRouter.KEY_PRJ_NEW_FLAG, newPrj);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("FunnySlideRouter", "funny editor not available", e);
        }
    }
}
