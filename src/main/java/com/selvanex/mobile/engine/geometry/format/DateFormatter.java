/*
 * Formats a Date with the pattern and locale held by BaseFormatter, using SimpleDateFormat. A
 * pattern starting with the marker "locN " has the marker stripped before formatting. A pattern
 * containing the marker elsewhere gives null, as do a null or empty pattern and a value that is
 * not a Date.
 */
package com.selvanex.mobile.engine.geometry.format;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter extends BaseFormatter
{
    private String localePrefix;
    
    public DateFormatter(final String s, final Locale locale) {
        super(s, locale);
        this.localePrefix = "locN ";
    }
    
    private String formatDate(final String s, final Locale locale, final Date date) {
        String format;
        if (!TextUtils.isEmpty(s) && date != null) {
            SimpleDateFormat simpleDateFormat;
            // With no locale, SimpleDateFormat falls back to the default locale. A new formatter
            // is built for each call.
            if (locale == null) {
                simpleDateFormat = new SimpleDateFormat(s);
            }
            else {
                simpleDateFormat = new SimpleDateFormat(s, locale);
            }
            format = simpleDateFormat.format(date);
        }
        else {
            format = null;
        }
        return format;
    }
    
    /**
     * Returns its input unchanged; the locale is ignored.
     */
    private static String passThrough(final String s, final Locale locale) {
        return s;
    }
    
    @Override
    public String format(final Object o) {
        Date date = null;
        if (this.pattern == null) {
            return null;
        }
        final int index = this.pattern.indexOf(this.localePrefix);
        if (-1 == index) {
            if (o instanceof Date) {
                date = (Date)o;
            }
            return this.formatDate(this.pattern, this.locale, date);
        }
        // Only a leading marker is accepted, so "locN yyyy" formats with "yyyy". A pattern that is
        // only the marker leaves an empty pattern and yields null.
        if (index != 0) {
            return null;
        }
        return passThrough(this.formatDate(this.pattern.substring(this.localePrefix.length()), this.locale, (o instanceof Date) ? (Date)o : null), this.locale);
    }
}
