package com.selvanex.mobile.component.utils.locale;

import java.util.Locale;

public class LocaleUtils {

    /**
     * The language of the current default locale, such as "en" or "zh".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
