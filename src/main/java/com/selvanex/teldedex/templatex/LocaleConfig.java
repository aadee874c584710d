package com.selvanex.teldedex.templatex;

/**
 * Country and language the template centre is asked for.
 */
public interface LocaleConfig {
    String getCountryCode();

    String getLanguage();
}
