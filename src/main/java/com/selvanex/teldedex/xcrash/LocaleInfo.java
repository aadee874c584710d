/*
 * Supplies the country and language codes attached to ANR reports.
 */
package com.selvanex.teldedex.xcrash;

public interface LocaleInfo {
    String getCountry();

    String getLanguage();
}
