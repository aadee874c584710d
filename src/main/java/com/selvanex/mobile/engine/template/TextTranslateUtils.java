package com.selvanex.mobile.engine.template;

import android.text.TextUtils;

/** Whether a template's default text is a key to translate rather than text to show. */
public class TextTranslateUtils {
    public static final String TRANSLATE_PREFIX = "@";

    public static boolean needTranslate(String text) {
        return !TextUtils.isEmpty(text) && text.startsWith(TRANSLATE_PREFIX);
    }
}
