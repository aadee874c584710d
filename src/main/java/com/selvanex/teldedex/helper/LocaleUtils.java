package com.selvanex.teldedex.helper;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Locale checks and parsing of locale values such as "zh_CN", "pt-BR" or "en".
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /**
     * True for Chinese written in simplified characters: zh with country CN or SG, or script Hans.
     */
    public static boolean isSimplifiedChinese() {
        Locale locale = Locale.getDefault();
        if (!"zh".equals(locale.getLanguage())) {
            return false;
        }
        String country = locale.getCountry();
        return "Hans".equals(locale.getScript()) || "CN".equals(country) || "SG".equals(country);
    }

    /** The locale the app shows its texts in: the default locale, which the language setting sets. */
    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    /**
     * The locale a value names; the default locale for an empty value.
     */
    public static Locale parseLocale(String value) {
        if (TextUtils.isEmpty(value)) {
            return Locale.getDefault();
        }
        String[] parts = value.split("[_-]");
        if (parts.length >= 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0]);
    }
}
