package com.selvanex.teldedex.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * App language helpers.
 */
public final class ClickGuard {
    private ClickGuard() {
    }

    /**
     * The current language with its country, such as "en_US" or "zh_CN"; just the language when
     * the locale has no country.
     */
    public static String getLanguageName() {
        Locale locale = Locale.getDefault();
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }
}
