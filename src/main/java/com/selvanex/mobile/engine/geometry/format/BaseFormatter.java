package com.selvanex.mobile.engine.geometry.format;

import java.util.Locale;

/** Formats a value with a pattern in a locale. */
public abstract class BaseFormatter {
    protected String pattern;
    protected Locale locale;

    public BaseFormatter(String pattern, Locale locale) {
        this.pattern = pattern;
        this.locale = locale;
    }

    public abstract String format(Object value);
}
